/*
 * Adds a small draggable label showing the started activity's simple class name to that activity's
 * content FrameLayout. Of the lifecycle callbacks, only onActivityStarted does any work. It builds
 * a rounded, translucent red TextView, tags it with a fixed id so a later start finds it and skips
 * adding it again, and attaches dragTouch as its touch listener.
 */
package debugoverlay

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

object ActivityLabelOverlay : Application.ActivityLifecycleCallbacks {

    /**
     * The view id on the label. onActivityStarted runs again each time the activity comes back
     * from stopped, and finding this id means the label is already there.
     */
    private const val OVERLAY_ID = 99999

    // Currently a no-op; callbacks are not registered here.
    fun register(app: Application) {
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    @SuppressLint("ClickableViewAccessibility")
    override fun onActivityStarted(activity: Activity) {
        val contentView = activity.findViewById<View>(android.R.id.content)
            ?: activity.window.decorView
        // The layout params below are FrameLayout.LayoutParams, so a content view of any other
        // type gets no label.
        if (contentView !is FrameLayout) return

        // 防止重复添加
        if (contentView.findViewById<View>(OVERLAY_ID) != null) return

        // The eight radii are x/y pairs for the four corners, so each corner is rounded by 5 px.
        val bgRect = ShapeDrawable()
        bgRect.shape =
            RoundRectShape(floatArrayOf(5f, 5f, 5f, 5f, 5f, 5f, 5f, 5f), null, null)
        // Set padding to 5 on all sides
        bgRect.setPadding(5, 5, 5, 5)
        // Set the background color
        bgRect.paint.color = Color.parseColor("#B3CC0000")

        val label = TextView(activity).apply {
            background = bgRect
            textSize = 14f
            setTextColor(Color.WHITE)
            text = activity.javaClass.simpleName
            id = OVERLAY_ID

            // Gravity END with rightMargin 20 and topMargin 200 (raw pixels, not dp) pins the
            // label near the top-right corner until it is dragged.
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
            ).apply {
                gravity = Gravity.END
                topMargin = 200
                rightMargin = 20
            }

            setOnTouchListener(::dragTouch)
        }

        contentView.addView(label)
    }

    /**
     * Returns true for ACTION_DOWN so the view keeps receiving the following MOVE events. Any
     * other action returns false. For example, a parent at screen (0, 100) and a finger at raw
     * (300, 400) put the view at x=300, y=300.
     */
    private fun dragTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {}
            MotionEvent.ACTION_MOVE -> {
                val parentLoc = IntArray(2)
                (view.parent as View).getLocationOnScreen(parentLoc)
                var newX = event.rawX - parentLoc[0]
                var newY = event.rawY - parentLoc[1]
                // Places the view's top-left corner at the finger's position within the parent.
                view.x = newX
                view.y = newY
            }
            else -> return false
        }
        return true
    }
}
