/*
 * Checks the three group screens in turn against one local backend server. For each, two works are
 * added and grouped, and the group is opened by its forward type. The test then waits for two
 * content rows, checks an audio row's length, taps the second row and checks which detail screen
 * started and with which contId. rows() builds holders straight from the adapter instead of
 * reading laid-out children.
 */
package cn.daltefen.ipshanghai.ui.work

import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import cn.daltefen.ipshanghai.ui.AppRouter
import cn.daltefen.ipshanghai.ui.awaitMain
import cn.daltefen.ipshanghai.ui.hostScreen
import cn.daltefen.ipshanghai.ui.openStartedScreen
import cn.daltefen.ipshanghai.ui.work.collection.audio.AudioCollectionActivity
import cn.daltefen.ipshanghai.ui.work.collection.image.ImageCollectionActivity
import cn.daltefen.ipshanghai.ui.work.collection.video.VideoCollectionActivity
import cn.daltefen.ipshanghai.data.MusicBody
import cn.daltefen.ipshanghai.ui.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The image, audio and video group screens, opened by their forwardType, list their works and open one. */
@RunWith(RobolectricTestRunner::class)
class GroupScreensTest {

    @Test
    fun eachGroupScreenListsItsWorksInOrderAndOpensTheOneTapped() {
        val author = server.addUser("13900000302", null)
        // forwardType of the group, the group's type, forwardType of its works, the screens
        listOf(
            Triple(10, 0, 1) to ("ImageCollectionActivity" to "ImageWorksDetailActivity"),
            Triple(11, 2, 8) to ("AudioCollectionActivity" to "AudioWorksDetailActivity"),
            Triple(4, 1, 7) to ("VideoCollectionActivity" to "VideoWorksDetailActivity")
        ).forEach { (types, screens) ->
            val (groupForward, groupType, workForward) = types
            // Names carry the group's forward type, as in "10-甲", so works of the three groups
            // stay distinct on the shared server.
            val works = listOf("甲", "乙").map { server.addWork("$groupForward-$it", author, forwardType = workForward) }
            // a track's length is its music's
            if (workForward == 8) works.forEach { it.musicExtraInfo = MusicBody().apply { duration = 125_000 } }
            val group = server.addGroup("合集$groupForward", groupType, *works.map { it.materialId }.toLongArray())
            hostScreen()
            // The group is opened by the id server.groupId gives it, not by a work's materialId.
            AppRouter.dispatchForward(groupForward, mapOf("contId" to server.groupId(group)))
            val screen = openStartedScreen()
            assertEquals(screens.first, screen.javaClass.simpleName)
            val list = when (screen) {
                is ImageCollectionActivity -> screen.binding!!.recyclerView
                is AudioCollectionActivity -> screen.binding!!.recyclerView
                else -> (screen as VideoCollectionActivity).binding!!.recyclerView
            }
            // a row for each work, in the group's order
            awaitMain { rows(list).size == 2 }
            // 02:05 is the 125_000 ms set on each track above, that is 125 seconds.
            if (workForward == 8) assertTrue(texts(rows(list)[0].itemView).contains("02:05"))
            // Tapping the second row, not the first, checks the order as well as the target: its
            // contId must be works[1]'s.
            rows(list)[1].itemView.performClick()
            val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            assertEquals(screens.second, opened.component!!.className.substringAfterLast('.'))
            assertEquals(works[1].materialId, opened.getLongExtra("contId", 0))
        }
    }

    /** The rows [list]'s adapter makes for its works (image rows show only an unsized picture, so they are made here, not laid out). */
    @Suppress("UNCHECKED_CAST")
    private fun rows(list: RecyclerView): List<RecyclerView.ViewHolder> {
        // No adapter yet means no data, so an empty list keeps awaitMain polling.
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>? ?: return emptyList()
        // Each position gets a fresh holder of its view type, bound in place; only holders whose
        // class ends in CollectionContentViewHolder count as work rows.
        return (0 until adapter.itemCount).map { adapter.createViewHolder(list, adapter.getItemViewType(it)).also { holder -> adapter.bindViewHolder(holder, it) } }
            .filter { it.javaClass.simpleName.endsWith("CollectionContentViewHolder") }
    }

    companion object {
        /**
         * One server, started once for the class and shared by its tests.
         */
        private val server = BackendServer.startLocal()
    }
}
