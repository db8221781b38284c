/*
 * Shows centered toasts through Toaster. Each toast's view is inflated from a layout, and its
 * TextView with id android.R.id.message gets the text. Resource-id entry points resolve the string
 * and pass it to showMessage. showCustomLayout lets the caller choose the layout.
 */
package cn.daltefen.ipshanghai.utils

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import cn.bratetia.android.toast.ToastParams
import cn.bratetia.android.toast.Toaster
import cn.bratetia.android.util.AppUtils
import cn.daltefen.ipshanghai.R
import toast.ToastStyle

object ToastUtils {

    /**
     * Returns the object itself, for callers that use the instance style.
     */
    val instance: ToastUtils get() = this

    /**
     * show, showRes and showToast all do the same thing: each delegates to showStringRes.
     */
    fun show(stringRes: Int) = showStringRes(stringRes)

    fun showRes(stringRes: Int) = showStringRes(stringRes)

    fun showToast(stringRes: Int) = showStringRes(stringRes)

    /**
     * 资源文字提示
     */
    fun showStringRes(stringRes: Int) {
        showMessage(AppUtils.getApp().resources.getString(stringRes))
    }

    fun showMessage(message: String) {
        val params = ToastParams()
        params.style = ToastViewWithMessage(message)
        params.text = message
        // Gravity is set on Toaster itself before every show, not on the params.
        Toaster.setGravity(Gravity.CENTER)
        Toaster.show(params)
    }

    fun showCustomLayout(layoutRes: Int, message: String) {
        val params = ToastParams()
        params.style = ToastViewWithLayout(layoutRes, message)
        params.text = message
        Toaster.setGravity(Gravity.CENTER)
        Toaster.show(params)
    }

    class ToastViewWithMessage(private val message: String) : ToastStyle<View> {
        override fun createView(context: Context?): View {
            // Inflated with no parent. The layout must contain a TextView with id
            // android.R.id.message, or setting the text throws.
            return LayoutInflater.from(context).inflate(R.layout.g4, null).apply {
                findViewById<TextView>(android.R.id.message).text = message
            }
        }
    }

    class ToastViewWithLayout(private val layoutRes: Int, private val message: String) : ToastStyle<View> {
        override fun createView(context: Context?): View {
            // The caller's layout has the same need for an android.R.id.message TextView.
            return LayoutInflater.from(context).inflate(layoutRes, null).apply {
                findViewById<TextView>(android.R.id.message).text = message
            }
        }
    }

}
