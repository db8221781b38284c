package cn.daltefen.android.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A layout that plays media under the PlayerControl calls and takes the back key first (to leave
 * full screen).
 */
abstract class IMediaControlLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), PlayerControl {

    /**
     * @return true when the back press was used up here
     */
    abstract fun onBackPressed(): Boolean
}
