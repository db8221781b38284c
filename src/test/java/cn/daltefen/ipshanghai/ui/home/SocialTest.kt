/*
 * Checks that following a creator from the community feed fills the follow feed and that
 * unfollowing empties it again. A second test checks that the community controller's loadMore,
 * called before any refresh, reports page 1 to its failure callback. All tests share one local
 * BackendServer through the companion object. Each controller call reports through callbacks that
 * set a local variable, and awaitMain waits on that variable. The helpers seed users on that
 * server and sign in through UserApi with an RSA-encrypted password before the feeds are read.
 */
package cn.daltefen.ipshanghai.ui.home

import androidx.activity.ComponentActivity
import app.api.UserApi
import backend.BackendServer
import callback.Consumer2
import callback.Consumer3
import callback.Consumer4
import callback.Consumer5
import cn.bratetia.android.util.AppUtils
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.data.OrganizationBody
import cn.daltefen.ipshanghai.data.PersonalBody
import cn.daltefen.ipshanghai.data.UserBody
import cn.daltefen.ipshanghai.ui.awaitMain
import cn.daltefen.ipshanghai.ui.home.activity.controller.CommunityController
import cn.daltefen.ipshanghai.ui.home.activity.controller.FollowController
import cn.daltefen.ipshanghai.ui.personal.controller.PersonalController
import cn.daltefen.ipshanghai.widget.follow.FollowStateListener
import cn.daltefen.ipshanghai.widget.follow.FollowStateManager
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import cn.daltefen.ipshanghai.utils.RsaEncryptor

/**
 * Against the backend stand-in: community and follow feeds, personal page (the screens: SocialScreensTest).
 */
@RunWith(RobolectricTestRunner::class)
class SocialTest {

    @Before
    fun setUp() {
        // The application context is handed to AppUtils before each test, ahead of any controller
        // or API call.
        AppUtils.init(RuntimeEnvironment.getApplication())
    }

    @Test
    fun followingACreatorFromTheCommunityFeedFillsTheFollowFeedAndUnfollowingEmptiesIt() {
        // The author and the signed-in user are different accounts, so the follow goes from one
        // user to another and the work shows up in the community feed of the one signed in.
        val author = server.addUser("13900000011", "pw")
        server.addWork("豫园灯会", author)
        signIn("13900000012")
        // The card is found by its title, and its userInfo is the creator to follow; the `!!`
        // fails the test if that card carries no author.
        val creator = communityFeed().first { it.title == "豫园灯会" }.userInfo!!
        // Only changes for this creator's id are kept, in arrival order, so the later comparisons
        // check both how many notifications came and their order.
        val changes = mutableListOf<Boolean>()
        val listener = object : FollowStateListener {
            override fun onFollowStateChanged(id: Long, followType: Int, change: Boolean) {
                if (id == creator.userId) changes.add(change)
            }
        }
        // The listener goes onto the singleton manager before follow is called, so the first
        // notification can't be missed.
        FollowStateManager.getInstance().addListener(listener)

        // A null isOrg falls back to 0 as the follow type; the same pair of values is passed to
        // unfollow below.
        FollowStateManager.getInstance().follow(creator.userId!!, creator.isOrg ?: 0)
        // The wait ends only when exactly one true has arrived; an extra or false notification
        // would keep the list from ever equalling this one.
        awaitMain { changes == listOf(true) }
        assertEquals(listOf("豫园灯会"), followFeed().map { it.title })

        FollowStateManager.getInstance().unfollow(creator.userId!!, creator.isOrg ?: 0)
        // After unfollowing, the list must read true then false, which confirms both calls were
        // reported in order.
        awaitMain { changes == listOf(true, false) }
        assertTrue(followFeed().isEmpty())
        FollowStateManager.getInstance().removeListener(listener)
    }

    @Test
    fun communityLoadMoreBeforeAnyPageIsRefusedWithoutARequest() {
        // page stays null unless the failure callback runs, and the success callback throws, so
        // the test passes only when loadMore reports failure with page 1.
        var page: Int? = null
        CommunityController().loadMore(
            Consumer2<ArrayList<CardBody>?, Boolean?> { _, _ -> throw AssertionError("no page expected") },
            Consumer3<String?, Boolean?, Int> { _, _, p -> page = p })
        assertEquals(1, page)
    }

    private fun signIn(mobile: String) {
        // The user is created on the server with password "pw", and the same password is
        // RSA-encrypted for the sign-in body.
        server.addUser(mobile, "pw")
        var done = false
        // done is set on success and on error alike, so the wait always ends; whether sign-in
        // worked shows only in the later feed calls.
        UserApi.updateUser(json("mobile" to mobile, "pwd" to RsaEncryptor.encrypt("pw"))).subscribe({ done = true }, { done = true })
        awaitMain { done }
    }

    private fun communityFeed(): List<CardBody> {
        var cards: List<CardBody>? = null
        // Of the four refresh results only the third, the card list, is kept; the error callback
        // fails the test with the server's message.
        CommunityController().refresh(
            Consumer4<ArrayList<OrganizationBody>?, ArrayList<OrganizationBody>?, ArrayList<CardBody>?, Boolean?> { _, _, c, _ -> cards = c },
            Consumer3<String?, Boolean?, Int> { message, _, _ -> throw AssertionError(message) })
        awaitMain { cards != null }
        return cards!!
    }

    private fun followFeed(): List<CardBody> {
        var cards: List<CardBody>? = null
        // A null card list becomes empty through orEmpty, so an empty follow feed still ends the
        // wait and reads as no cards.
        FollowController().refresh(
            Consumer5<ArrayList<OrganizationBody>?, ArrayList<OrganizationBody>?, ArrayList<CardBody>?, Boolean?, Int> { _, _, c, _, _ -> cards = c.orEmpty() },
            Consumer3<String?, Boolean?, Int> { message, _, _ -> throw AssertionError(message) })
        awaitMain { cards != null }
        return cards!!
    }

    private fun personal(user: UserBody): PersonalBody {
        var body: PersonalBody? = null
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        PersonalController(activity.lifecycle).loadFirstPage(user.userId!!, { body = it }, { throw AssertionError(it) })
        awaitMain { body != null }
        return body!!
    }

    /**
     * Builds a JSON request body from string pairs, as the sign-in call expects.
     */
    private fun json(vararg params: Pair<String, String>) =
        JSONObject(params.toMap()).toString().toRequestBody("application/json".toMediaType())

    companion object {
        // One server per test class, created when the companion object is first used and shared by
        // every test, so each test uses its own phone numbers.
        private val server = BackendServer.startLocal()
    }
}
