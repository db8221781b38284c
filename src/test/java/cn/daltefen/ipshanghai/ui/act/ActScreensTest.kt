/*
 * Drives the activity screens under Robolectric against a local BackendServer that the whole class
 * shares. Each test seeds the server's maps (activity details, column node names and cards,
 * activity tabs) and asks AppRouter to navigate. It then builds the started screen with
 * openStartedScreen and polls the main looper through awaitMain until the expected views show.
 * Both sign-ins happen partway through a test: the detail test uses signIn, and the vote test
 * calls UserApi directly before it votes.
 */
package cn.daltefen.ipshanghai.ui.act

import android.os.Looper
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import app.api.UserApi
import backend.BackendServer
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.ActDetailContBody
import cn.daltefen.ipshanghai.data.ActivityDetailBody
import cn.daltefen.ipshanghai.data.NodeBody
import cn.daltefen.ipshanghai.data.TabBody
import cn.daltefen.ipshanghai.databinding.ItemRelatedSuggestionChildBinding
import cn.daltefen.ipshanghai.store.UserBodyDataStore
import cn.daltefen.ipshanghai.ui.act.content.ActDetailContFragment
import cn.daltefen.ipshanghai.ui.AppRouter
import cn.daltefen.ipshanghai.ui.awaitMain
import cn.daltefen.ipshanghai.ui.findViews
import cn.daltefen.ipshanghai.ui.hostScreen
import cn.daltefen.ipshanghai.ui.laidOut
import cn.daltefen.ipshanghai.ui.openStartedScreen
import cn.daltefen.ipshanghai.ui.texts
import cn.daltefen.ipshanghai.ui.publish.PublishActivity
import cn.daltefen.ipshanghai.ui.publish.signIn
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import cn.daltefen.ipshanghai.utils.RsaEncryptor

/** The activity detail shows its content tabs; a column lists the works of its node, and a vote in it counts once. */
@RunWith(RobolectricTestRunner::class)
class ActScreensTest {

    @Before
    fun setUp() {
        hostScreen()
    }

    @Test
    fun activityDetailShowsItsTabsAndItsUploadButtonOpensThePublishFormForIt() {
        // The detail is stored under 61, the same id passed as contId below, and openUpload is set
        // so the upload bar can be expected later in this test.
        server.activityDetails[61L] = ActivityDetailBody().apply {
            activityId = 61L; activityTitle = "城市影像"; activityName = "城市影像"; openUpload = "1"
            tabList = arrayListOf(TabBody(61L, 611L, "介绍", "", "1"), TabBody(61L, 612L, "作品", "", "2"))
            tabInfo = ActDetailContBody().apply { activityId = 61L; tabId = 611L; tabContent = "<p>活动介绍</p>" }
        }
        // Forward type 5 with a contId must start ActDetailActivity, as the cast on the next line
        // requires; the router only queues the intent, so openStartedScreen builds the screen.
        AppRouter.dispatchForward(5, mapOf("contId" to 61))
        val screen = openStartedScreen() as ActDetailActivity
        val tabs = screen.getBinding()!!.tabLayout
        // The tabs arrive with the asynchronous detail answer, so their count is polled rather
        // than read at once.
        awaitMain { tabs.tabCount == 2 }
        assertEquals(listOf("介绍", "作品"), (0 until 2).map { tabs.getTabAt(it)!!.text.toString() })
        // the first tab comes with the detail and leaves loading once its text page is ready
        val first = screen.supportFragmentManager.fragments.filterIsInstance<ActDetailContFragment>().first()
        // The WebView is only added after the detail lands, so it is polled for before single()
        // expects exactly one.
        awaitMain { findViews(first.requireView(), WebView::class.java).isNotEmpty() }
        val page = findViews(first.requireView(), WebView::class.java).single()
        // The page finish is sent by hand through the client held by Robolectric's WebView shadow,
        // so the fragment's state view can be checked right after.
        shadowOf(page).webViewClient.onPageFinished(page, null)
        assertTrue(first.binding!!.stateView.i())

        // A signed author's upload opens the publish form, past the creator gate, with this activity.
        signIn("13800000071")
        val upload = screen.getBinding()!!.bottomBar
        // isShown is true only when the bar and all its ancestors are visible.
        assertTrue(upload.llBottomContainer.isShown)
        upload.btUpload.performClick()
        // peek leaves the intent queued, so the next line can still take it.
        awaitMain { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(PublishActivity::class.java.name, intent.component!!.className)
        // That intent is already off the queue, so the form is built from it here rather than
        // through openStartedScreen.
        val form = Robolectric.buildActivity(PublishActivity::class.java, intent).setup()
        assertEquals("城市影像", form.get().binding!!.activityName.text.toString())
        // Tearing the form down keeps it from outliving this test.
        form.destroy()
    }

    @Test
    fun columnListsTheWorksOfItsNode() {
        server.nodeNames[62L] = "入围"
        server.nodeCards[62L] = mutableListOf(server.card("finalist", cardMode = 3))
        AppRouter.openColumn(62L, 61L)
        val screen = openStartedScreen()
        // Each poll lays the list out again, because rows bind only after measure and layout, and
        // the card's text appears only once the node's answer has bound.
        awaitMain { texts(laidOut(findViews(screen.window.decorView, RecyclerView::class.java).single())).contains("finalist") }
    }

    @Test
    fun aVoteTappedInAColumnIsCountedOnce() {
        server.addUser("13800000072", "secret")
        var signedIn = false
        UserApi.updateUser(JSONObject(mapOf("mobile" to "13800000072", "pwd" to RsaEncryptor.encrypt("secret"))).toString()
            .toRequestBody("application/json".toMediaType()))
            .subscribe({ UserBodyDataStore.loginUpdate(it?.userInfo); signedIn = true }, { })
        // signedIn flips only after loginUpdate has stored the user, so the vote below runs signed
        // in; the error handler is empty, so a failed login shows up as awaitMain timing out.
        awaitMain { signedIn }
        val card = server.card("候选", cardMode = 3).apply { openVote = true }
        server.nodeNames[63L] = "投票"
        server.nodeCards[63L] = mutableListOf(card)
        // The same card sits in node 63 and in tab 65 of activity 64, so one vote can be seen both
        // from the column and from the activity's tab.
        server.activityTabs[65L] = ActDetailContBody().apply {
            activityId = 64L; tabId = 65L
            nodeList = arrayListOf(NodeBody().apply { nodeId = 63L; nodeName = "投票"; materialList = arrayListOf(card) })
        }
        AppRouter.openColumn(63L, 64L)
        val list = findViews(openStartedScreen().window.decorView, RecyclerView::class.java).single()
        awaitMain { texts(laidOut(list)).contains("候选") }
        // The only card is row 0, bound through the row layout's binding to reach its vote button.
        val vote = ItemRelatedSuggestionChildBinding.bind(list.getChildAt(0)).vote
        vote.performClick()
        // Waits until the button reads as voted, meaning the first vote's answer has landed,
        // before tapping again.
        awaitMain { vote.text.toString() == vote.context.getString(R.string.voted) }
        vote.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The server records each vote as an "activity/material" key, here 64 and the card's
        // materialId, and across all entries exactly one may hold it.
        assertEquals(1, server.votes.values.count { "64/${card.materialId}" in it })

        // reloaded, the column and the activity's tab both show the vote cast
        AppRouter.openColumn(63L, 64L)
        val again = findViews(openStartedScreen().window.decorView, RecyclerView::class.java).single()
        // A fresh load of the column must show the voted text, so the state comes from the server
        // and not from the earlier row.
        awaitMain { texts(laidOut(again)).contains(vote.context.getString(R.string.voted)) }
        // the detail brings its first tab along, as the activity holds it
        server.activityDetails[64L] = ActivityDetailBody().apply {
            // tabInfo reuses the tab seeded above, so the detail carries the card together with
            // its vote.
            activityId = 64L; tabList = arrayListOf(TabBody(64L, 65L, "投票", "", "2")); tabInfo = server.activityTabs[65L]
        }
        AppRouter.dispatchForward(5, mapOf("contId" to 64))
        val detail = openStartedScreen() as ActDetailActivity
        awaitMain { texts(detail.window.decorView).contains("候选") }
        assertTrue(texts(detail.window.decorView).contains(vote.context.getString(R.string.voted)))
    }

    companion object {
        /**
         * Started once when the companion initialises and shared by every test of the class, so
         * state seeded in one test stays in the server for the next.
         */
        private val server = BackendServer.startLocal()
    }
}
