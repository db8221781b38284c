package cn.daltefen.ipshanghai.ui.home

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.api.UserApi
import backend.BackendServer
import cn.daltefen.ipshanghai.ui.awaitMain
import cn.daltefen.ipshanghai.ui.home.activity.SearchActivity
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.ui.personal.PersonalActivity
import cn.daltefen.ipshanghai.widget.follow.NormalFollowView
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.robolectric.android.controller.ActivityController
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Issue 8 through its screens, opened the way the app opens them, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SocialScreensTest {

    @Test
    fun anEmptySearchWordIsRefusedAndTheHistoryStays() {
        val binding = open<SearchActivity>(Intent(RuntimeEnvironment.getApplication(), SearchActivity::class.java)).binding!!
        binding.editSearchWord.setText("   ")
        binding.searchText.performClick()
        assertTrue(binding.searchContainer.visibility == View.VISIBLE)
        assertFalse(binding.searchResultContainer.visibility == View.VISIBLE)
    }

    @Test
    fun theCreatorsPageShowsTheirWorksAndThatTheyAreNotFollowedYet() {
        val author = server.addUser("13900000061", "pw")
        server.addWork("思南公馆", author)
        signIn("13900000062")
        // as AppRouter.openPersonal puts it
        val page = open<PersonalActivity>(Intent(RuntimeEnvironment.getApplication(), PersonalActivity::class.java).putExtra("USER_ID", author.userId!!))
        awaitMain { texts(page.window.decorView).contains("思南公馆") }
        assertFalse(find<NormalFollowView>(page.window.decorView).findViewById<TextView>(R.ViewId.Wa).isSelected)
    }

    private fun allViews(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allViews(g.getChildAt(it)) } } ?: emptyList())

    private inline fun <reified T : View> find(view: View): T = allViews(view).filterIsInstance<T>().first()

    private val opened = mutableListOf<ActivityController<*>>()

    /** The previous test's screens leave the foreground, so the router starts from this test's. */
    @After
    fun tearDown() {
        opened.reversed().forEach { it.pause().stop().destroy() }
    }

    private inline fun <reified T : Activity> open(intent: Intent): T = Robolectric.buildActivity(T::class.java, intent).setup().also { opened.add(it) }.get()

    /** Every text the tree shows, after a layout pass. */
    private fun texts(view: View): List<String> {
        view.rootView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.rootView.layout(0, 0, 1080, 1920)
        fun walk(v: View): List<String> = when (v) {
            is TextView -> listOf(v.text.toString())
            is ViewGroup -> (0 until v.childCount).flatMap { walk(v.getChildAt(it)) }
            else -> emptyList()
        }
        return walk(view)
    }

    private fun signIn(mobile: String) {
        server.addUser(mobile, "pw")
        var done = false
        UserApi.updateUser(json("mobile" to mobile, "pwd" to "pw")).subscribe({ done = true }, { done = true })
        awaitMain { done }
    }

    private fun json(vararg params: Pair<String, String>) =
        JSONObject(params.toMap()).toString().toRequestBody("application/json".toMediaType())

    companion object {
        private val server = BackendServer.startLocal()
    }
}
