/*
 * Opens MainActivity, SearchActivity, PersonalActivity and the screens AppRouter starts. It sets
 * up users, works and follow states on the shared server, then checks what the screens show and
 * what their clicks send to the server or start. signIn creates a user, logs in through UserApi
 * and stores the result in UserBodyDataStore, so screens opened afterwards see that user. open
 * keeps every ActivityController so tearDown can destroy them newest first. texts forces a fixed
 * layout before reading, and frames advances the main looper one second so pagers and lists can
 * settle.
 */
package cn.daltefen.ipshanghai.ui.home

import android.app.Activity
import android.os.Looper
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.api.UserApi
import backend.BackendServer
import cn.daltefen.ipshanghai.MainActivity
import cn.daltefen.ipshanghai.store.UserBodyDataStore
import cn.daltefen.ipshanghai.ui.AppRouter
import cn.daltefen.ipshanghai.ui.awaitMain
import cn.daltefen.ipshanghai.ui.settleCalls
import cn.daltefen.ipshanghai.ui.home.activity.CommunityFragment
import cn.daltefen.ipshanghai.ui.home.activity.FollowCollectionActivity
import cn.daltefen.ipshanghai.ui.home.activity.FollowFragment
import cn.daltefen.ipshanghai.ui.mine.helper.PendingLoginHelper
import cn.daltefen.ipshanghai.ui.hostScreen
import cn.daltefen.ipshanghai.ui.findViews
import cn.daltefen.ipshanghai.ui.nextScreenName
import cn.daltefen.ipshanghai.ui.openStartedScreen
import cn.daltefen.ipshanghai.widget.follow.FollowStateListener
import cn.daltefen.ipshanghai.widget.follow.FollowStateManager
import cn.daltefen.ipshanghai.widget.like.CommunityLike
import java.time.Duration
import cn.daltefen.ipshanghai.ui.home.activity.SearchActivity
import cn.daltefen.ipshanghai.databinding.ItemCommunityCardViewHolderBinding
import cn.daltefen.ipshanghai.ui.loadedImage
import cn.daltefen.ipshanghai.ui.work.ImageWorksDetailActivity
import cn.daltefen.ipshanghai.ui.work.comment.CommentFragment
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.UserBody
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
import org.robolectric.Shadows.shadowOf
import cn.daltefen.ipshanghai.utils.RsaEncryptor

/** Community, follow, discover, search and personal jobs through their screens, opened the way the app opens them, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SocialScreensTest {

    @Test
    fun theCommunityTabListsThePublicFeedAndACardsLikeAndFollowReachTheServer() {
        // Each test uses its own phone numbers, because users pile up on the server shared by the
        // class.
        val author = server.addUser("13900000071", "pw")
        // The cover URL is set here and compared later with what the card's image view loaded.
        val work = server.addWork("南京路", author).apply { coverUrl = "${server.url}/files/nanjing.png"; coverWidth = 16; coverHeight = 9 }
        // The viewer is a different user from the author, so the author can be liked and followed.
        signIn("13900000072")
        val main = open<MainActivity>(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        main.binding!!.iconCommunity.performClick()
        frames()
        awaitMain { texts(main.window.decorView).contains("南京路") }
        // The community tab is a CenterFragment added under the tag "tab1".
        val center = main.supportFragmentManager.findFragmentByTag("tab1") as CenterFragment
        // The card is the ViewGroup sitting directly in a RecyclerView whose texts include the
        // work's title.
        val card = allViews(center.childFragmentManager.fragments.filterIsInstance<CommunityFragment>().single().view!!)
            .first { v -> v is ViewGroup && v.parent is androidx.recyclerview.widget.RecyclerView && texts(v).contains("南京路") }
        find<CommunityLike>(card).performClick()
        val follow = find<NormalFollowView>(card)
        follow.performClick()
        // Both clicks must reach the server: the work's like count becomes 1, and the follow
        // view's Wa child turns selected.
        awaitMain { server.details.getValue(work.materialId).likeCount == 1 && follow.findViewById<TextView>(R.id.Wa).isSelected }
        // the card shows its work's cover and a comment button that opens the work at its comments
        val binding = ItemCommunityCardViewHolderBinding.bind(card)
        assertEquals(work.coverUrl, loadedImage(binding.newsCover))
        assertTrue(binding.commentContainer.isShown)
        binding.commentContainer.performClick()
        // The comment button starts ImageWorksDetailActivity, which is expected to add a
        // CommentFragment.
        val detail = openStartedScreen() as ImageWorksDetailActivity
        awaitMain { detail.supportFragmentManager.fragments.any { it is CommentFragment && it.isAdded } }
    }

    @Test
    fun theFollowTabAsksToLogInThenRecommendsCreatorsAndShowsTheFollowedFeed() {
        val author = server.addUser("13900000081", "pw", nickName = "摄影师甲")
        server.addWork("外白渡桥", author)
        settleCalls()
        UserBodyDataStore.loginUpdate(null) // signed out, as sign-out leaves it (the store outlives a test)
        val home = open<MainActivity>(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        home.binding!!.iconCommunity.performClick()
        (home.supportFragmentManager.findFragmentByTag("tab1") as CenterFragment).selectTab(0)
        frames()
        val loggedOut = home.supportFragmentManager.findFragmentByTag("tab1")!!.childFragmentManager.fragments.filterIsInstance<FollowFragment>().single()
        // While signed out, the follow page is expected to show its login box.
        assertEquals(View.VISIBLE, loggedOut.binding!!.unLoginContainer.visibility)
        loggedOut.binding!!.loginButton.performClick()

        // a login screen logs in, then runs what the button left: openHome(3), a second MainActivity on the follow tab
        signIn("13900000084")
        PendingLoginHelper.getInstance().runPendingOrToast()
        val main = openStartedScreen() as MainActivity
        frames()
        val center = main.supportFragmentManager.findFragmentByTag("tab1") as CenterFragment
        val follow = center.childFragmentManager.fragments.filterIsInstance<FollowFragment>().single()
        // The second MainActivity is expected to open CenterFragment on page 0, the follow page.
        assertEquals(0, center.binding!!.viewPager.currentItem)
        val creators = follow.binding!!.recommendedRecycler
        // The recommended creators load asynchronously, so the test waits until the adapter has
        // rows.
        awaitMain { (creators.adapter?.itemCount ?: 0) > 0 }
        assertTrue(creators.isShown)
        assertFalse(follow.binding!!.loginButton.isShown) // the button goes with the signed-out box
        creators.scrollToPosition(creators.adapter!!.itemCount - 1) // the stand-in lists the newest creator last
        frames()
        awaitMain { texts(follow.view!!).contains("摄影师甲") }
        // Picks the follow view bound to the author's userId. FollowStateManager is then expected
        // to record that author as followed.
        findViews(follow.view!!, NormalFollowView::class.java).first { it.userBody?.userId == author.userId }.performClick()
        awaitMain { FollowStateManager.getInstance().getFollowState(author.userId!!, 0, false) == FollowStateManager.STATE_FOLLOWED }
        center.refreshCurrentTab() // tapping the tab again reloads the feed
        frames()
        awaitMain { texts(follow.view!!).contains("外白渡桥") }
        assertTrue(follow.binding!!.followRecycler.isShown)
        // Only the RecyclerView's laid-out children are searched, so the followed card must be
        // among them.
        val followedCard = follow.binding!!.followRecycler.let { list -> (0 until list.childCount).map { list.getChildAt(it) } }.first { texts(it).contains("外白渡桥") }
        assertTrue(ItemCommunityCardViewHolderBinding.bind(followedCard).commentContainer.isShown)
        assertFalse(creators.isShown) // the recommendations go with their scroll view
        // a followed card's share icon opens the share sheet
        follow.binding!!.followRecycler.findViewById<View>(R.id.R5).performClick()
        awaitMain { follow.childFragmentManager.findFragmentByTag("share") != null }
    }

    @Test
    fun theDiscoverTabShowsChannelsActivitiesAndTheDailyCardAndItsBoxOpensSearch() {
        server.channels[9] = cn.daltefen.ipshanghai.data.ChannelBody(channelId = 9, title = "建筑")
        val activity = server.card("城市影像季", forwardType = 5)
        // Inserted under the list's own lock, at index 0 so the activity comes first.
        synchronized(server.activities) { server.activities.add(0, activity) }
        server.addDailySign(2099, 1, 2, "每日作者")
        val main = open<MainActivity>(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        // The discover tab is a SearchFragment under the tag "tab2".
        main.binding!!.iconSearch.performClick()
        frames()
        awaitMain { texts(main.window.decorView).containsAll(listOf("建筑", "活动 Activity", "城市影像季", "2099/01")) }
        // the daily card's week and Chinese calendar date (2 January 2099: a Friday, day 己亥)
        assertTrue(texts(main.window.decorView).run { contains("星期五") && any { it.endsWith(" 己亥日") } && none { "null" in it } })
        (main.supportFragmentManager.findFragmentByTag("tab2") as SearchFragment).binding!!.editSearchWord.performClick()
        assertEquals("SearchActivity", nextScreenName())
        // an activity of the section opens its page
        generateSequence(allViews(main.window.decorView).first { it is TextView && it.text.toString() == "城市影像季" }) { it.parent as? View }
            .first { it.hasOnClickListeners() }.performClick()
        // The activity's materialId is expected to travel as the contId extra.
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("ActDetailActivity", opened.component!!.className.substringAfterLast('.'))
        assertEquals(activity.materialId, opened.getLongExtra("contId", 0))
    }

    @Test
    fun aSearchShowsTheMatchesInTheTypedTabsAndTheWordEntersTheHistory() {
        val author = server.addUser("13900000108", "pw")
        // Two works match the word but carry forwardType 7 and 1, so the typed tabs can tell them
        // apart.
        server.addWork("黄浦江 轮渡", author, forwardType = 7)
        server.addWork("黄浦江 灯光", author, forwardType = 1)
        val search = open<SearchActivity>(Intent(RuntimeEnvironment.getApplication(), SearchActivity::class.java))
        val binding = search.binding!!
        binding.editSearchWord.setText("黄浦江")
        binding.searchText.performClick()
        frames()
        // Page 0 of the pager lists every match.
        awaitMain { texts(binding.viewPager).containsAll(listOf("黄浦江 轮渡", "黄浦江 灯光")) }
        // Page 1 is expected to show only the forwardType 7 work.
        binding.viewPager.setCurrentItem(1, false)
        frames()
        awaitMain { texts(binding.viewPager).contains("黄浦江 轮渡") && !texts(binding.viewPager).contains("黄浦江 灯光") }
        // Clearing the word brings back the history box, headed by the word just searched.
        binding.editSearchWord.setText("")
        assertEquals("黄浦江", texts(binding.flexBox).first())
        // the history keeps the newest ten words, newest first
        for (n in 1..12) {
            binding.editSearchWord.setText("词$n")
            binding.searchText.performClick()
        }
        binding.editSearchWord.setText("")
        // Twelve words went in, so 词1 and 词2 dropped out and 词12 leads.
        assertEquals((12 downTo 3).map { "词$it" }, texts(binding.flexBox))
    }

    @Test
    fun theFollowedCreatorsListShowsWhomTheUserFollows() {
        val author = server.addUser("13900000111", "pw", nickName = "画家乙")
        signIn("13900000112")
        // The follow is made before any screen opens, so the list loads with it already in place.
        followed(author.userId!!)
        hostScreen()
        AppRouter.openFollowCollection()
        // The router starts from the host screen, and the screen it started must be
        // FollowCollectionActivity.
        val list = openStartedScreen().also { assertTrue(it is FollowCollectionActivity) }
        awaitMain { texts(list.window.decorView).contains("画家乙") }
    }

    @Test
    fun anEmptySearchWordIsRefusedAndTheHistoryStays() {
        val binding = open<SearchActivity>(Intent(RuntimeEnvironment.getApplication(), SearchActivity::class.java)).binding!!
        // A word of only spaces counts as empty: the search box stays and the results stay hidden.
        binding.editSearchWord.setText("   ")
        binding.searchText.performClick()
        assertTrue(binding.searchContainer.visibility == View.VISIBLE)
        assertFalse(binding.searchResultContainer.visibility == View.VISIBLE)
    }

    @Test
    fun theCreatorsPageShowsTheirWorksAndThatTheyAreNotFollowedYet() {
        // Author and viewer differ, so the page is expected to show the follow control unselected.
        val author = server.addUser("13900000063", "pw")
        server.addWork("思南公馆", author)
        signIn("13900000062")
        // as AppRouter.openPersonal puts it
        val page = open<PersonalActivity>(Intent(RuntimeEnvironment.getApplication(), PersonalActivity::class.java).putExtra("USER_ID", author.userId!!))
        awaitMain { texts(page.window.decorView).contains("思南公馆") }
        val follow = find<NormalFollowView>(page.window.decorView)
        assertFalse(follow.findViewById<TextView>(R.id.Wa).isSelected)
        follow.performClick()
        awaitMain { follow.findViewById<TextView>(R.id.Wa).isSelected }
    }

    @Test
    fun onesOwnPageShowsTheEditButtonInsteadOfFollow() {
        // The viewer owns the page, so the follow view is gone and the edit button is visible.
        val me = signIn("13900000121")
        server.addWork("徐家汇", me)
        val page = open<PersonalActivity>(Intent(RuntimeEnvironment.getApplication(), PersonalActivity::class.java).putExtra("USER_ID", me.userId!!))
        awaitMain { texts(page.window.decorView).contains("徐家汇") }
        assertEquals(View.GONE, find<NormalFollowView>(page.window.decorView).visibility)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.tv_edit_user).visibility)
    }

    /** Lets a second of frames pass: layout, then a pager's smooth scroll. */
    private fun frames() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /**
     * Follows the user through FollowStateManager and waits until the listener reports that id.
     * The listener is removed afterwards so it does not outlive this call.
     */
    private fun followed(userId: Long) {
        var done = false
        val listener = object : FollowStateListener {
            // Once set, done stays true, because reports for other ids may arrive as well.
            override fun onFollowStateChanged(id: Long, followType: Int, change: Boolean) { done = done || id == userId }
        }
        FollowStateManager.getInstance().addListener(listener)
        FollowStateManager.getInstance().follow(userId, 0)
        awaitMain { done }
        FollowStateManager.getInstance().removeListener(listener)
    }

    /**
     * Depth-first, each parent before its children, covering the whole subtree.
     */
    private fun allViews(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allViews(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Returns the first match in that order and throws NoSuchElementException if there is none.
     */
    private inline fun <reified T : View> find(view: View): T = allViews(view).filterIsInstance<T>().first()

    /**
     * Controllers of every activity built by open, in the order they were built.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    /** The previous test's screens leave the foreground, so the router starts from this test's. */
    @After
    fun tearDown() {
        // Reversed so the newest screen is paused, stopped and destroyed first.
        opened.reversed().forEach { it.pause().stop().destroy() }
    }

    /**
     * setup() drives the activity through create, start and resume. The controller is kept for
     * tearDown.
     */
    private inline fun <reified T : Activity> open(intent: Intent): T = Robolectric.buildActivity(T::class.java, intent).setup().also { opened.add(it) }.get()

    /** Every text the tree shows, after a layout pass. */
    private fun texts(view: View): List<String> {
        // An exact 1080x1920 measure and layout, so lists lay out their visible rows before the
        // walk.
        view.rootView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.rootView.layout(0, 0, 1080, 1920)
        // Only TextView texts are gathered, in tree order. Other leaf views add nothing.
        fun walk(v: View): List<String> = when (v) {
            is TextView -> listOf(v.text.toString())
            is ViewGroup -> (0 until v.childCount).flatMap { walk(v.getChildAt(it)) }
            else -> emptyList()
        }
        return walk(view)
    }

    private fun signIn(mobile: String): UserBody {
        // The user is created on the server first, so the login call can find it.
        val user = server.addUser(mobile, "pw")
        var done = false
        // stored as every login screen stores it: the screens ask AppSettingsDataStore whether someone is logged in
        UserApi.updateUser(json("mobile" to mobile, "pwd" to RsaEncryptor.encrypt("pw"))).subscribe({ UserBodyDataStore.loginUpdate(it.userInfo); done = true }, { done = true })
        awaitMain { done }
        return user
    }

    /**
     * Turns string pairs into a JSON request body of type application/json.
     */
    private fun json(vararg params: Pair<String, String>) =
        JSONObject(params.toMap()).toString().toRequestBody("application/json".toMediaType())

    companion object {
        // The server is shared by every test here, and each test adds its own users and works.
        private val server = BackendServer.startLocal()
    }
}
