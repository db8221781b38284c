/*
 * Builds a toast view as a centered TextView on a rounded, partly transparent black background,
 * turning every size from dp or sp into pixels with the context's display metrics. createView
 * assembles the TextView and calls the helpers for gravity, color, text size, padding, background
 * and elevation. createBackground and resolveTextColor are open, so subclasses can change the
 * look. The position properties return the ToastStyle defaults.
 */
package app.toast.style

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import toast.ToastStyle

open class BlackToastStyle : ToastStyle<View> {

    override val gravity: Int
        get() = super.gravity
    override val xOffset: Int
        get() = super.xOffset
    override val yOffset: Int
        get() = super.yOffset
    override val horizontalMargin: Float
        get() = super.horizontalMargin
    override val verticalMargin: Float
        get() = super.verticalMargin

    override fun createView(context: Context?): View {
        // A null context throws IllegalArgumentException, because every size below needs its
        // display metrics.
        requireNotNull(context) { "context is null" }
        return TextView(context).apply {
            // Setting android.R.id.message lets code that looks up that id find this TextView as
            // the message view.
            id = android.R.id.message
            gravity = resolveGravity(context)
            setTextColor(resolveTextColor(context))
            // The unit is COMPLEX_UNIT_PX because getTextSize already returns pixels; passing SP
            // here would scale the size a second time.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize(context))
            val padding = getHorizontalPadding(context)
            val verticalPadding = getVerticalPadding(context)
            // Start and end share one value. For example, at density 2.0, 24dp gives 48px on each
            // side and 10dp gives 20px at top and bottom.
            setPaddingRelative(padding, verticalPadding, padding, verticalPadding)
            layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            background = createBackground(context)
            z = getElevation(context)
        }
    }


    open fun createBackground(context: Context): Drawable {
        return GradientDrawable().apply {
            // setColor takes ARGB, so the top byte 0xB3 is the alpha, which makes this a partly
            // transparent black.
            setColor( 0xB3000000.toInt() )
            cornerRadius =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 8f, context.resources.displayMetrics
                ).toFloat()
        }
    }

    open fun resolveTextColor(context: Context): Int {
        return 0xEEFFFFFF.toInt()
    }

    fun resolveGravity(context: Context): Int {
        return Gravity.CENTER
    }

    /**
     * toInt truncates the scaled value. For example, at density 1.5, 24dp becomes exactly 36px.
     */
    fun getHorizontalPadding(context: Context): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 24f, context.resources.displayMetrics
        ).toInt()
    }

    fun getVerticalPadding(context: Context): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 10f, context.resources.displayMetrics
        ).toInt()
    }

    fun getTextSize(context: Context): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, 14f, context.resources.displayMetrics
        )
    }

    fun getElevation(context: Context): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 3f, context.resources.displayMetrics
        )
    }
}
