/*
 * Wraps an ExpandTextView with a tappable row and a shadow view, which are all inflated from one
 * layout in init and looked up once in bindView. The layout registers itself as the text view's
 * expand listener, so each onExpand callback shows the row while collapsed is true and hides it
 * otherwise. Tapping the row, or tapping the text while it is collapsed, sets collapsed to false.
 */
package cn.daltefen.ipshanghai.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.Keep
import cn.daltefen.ipshanghai.R

@Keep
class ExpandLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), ExpandTextView.ExpandChangeListener {

    private var expandTextView: ExpandTextView? = null

    private var llExpandMore: LinearLayout? = null
    var vShadow: View? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.E2, this, true)
        bindView(this)
    }

    private fun bindView(view: View) {
        expandTextView = view.findViewById(R.id.N0)
        llExpandMore = view.findViewById(R.id.L3)
        vShadow = view.findViewById(R.id.ic)
        expandTextView?.run {
            setOnExpandChangeListener(this@ExpandLayout)
        }
        llExpandMore?.setOnClickListener {
            expandTextView?.collapsed = false
        }
        expandTextView?.setOnClickListener {
            if (expandTextView?.collapsed == true) expandTextView?.collapsed = false
        }
    }

    override fun onExpand(collapsed: Boolean) {
        // This requires the row to exist in the inflated layout, because the !! throws otherwise.
        llExpandMore!!.visibility = if (collapsed) VISIBLE else GONE
    }

    fun setCollapsed(collapsed: Boolean) {
        expandTextView?.collapsed = collapsed
    }

    var content: String? = null
        set(value) {
            field = value
            // A null value is passed on as an empty string.
            expandTextView?.setContent(content ?: "")
        }
}
