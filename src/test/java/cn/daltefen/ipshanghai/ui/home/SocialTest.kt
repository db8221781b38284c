package cn.daltefen.ipshanghai.ui.home

import android.app.Application
import androidx.activity.ComponentActivity
import app.api.UserApi
import backend.BackendServer
import callback.Consumer2
import callback.Consumer3
import callback.Consumer4
import callback.Consumer5
import cn.bratetia.android.util.AppUtils
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.data.ChannelBody
import cn.daltefen.ipshanghai.data.DailySignBody
import cn.daltefen.ipshanghai.data.OrganizationBody
import cn.daltefen.ipshanghai.data.PersonalBody
import cn.daltefen.ipshanghai.data.UserBody
import cn.daltefen.ipshanghai.ui.awaitMain
import cn.daltefen.ipshanghai.ui.home.activity.controller.CommunityController
import cn.daltefen.ipshanghai.ui.home.activity.controller.FollowController
import cn.daltefen.ipshanghai.ui.home.activity.controller.SearchResultController
import cn.daltefen.ipshanghai.ui.home.controller.SearchController
import cn.daltefen.ipshanghai.ui.personal.controller.PersonalController
import cn.daltefen.ipshanghai.widget.follow.FollowStateListener
import cn.daltefen.ipshanghai.widget.follow.FollowStateManager
import cn.daltefen.ipshanghai.widget.like.CommunityLike
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Issue 8 against the backend stand-in: discover, community and follow feeds, search, personal page.
 */
@RunWith(RobolectricTestRunner::class)
class SocialTest {

    @Before
    fun setUp() {
        AppUtils.init(RuntimeEnvironment.getApplication())
    }

    @Test
    fun discoverBringsChannelsAndTheNewestWorks() {
        server.channels[7] = ChannelBody(channelId = 7, title = "摄影")
        server.addWork("外滩夜景", server.addUser("13900000001", "pw"))
        var channels: List<ChannelBody>? = null
        var cards: List<CardBody>? = null
        SearchController().search(
            Consumer3<ArrayList<ChannelBody>, ArrayList<CardBody>, DailySignBody> { c, p, _ -> channels = c; cards = p },
            Consumer2<String, Boolean> { message, _ -> throw AssertionError(message) })
        awaitMain { cards != null }
        assertEquals("摄影", channels!!.single { it.channelId == 7 }.title)
        assertEquals("外滩夜景", cards!![0].childList!![0].title)
    }

    @Test
    fun followingACreatorFromTheCommunityFeedFillsTheFollowFeedAndUnfollowingEmptiesIt() {
        val author = server.addUser("13900000011", "pw")
        server.addWork("豫园灯会", author)
        signIn("13900000012")
        val creator = communityFeed().first { it.title == "豫园灯会" }.userInfo!!
        val changes = mutableListOf<Boolean>()
        val listener = object : FollowStateListener {
            override fun onFollowStateChanged(id: Long, followType: Int, change: Boolean) {
                if (id == creator.userId) changes.add(change)
            }
        }
        FollowStateManager.getInstance().addListener(listener)

        FollowStateManager.getInstance().follow(creator.userId!!, creator.isOrg ?: 0)
        awaitMain { changes == listOf(true) }
        assertEquals(listOf("豫园灯会"), followFeed().map { it.title })

        FollowStateManager.getInstance().unfollow(creator.userId!!, creator.isOrg ?: 0)
        awaitMain { changes == listOf(true, false) }
        assertTrue(followFeed().isEmpty())
        FollowStateManager.getInstance().removeListener(listener)
    }

    @Test
    fun aLikeOnACommunityCardIsCounted() {
        server.addWork("静安寺", server.addUser("13900000021", "pw"))
        signIn("13900000022")
        val like = CommunityLike(RuntimeEnvironment.getApplication())
        like.setData(communityFeed().first { it.title == "静安寺" })
        like.like()
        awaitMain { like.hasLike }
        val card = communityFeed().first { it.title == "静安寺" }
        assertEquals(1, card.likeCount)
        assertTrue(card.hasLike)
    }

    @Test
    fun aSearchFindsTheMatchingWorksOfEachType() {
        val author = server.addUser("13900000031", "pw")
        server.addWork("苏州河 晨跑", author, forwardType = 7)
        server.addWork("苏州河 夕阳", author, forwardType = 1)
        server.addWork("陆家嘴", author, forwardType = 1)
        assertEquals(setOf("苏州河 晨跑", "苏州河 夕阳"), search("苏州河", 0).toSet())
        assertEquals(listOf("苏州河 晨跑"), search("苏州河", 1))
        assertEquals(listOf("苏州河 夕阳"), search("苏州河", 2))
    }

    @Test
    fun thePersonalPageShowsTheUsersWorksAndTheFollowState() {
        val author = server.addUser("13900000041", "pw")
        server.addWork("田子坊", author)
        server.addWork("武康路", author)
        signIn("13900000042")
        assertFalse(personal(author).userInfo!!.hasFollow)
        var followed = false
        FollowStateManager.getInstance().addListener(object : FollowStateListener {
            override fun onFollowStateChanged(id: Long, followType: Int, change: Boolean) {
                followed = followed || id == author.userId
            }
        }.also { FollowStateManager.getInstance().follow(author.userId!!, 0) })
        awaitMain { followed }
        val page = personal(author)
        assertTrue(page.userInfo!!.hasFollow)
        assertEquals(listOf("武康路", "田子坊"), page.pageInfo!!.list!!.map { it.title })
    }

    @Test
    fun communityLoadMoreBeforeAnyPageIsRefusedWithoutARequest() {
        var page: Int? = null
        CommunityController().loadMore(
            Consumer2<ArrayList<CardBody>?, Boolean?> { _, _ -> throw AssertionError("no page expected") },
            Consumer3<String?, Boolean?, Int> { _, _, p -> page = p })
        assertEquals(1, page)
    }

    private fun signIn(mobile: String) {
        server.addUser(mobile, "pw")
        var done = false
        UserApi.updateUser(json("mobile" to mobile, "pwd" to "pw")).subscribe({ done = true }, { done = true })
        awaitMain { done }
    }

    private fun communityFeed(): List<CardBody> {
        var cards: List<CardBody>? = null
        CommunityController().refresh(
            Consumer4<ArrayList<OrganizationBody>?, ArrayList<OrganizationBody>?, ArrayList<CardBody>?, Boolean?> { _, _, c, _ -> cards = c },
            Consumer3<String?, Boolean?, Int> { message, _, _ -> throw AssertionError(message) })
        awaitMain { cards != null }
        return cards!!
    }

    private fun followFeed(): List<CardBody> {
        var cards: List<CardBody>? = null
        FollowController().refresh(
            Consumer5<ArrayList<OrganizationBody>?, ArrayList<OrganizationBody>?, ArrayList<CardBody>?, Boolean?, Int> { _, _, c, _, _ -> cards = c.orEmpty() },
            Consumer3<String?, Boolean?, Int> { message, _, _ -> throw AssertionError(message) })
        awaitMain { cards != null }
        return cards!!
    }

    private fun search(word: String, type: Int): List<String> {
        var titles: List<String>? = null
        SearchResultController().refresh(word, type,
            Consumer3<ArrayList<CardBody>?, Boolean?, Int?> { c, _, _ -> titles = c.orEmpty().map { it.title } },
            Consumer3<String?, Boolean?, Int?> { message, _, _ -> throw AssertionError(message) })
        awaitMain { titles != null }
        return titles!!
    }

    private fun personal(user: UserBody): PersonalBody {
        var body: PersonalBody? = null
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        PersonalController(activity.lifecycle).loadFirstPage(user.userId!!, { body = it }, { throw AssertionError(it) })
        awaitMain { body != null }
        return body!!
    }

    private fun json(vararg params: Pair<String, String>) =
        JSONObject(params.toMap()).toString().toRequestBody("application/json".toMediaType())

    companion object {
        private val server = BackendServer.startLocal()
    }
}
