package cn.daltefen.ipshanghai.ui.act

import android.app.Application
import backend.BackendServer
import cn.bratetia.android.util.AppUtils
import cn.bratetia.http.exception.HttpException
import cn.daltefen.ipshanghai.data.ActivityDetailBody
import cn.daltefen.ipshanghai.ui.act.column.controller.NodeListController
import cn.daltefen.ipshanghai.ui.act.controller.ActDetailController
import cn.daltefen.ipshanghai.ui.awaitMain
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The activity detail and its column list, each through its controller. */
@RunWith(RobolectricTestRunner::class)
class ActivityControllersTest {

    @Before
    fun setUp() {
        AppUtils.init(RuntimeEnvironment.getApplication())
    }

    @Test
    fun detailLoadsAndAnOfflineActivityReportsItsCode() {
        server.activityDetails[41L] = ActivityDetailBody().apply { activityId = 41L; activityTitle = "城市影像" }
        var title: String? = null
        ActDetailController().loadDetail(41L, { title = it?.activityTitle })
        awaitMain { title != null }
        assertEquals("城市影像", title)

        var error: HttpException? = null
        ActDetailController().loadDetail(42L, { }, { error = it })
        awaitMain { error != null }
        assertEquals(BackendServer.WORK_OFFLINE, error?.code)
    }

    @Test
    fun columnListsTheWorksOfItsNode() {
        server.nodeNames[5L] = "入围作品"
        server.nodeCards[5L] = mutableListOf(server.card("a"), server.card("b"))
        var answer: List<Any?>? = null
        NodeListController(null).loadNode(5L, { body, empty ->
            answer = listOf(body?.nodeName, body?.page?.list?.map { it.title }, empty)
        })
        awaitMain { answer != null }
        assertEquals(listOf("入围作品", listOf("a", "b"), false), answer)
    }

    companion object {
        private val server = BackendServer.startLocal()
    }
}
