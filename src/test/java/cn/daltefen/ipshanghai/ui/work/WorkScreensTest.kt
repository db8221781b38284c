package cn.daltefen.ipshanghai.ui.work

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.api.UserApi
import backend.BackendServer
import cn.bratetia.android.util.AppUtils
import cn.daltefen.ipshanghai.ui.AppRouter
import cn.daltefen.ipshanghai.ui.hostScreen
import cn.daltefen.ipshanghai.ui.awaitMain
import cn.daltefen.ipshanghai.ui.dialog.WebPayDialog
import cn.daltefen.ipshanghai.ui.work.controller.DownLoadController
import cn.daltefen.ipshanghai.ui.work.download.DownLoadDialogFragment
import cn.daltefen.ipshanghai.ui.work.helper.DownloadHelper
import cn.daltefen.ipshanghai.ui.work.american.AmericanActivity
import cn.daltefen.ipshanghai.ui.work.audio.AudioWorksDetailActivity
import cn.daltefen.ipshanghai.ui.work.video.VideoWorksDetailActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/** The work detail screens (issue 11), opened as AppRouter opens them, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class WorkScreensTest {

    @Before
    fun setUp() {
        AppUtils.init(RuntimeEnvironment.getApplication())
    }

    private val opened = mutableListOf<ActivityController<Activity>>()

    /** Closes the screens, so that AppRouter starts the next test's from the application. */
    @After
    fun tearDown() {
        opened.forEach { it.pause().stop().destroy() }
    }

    @Test
    fun eachDetailScreenShowsTheTitleOfItsWork() {
        val author = server.addUser("13900000201", null)
        listOf(1 to ImageWorksDetailActivity::class.java, 7 to VideoWorksDetailActivity::class.java,
            8 to AudioWorksDetailActivity::class.java, 9 to AmericanActivity::class.java).forEach { (type, screen) ->
            val work = server.addWork("作品$type", author, forwardType = type)
            val activity = open(type, work.materialId)
            assertEquals(screen, activity.javaClass)
            awaitMain { texts(activity.window.decorView).contains("作品$type") }
        }
    }

    @Test
    fun aLikeMadeOnTheScreenIsStoredAndShownOnReopening() {
        val work = server.addWork("收藏的作品", server.addUser("13900000202", null))
        signIn("13900000203")
        val first = open(1, work.materialId) as ImageWorksDetailActivity
        awaitMain { first.worksDetailLoaded() }
        first.binding!!.includedBottom.likeView.performClick()
        awaitMain { server.details.getValue(work.materialId).likeCount == 1 && first.binding!!.includedBottom.likeView.hasLike }
        val again = open(1, work.materialId) as ImageWorksDetailActivity
        awaitMain { again.worksDetailLoaded() }
        assertEquals("1", again.binding!!.includedBottom.likeView.binding.tvLikeNumber.text.toString())
        assertTrue(again.binding!!.includedBottom.likeView.hasLike)
    }

    @Test
    fun aPaidWorkNotBoughtShowsThePayDialogAndDownloadsNothing() {
        val work = server.addWork("付费作品", server.addUser("13900000204", null), empowerType = 2)
        signIn("13900000205")
        val screen = open(1, work.materialId) as ImageWorksDetailActivity
        awaitMain { screen.worksDetailLoaded() }
        var finished = false
        DownloadHelper(screen, DownLoadController()).buyMaterial(work.payUrl, work.materialId, 1, null, null) { finished = true }
        awaitMain { finished && screen.supportFragmentManager.fragments.any { it is WebPayDialog } }
        assertTrue(screen.supportFragmentManager.fragments.none { it is DownLoadDialogFragment })
        assertTrue(server.userDownloads.values.none { work.materialId in it })
    }

    private fun ImageWorksDetailActivity.worksDetailLoaded() = binding!!.includedBottom.likeView.contId != 0L

    private fun signIn(mobile: String) {
        server.addUser(mobile, "pw")
        var done = false
        UserApi.updateUser(JSONObject(mapOf("mobile" to mobile, "pwd" to "pw")).toString()
            .toRequestBody("application/json".toMediaType())).subscribe({ done = true }, { done = true })
        awaitMain { done }
    }

    private fun open(forwardType: Int, materialId: Long): Activity {
        hostScreen()
        AppRouter.dispatchForward(forwardType, mapOf("contId" to materialId))
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(screen, intent).setup().also { opened.add(it) }.get()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    companion object {
        private val server = BackendServer.startLocal()
    }
}
