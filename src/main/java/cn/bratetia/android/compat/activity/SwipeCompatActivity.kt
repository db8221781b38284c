package cn.bratetia.android.compat.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.bratetia.android.compat.activity.swipe.SwipeLayout

abstract class SwipeCompatActivity : CompatActivity() {

    /**
     * Built on first access, which may be a findViewById call before onCreate.
     */
    val swipeLayout: SwipeLayout by lazy {
        SwipeLayout(this).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )

            // One fifth of the screen width at creation, e.g. 1080 px gives 216 px.
            setEdgeSize(this@SwipeCompatActivity.resources.displayMetrics.widthPixels / 5)
            setEdgeTrackingEnabled(1)
        }
    }

    override fun inflateContentView(): View =
        swipeLayout.also { layout ->
            val layoutResId = getLayoutResId()
            LayoutInflater.from(this).inflate(layoutResId, null).also { child ->
                layout.addView(child)
            }
        }

    /** The swipe layout that holds the content. */
    fun getRootContainer(): ViewGroup = swipeLayout

    // Views are looked up inside the swipe layout that wraps the content, then in the window
    // (android.R.id.content lies above it)
    override fun <T : View?> findViewById(id: Int): T = swipeLayout.findViewById(id) ?: super.findViewById(id)
}
