/*
 * Checks LoadingUtil's delayed overlay on Robolectric's paused main looper. showLoading(500) only
 * schedules the LoadingFragment, so a hideLoading within the delay means it is never added. The
 * second round lets the delay pass, finds the fragment in the activity's fragment manager, and
 * checks that hideLoading removes it once the looper runs.
 */
package cn.daltefen.ipshanghai.utils

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import cn.bratetia.android.util.AppUtils
import cn.daltefen.ipshanghai.ui.dialog.loading.LoadingFragment
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The loading overlay waits its delay, so a load that ends first never shows it. */
@RunWith(RobolectricTestRunner::class)
class LoadingUtilTest {

    @Test
    fun showsAfterTheDelayUnlessHiddenFirst() {
        // LoadingUtil is never handed the activity, yet its fragment is expected in that
        // activity's fragment manager.
        AppUtils.init(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val looper = shadowOf(Looper.getMainLooper())

        LoadingUtil.showLoading(500L)
        // 400 ms is short of the 500 ms delay, so the overlay is still pending when it is hidden.
        looper.idleFor(Duration.ofMillis(400))
        LoadingUtil.hideLoading()
        // Idling past the 500 ms mark shows that the hide cancelled the pending show.
        looper.idleFor(Duration.ofMillis(200))
        assertNull(LoadingFragment.findLoading(activity.supportFragmentManager))

        LoadingUtil.showLoading(500L)
        looper.idleFor(Duration.ofMillis(600))
        assertNotNull(LoadingFragment.findLoading(activity.supportFragmentManager))
        LoadingUtil.hideLoading()
        // Removal also runs on the looper, so the looper is drained before the check.
        looper.idle()
        assertNull(LoadingFragment.findLoading(activity.supportFragmentManager))
    }
}
