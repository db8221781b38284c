package cn.bratetia.android.toast

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import android.widget.Toast
import app.toast.style.BlackToastStyle
import cn.bratetia.android.util.AppUtils
import toast.ToastStyle

/**
 * Shows toasts on the main thread, with the view of the given or the default style. The text
 * goes into the view itself when it is a TextView, else into its android.R.id.message child.
 */
object Toaster {

    private val handler = Handler(Looper.getMainLooper())

    private var application: Application? = null

    private var defaultStyle: ToastStyle<*> = BlackToastStyle()

    /** Set through setGravity; when null the style's gravity is used. */
    private var gravity: Int? = null

    private var current: Toast? = null

    @JvmStatic
    fun init(app: Application) {
        application = app
    }

    @JvmStatic
    fun setGravity(gravity: Int) {
        this.gravity = gravity
    }

    @JvmStatic
    fun show(text: CharSequence?) {
        show(ToastParams().apply { this.text = text })
    }

    @JvmStatic
    fun show(params: ToastParams) {
        if (params.text.isNullOrEmpty()) return
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(params)
        } else {
            handler.post { showNow(params) }
        }
    }

    @Suppress("DEPRECATION")
    private fun showNow(params: ToastParams) {
        val context = application ?: AppUtils.getApp()
        val style = params.style ?: defaultStyle
        val view: View = style.createView(context)
        val message = view as? TextView ?: view.findViewById(android.R.id.message)
        message?.text = params.text
        // A newer toast replaces the one still showing.
        current?.cancel()
        current = Toast(context).apply {
            duration = if ((params.text?.length ?: 0) > 20) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
            this.view = view
            setGravity(gravity ?: style.gravity, style.xOffset, style.yOffset)
            setMargin(style.horizontalMargin, style.verticalMargin)
            show()
        }
    }
}
