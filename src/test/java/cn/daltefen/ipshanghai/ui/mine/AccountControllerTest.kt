/*
 * Tests AccountController's SMS code and login calls against a local BackendServer shared through
 * the companion object. The tests read the code the server generated through smsCode. Each
 * asynchronous call reports through an Outcome: its success and failure consumers record a value
 * or a message, and await runs the main looper until one of them fires or ten seconds pass.
 * smsLogin chains two steps in a fixed order, because the code can be read from the server only
 * after sendVerifyCode has finished. The stored user and token are then checked through
 * UserBodyDataStore and AppSettingsDataStore.
 */
package cn.daltefen.ipshanghai.ui.mine

import android.os.Looper
import app.api.UserApi
import backend.BackendServer
import callback.Consumer1
import callback.Consumer2
import cn.bratetia.android.util.AppUtils
import cn.bratetia.http.exception.HttpException
import cn.daltefen.ipshanghai.data.UserBody
import cn.daltefen.ipshanghai.network.response.ResponseUserBody
import cn.daltefen.ipshanghai.store.AppSettingsDataStore
import cn.daltefen.ipshanghai.store.UserBodyDataStore
import cn.daltefen.ipshanghai.ui.mine.controller.AccountController
import cn.daltefen.ipshanghai.utils.ErrorHandlingSubscriber
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import cn.daltefen.ipshanghai.utils.RsaEncryptor

/**
 * The account jobs through AccountController against the backend stand-in, which decrypts the
 * passwords the app RSA-encrypts with the public key it hands the app.
 */
@RunWith(RobolectricTestRunner::class)
class AccountControllerTest {
    /**
     * JUnit makes a new test instance for each test method, so every test gets its own controller.
     */
    private val controller = AccountController()

    @Before
    fun setUp() {
        AppUtils.init(RuntimeEnvironment.getApplication())
    }

    /** Sends a code to the phone and signs in with it, as the SMS login screen does. */
    private fun smsLogin(mobile: String): Outcome<UserBody> {
        val sent = Outcome<String>()
        // sendVerifyCode takes its success consumer before its failure consumer, while
        // loginWithVerifyCode below takes failure first.
        controller.sendVerifyCode(SMS_LOGIN, mobile, sent.success(), sent.failure())
        sent.await()
        val login = Outcome<UserBody>()
        controller.loginWithVerifyCode(
            SMS_LOGIN, mobile, server.smsCode(mobile)!!, login.failure(), login.success()
        )
        // The Outcome comes back whether or not the login worked; callers decide by checking value
        // or error.
        return login.await()
    }

    @Test
    fun newUserSignsInBySmsCodeAndIsAskedForANickname() {
        val login = smsLogin("13900000001")
        // The first SMS sign-in of a number marks the user as new, stores the user with that
        // mobile and stores a token.
        assertEquals(true, login.value?.newUser)
        assertEquals("13900000001", UserBodyDataStore.getUserBody()?.mobile)
        assertTrue(AppSettingsDataStore.hasUserToken())
        // new at the first sign-in only
        assertEquals(false, smsLogin("13900000001").value?.newUser)
    }

    @Test
    fun aDisabledAccountIsRefusedAndNotKeptSignedIn() {
        // The account is created without a password and disabled on the server object before any
        // login is tried.
        server.addUser("13900000003", null).disable = true
        val login = smsLogin("13900000003")
        assertNotNull(login.error)
        // The store isn't cleared between tests, so the test checks only that this number wasn't
        // saved, not that the store is empty.
        assertNotEquals("13900000003", UserBodyDataStore.getUserBody()?.mobile)
    }

    @Test
    fun wrongSmsCodeIsRefused() {
        val sent = Outcome<String>()
        controller.sendVerifyCode(SMS_LOGIN, "13900000002", sent.success(), sent.failure())
        sent.await()
        val login = Outcome<UserBody>()
        // The wrong code is picked to differ from whatever the server generated: "111111" when the
        // server's code is "000000", otherwise "000000".
        val wrong = if (server.smsCode("13900000002") == "000000") "111111" else "000000"
        controller.loginWithVerifyCode(SMS_LOGIN, "13900000002", wrong, login.failure(), login.success())
        login.await()
        assertNotNull(login.error)
        // A refused login leaves value null, because only the failure consumer ran.
        assertEquals(null, login.value)
    }

    /** Signs in by password at the API level, the password encrypted as the app sends it. */
    private fun passwordLogin(mobile: String, pwd: String): Boolean {
        val body = JSONObject(mapOf("mobile" to mobile, "pwd" to RsaEncryptor.encrypt(pwd))).toString()
            .toRequestBody("application/json".toMediaType())
        val outcome = Outcome<ResponseUserBody>()
        UserApi.updateUser(body).subscribe(object : ErrorHandlingSubscriber<ResponseUserBody>() {
            override fun onSuccess(t: ResponseUserBody?) = outcome.success().accept(t)
            override fun onApiError(throwable: HttpException) = outcome.failure().accept(throwable.message, true)
        })
        return outcome.await().error == null
    }

    /** The result of one call, reached by running the main looper until a callback came. */
    class Outcome<T> {
        var done = false
        var value: T? = null
        var error: String? = null

        fun success() = Consumer1<T> { value = it; done = true }

        /**
         * A null message becomes "error", so any failure leaves error non-null, which the
         * assertNotNull checks depend on.
         */
        fun failure() = Consumer2<String, Boolean> { message, _ -> error = message ?: "error"; done = true }

        fun await(): Outcome<T> {
            // The deadline is ten seconds from now; the loop idles the main looper so posted
            // callbacks run, then sleeps 10 ms so work on other threads can post its result.
            val deadline = System.currentTimeMillis() + 10_000
            while (!done && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            // If the deadline passed with neither consumer called, the test fails here with "no
            // answer".
            assertTrue("no answer", done)
            return this
        }
    }

    companion object {
        /** CaptchaLoginActivity's SMS type. */
        const val SMS_LOGIN = 6
        /**
         * One server per test class, shared by every test, so the tests keep to different phone
         * numbers.
         */
        private val server = BackendServer.startLocal()
    }
}
