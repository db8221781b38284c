/*
 * Builds the holder for the comment list's empty-state row, choosing the compact layout when
 * compact is true. The holder has no behaviour beyond holding the inflated view.
 */
package cn.daltefen.ipshanghai.ui.comment.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.daltefen.ipshanghai.R

class CommentEmptyViewHolder(
  view: View,
) : RecyclerView.ViewHolder(view) {
  companion object {
    fun create(
      parent: ViewGroup,
      compact: Boolean,
    ): CommentEmptyViewHolder {
      val layoutId =
        if (compact) {
          R.layout.item_comment_empty_compact
        } else {
          R.layout.item_comment_empty
        }
      // The view is inflated against parent for its layout parameters but not attached, because
      // RecyclerView attaches item views itself.
      val view =
        LayoutInflater
          .from(
            parent.context,
          ).inflate(
            layoutId,
            parent,
            false,
          )

      return CommentEmptyViewHolder(view)
    }
  }
}
