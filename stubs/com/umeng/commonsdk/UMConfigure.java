// Stand-in for the Umeng common SDK (not served by the registry here): keeps the app key, channel and policy grant in memory; nothing is sent anywhere.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static final int DEVICE_TYPE_BOX = 2;

    private static String appKey;
    private static String channel;
    private static boolean policyGranted;
    private static boolean initialized;

    public static void preInit(Context context, String key, String channel) {
        UMConfigure.appKey = key;
        UMConfigure.channel = channel;
    }

    public static void submitPolicyGrantResult(Context context, boolean granted) {
        policyGranted = granted;
    }

    /** Takes effect only once the user granted the privacy policy, as the real SDK does. */
    public static void init(Context context, String key, String channel, int deviceType, String pushSecret) {
        UMConfigure.appKey = key;
        UMConfigure.channel = channel;
        initialized = policyGranted;
    }

    public static boolean isInit() {
        return initialized;
    }

    public static String getChannel() {
        return channel;
    }
}
