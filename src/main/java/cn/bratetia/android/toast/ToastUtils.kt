package cn.bratetia.android.toast

import android.app.Application
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import app.toast.style.CustomToastStyle
import cn.bratetia.android.util.AppUtils

/**
 * The app's toast calls: text or a string resource, shown through Toaster in the default style;
 * showWithLayout uses a layout holding an android.R.id.message TextView.
 */
object ToastUtils {

    @JvmStatic
    fun init(app: Application) {
        Toaster.init(app)
    }

    @JvmStatic
    fun show(text: CharSequence?) = Toaster.show(text)

    @JvmStatic
    fun show(@StringRes resId: Int) = show(AppUtils.getApp().getString(resId))

    @JvmStatic
    fun showShort(text: CharSequence?) = show(text)

    @JvmStatic
    fun showShort(@StringRes resId: Int) = show(resId)

    @JvmStatic
    fun showToast(text: CharSequence?) = show(text)

    @JvmStatic
    fun showToast(@StringRes resId: Int) = show(resId)

    @JvmStatic
    fun showText(text: CharSequence?) = show(text)

    @JvmStatic
    fun showTextRes(@StringRes resId: Int) = show(resId)

    @JvmStatic
    fun showString(text: CharSequence?) = show(text)

    @JvmStatic
    fun showStringRes(@StringRes resId: Int) = show(resId)

    @JvmStatic
    fun showRes(@StringRes resId: Int) = show(resId)

    @JvmStatic
    fun showMessage(text: CharSequence?) = show(text)

    @JvmStatic
    fun showHint(text: CharSequence?) = show(text)

    @JvmStatic
    fun showNotice(@StringRes resId: Int) = show(resId)

    @JvmStatic
    fun showSuccess(text: CharSequence?) = show(text)

    @JvmStatic
    fun toast(text: CharSequence?) = show(text)

    @JvmStatic
    fun showWithLayout(@LayoutRes layoutId: Int, text: CharSequence?) {
        Toaster.show(ToastParams().apply {
            this.text = text
            style = CustomToastStyle(layoutId)
        })
    }
}
