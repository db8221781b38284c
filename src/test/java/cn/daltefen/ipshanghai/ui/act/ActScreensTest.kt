package cn.daltefen.ipshanghai.ui.act

import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import cn.daltefen.ipshanghai.data.ActivityDetailBody
import cn.daltefen.ipshanghai.data.TabBody
import cn.daltefen.ipshanghai.ui.AppRouter
import cn.daltefen.ipshanghai.ui.awaitMain
import cn.daltefen.ipshanghai.ui.findViews
import cn.daltefen.ipshanghai.ui.hostScreen
import cn.daltefen.ipshanghai.ui.laidOut
import cn.daltefen.ipshanghai.ui.openStartedScreen
import cn.daltefen.ipshanghai.ui.texts
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The activity detail shows its content tabs; a column lists the works of its node. */
@RunWith(RobolectricTestRunner::class)
class ActScreensTest {

    @Before
    fun setUp() {
        hostScreen()
    }

    @Test
    fun activityDetailShowsItsTabs() {
        server.activityDetails[61L] = ActivityDetailBody().apply {
            activityId = 61L; activityTitle = "城市影像"
            tabList = arrayListOf(TabBody(61L, 611L, "介绍", "", "1"), TabBody(61L, 612L, "作品", "", "2"))
        }
        AppRouter.dispatchForward(5, mapOf("contId" to 61))
        val screen = openStartedScreen() as ActDetailActivity
        val tabs = screen.getBinding()!!.tabLayout
        awaitMain { tabs.tabCount == 2 }
        assertEquals(listOf("介绍", "作品"), (0 until 2).map { tabs.getTabAt(it)!!.text.toString() })
    }

    @Test
    fun columnListsTheWorksOfItsNode() {
        server.nodeNames[62L] = "入围"
        server.nodeCards[62L] = mutableListOf(server.card("finalist", cardMode = 3))
        AppRouter.openColumn(62L, 61L)
        val screen = openStartedScreen()
        awaitMain { texts(laidOut(findViews(screen.window.decorView, RecyclerView::class.java).single())).contains("finalist") }
    }

    companion object {
        private val server = BackendServer.startLocal()
    }
}
