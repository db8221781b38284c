package cookie

import android.content.Context
import cn.bratetia.android.util.AppUtils
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * Keeps the server's cookies (the login session) and sends each one back on the requests it
 * matches. Cookies with an expiry are also saved in SharedPreferences, so they outlive the process;
 * expired ones are dropped. A new cookie replaces the one with the same name, domain and path.
 */
class PersistentCookieJar : CookieJar {

    private val prefs by lazy { AppUtils.getApp().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE) }

    private val cookies: MutableList<Cookie> by lazy {
        prefs.all.values.filterIsInstance<String>().mapNotNull { saved ->
            val (url, setCookie) = saved.split("\n", limit = 2)
            url.toHttpUrlOrNull()?.let { Cookie.parse(it, setCookie) }
        }.toMutableList()
    }

    @Synchronized
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        val editor = prefs.edit()
        for (cookie in cookies) {
            this.cookies.removeAll { it.key() == cookie.key() }
            editor.remove(cookie.key())
            this.cookies.add(cookie)
            if (cookie.persistent) {
                editor.putString(cookie.key(), "${if (cookie.secure) "https" else "http"}://${cookie.domain}${cookie.path}\n$cookie")
            }
        }
        editor.apply()
    }

    @Synchronized
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val now = System.currentTimeMillis()
        cookies.filter { it.expiresAt < now }.forEach {
            cookies.remove(it)
            prefs.edit().remove(it.key()).apply()
        }
        return cookies.filter { it.matches(url) }
    }

    private fun Cookie.key() = "$name@$domain$path"

    private companion object {
        const val PREFS_NAME = "cookies"
    }
}
