/*
 * Fills the server's home lists, then calls HomeController's first-page load and its load-more in
 * turn. After each call it waits on the main looper until a callback has written its local result.
 * The first load must finish before the second, because the test expects the next page to continue
 * from page 1. Both callbacks write into local lists, so one assertEquals per page checks every
 * reported value at once.
 */
package cn.daltefen.ipshanghai.ui.home

import android.app.Application
import backend.BackendServer
import cn.bratetia.android.util.AppUtils
import cn.daltefen.ipshanghai.ui.awaitMain
import cn.daltefen.ipshanghai.ui.home.controller.HomeController
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The home feed (/app/index) through HomeController: first page with banners, then the next page. */
@RunWith(RobolectricTestRunner::class)
class HomeControllerTest {

    @Test
    fun firstPageBringsBannersAndLoadMoreContinuesFromIt() {
        AppUtils.init(RuntimeEnvironment.getApplication())
        // These lists live on a server shared by the class, so they are emptied before being
        // filled.
        server.homeTop.clear(); server.homeKeyPoints.clear(); server.homeCards.clear()
        server.homeTop.add(server.card("top"))
        server.homeKeyPoints.add(server.card("point", forwardType = 3))
        // There are 25 cards against the 20 of a page. Page 1 is expected to hold 20 with hasNext
        // true, and page 2 the last 5, starting at "card 20", with hasNext false.
        repeat(25) { server.homeCards.add(server.card("card $it", cardMode = 3)) }
        val controller = HomeController(null)

        var first: List<Any?>? = null
        controller.loadFirstPage({ banners, headlines, contents, hasNext, page, _ ->
            first = listOf(banners?.map { it.title }, headlines?.size, contents?.size, hasNext, page)
        }, { message, _, _ -> first = listOf(message) })
        awaitMain { first != null }
        assertEquals(listOf(listOf("top"), 1, 20, true, 1), first)

        var more: List<Any?>? = null
        controller.loadMore({ _, _, contents, hasNext, page ->
            more = listOf(contents?.first()?.title, contents?.size, hasNext, page)
        }, { message, _, _ -> more = listOf(message) })
        awaitMain { more != null }
        assertEquals(listOf("card 20", 5, false, 2), more)
    }

    companion object {
        private val server = BackendServer.startLocal()
    }
}
