/*
 * Starts MainActivity, or the lists AppRouter opens, against a server shared by the class. Each
 * test first fills that server's home, ad, news, channel or tag data. It then waits with awaitMain
 * until the expected texts or views are on screen. The paging tests put 21 items so that the first
 * page shows 20 and autoLoadMore on the SmartRefreshLayout must bring the 21st. The tall screen
 * qualifier lets more rows of a list fit on screen at once.
 */
package cn.daltefen.ipshanghai.ui.home

import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import cn.daltefen.ipshanghai.MainActivity
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.AdInfo
import cn.daltefen.ipshanghai.data.AdUrlBody
import cn.daltefen.ipshanghai.data.ChannelBody
import cn.daltefen.ipshanghai.data.TagBody
import cn.daltefen.ipshanghai.ui.AppRouter
import cn.daltefen.ipshanghai.ui.advertise.dialog.AdvertiseWinFragment
import cn.daltefen.ipshanghai.ui.awaitMain
import cn.daltefen.ipshanghai.ui.findViews
import cn.daltefen.ipshanghai.ui.hostScreen
import cn.daltefen.ipshanghai.ui.nextScreenName
import cn.daltefen.ipshanghai.ui.openStartedScreen
import cn.daltefen.ipshanghai.ui.texts
import com.bratetia.player.video.PPVideoViewAd
import com.jsheng.stateswitchlayout.StateSwitchLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The home tab, its ads and the lists it opens, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h3000dp")
class HomeScreensTest {

    @Before
    fun setUp() {
        // The home lists and homeAd stay on the shared server between tests, so each test starts
        // with none.
        server.homeTop.clear(); server.homeKeyPoints.clear(); server.homeCards.clear(); server.homeAd = null
    }

    @Test
    fun homeTabShowsTheFeedLoadsTheNextPageReloadsOnRetapAndOpensACard() {
        server.homeTop.add(server.card("头条"))
        server.homeKeyPoints.add(server.card("要点"))
        // A cardMode 1 card with a childList: both its own title and its child's title are
        // expected on screen.
        server.homeCards.add(server.card("资讯", cardMode = 1).apply { childList = arrayListOf(server.card("资讯一")) })
        server.homeCards.add(server.card("推荐", cardMode = 2).apply {
            childList = arrayListOf(server.card("大图", cardMode = 3, forwardType = 7), server.card("左图", cardMode = 4))
        })
        // With the two cards above this makes 21. They are titled 第3条 to 第21条, so the last one
        // only comes with the second page.
        repeat(19) { server.homeCards.add(server.card("第${it + 3}条", cardMode = 3)) }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val screen = main.window.decorView
        awaitMain { texts(screen).containsAll(listOf("头条", "要点", "资讯", "资讯一", "推荐", "大图", "左图")) }
        val feed = main.findViewById<RecyclerView>(R.id.mHomeRecycler)
        // Walks up from the text to the row that is the RecyclerView's direct child and clicks
        // that row. The row's card has forwardType 7, expected to open VideoWorksDetailActivity.
        generateSequence<View>(findViews(screen, TextView::class.java).first { it.text == "大图" }) { it.parent as? View }
            .first { it.parent === feed }.performClick()
        assertEquals("VideoWorksDetailActivity", nextScreenName())
        // the next page's cards (here the 21st) are appended
        main.findViewById<SmartRefreshLayout>(R.id.mSmartRefresh).autoLoadMore()
        awaitMain { texts(screen).contains("第21条") }
        // the load-more footer slides away before the tab is tapped again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // tapping the home tab again pulls the feed afresh
        server.homeCards[0].title = "新资讯"
        // The first card was renamed on the server just before this click. Seeing the new title
        // proves that the retap fetched the feed again.
        main.findViewById<View>(R.id.m_icon_home).performClick()
        awaitMain { texts(screen).contains("新资讯") }
    }

    @Test
    fun anEmptyFeedShowsTheEmptyState() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // setUp emptied every home list, so the StateSwitchLayout is expected to switch to its
        // empty view.
        awaitMain { findViews(main.window.decorView, StateSwitchLayout::class.java).first().isShowingEmpty }
    }

    @Test
    fun theWindowAdAndAFeedAdCardShowOnTheHomeTabAndRouteTheirClicks() {
        // Each ad is stored on the server under a key, and adUrl(key) gives the link that a card
        // or AdUrlBody carries.
        server.ads["win"] = AdInfo(adtype = "0", internallink = "1", forwardType = "10", click = "31")
        server.ads["card"] = AdInfo(adtype = "4", title = "卡片广告", internallink = "1", forwardType = "5", click = "77")
        // an image ad and a video ad size their picture through its ConstraintLayout params
        server.ads["image"] = AdInfo(adtype = "0", creative = server.url + "/files/ad.png", correctHeight = "388")
        server.ads["video"] = AdInfo(adtype = "1", videoURL = server.url + "/files/ad.mp4")
        // The home ad body points at the "win" ad, which is later expected as an
        // AdvertiseWinFragment.
        server.homeAd = AdUrlBody().apply { winAdUrl = server.adUrl("win") }
        // Three cardMode 9 cards each link to one ad, so the feed carries the card ad, the image
        // ad and the video ad.
        for (ad in listOf("card", "image", "video")) server.homeCards.add(server.card("广告", cardMode = 9, link = server.adUrl(ad)))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        val screen = main.window.decorView
        // Waits until all three feed ads show: the card ad's title, a visible PPVideoViewAd and a
        // visible ImageView with id n2.
        awaitMain {
            texts(screen).contains("卡片广告") && findViews(screen, PPVideoViewAd::class.java).any { it.isShown } &&
                findViews(screen, ImageView::class.java).any { it.id == R.id.n2 && it.isShown }
        }
        main.findViewById<View>(R.id.w0).performClick()
        // ActDetailActivity is where forwardType 5 leads, and 5 is the forwardType the card ad
        // carries.
        assertEquals("ActDetailActivity", nextScreenName())
        // The window ad comes as a child fragment of HomeFragment, so the test waits for it rather
        // than expecting it at once.
        awaitMain { home.childFragmentManager.fragments.any { it is AdvertiseWinFragment } }
        val window = home.childFragmentManager.fragments.filterIsInstance<AdvertiseWinFragment>().single()
        window.requireView().findViewById<View>(R.id.U1).performClick()
        // The window ad's forwardType 10 leads to ImageCollectionActivity.
        assertEquals("ImageCollectionActivity", nextScreenName())
    }

    @Test
    fun theNewsListShowsItsItemsAndLoadsTheNextPage() {
        server.news.clear()
        // 21 news items: 新闻1 to 新闻20 on the first page, and 新闻21 only after load-more.
        repeat(21) { server.news.add(server.card("新闻${it + 1}")) }
        // The router starts screens from a host activity, and openStartedScreen then builds the
        // activity it started.
        hostScreen()
        AppRouter.openNewsCollection()
        val screen = openStartedScreen().window.decorView
        awaitMain { texts(screen).containsAll(listOf("新闻1", "新闻20")) }
        findViews(screen, SmartRefreshLayout::class.java).single().autoLoadMore()
        awaitMain { texts(screen).contains("新闻21") }
    }

    @Test
    fun aChannelListsItsCardsInBothLayoutsAndLoadsTheNextPage() {
        server.channels[31] = ChannelBody(channelId = 31, title = "建筑")
        server.channelCards[31] = mutableListOf(server.card("外滩", cardMode = 3), server.card("武康路", cardMode = 4))
        // 2 named cards plus 19 more make 21, titled 街景3 to 街景21 after the first two. Each layout
        // therefore needs one load-more to show 街景21.
        repeat(19) { server.channelCards[31]!!.add(server.card("街景${it + 3}")) }
        hostScreen()
        // 12: the channel's categories in a staggered grid; 6: its activities in a linear list
        for (forwardType in listOf(12, 6)) {
            // Both forward types read the same contId 31, so both layouts draw from the same
            // channel data.
            AppRouter.dispatchForward(forwardType, mapOf("contId" to "31"))
            val screen = openStartedScreen().window.decorView
            awaitMain { texts(screen).containsAll(listOf("建筑", "外滩", "武康路")) }
            findViews(screen, SmartRefreshLayout::class.java).single().autoLoadMore()
            awaitMain { texts(screen).contains("街景21") }
        }
    }

    @Test
    fun theTagPageListsTheWorksOfItsTagAndLoadsTheNextPage() {
        server.tags[5L] = TagBody().apply { id = 5L; name = "梧桐" }
        // 21 tagged works: 衡山路1 to 衡山路20 on the first page, and 衡山路21 after load-more.
        server.tagCards[5L] = (1..21).map { server.card("衡山路$it") }.toMutableList()
        hostScreen()
        AppRouter.openLabel(5L)
        val screen = openStartedScreen().window.decorView
        awaitMain { texts(screen).containsAll(listOf("梧桐", "衡山路1")) }
        findViews(screen, SmartRefreshLayout::class.java).single().autoLoadMore()
        awaitMain { texts(screen).contains("衡山路21") }
    }

    companion object {
        /**
         * The server is started once for the class. Tests share its lists, which is why setUp
         * resets the home ones.
         */
        private val server = BackendServer.startLocal()
    }
}
