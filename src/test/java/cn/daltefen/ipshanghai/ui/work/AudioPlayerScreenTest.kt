/*
 * Opens an audio work through AppRouter with forward type 8 against a local backend server and
 * waits for the track length to show. It then taps play and checks that the player's current track
 * has the work's play URL, with its materialId as the song id.
 */
package cn.daltefen.ipshanghai.ui.work

import backend.BackendServer
import cn.bratetia.android.util.AppUtils
import cn.daltefen.ipshanghai.data.MusicBody
import cn.daltefen.ipshanghai.ui.AppRouter
import cn.daltefen.ipshanghai.ui.awaitMain
import cn.daltefen.ipshanghai.ui.hostScreen
import cn.daltefen.ipshanghai.ui.openStartedScreen
import cn.daltefen.ipshanghai.ui.work.audio.AudioWorksDetailActivity
import com.lzx.starrysky.f_2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The audio player as the audio work screen runs it: its play button loads the work's track. */
@RunWith(RobolectricTestRunner::class)
class AudioPlayerScreenTest {

    @Test
    fun thePlayButtonLoadsTheWorksTrackIntoThePlayer() {
        AppUtils.init(RuntimeEnvironment.getApplication())
        val server = BackendServer.startLocal()
        val work = server.addWork("一段声音", server.addUser("13900000301", null), forwardType = 8)
        // duration is in milliseconds: 65_000 is 65 seconds, shown as 01:05 below.
        work.musicExtraInfo = MusicBody().apply { playUrl = "${server.url}/files/${work.materialId}"; duration = 65_000 }
        hostScreen()
        AppRouter.dispatchForward(8, mapOf("contId" to work.materialId))
        // The cast fails the test if forward type 8 started any other screen.
        val screen = openStartedScreen() as AudioWorksDetailActivity
        val controls = screen.binding!!.audioControl
        awaitMain { controls.tvDuration.text.toString() == "01:05" }

        controls.ivAudioPlay.performClick()
        val track = f_2.j0().v()!!
        assertEquals(work.musicExtraInfo!!.playUrl, track.songUrl)
        // The song id is the materialId turned into a string.
        assertEquals(work.materialId.toString(), track.songId)
        f_2.j0().s0()
    }
}
