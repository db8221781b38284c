/*
 * Seeds the local BackendServer with one user and two declarations under different activities,
 * signs that user in through UserApi.updateUser, then opens DeclarationRecordActivity for activity
 * 9. The test waits for the login answer on the main looper before it starts the screen, so the
 * screen's list request is made after sign-in. Only the record of activity 9 may be listed.
 */
package cn.daltefen.ipshanghai.ui.declaration

import android.app.Application
import android.content.Intent
import android.widget.TextView
import app.api.UserApi
import backend.BackendServer
import cn.bratetia.android.util.AppUtils
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.network.response.ResponseUserBody
import cn.daltefen.ipshanghai.ui.awaitMain
import cn.daltefen.ipshanghai.utils.ObserverSubscriber
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import cn.daltefen.ipshanghai.utils.RsaEncryptor

/** The declaration records screen lists the records the signed-in user filed for the activity. */
@RunWith(RobolectricTestRunner::class)
class DeclarationRecordActivityTest {

    @Test
    fun listsTheRecordsOfTheActivity() {
        AppUtils.init(RuntimeEnvironment.getApplication())
        val user = server.addUser("13800000091", "secret")
        server.addDeclaration(user.userId!!, 9L, "城市记忆", "3")
        // A record under activity 8, which must stay out of the list, as the expected itemCount of
        // 2 shows.
        server.addDeclaration(user.userId!!, 8L, "别的活动", "1")
        var signedIn = false
        UserApi.updateUser(JSONObject(mapOf("mobile" to "13800000091", "pwd" to RsaEncryptor.encrypt("secret"))).toString()
            .toRequestBody("application/json".toMediaType()))
            .subscribe(object : ObserverSubscriber<ResponseUserBody>() {
                override fun onSuccess(t: ResponseUserBody?) {
                    signedIn = true
                }
            })
        awaitMain { signedIn }

        val intent = Intent(RuntimeEnvironment.getApplication(), DeclarationRecordActivity::class.java)
            .putExtra("activityId", 9L)
        // setup creates, starts and resumes the screen, which starts its list load.
        val activity = Robolectric.buildActivity(DeclarationRecordActivity::class.java, intent).setup().get()
        val list = activity.getBinding()!!.recyclerView
        // the record and the "no more" footer
        awaitMain { list.adapter!!.itemCount == 2 }
        // measure(0, 0) passes an unspecified size, and the layout at phone size makes the
        // RecyclerView create the rows that getChildAt(0) reads.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertEquals("城市记忆", list.getChildAt(0).findViewById<TextView>(R.id.tvTitle).text.toString())
    }

    companion object {
        private val server = BackendServer.startLocal()
    }
}
