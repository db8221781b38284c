package titlebar

import android.view.View
import viewholder.ItemViewHolder

/**
 * The single-button action bar of a screen: its title, and its back button (the bar's left
 * image, as viewholder.ItemViewHolder finds it).
 */
class TitleBarHelper(root: View) {

    private val bar = ItemViewHolder(root)
    private val back: View = root.findViewById(cn.daltefen.ipshanghai.R.id.D5)

    fun setTitleText(title: String) = bar.setTitle(title)

    fun setOnBackClickListener(listener: View.OnClickListener) = bar.setThumbnailClickListener(listener)

    fun setOnBackClick(listener: View.OnClickListener) = setOnBackClickListener(listener)

    fun setBackVisible(visible: Boolean) {
        back.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
