/*
 * Fires AppRouter's forward, card, web-link and ad-click routes from a host screen and checks
 * which activity each one starts, or which extras and action its intent carries. Every route
 * starts an activity from the application, and nextScreenName() or started() takes the next
 * recorded start. Each check must therefore follow its own call, in the same order. One unknown
 * type is expected to add a fragment instead of starting anything. A single server in the
 * companion object serves the whole class.
 */
package cn.daltefen.ipshanghai.ui.home

import android.content.Intent
import android.util.ArrayMap
import backend.BackendServer
import cn.daltefen.ipshanghai.App
import cn.daltefen.ipshanghai.data.AdInfo
import cn.daltefen.ipshanghai.data.WebLinkBody
import cn.daltefen.ipshanghai.ui.AppRouter
import cn.daltefen.ipshanghai.ui.hostScreen
import cn.daltefen.ipshanghai.ui.nextScreenName
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** AppRouter.dispatchForward opens the screen each forwardType names; an unknown one asks to upgrade. */
@RunWith(RobolectricTestRunner::class)
class ForwardRoutingTest {

    @Before
    fun setUp() {
        // Each test gets a fresh host activity for the router to start screens from.
        hostScreen()
    }

    @Test
    fun eachForwardTypeOpensItsScreen() {
        // One map serves every type: card routes read contId and the web route reads webUrl.
        val params = mapOf("contId" to "42", "webUrl" to "https://example.invalid/a")
        // Each type is read right after its dispatch, so position i holds type i+1. For example,
        // index 12 is type 13, MainActivity, and types 6 and 12 both lead to
        // CategoryCollectionActivity.
        val screens = (1..18).map { type ->
            AppRouter.dispatchForward(type, params)
            nextScreenName()
        }
        assertEquals(listOf(
            "ImageWorksDetailActivity", "WebActivity", "NewsCollectionActivity", "VideoCollectionActivity",
            "ActDetailActivity", "CategoryCollectionActivity", "VideoWorksDetailActivity", "AudioWorksDetailActivity",
            "AmericanActivity", "ImageCollectionActivity", "AudioCollectionActivity", "CategoryCollectionActivity",
            "MainActivity", "PersonalActivity", "MainActivity", "MineMessageActivity", "LabelActivity",
            "SmartMediaAIActivity"
        ), screens)
    }

    @Test
    fun anUnknownForwardTypeShowsTheUpgradePrompt() {
        val activity = hostScreen()
        AppRouter.dispatchForward(99, null)
        // The prompt arrives through a fragment transaction, so pending transactions are run
        // before it is looked up by tag.
        activity.supportFragmentManager.executePendingTransactions()
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("UpgradeAppFragment"))
    }

    @Test
    fun forwardListsWebLinksAndCardsPassTheirIdAndUrl() {
        // With a first entry of 2, the URL in the fourth entry is expected as the webUrl extra.
        AppRouter.handleForwardList(arrayListOf("2", "7", "", "https://example.invalid/page"))
        assertEquals("https://example.invalid/page", started().getStringExtra("webUrl"))
        // With type 5, the string id "123" arrives as the long contId 123.
        AppRouter.handleForwardList(arrayListOf("5", "123"))
        assertEquals(123L, started().getLongExtra("contId", 0))
        // a link inside the app's own H5 opens as the AI media page, whatever its forwardType
        AppRouter.openWebLink(WebLinkBody("0", 2, "https://example.invalid/${App.channel}/x"))
        assertEquals("SmartMediaAIActivity", started().component?.className?.substringAfterLast('.'))
        // extra parameters win over the card's own id
        AppRouter.handleCard(server.card("c", forwardType = 17), ArrayMap<String, Any>().apply { put("contId", 88L) })
        assertEquals(88L, started().getLongExtra("contId", 0))
    }

    @Test
    fun anAdClickTakesTheDeepLinkThenTheInternalLinkThenTheBrowser() {
        // isDeepLink "1" wins over the internal link that is also set: the schemeUrl becomes the
        // intent's data.
        AppRouter.handleAdClick(AdInfo(isDeepLink = "1", schemeUrl = "other://open", internallink = "1", forwardType = "5", click = "9"))
        assertEquals("other://open", started().dataString)
        // Without a deep link, the internal link with forwardType 10 is taken and click "9"
        // becomes contId 9.
        AppRouter.handleAdClick(AdInfo(internallink = "1", forwardType = "10", click = "9"))
        assertEquals(9L, started().getLongExtra("contId", 0))
        // Neither link applies, so the click URL goes out as an ACTION_VIEW intent.
        AppRouter.handleAdClick(AdInfo(internallink = "0", adclick = "0", click = "https://example.invalid/ad"))
        assertEquals(Intent.ACTION_VIEW, started().action)
    }

    /**
     * Takes the next recorded start from the application shadow. Each call consumes one, so two
     * reads in a row would see two different starts.
     */
    private fun started() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    companion object {
        /**
         * The server is started once, when the companion loads, and shared by every test here. Its
         * card() builds the card that handleCard receives.
         */
        private val server = BackendServer.startLocal()
    }
}
