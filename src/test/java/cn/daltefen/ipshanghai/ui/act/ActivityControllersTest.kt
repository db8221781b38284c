package cn.daltefen.ipshanghai.ui.act

import android.app.Application
import app.api.UserApi
import backend.BackendServer
import cn.bratetia.android.util.AppUtils
import cn.bratetia.http.exception.HttpException
import cn.daltefen.ipshanghai.data.ActivityDetailBody
import cn.daltefen.ipshanghai.network.response.ResponseUserBody
import cn.daltefen.ipshanghai.ui.act.column.controller.NodeListController
import cn.daltefen.ipshanghai.ui.act.content.controller.ActDetailContController
import cn.daltefen.ipshanghai.ui.act.controller.ActDetailController
import cn.daltefen.ipshanghai.ui.awaitMain
import cn.daltefen.ipshanghai.utils.ObserverSubscriber
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The activity detail, its column list and voting, each through its controller. */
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

    @Test
    fun aWorkTakesOneVoteFromAUser() {
        server.addUser("13800000071", "secret")
        var signedIn = false
        UserApi.updateUser(JSONObject(mapOf("mobile" to "13800000071", "pwd" to "secret")).toString()
            .toRequestBody("application/json".toMediaType()))
            .subscribe(object : ObserverSubscriber<ResponseUserBody>() {
                override fun onSuccess(t: ResponseUserBody?) {
                    signedIn = true
                }
            })
        awaitMain { signedIn }

        val controller = ActDetailContController()
        val results = mutableListOf<String>()
        repeat(2) {
            controller.requestCardContent(41L, 1, 900L, { results.add("voted") }, { results.add(it?.message ?: "failed") })
            awaitMain { results.size == it + 1 }
        }
        assertEquals(listOf("voted", "已投过票"), results)
    }

    companion object {
        private val server = BackendServer.startLocal()
    }
}
