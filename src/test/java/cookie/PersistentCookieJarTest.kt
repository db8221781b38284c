/*
 * Checks that PersistentCookieJar keeps across instances only cookies that carry an expiry. A
 * cookie with Max-Age, like the backend's token cookie, is loaded by a new jar for the same URL,
 * while one without an expiry is not.
 */
package cookie

import android.app.Application
import cn.bratetia.android.util.AppUtils
import okhttp3.Cookie
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PersistentCookieJarTest {

    @Test
    fun onlyCookiesWithAnExpiryOutliveTheJar() {
        // AppUtils is initialised before either jar is created.
        AppUtils.init(RuntimeEnvironment.getApplication())
        val url = "http://127.0.0.1:8080/app/user/userInfo".toHttpUrl()
        PersistentCookieJar().saveFromResponse(url, listOf(
            Cookie.parse(url, "token=abc; Path=/; Max-Age=3600")!!,
            Cookie.parse(url, "visit=1; Path=/")!!
        ))

        // A second instance, so the check covers only what outlives the first jar.
        val next = PersistentCookieJar().loadForRequest(url)

        assertEquals(listOf("token=abc"), next.map { "${it.name}=${it.value}" })
    }
}
