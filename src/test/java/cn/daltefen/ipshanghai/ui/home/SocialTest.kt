package cn.daltefen.ipshanghai.ui.home

import android.app.Application
import android.os.Looper
import backend.BackendServer
import callback.Consumer2
import callback.Consumer3
import cn.bratetia.android.util.AppUtils
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.data.ChannelBody
import cn.daltefen.ipshanghai.data.DailySignBody
import cn.daltefen.ipshanghai.ui.home.controller.SearchController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Issue 8 against the backend stand-in: discover, community and follow feeds, search, personal page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SocialTest {

    @Before
    fun setUp() {
        AppUtils.init(RuntimeEnvironment.getApplication())
    }

    @Test
    fun discoverBringsChannelsAndTheNewestWorks() {
        server.discoverChannels.add(ChannelBody(channelId = 7, title = "摄影"))
        val author = server.addUser("13900000001", "pw")
        server.addWork(author.userId!!, "外滩夜景", 2)
        var channels: List<ChannelBody>? = null
        var cards: List<CardBody>? = null
        SearchController().search(
            Consumer3<ArrayList<ChannelBody>, ArrayList<CardBody>, DailySignBody> { c, p, _ -> channels = c; cards = p },
            Consumer2<String, Boolean> { message, _ -> throw AssertionError(message) })
        await { cards != null }
        assertEquals("摄影", channels!!.single { it.channelId == 7 }.title)
        assertEquals("外滩夜景", cards!![0].childList!![0].title)
    }

    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("no answer", done())
    }

    companion object {
        private val server = BackendServer.startLocal()
    }
}
