package cn.daltefen.ipshanghai.ui.work

import android.app.Application
import android.os.Looper
import app.api.ActivityApi
import app.api.UserApi
import backend.BackendServer
import cn.bratetia.android.util.AppUtils
import cn.bratetia.http.exception.HttpException
import cn.daltefen.ipshanghai.data.GroupDetailBody
import cn.daltefen.ipshanghai.data.WorksDetailBody
import cn.daltefen.ipshanghai.ui.work.collection.controller.GroupDetailController
import cn.daltefen.ipshanghai.ui.work.controller.LikeController
import cn.daltefen.ipshanghai.utils.ObserverSubscriber
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Jobs of the work screens (groups, likes, comments, downloads) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WorkJobsTest {

    @Before
    fun setUp() {
        AppUtils.init(RuntimeEnvironment.getApplication())
    }

    @Test
    fun aGroupListsItsWorksInOrder() {
        val author = server.addUser("13900000101", null)
        val a = server.addWork("clip A", author, forwardType = 7)
        val b = server.addWork("clip B", author, forwardType = 7)
        val group = server.addGroup("clips", 1, a.materialId, b.materialId)
        var body: GroupDetailBody? = null
        await { done -> GroupDetailController().loadFirstPage(server.groupId(group), { body = it; done() }, { done() }) }
        assertEquals(listOf("clip A", "clip B"), body?.page?.list?.map { it.title })
        assertEquals(7, body!!.page!!.list!![1].forwardType)
    }

    @Test
    fun aLikeIsCountedAndShownWhenTheWorkIsOpenedAgain() {
        val work = server.addWork("liked", server.addUser("13900000102", null))
        signIn("13900000103")
        await { done -> LikeController().likeWork(work.materialId, 0, 0, { done() }, { done() }) }
        val reopened = detail(work.materialId)
        assertTrue(reopened.hasLike)
        assertEquals(1, reopened.likeCount)
    }

    private fun signIn(mobile: String) {
        server.addUser(mobile, "secret")
        val body = JSONObject(mapOf("mobile" to mobile, "pwd" to "secret")).toString()
            .toRequestBody("application/json".toMediaType())
        await { done -> UserApi.updateUser(body).subscribe({ done() }, { done() }) }
    }

    private fun detail(materialId: Long): WorksDetailBody {
        var body: WorksDetailBody? = null
        val params = JSONObject(mapOf("materialId" to materialId)).toString()
            .toRequestBody("application/json".toMediaType())
        await { done ->
            ActivityApi.fetchWorksDetail(params).subscribe(object : ObserverSubscriber<WorksDetailBody?>() {
                override fun onError(throwable: HttpException) = done()
                override fun onSuccess(t: WorksDetailBody?) {
                    body = t
                    done()
                }
            })
        }
        return body!!
    }

    /** Starts a call and runs the main looper until it reports done. */
    private fun await(start: (done: () -> Unit) -> Unit) {
        var finished = false
        start { finished = true }
        val deadline = System.currentTimeMillis() + 10_000
        while (!finished && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("no answer", finished)
    }

    companion object {
        private val server = BackendServer.startLocal()
    }
}
