/*
 * Wraps an inflated item view, looking up its thumbnail, title and action icon once at
 * construction and implementing the PreCreateHook setters over them. Click setters wrap the given
 * listener in a lambda that forwards the clicked view. The properties and alias methods all
 * delegate to those overrides. The JvmName annotations give Java callers the titleText and
 * actionVisible accessor names.
 */
package viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.daltefen.ipshanghai.R

class ItemViewHolder(val itemView: View) : PreCreateHook {

    /**
     * itemView must contain all three ids. A missing one makes findViewById return null, and the
     * non-null field type then fails construction with a null-check exception.
     */
    private val thumbnail: ImageView = itemView.findViewById(R.id.D5)
    private val titleView: TextView = itemView.findViewById(R.id.r4)
    private val actionIcon: ImageView = itemView.findViewById(R.id.E5)

    override fun setTitle(title: String) {
        titleView.text = title
    }

    override fun setActionHidden(hidden: Boolean) {
        // INVISIBLE rather than GONE keeps the icon's space, so the title does not shift.
        actionIcon.visibility = if (hidden) View.INVISIBLE else View.VISIBLE
    }

    override fun setThumbnailClickListener(listener: View.OnClickListener) {
        // Each call replaces any listener set earlier on the thumbnail.
        thumbnail.setOnClickListener { view ->
            invokeThumbClick(listener, view)
        }
    }

    override fun setActionClickListener(listener: View.OnClickListener) {
        actionIcon.setOnClickListener { view ->
            invokeActionClick(listener, view)
        }
    }

    private fun invokeThumbClick(listener: View.OnClickListener, view: View) {
        listener.onClick(view)
    }

    private fun invokeActionClick(listener: View.OnClickListener, view: View) {
        listener.onClick(view)
    }

    override fun setThumbnailRes(resId: Int) {
        thumbnail.setImageResource(resId)
    }

    override fun setActionIconRes(resId: Int) {
        actionIcon.setImageResource(resId)
    }

    /** The title text, as a property. */
    @get:JvmName("titleText")
    @set:JvmName("titleText")
    var title: String
        get() = titleView.text.toString()
        set(value) = setTitle(value)

    /** Whether the action icon shows. */
    @get:JvmName("actionVisible")
    @set:JvmName("actionVisible")
    var isActionVisible: Boolean
        get() = actionIcon.visibility == View.VISIBLE
        set(value) = setActionHidden(!value)

    fun setTitleText(title: String) = setTitle(title)

    /**
     * Passing false leads to setActionHidden(true) and INVISIBLE, so isActionVisible then reads
     * false. Only VISIBLE reads as true.
     */
    fun setActionVisible(visible: Boolean) = setActionHidden(!visible)

    fun setActionListener(listener: View.OnClickListener) = setActionClickListener(listener)

    fun setActionClick(listener: View.OnClickListener) = setActionClickListener(listener)

    fun setOnActionClickListener(listener: View.OnClickListener) = setActionClickListener(listener)

    /** The thumbnail is the bar's back button. */
    fun setBackClickListener(listener: View.OnClickListener) = setThumbnailClickListener(listener)

    /**
     * The same as setBackClickListener, routing to the thumbnail's listener.
     */
    fun setOnBackClickListener(listener: View.OnClickListener) = setThumbnailClickListener(listener)

    /**
     * Sets the thumbnail's visibility directly, without going through PreCreateHook. Hiding it
     * uses INVISIBLE, so the space stays reserved.
     */
    fun setBackVisible(visible: Boolean) {
        thumbnail.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }
}
