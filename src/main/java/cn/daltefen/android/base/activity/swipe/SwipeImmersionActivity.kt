/*
 * Each content view passed to setContentView(View) is wrapped in a full-size SwipeLayout, and the
 * window is set to draw under a transparent status bar. initImmersion does nothing here, so all of
 * the window setup is in applyImmersion.
 */
package cn.daltefen.android.base.activity.swipe

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowCompat
import cn.bratetia.android.compat.activity.swipe.SwipeLayout
import cn.daltefen.android.base.activity.immersion.ImmersionActivity

/**
 * Immersive activity whose content sits in a SwipeLayout, so a drag from the left edge closes it.
 */
abstract class SwipeImmersionActivity : ImmersionActivity() {

    override fun initImmersion(savedInstanceState: Bundle?) {
    }

    override fun applyImmersion() {
        // With false, the content lays out behind the system bars, and the transparent status bar
        // colour then lets that content show through.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
    }

    /**
     * Only this View overload is overridden, so only views set through it get the swipe wrapper.
     */
    override fun setContentView(view: View?) {
        super.setContentView(SwipeLayout(this).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            // The strip that starts a swipe is a fifth of the screen width, e.g. 216 px on a 1080
            // px wide display.
            setEdgeSize(resources.displayMetrics.widthPixels / 5)
            setEdgeTrackingEnabled(1)
            addView(view)
        })
    }
}
