// Stand-in for StarrySky (not served by the registry here): its time formatter.
package com.lzx.starrysky.utils

import java.util.Locale

object b_2 {
    /** ms as mm:ss, or h:mm:ss from one hour on. */
    @JvmStatic
    fun c(ms: Long): String {
        val total = ms.coerceAtLeast(0) / 1000
        val h = total / 3600
        val m = total / 60 % 60
        val s = total % 60
        return if (h > 0) String.format(Locale.US, "%d:%02d:%02d", h, m, s)
        else String.format(Locale.US, "%02d:%02d", m, s)
    }
}
