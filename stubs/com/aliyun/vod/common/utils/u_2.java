// Stand-in for the Aliyun VOD SDK's string helper (not served by the registry here): g() tells an empty text.
package com.aliyun.vod.common.utils;

public final class u_2 {

    private u_2() {
    }

    public static boolean g(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
