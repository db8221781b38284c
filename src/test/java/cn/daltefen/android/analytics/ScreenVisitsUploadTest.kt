package cn.daltefen.android.analytics

import androidx.fragment.app.FragmentActivity
import backend.BackendServer
import cn.daltefen.ipshanghai.ui.awaitMain
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Under the manifest's App: leaving the app and coming back reach the log server as analytics batches. */
@RunWith(RobolectricTestRunner::class)
class ScreenVisitsUploadTest {

    @Test
    fun leavingAndComingBackAreUploaded() {
        val server = BackendServer.startLocal()
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        screen.pause().stop()
        screen.start().resume()
        awaitMain {
            server.logBatches.flatMap { batch -> batch.getAsJsonArray("logList").map { it.asJsonObject.get("event_code").asString } }
                .containsAll(listOf("inactive", "active"))
        }
    }
}
