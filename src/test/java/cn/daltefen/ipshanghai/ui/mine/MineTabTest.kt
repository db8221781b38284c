/*
 * Runs the Mine tab's controllers against one local backend server, started once in the companion
 * object and shared by all tests here. Each test adds a user with its own mobile number, signs in
 * by sending `updateUser` with the RSA-encrypted password, and then drives a controller.
 * Controller callbacks are routed into `AccountControllerTest.Outcome` objects, and `await()`
 * holds the test until the asynchronous reply arrives. The checks cover both what the controllers
 * return and what the server kept: the work list, the stored feedback and the stored upload bytes.
 */
package cn.daltefen.ipshanghai.ui.mine

import app.api.UserApi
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
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.data.DeleteWorksBody
import cn.daltefen.ipshanghai.ui.mine.controller.FeedbackUploadController
import cn.daltefen.ipshanghai.ui.mine.controller.MyWorksController
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import cn.daltefen.ipshanghai.utils.RsaEncryptor

/** The Mine tab and the screens it opens, through their controllers, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MineTabTest {

    @Before
    fun setUp() {
        // Runs before each test, so AppUtils holds the Robolectric application before any
        // controller is built.
        AppUtils.init(RuntimeEnvironment.getApplication())
    }

    @Test
    fun myWorkInAnActivityIsRefusedWithTheReason() {
        val me = server.addUser("13900000015", "e")
        signIn("13900000015", "e")
        val work = server.addWork("参赛作品", me)
        // Listing the material among the activity materials is what the refusal below hinges on.
        server.materialsInActivities.add(work.materialId)
        val controller = MyWorksController()
        val refused = AccountControllerTest.Outcome<DeleteWorksBody?>()
        // Only the fourth consumer may fire, with a body whose deleteMsg holds the refusal text;
        // the second and third consumers fail the test.
        controller.requestDeleteWork(work.materialId, Consumer1 { fail("no reason given") }, Consumer1 { fail(it?.message) }, refused.success())
        assertTrue(refused.await().value?.deleteMsg!!.isNotEmpty())
        val stillRefused = AccountControllerTest.Outcome<DeleteWorksBody?>()
        // A direct delete attempt on the same work must also come back through the fourth
        // consumer.
        controller.deleteWork(work.materialId, Consumer1 { fail("deleted") }, Consumer1 { fail(it?.message) }, stillRefused.success())
        stillRefused.await()
        // The first page still lists the one work by its title, so neither call removed it.
        assertEquals(listOf("参赛作品"), myWorks(controller))
    }

    @Test
    fun feedbackWithAScreenshotUploadsItFirstAndNamesIt() {
        server.addUser("13900000017", "g")
        signIn("13900000017", "g")
        // a screenshot goes up first (a multipart upload), then the feedback names it
        val shot = java.io.File.createTempFile("shot", ".png").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        assertTrue(feedback("截图如下", arrayListOf(shot.path)))
        // Takes the ossName of the first ossFile entry in the newest stored feedback, the key the
        // screenshot was uploaded under.
        val key = server.feedbacks.last().getAsJsonArray("ossFile")[0].asJsonObject.get("ossName").asString
        // Equal bytes show the storage holds the screenshot file itself under that key.
        assertArrayEquals(shot.readBytes(), server.oss.file(key)!!.readBytes())
    }

    /** Submits through FeedbackUploadController; true when the server stored it. */
    private fun feedback(text: String, pictures: ArrayList<String>?): Boolean {
        val outcome = AccountControllerTest.Outcome<Boolean>()
        // The callback is set before submit, so the result reaches the outcome; per-picture
        // progress is ignored.
        FeedbackUploadController(null).apply {
            setCallback(object : FeedbackUploadController.UploadCallback {
                override fun onPicUploaded(posInList: Int) {}
                override fun onSubmitSuccess() = outcome.success().accept(true)
                override fun onSubmitError() = outcome.success().accept(false)
            })
        }.submit(text, pictures, 0L)
        // Reports true only for onSubmitSuccess; an error or a missing value gives false.
        return outcome.await().value == true
    }

    private fun myWorks(controller: MyWorksController): List<String> {
        val outcome = AccountControllerTest.Outcome<ArrayList<CardBody>?>()
        // A load failure fails the test; a null list counts as no works.
        controller.loadFirstPage(Consumer2 { list, _ -> outcome.success().accept(list) }, Consumer2 { e, _ -> fail(e?.message) })
        return outcome.await().value.orEmpty().map { it.title }
    }

    /**
     * Fails the test through send if the server answers with an error.
     */
    private fun signIn(mobile: String, pwd: String) = send(UserApi.updateUser(json("mobile" to mobile, "pwd" to RsaEncryptor.encrypt(pwd))))

    private fun unreadCount(): Long? {
        val outcome = AccountControllerTest.Outcome<Long?>()
        // A failure is recorded with its message, so the returned value is then null.
        MineController().loadPoints(outcome.success(), Consumer2 { message, _ -> outcome.failure().accept(message, true) })
        return outcome.await().value
    }

    /**
     * Blocks until the observable answers and asserts that it carried no error.
     */
    private fun <T> send(observable: Observable<T>) {
        val outcome = AccountControllerTest.Outcome<T>()
        observable.subscribe(object : ObserverSubscriber<T>() {
            override fun onSuccess(t: T?) = outcome.success().accept(t)
            override fun onFailure(throwable: cn.bratetia.http.exception.HttpException) =
                outcome.failure().accept(throwable.message, true)
        })
        assertEquals(null, outcome.await().error)
    }

    /**
     * Builds a JSON request body from name/value pairs, for example mobile to a number.
     */
    private fun json(vararg params: Pair<String, Any?>): RequestBody =
        JSONObject(params.toMap()).toString().toRequestBody("application/json".toMediaType())

    companion object {
        // Each test uses its own mobile number, so users on this shared server stay apart.
        private val server = BackendServer.startLocal()
    }
}
