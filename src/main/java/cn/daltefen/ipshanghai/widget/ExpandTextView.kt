package cn.daltefen.ipshanghai.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text that shows at most [COLLAPSED_LINES] lines while collapsed and all of it when expanded;
 * the listener hears each change (ExpandLayout shows its "more" row while collapsed).
 */
class ExpandTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    fun interface ExpandChangeListener {
        fun onExpand(collapsed: Boolean)
    }

    private var listener: ExpandChangeListener? = null

    var collapsed: Boolean = true
        set(value) {
            field = value
            maxLines = if (value) COLLAPSED_LINES else Int.MAX_VALUE
            listener?.onExpand(value)
        }

    init {
        maxLines = COLLAPSED_LINES
    }

    fun setOnExpandChangeListener(listener: ExpandChangeListener?) {
        this.listener = listener
    }

    fun setContent(content: String) {
        text = content
    }

    companion object {
        const val COLLAPSED_LINES = 3
    }
}
