package cn.bratetia.android.util

import android.annotation.SuppressLint

/**
 * System bar sizes.
 */
object ScreenUtils {

    /** Height in pixels of the status bar, from the system dimension; 0 when it has none. */
    @JvmStatic
    val statusBarHeight: Int
        @SuppressLint("DiscouragedApi", "InternalInsetsAnimationController")
        get() {
            val resources = AppUtils.getApp().resources
            val id = resources.getIdentifier("status_bar_height", "dimen", "android")
            return if (id > 0) resources.getDimensionPixelSize(id) else 0
        }
}
