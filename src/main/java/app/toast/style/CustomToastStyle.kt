/*
 * Supplies a toast view by inflating a layout resource chosen by the caller. The constructor holds
 * the position values the ToastStyle contract exposes. @JvmOverloads lets Java callers leave out
 * trailing arguments, whose defaults center the toast with no offset or margin.
 */
package app.toast.style

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import toast.ToastStyle

/**
 * desc   : Toast 默认自定义构造样式
 */
class CustomToastStyle
@JvmOverloads constructor(
    /** 自定义的布局  */
    private val layoutId: Int,
    /** 吐司重心  */
    override val gravity: Int = Gravity.CENTER,
    /** X 轴偏移  */
    override val xOffset: Int = 0,
    /** Y 轴偏移  */
    override val yOffset: Int = 0,
    /** 横向间距  */
    override val horizontalMargin: Float = 0f,
    /** 纵向间距  */
    override val verticalMargin: Float = 0f
) : ToastStyle<View> {



    override fun createView(context: Context?): View {
        requireNotNull(context) { "context is null" }
        // The layout is inflated with no parent, so its root layout_width and layout_height are
        // not turned into layout params.
        @SuppressLint("InflateParams") val view: View =
            LayoutInflater.from(context).inflate(layoutId, null)
        return view
    }
}
