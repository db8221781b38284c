package cn.bratetia.android.utils

import cn.bratetia.android.util.AppUtils

/**
 * Screen size of the application's display.
 */
object ScreenUtils {

    @JvmStatic
    fun getScreenWidth(): Int = app.display.ScreenUtils.getScreenWidth(AppUtils.getApp())

    @JvmStatic
    fun getScreenHeight(): Int = app.display.ScreenUtils.getScreenHeight(AppUtils.getApp())

    /** Peek height of a bottom sheet that opens at its full height: the screen height. */
    @JvmStatic
    fun peekHeight(): Int = getScreenHeight()
}
