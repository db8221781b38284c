package cn.daltefen.ipshanghai.utils

/**
 * A short centred tip, shown through ToastUtils.
 */
object TipsHelper {

    fun show(message: String) = ToastUtils.showMessage(message)
}
