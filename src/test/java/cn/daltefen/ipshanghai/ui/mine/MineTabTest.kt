package cn.daltefen.ipshanghai.ui.mine

import android.app.Application
import app.api.CommentApi2
import app.api.UserApi
import app.api.WorksApi
import backend.BackendServer
import callback.Consumer1
import callback.Consumer2
import cn.bratetia.android.util.AppUtils
import cn.daltefen.ipshanghai.ui.home.controller.MineController
import cn.daltefen.ipshanghai.utils.ObserverSubscriber
import io.reactivex.Observable
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The Mine tab's requests against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MineTabTest {

    @Before
    fun setUp() {
        AppUtils.init(RuntimeEnvironment.getApplication())
    }

    @Test
    fun unreadCountReachesTheBadgeAndReadingMessagesClearsIt() {
        val fan = server.addUser("13900000011", "a")
        val author = server.addUser("13900000012", "b")
        send(UserApi.updateUser(json("mobile" to fan.mobile, "pwd" to "a")))
        send(CommentApi2.submitComment(json("followUserId" to author.userId)))
        send(UserApi.updateUser(json("mobile" to author.mobile, "pwd" to "b")))
        assertEquals(1L, unreadCount())
        send(WorksApi.fetchMessages(json("pageNum" to 1)))
        assertEquals(0L, unreadCount())
    }

    private fun unreadCount(): Long? {
        val outcome = AccountControllerTest.Outcome<Long?>()
        MineController().loadPoints(outcome.success(), Consumer2 { message, _ -> outcome.failure().accept(message, true) })
        return outcome.await().value
    }

    private fun <T> send(observable: Observable<T>) {
        val outcome = AccountControllerTest.Outcome<T>()
        observable.subscribe(object : ObserverSubscriber<T>() {
            override fun onSuccess(t: T?) = outcome.success().accept(t)
            override fun onFailure(throwable: cn.bratetia.http.exception.HttpException) =
                outcome.failure().accept(throwable.message, true)
        })
        assertEquals(null, outcome.await().error)
    }

    private fun json(vararg params: Pair<String, Any?>): RequestBody =
        JSONObject(params.toMap()).toString().toRequestBody("application/json".toMediaType())

    companion object {
        private val server = BackendServer.startLocal()
    }
}
