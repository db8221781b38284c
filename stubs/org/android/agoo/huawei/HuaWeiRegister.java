// Stand-in for Umeng's Huawei push channel (not served by the registry here): only notes that it was asked to register.
package org.android.agoo.huawei;

import android.content.Context;
import android.os.Build;

public class HuaWeiRegister {
    public static boolean registered;

    public static boolean checkDevice(Context context) {
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER) || "honor".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static void register(Context context) {
        registered = true;
    }
}
