/*
 * OkHttp cookie jar backed by an in-memory LinkedHashMap, which is filled from SharedPreferences
 * the first time either jar method runs. Each cookie is keyed by scheme, domain, path and name, so
 * a later cookie with the same key replaces the earlier one both in memory and on disk. Both
 * CookieJar methods are synchronized on the jar and call load() first, so the lazy load runs under
 * the same lock.
 */
package cookie

import android.content.Context
import cn.bratetia.android.util.AppUtils
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * Keeps the cookies servers set, across app starts (in shared preferences), and sends back the
 * unexpired ones that match each request. Session cookies (no expiry) live in memory only.
 */
class PersistentCookieJar : CookieJar {

    private val cookies = LinkedHashMap<String, Cookie>()
    private var loaded = false

    private val prefs by lazy {
        AppUtils.getApp().getSharedPreferences("persistent_cookies", Context.MODE_PRIVATE)
    }

    private fun key(cookie: Cookie) =
        (if (cookie.secure) "https" else "http") + "://" + cookie.domain + cookie.path + "|" + cookie.name

    private fun load() {
        // The flag is set before reading, so a later call returns at once even if some stored
        // entries are skipped.
        if (loaded) return
        loaded = true
        for ((key, value) in prefs.all) {
            // An entry whose key is not a valid URL, whose value is not a String, or whose value
            // does not parse is skipped. It stays in preferences.
            val url = key.substringBefore('|').toHttpUrlOrNull() ?: continue
            val cookie = Cookie.parse(url, value as? String ?: continue) ?: continue
            cookies[key] = cookie
        }
    }

    @Synchronized
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        load()
        val editor = prefs.edit()
        for (cookie in cookies) {
            val key = key(cookie)
            this.cookies[key] = cookie
            // A session cookie deletes any stored entry under its key, so an older persistent copy
            // does not come back after a restart.
            if (cookie.persistent) editor.putString(key, cookie.toString()) else editor.remove(key)
        }
        editor.apply()
    }

    @Synchronized
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        load()
        val now = System.currentTimeMillis()
        // Expiry is checked on every request. Expired cookies are removed from memory and
        // preferences before matching.
        val expired = cookies.filterValues { it.expiresAt < now }.keys
        if (expired.isNotEmpty()) {
            val editor = prefs.edit()
            expired.forEach { cookies.remove(it); editor.remove(it) }
            editor.apply()
        }
        // Cookie.matches applies the request URL's domain, path and https rules, and the result is
        // a new list.
        return cookies.values.filter { it.matches(url) }
    }
}
