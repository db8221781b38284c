// Stand-in for Umeng's OPPO push channel (not served by the registry here): registers only on OPPO devices, and only notes it.
package org.android.agoo.oppo;

import android.content.Context;
import android.os.Build;

public class OppoRegister {
    public static boolean registered;

    public static void register(Context context, String appKey, String appSecret) {
        registered = "oppo".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
