package cn.bratetia.android.utils

import android.content.Context
import app.display.ScreenUtils
import cn.bratetia.android.util.AppUtils

/**
 * dp to pixels, with the given context or the application's.
 */
object DensityUtils {

    @JvmStatic
    fun dp2px(dp: Float): Int = ScreenUtils.dpToPx(dp, AppUtils.getApp())

    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int = ScreenUtils.dpToPx(dp, context)
}
