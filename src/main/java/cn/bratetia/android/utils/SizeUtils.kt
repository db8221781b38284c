package cn.bratetia.android.utils

/**
 * Sizes in pixels.
 */
object SizeUtils {

    @JvmStatic
    fun dp2px(dp: Float): Int = DensityUtils.dp2px(dp)
}
