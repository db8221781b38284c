package viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.daltefen.ipshanghai.R

class ItemViewHolder(val itemView: View) : PreCreateHook {

    /**
     * Looked up once at construction; the layout must hold all three ids, or a null result fails
     * the non-null property with an exception.
     */
    private val thumbnail: ImageView = itemView.findViewById(R.id.D5)
    private val titleView: TextView = itemView.findViewById(R.id.r4)
    private val actionIcon: ImageView = itemView.findViewById(R.id.E5)

    override fun setTitle(title: String) {
        titleView.text = title
    }

    override fun setActionHidden(hidden: Boolean) {
        // INVISIBLE rather than GONE keeps the icon's space, so the title does not shift when it
        // is hidden.
        actionIcon.visibility = if (hidden) View.INVISIBLE else View.VISIBLE
    }

    override fun setThumbnailClickListener(listener: View.OnClickListener) {
        // Each call replaces any earlier thumbnail listener; the given listener receives the
        // clicked thumbnail view.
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
}
