/*
 * Turns on the WebView application cache for a WebSettings through reflection, pointing it at the
 * given path with the largest possible size. It does nothing for null settings, a null or blank
 * path, or when AndroidVersionUtil.isAndroidTiramisuOrAbove() is true.
 */
package cn.daltefen.ipshanghai.utils

import android.annotation.SuppressLint
import android.webkit.WebSettings

object WebCacheConfigurer {

    @JvmStatic
    @SuppressLint("PrivateApi")
    fun enableAppCache(settings: WebSettings?, path: String?) {
        if (settings == null || path.isNullOrBlank()) {
            return
        }
        if (AndroidVersionUtil.isAndroidTiramisuOrAbove()) {
            return
        }
        // Steps run in order path, enable, max size; if a method cannot be found or invoked,
        // runCatching stops there, prints the error and leaves the earlier settings in place.
        kotlin.runCatching {
            // 获取反射
            val clazz = Class.forName("android.webkit.WebSettings")
            // 设置 setAppCachePath()
            val appCachePathMethod = clazz.getDeclaredMethod("setAppCachePath", String::class.java)
            appCachePathMethod.isAccessible = true
            appCachePathMethod.invoke(settings, path)
            // 设置 setAppCacheEnabled()
            val appCacheEnabledMethod = clazz.getDeclaredMethod("setAppCacheEnabled", Boolean::class.java)
            appCacheEnabledMethod.isAccessible = true
            appCacheEnabledMethod.invoke(settings, true)
            // 设置 setAppCacheMaxSize()
            val appCacheMaxSizeMethod = clazz.getDeclaredMethod("setAppCacheMaxSize", Long::class.java)
            appCacheMaxSizeMethod.isAccessible = true
            appCacheMaxSizeMethod.invoke(settings, Long.MAX_VALUE)
        }.onFailure { it.printStackTrace() }
    }
}
