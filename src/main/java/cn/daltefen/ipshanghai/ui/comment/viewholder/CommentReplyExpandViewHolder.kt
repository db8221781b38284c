/*
 * Shows the row that expands a comment's replies. bind writes the CommentExpandBody's
 * expandContent into the text, and a tap on that text calls onExpandListener, which the owner must
 * set; until then, taps do nothing.
 */
package cn.daltefen.ipshanghai.ui.comment.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.daltefen.ipshanghai.databinding.ItemCommentReplyExpandBinding
import cn.daltefen.ipshanghai.ui.comment.adapter.CommentExpandBody

class CommentReplyExpandViewHolder(private val binding: ItemCommentReplyExpandBinding) :
  RecyclerView.ViewHolder(binding.root) {

  var onExpandListener: (() -> Unit)? = null

  init {
    binding.tvReplayExpand.setOnClickListener(::onExpandClick)
  }

  private fun onExpandClick(view: View) {
    onExpandListener?.invoke()
  }

  fun bind(body: CommentExpandBody) {
    binding.tvReplayExpand.text = body.expandContent
  }
}
