/*
 * Calls CategoryCollectionController and LabelController directly, with no screen, against the
 * server shared by the class. Each success or error lambda writes into a local that awaitMain
 * polls on the main looper. An error path therefore records its message instead of leaving the
 * wait unanswered. The category test makes a second call on the same controller, for an
 * unregistered channel, and expects the error lambda to run.
 */
package cn.daltefen.ipshanghai.ui.home

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import backend.BackendServer
import cn.bratetia.android.util.AppUtils
import cn.daltefen.ipshanghai.data.ChannelBody
import cn.daltefen.ipshanghai.data.TagBody
import cn.daltefen.ipshanghai.ui.awaitMain
import cn.daltefen.ipshanghai.ui.home.activity.controller.CategoryCollectionController
import cn.daltefen.ipshanghai.ui.label.controller.LabelController
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The news list, the category collection and the tag page, each through its controller. */
@RunWith(RobolectricTestRunner::class)
class ListControllersTest {

    @Before
    fun setUp() {
        AppUtils.init(RuntimeEnvironment.getApplication())
    }

    @Test
    fun categoryListBringsItsChannelAndAnUnknownChannelFails() {
        server.channels[17] = ChannelBody(channelId = 17, title = "人像")
        // A single card, so the first page is also the last: page 1 with hasNext false.
        server.channelCards[17] = mutableListOf(server.card("photo", cardMode = 3))
        val controller = CategoryCollectionController()
        var answer: List<Any?>? = null
        controller.refreshCategories(17L, { channel, list, page, hasNext ->
            answer = listOf(channel?.title, list?.map { it.title }, page, hasNext)
        }, { message, _, _ -> answer = listOf(message) })
        awaitMain { answer != null }
        assertEquals(listOf("人像", listOf("photo"), 1, false), answer)

        var error: String? = null
        // Channel 99 is never registered, so only the error lambda should run. If the success
        // lambda ran, it would write "answered" and fail the assertion.
        controller.refreshCategories(99L, { _, _, _, _ -> error = "answered" }, { message, _, _ -> error = message })
        awaitMain { error != null }
        assertEquals("频道不存在", error)
    }

    @Test
    fun tagPageKeepsTheShareInfoOfItsFirstPage() {
        server.tags[3L] = TagBody().apply { id = 3L; name = "城市" }
        server.tagCards[3L] = mutableListOf(server.card("street"))
        // A LifecycleOwner whose registry is created without main-thread checks, only to hand
        // LabelController a Lifecycle. It is never moved past its initial state here.
        val owner = object : LifecycleOwner { override val lifecycle = LifecycleRegistry.createUnsafe(this) }
        val controller = LabelController(owner.lifecycle)
        var answer: List<Any?>? = null
        // The error lambda stores the throwable's message, so a failure also ends the wait.
        controller.reloadFirstPage(3L, { list, tag -> answer = listOf(list?.map { it.title }, tag?.name) }, { answer = listOf(it?.message) })
        awaitMain { answer != null }
        assertEquals(listOf(listOf("street"), "城市"), answer)
        // After the first page, the controller's shareInfo is expected to carry the tag's name as
        // its title.
        assertEquals("城市", controller.shareInfo?.title)
    }

    companion object {
        /**
         * The server is shared by both tests, and each one uses its own channel or tag id.
         */
        private val server = BackendServer.startLocal()
    }
}
