package cn.daltefen.ipshanghai.ui.popup.base

import android.content.Context
import android.widget.PopupWindow

/**
 * 弹窗基类
 */
open class BasePopupWindow(context: Context?) : PopupWindow(context) {



}
