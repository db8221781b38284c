// Stand-in for the Umeng common SDK (not served by the registry here): keeps the app key and channel in memory; nothing is sent anywhere.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static final int DEVICE_TYPE_BOX = 2;

    private static String appKey;
    private static String channel;

    public static void preInit(Context context, String key, String channel) {
        UMConfigure.appKey = key;
        UMConfigure.channel = channel;
    }

    public static void submitPolicyGrantResult(Context context, boolean granted) {
    }

    public static void init(Context context, String key, String channel, int deviceType, String pushSecret) {
        UMConfigure.appKey = key;
        UMConfigure.channel = channel;
    }

    public static String getChannel() {
        return channel;
    }
}
