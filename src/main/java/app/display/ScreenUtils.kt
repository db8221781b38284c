package app.display

import android.content.Context
import android.util.TypedValue

/**
 * Screen size and dp conversion, from the given context's display metrics.
 */
object ScreenUtils {

    /** dp to whole pixels, rounded to the nearest (e.g. 8dp at density 2.75 gives 22px). */
    @JvmStatic
    fun dpToPx(dp: Float, context: Context): Int =
        (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics) + 0.5f).toInt()

    @JvmStatic
    fun dp2px(dp: Float, context: Context): Int = dpToPx(dp, context)

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getWidth(context: Context): Int = getScreenWidth(context)

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}
