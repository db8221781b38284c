// Stand-in for the vivo push client (not served by the registry here): supported only on vivo devices.
package com.vivo.push;

import android.content.Context;
import android.os.Build;

public class PushClient {
    private static PushClient instance;

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) instance = new PushClient();
        return instance;
    }

    public boolean isSupport() {
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
