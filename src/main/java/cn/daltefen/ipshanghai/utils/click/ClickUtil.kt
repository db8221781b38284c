package cn.daltefen.ipshanghai.utils.click

/**
 * Tells a repeated tap on the same view within the rapid-click window, via ClickFilter.
 */
object ClickUtil {

    fun isFastClick(viewId: Int): Boolean = ClickFilter.isRapidClick(viewId)
}
