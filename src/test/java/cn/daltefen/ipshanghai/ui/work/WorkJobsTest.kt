package cn.daltefen.ipshanghai.ui.work

import android.app.Application
import android.os.Looper
import app.api.ActivityApi
import app.api.UserApi
import backend.BackendServer
import cn.bratetia.android.util.AppUtils
import cn.bratetia.http.exception.HttpException
import cn.daltefen.ipshanghai.data.CommentBody
import cn.daltefen.ipshanghai.data.GroupDetailBody
import cn.daltefen.ipshanghai.data.WorksDetailBody
import cn.daltefen.ipshanghai.ui.comment.CommentController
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

/** Jobs of the work screens (groups, likes, comments, downloads) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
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

    @Test
    fun aPostedCommentIsListedWithItsReplyUnderIt() {
        val work = server.addWork("commented", server.addUser("13900000104", null))
        signIn("13900000105")
        val comment = send(work.materialId, "好看")!!
        send(work.materialId, "同意", parentId = comment.commentId)
        val listed = comments(work.materialId)
        assertEquals(listOf("好看"), listed.map { it.content })
        assertEquals(listOf("同意"), listed[0].childList?.map { it.content })
    }

    @Test
    fun anEmptyCommentIsRefusedAndOnlyOnesOwnCommentCanBeDeleted() {
        val work = server.addWork("moderated", server.addUser("13900000106", null))
        signIn("13900000107")
        val mine = send(work.materialId, "mine")!!
        assertEquals(null, send(work.materialId, "  "))
        signIn("13900000108")
        val theirs = send(work.materialId, "theirs")!!
        assertEquals(false, delete(mine.commentId))
        assertEquals(true, delete(theirs.commentId))
        assertEquals(listOf("mine"), comments(work.materialId).map { it.content })
    }

    private fun send(materialId: Long, content: String, parentId: Long = 0): CommentBody? {
        var sent: CommentBody? = null
        await { done ->
            CommentController(null).sendComment({
                it.put("materialId", materialId).put("content", content)
                if (parentId != 0L) it.put("parentId", parentId)
            }, { sent = it; done() }, { _, _ -> done() })
        }
        return sent
    }

    private fun comments(materialId: Long): List<CommentBody> {
        var list: List<CommentBody> = emptyList()
        await { done -> CommentController(null).loadFirstPage(materialId, 0, { list = it.list.orEmpty(); done() }, { _, _ -> done() }) }
        return list
    }

    private fun delete(commentId: Long): Boolean {
        var deleted = false
        await { done -> CommentController(null).reportComment(commentId) { ok, _ -> deleted = ok; done() } }
        return deleted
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
