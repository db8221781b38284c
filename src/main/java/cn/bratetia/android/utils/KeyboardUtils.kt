package cn.bratetia.android.utils

import android.view.View

/**
 * Shows and hides the soft keyboard for a view (cn.bratetia.android.util.KeyboardUtils).
 */
object KeyboardUtils {

    @JvmStatic
    fun show(view: View) = cn.bratetia.android.util.KeyboardUtils.focusAndShowKeyboard(view)

    @JvmStatic
    fun hide(view: View) = cn.bratetia.android.util.KeyboardUtils.hideKeyboardView(view)
}
