package cn.daltefen.ipshanghai.ui.publish

import android.os.Looper
import app.api.UserApi
import backend.BackendServer
import cn.daltefen.ipshanghai.store.UserBodyDataStore
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import cn.daltefen.ipshanghai.utils.RsaEncryptor

/** The backend of this sandbox (ApiClient keeps the first one it was pointed at). */
val server: BackendServer get() = BackendServer.startLocal()

/** Runs the main looper until [done] holds, at most [millis]. */
fun await(millis: Long = 10_000, done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + millis
    while (!done() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    assertTrue("timed out", done())
}

/** A new author signed in with a password; [signed] records the creator contract too. */
fun signIn(mobile: String, signed: Boolean = true): Long {
    val user = server.addUser(mobile, "secret")
    if (signed) server.signedUsers.add(user.userId!!)
    var answered = false
    UserApi.updateUser(JSONObject(mapOf("mobile" to mobile, "pwd" to RsaEncryptor.encrypt("secret"))).toString()
        .toRequestBody("application/json".toMediaType()))
        .subscribe({ UserBodyDataStore.loginUpdate(it?.userInfo); answered = true }, { answered = true })
    await { answered }
    return user.userId!!
}
