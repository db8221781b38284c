package cn.daltefen.ipshanghai.widget.snaphelper

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.Gravity
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView that snaps its items to the start through [snapHelper] and reports each snapped
 * position; touch can be switched off.
 */
class GravitySnapRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    val snapHelper = GravitySnapHelper(Gravity.START).also { it.attachToRecyclerView(this) }

    private var touchEnabled = true

    /** A list that only the code scrolls ignores touches. */
    fun setTouchEnabled(enabled: Boolean) {
        touchEnabled = enabled
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean = touchEnabled && super.onInterceptTouchEvent(e)

    override fun onTouchEvent(e: MotionEvent): Boolean = touchEnabled && super.onTouchEvent(e)

    fun setSnapListener(listener: GravitySnapHelper.OnSnapPositionListener?) {
        snapHelper.setSnapListener(listener?.let { l -> com.github.rubensousa.gravitysnaphelper.GravitySnapHelper.SnapListener { l.onSnapPosition(it) } })
    }
}
