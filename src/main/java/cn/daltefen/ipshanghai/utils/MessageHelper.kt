package cn.daltefen.ipshanghai.utils

/**
 * Short centred messages, shown through ToastUtils.
 */
object MessageHelper {

    fun show(message: String) = ToastUtils.showMessage(message)

    fun showMessage(stringRes: Int) = ToastUtils.showStringRes(stringRes)
}
