// Stand-in for Umeng's vivo push channel (not served by the registry here): only notes that it was asked to register.
package org.android.agoo.vivo;

import android.content.Context;

public class VivoRegister {
    public static boolean registered;

    public static void register(Context context) {
        registered = true;
    }
}
