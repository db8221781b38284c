package cn.daltefen.ipshanghai.utils

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import cn.bratetia.android.util.AppUtils
import cn.daltefen.ipshanghai.ui.dialog.loading.LoadingFragment

/**
 * The loading overlay of the screen on top: showLoading puts it up after a delay (so quick loads
 * never flash it), hideLoading cancels a pending show or takes it down.
 */
object LoadingUtil {

    private val handler = Handler(Looper.getMainLooper())

    private val showTask = Runnable {
        val activity = AppUtils.getTopActivityOrApp() as? FragmentActivity ?: return@Runnable
        if (activity.isFinishing || activity.isDestroyed) return@Runnable
        val manager = activity.supportFragmentManager
        if (LoadingFragment.findLoading(manager) == null) {
            LoadingFragment.showLoading(manager, LoadingFragment.newInstance(false))
        }
    }

    fun showLoading(delayMillis: Long = 0L) {
        handler.removeCallbacks(showTask)
        handler.postDelayed(showTask, delayMillis)
    }

    fun hideLoading() {
        handler.removeCallbacks(showTask)
        val activity = AppUtils.getTopActivityOrApp() as? FragmentActivity ?: return
        LoadingFragment.findLoading(activity.supportFragmentManager)?.let {
            LoadingFragment.dismissLoading(it)
        }
    }
}
