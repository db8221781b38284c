package cn.bratetia.android.toast

import toast.ToastStyle

/**
 * One toast: its text and, when set, the style that makes its view.
 */
class ToastParams {
    var text: CharSequence? = null
    var style: ToastStyle<*>? = null
}
