package app.api

import android.app.Application
import android.os.Looper
import backend.BackendServer
import cn.bratetia.android.util.AppUtils
import cn.bratetia.http.exception.HttpException
import cn.daltefen.ipshanghai.network.response.ResponseUserBody
import cn.daltefen.ipshanghai.store.UserBodyDataStore
import cn.daltefen.ipshanghai.utils.ErrorHandlingSubscriber
import io.reactivex.Observable
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import cn.daltefen.ipshanghai.utils.RsaEncryptor

/**
 * Sign-in calls of app.api.UserApi against the backend stand-in, through ApiClient, the mappings
 * and the subscribers.
 */
@RunWith(RobolectricTestRunner::class)
class UserApiTest {

    @Before
    fun setUp() {
        AppUtils.init(RuntimeEnvironment.getApplication())
    }

    @Test
    fun loginSessionCarriesToLaterCalls() {
        server.addUser("13800000004", "secret")
        call(UserApi.updateUser(json("mobile" to "13800000004", "pwd" to RsaEncryptor.encrypt("secret")))) {}
        var mobile: String? = null
        val result = call(UserApi.userInfo) { mobile = it?.userInfo?.mobile }
        assertNull(result.error)
        assertEquals("13800000004", mobile)
    }

    @Test
    fun passwordLoginStoresTheUser() {
        server.addUser("13800000001", "secret")
        val result = call(UserApi.updateUser(json("mobile" to "13800000001", "pwd" to RsaEncryptor.encrypt("secret")))) {
            UserBodyDataStore.loginUpdate(it?.userInfo)
        }
        assertNull(result.error)
        assertEquals("13800000001", UserBodyDataStore.getUserBody()?.mobile)
    }

    @Test
    fun notLoggedInAnswerClearsTheStoredLogin() {
        val user = server.addUser("13800000002", "secret")
        call(UserApi.updateUser(json("mobile" to "13800000002", "pwd" to RsaEncryptor.encrypt("secret")))) {
            UserBodyDataStore.loginUpdate(it?.userInfo)
        }
        server.endSessions(user.userId!!)

        val result = call(UserApi.userInfo) {}

        assertEquals(BackendServer.NOT_LOGGED_IN, result.error?.code)
        assertNull(UserBodyDataStore.getUserBody())
    }

    @Test
    fun wrongPasswordReachesTheCallerAsAnApiError() {
        server.addUser("13800000003", "secret")
        val result = call(UserApi.updateUser(json("mobile" to "13800000003", "pwd" to RsaEncryptor.encrypt("guess")))) {}
        assertEquals(BackendServer.WRONG_PASSWORD, result.error?.code)
        assertTrue(result.error!!.isApi)
    }

    private class Result {
        var done = false
        var error: HttpException? = null
    }

    /** Subscribes as the screens do and runs the main looper until the call has ended. */
    private fun call(observable: Observable<ResponseUserBody>, onSuccess: (ResponseUserBody?) -> Unit): Result {
        val result = Result()
        observable.subscribe(object : ErrorHandlingSubscriber<ResponseUserBody>() {
            override fun onSuccess(t: ResponseUserBody?) {
                onSuccess(t)
                result.done = true
            }

            override fun onApiError(throwable: HttpException) {
                result.error = throwable
                result.done = true
            }
        })
        val deadline = System.currentTimeMillis() + 10_000
        while (!result.done && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("no answer", result.done)
        return result
    }

    private fun json(vararg params: Pair<String, String>): RequestBody =
        JSONObject(params.toMap()).toString().toRequestBody("application/json".toMediaType())

    companion object {
        // One per sandbox, started before ApiClient first reads its base URL.
        private val server = BackendServer.startLocal()
    }
}
