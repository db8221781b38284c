/*
 * Row holder for the comment section title whose write-comment button forwards taps to
 * clickListener. create inflates the layout without attaching it to the parent, leaving attachment
 * to RecyclerView.
 */
package cn.daltefen.ipshanghai.ui.comment.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.daltefen.ipshanghai.databinding.ItemCommentTitleBinding

/**
 * 标题 ViewHolder
 */
class CommentTitleViewHolder(binding: ItemCommentTitleBinding) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        binding.tvWriteComment.setOnClickListener(this::onActionClick)
    }

    private fun onActionClick(view: View) {
        clickListener?.invoke()
    }

    companion object Creator {
        fun create(parent: ViewGroup): CommentTitleViewHolder {
            val binding = ItemCommentTitleBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
            return CommentTitleViewHolder(binding)
        }
    }

    /**
     * Called with no arguments; while it is null, a button tap does nothing.
     */
    var clickListener: (() -> Unit)? = null
}
