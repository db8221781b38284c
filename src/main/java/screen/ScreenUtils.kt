package screen

import android.content.Context

/**
 * Screen width, dp conversion and the peek height of bottom sheets.
 */
object ScreenUtils {

    @JvmStatic
    fun getScreenWidth(context: Context): Int = app.display.ScreenUtils.getScreenWidth(context)

    @JvmStatic
    fun screenWidth(context: Context): Int = getScreenWidth(context)

    @JvmStatic
    fun dp2px(dp: Float, context: Context): Int = app.display.ScreenUtils.dpToPx(dp, context)

    /** A bottom sheet opens at its full height: the screen height. */
    @JvmStatic
    fun bottomSheetPeekHeight(context: Context): Int = app.display.ScreenUtils.getScreenHeight(context)
}
