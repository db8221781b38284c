/*
 * A small semi-transparent text badge that does three things: on tap it lists the hosting activity
 * and its fragments in a dialog, on long press it forwards the event to a DebugListener, and it
 * can be dragged around inside its parent. onMeasure records the parent's and the view's own
 * measured size, and onTouchEvent uses those sizes to keep the dragged view inside the parent. The
 * dialog builder is created once per view and reused: each tap rebuilds menuItems, installs them
 * as the dialog's items and shows a new dialog. While the listener is null, the environment and
 * token buttons only dismiss the dialog.
 */
package cn.bratetia.android.debug

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import cn.bratetia.android.logger.Logger
import kotlin.math.abs

/**
 * The view is its own click and long-click listener; both are registered in init.
 */
class StackView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr),
    View.OnClickListener,
    View.OnLongClickListener {

    companion object {
        /**
         * These are header rows in the dialog list, and the item handler compares against these
         * exact strings to skip them. Real entries always start with a tab or '*->', so they never
         * equal a header.
         */
        private const val activityTag = "Activity:"
        private const val fragmentTag = "Fragment:"
    }

    /**
     * The list is rebuilt on every tap, and the dialog's item callback indexes into it by
     * position, so it must match the array passed to setItems.
     */
    private val menuItems = mutableListOf<String>()

    /**
     * Every listener call is null-safe, so an unset listener just skips the listener action.
     */
    var listner: DebugListener? = null
    /**
     * Each of the three buttons runs its action, if any, and then dismisses the dialog. The
     * negative and neutral actions reach the listener only when the view's context is an
     * AppCompatActivity.
     */
    private val dialogBuilder = AlertDialog.Builder(context)
        .setPositiveButton("关闭") { dialog, which -> dialog?.dismiss() }
        .setNegativeButton(
            if (listner?.getNegativeLabel(this@StackView, context).isNullOrBlank()) {
                "环境切换"
            } else listner?.getNegativeLabel(this@StackView, context)
        ) { dialog, which ->
            if (context is AppCompatActivity) {
                listner?.onSwitchEnvironment(this@StackView, context)
            }
            dialog?.dismiss()
        }
        .setNeutralButton("Token") { dialog, which ->
            if (context is AppCompatActivity) {
                val token = listner?.getToken(this@StackView, context)
                // Nothing is copied when the listener is missing or returns a null or blank token;
                // the non-null assertion is reached only after that check.
                if (token.isNullOrBlank().not()) {
                    copyToClipboard(token!!)
                }
            }
            dialog?.dismiss()
        }

    init {
        // The layout params assume a FrameLayout parent, and Gravity.END pins the badge to the
        // right edge until it is dragged.
        val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            .apply {
                gravity = Gravity.END
            }
        layoutParams = lp
        // The text size and padding are raw pixels, so they do not scale with screen density.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, 32F)
        setPadding(10, 10, 10, 10)
        setOnClickListener(this)
        setOnLongClickListener(this)
        setTextColor(Color.parseColor("#FFFFFF"))
        setBackgroundColor(Color.parseColor("#80000000"))
    }

    /**
     * Uses the message as both the clip label and its text, then shows a toast naming it. If the
     * clipboard service is not a ClipboardManager, nothing happens.
     */
    private fun copyToClipboard(message: String) {
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)?.also {
            val clip = ClipData.newPlainText(message, message)
            it.setPrimaryClip(clip)
            Toast.makeText(context, "'$message' copy paste", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onClick(v: View?) {
        if (menuItems.isNotEmpty()) {
            menuItems.clear()
        }
        menuItems.apply {
            add(activityTag)
            add("\t" + context.javaClass.simpleName)
            // Only the support FragmentManager's own fragments are listed, not their child
            // fragments. A context that is not an AppCompatActivity shows just the activity
            // section.
            if (context is AppCompatActivity) {
                add(fragmentTag)
                (context as AppCompatActivity).supportFragmentManager.fragments.forEach {
                    if (it.isVisible) {
                        // The copied text keeps the prefix, tab and trailing space: a visible
                        // fragment named HomeFragment is copied as '*->\tHomeFragment '.
                        add("*->\t" + it.javaClass.simpleName + " ")
                    } else {
                        add("\t" + it.javaClass.simpleName + " ")
                    }
                }
            }
        }

        // setItems replaces the previous tap's items on the shared builder. Tapping a header row
        // only logs; any other row is copied to the clipboard.
        dialogBuilder.setItems(menuItems.toTypedArray()) { dialog, which ->
            val item = menuItems[which]
            if (item == activityTag || item == fragmentTag) {
                Logger.log("点击无效的item${item}")
                return@setItems
            }
            copyToClipboard(item)
        }
        dialogBuilder.create().show()
    }

    /**
     * Returns true even when the context is not an AppCompatActivity or no listener is set, so the
     * long press is always consumed.
     */
    override fun onLongClick(v: View?): Boolean {
        if (context is AppCompatActivity) {
            listner?.onStackLongClick(this, context as AppCompatActivity)
        }
        return true
    }

    /**
     * These hold the parent's bounds and this view's size, refreshed on every measure pass;
     * dragging clamps against them.
     */
    private var displayWidth = 0
    private var displayHeight = 0

    /**
     * Touch position within the view at ACTION_DOWN; later MOVE coordinates are measured against
     * it.
     */
    private var touchDownX = 0f
    private var touchDownY = 0f

    private var viewWidth = 0
    private var viewHeight = 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        (parent as ViewGroup).also {
            // The cast throws if the parent is not a ViewGroup.
            displayHeight = it.measuredHeight
            displayWidth = it.measuredWidth
        }
        viewHeight = measuredHeight
        viewWidth = measuredWidth
    }

    /**
     * A move must exceed this many pixels on either axis to count as a drag rather than a tap.
     */
    private val touchSlop = 10

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // super runs first so the framework still detects taps and long presses. Its result is
        // ignored and every non-null event is consumed, which keeps MOVE events arriving.
        super.onTouchEvent(event)
        event?.also { e ->
            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchDownX = e.x
                    touchDownY = e.y
                }
                MotionEvent.ACTION_MOVE -> {
                    // Event coordinates are relative to the view, and each layout call moves the
                    // view, so this offset is the shift from the current position. Example: down
                    // at x=20, move at x=35 gives moveX=15, so the view shifts 15 px right and the
                    // finger is again 20 px from its left edge.
                    val moveX = e.x - touchDownX
                    val moveY = e.y - touchDownY

                    if (abs(moveX) > touchSlop || abs(moveY) > touchSlop) {
                        // A drag is no tap: the pending click and long press are cancelled.
                        cancelLongPress()
                        isPressed = false
                        var l = left + moveX
                        var r = l + viewWidth
                        var t = top + moveY
                        var b = t + viewHeight

                        Logger.log("l:$l, r:$r, t:$t, b:$b ,left:$left, top:$top, displayWidth:${displayWidth}, displayHeight:${displayHeight}")

                        // Clamps horizontally to the parent. Example: left=100, moveX=-150 gives
                        // l=-50, clamped to l=0 and r=viewWidth. If the view is wider than the
                        // parent, only the left clamp applies because the first branch wins.
                        when {
                            // 左边充出
                            l < 0 -> {
                                l = 0f
                                r = l + viewWidth
                            }
                            // 右边穿出
                            r > displayWidth -> {
                                r = displayWidth.toFloat()
                                l = r - viewWidth
                            }
                        }

                        when {
                            // The same clamp applies vertically; t equal to 0 also takes this
                            // branch and leaves the position unchanged.
                            t <= 0 -> {
                                t = 0f
                                b = viewHeight + t
                            }
                            b > displayHeight -> {
                                b = displayHeight.toFloat()
                                t = b - viewHeight
                            }
                        }

                        // The new position is set only through layout(); the layout params still
                        // hold Gravity.END.
                        layout(
                            l.toInt(),
                            t.toInt(),
                            r.toInt(),
                            b.toInt()
                        )
                    }
                }
            }
            return@onTouchEvent true
        }
        // Only a null event is reported as unhandled.
        return false
    }
}
