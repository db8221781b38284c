/*
 * Wraps the platform InputMethodManager to hide, show, toggle and detect the soft keyboard. Each
 * method looks up the service itself, from the given activity or from Utils.getApp(), and silently
 * does nothing when the cast fails; no state is kept between calls.
 */
package cn.bratetia.android.util

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager

object KeyboardUtils {

    /**
     * 隐藏键盘View.
     *
     * @param activity    activity
     */
    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        // When nothing has focus, a new unattached View is used, so the window token passed on is
        // null.
        val view = activity.currentFocus ?: View(activity)
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * 判断软键盘是否已显示.
     *
     * @param activity   activity
     * @return `true`: 显示<br></br>` false`: 隐藏
     */
    @JvmStatic
    fun isSoftInputVisible(activity: Activity?): Boolean {
        if (activity == null) return false
        // Integer math, for example a decor height of 1800 gives a threshold of 1200; a
        // visible-frame bottom of 1000 returns true, a bottom of 1800 returns false.
        val contentViewInvisibleHeight: Int =
            activity.window.decorView.height * 2 / 3 //如果窗口高度的2/3 > 内容区的底部位置，则证明键盘开启了
        val rect = Rect()
        activity.window.decorView.getWindowVisibleDisplayFrame(rect)
        return contentViewInvisibleHeight > rect.bottom
    }


    fun logTips() {
        Log.d("tips", "U should copy the following code.")
    }

    /**
     * 隐藏键盘
     */
    fun hideKeyboardView(view: View) {
        val imm: InputMethodManager? =
            Utils.getApp().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * 显示键盘
     */
    fun showKeyboard(activity: Activity) {
        val view = activity.currentFocus ?: View(activity)
        val imm: InputMethodManager? =
            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

        imm?.showSoftInput(view, InputMethodManager.SHOW_FORCED)
    }

    /**
     * 聚焦并显示键盘
     */
    fun focusAndShowKeyboard(view: View) {
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        // Focusability is set first so that requestFocus can succeed before the keyboard is asked
        // to show for this view.
        view.requestFocus()
        val imm: InputMethodManager? =
            Utils.getApp().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

        imm?.showSoftInput(view, InputMethodManager.SHOW_FORCED)
    }

    /**
     * 切换键盘显示状态
     */
    fun toggleKeyboard() {
        val imm: InputMethodManager? =
            Utils.getApp().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

        // Shows the keyboard when hidden and hides it when shown, without any view or token.
        imm?.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }
}
