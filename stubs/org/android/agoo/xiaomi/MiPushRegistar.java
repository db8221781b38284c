// Stand-in for Umeng's Xiaomi push channel (not served by the registry here): only notes that it was asked to register.
package org.android.agoo.xiaomi;

import android.content.Context;
import android.os.Build;

public class MiPushRegistar {
    public static boolean registered;

    public static boolean checkDevice() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static void register(Context context, String appId, String appKey) {
        registered = true;
    }
}
