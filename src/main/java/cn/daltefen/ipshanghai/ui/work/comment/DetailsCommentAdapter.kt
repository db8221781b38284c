/*
 * Shows a comment list in a RecyclerView from one mixed items list: a header Pair, CommentBody
 * rows, and a footer Pair only when no further page is allowed. Each Pair carries its own view
 * type. updateComments rebuilds the list. onCreateViewHolder attaches handlers once per holder,
 * and those handlers look up the current row when clicked. Menu actions open a confirmation dialog
 * and then call the controller's reportComment. On success the reply is dropped from its holder,
 * or the comment from this list. Detaching the adapter calls the controller's onDestroy.
 */
package cn.daltefen.ipshanghai.ui.work.comment

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import cn.bratetia.android.toast.ToastUtils
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.CommentBody
import cn.daltefen.ipshanghai.databinding.ItemCommentContentBinding
import cn.daltefen.ipshanghai.ui.comment.CommentController
import cn.daltefen.ipshanghai.ui.comment.viewholder.CommentContentViewHolder
import cn.daltefen.ipshanghai.ui.comment.viewholder.CommentEmptyViewHolder
import cn.daltefen.ipshanghai.ui.comment.viewholder.CommentTitleViewHolder
import cn.daltefen.ipshanghai.ui.holder.NormalFooterHolder
import cn.daltefen.ipshanghai.ui.holder.UnknownViewHolder
import cn.daltefen.ipshanghai.utils.click.ClickFilter

class DetailsCommentAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Taken from the first parent seen in onCreateViewHolder if still null; while it is null the
     * action dialog is not shown.
     */
    var context: Context? = null

    /**
     * Receives null for a header click, or the tapped CommentBody for a row or reply click.
     */
    var clickListener: ((CommentBody?) -> Unit)? = null

    // Header item; its first value is the view type (2001)
    private val headerItem = Pair(2001, "")

    // Footer item; its first value is the view type (10002)
    private val footerItem = Pair(10002, "")

    /**
     * Holds Pair markers and CommentBody rows side by side; getItemViewType maps each entry to its
     * view type.
     */
    val items = arrayListOf<Any>()

    private val controller by lazy {
        CommentController(null)
    }

    private var recyclerView: RecyclerView? = null

    /**
     * Any list longer than two entries counts as having comments; otherwise it is empty only if no
     * CommentBody is left, e.g. [header, footer] after the last comment goes.
     */
    private fun hasNoComments(): Boolean {
        if (items.size > 2) return false
        return items.all { it !is CommentBody }
    }

    /**
     * The index is read before removal so notifyItemRemoved gets the old position; when no
     * comments remain, updateComments with an empty list also drops the header and footer.
     */
    private fun removeComment(commentBody: CommentBody?) {
        if (commentBody == null) return
        items.indexOf(commentBody).takeIf { it >= 0 }?.let { index ->
            items.remove(commentBody)
            if (hasNoComments()) {
                updateComments(arrayListOf(), false)
            } else {
                notifyItemRemoved(index)
            }
        }
    }

    /**
     * Runs once per created holder, so handlers read items at bindingAdapterPosition when clicked;
     * with no position (-1), getOrNull returns null and the click is ignored.
     */
    private fun setupClickListeners(
        holder: RecyclerView.ViewHolder,
        viewType: Int,
    ) {
        when (viewType) {
            2001 -> {
                (holder as CommentTitleViewHolder).clickListener = {
                    clickListener?.invoke(null)
                }
            }

            2002 -> {
                (holder as CommentContentViewHolder).apply {
                    onReplyListener = { _, _ ->
                        (items.getOrNull(bindingAdapterPosition) as? CommentBody)?.let { clickListener?.invoke(it) }
                    }
                    itemView.setOnClickListener {
                        (items.getOrNull(bindingAdapterPosition) as? CommentBody)?.let { clickListener?.invoke(it) }
                    }
                    onMenuActionListener = { commentBody, isReply ->
                        showCommentActionDialog(commentBody, isReply, this)
                    }
                }
            }

            2000 -> {
                // Consume clicks on the empty view
                holder.itemView.setOnClickListener {
                }
            }
        }
    }

    private fun showCommentActionDialog(
        commentBody: CommentBody,
        isQuote: Boolean,
        viewHolder: CommentContentViewHolder,
    ) {
        // Rapid repeat taps on the same comment are dropped before any dialog opens.
        if (ClickFilter.isRapidClick(commentBody)) return

        context?.let { ctx ->
            val dialog =
                AlertDialog.Builder(ctx)
                    .setTitle(if (isQuote) R.string.g else R.string.d)
            // Only the non-reply variant gets a message line.
            if (!isQuote) {
                dialog.setMessage(R.string.W)
            }
            dialog
                .setPositiveButton(R.string.P) { di, _ ->
                    requestCommentAction(commentBody, viewHolder, isQuote)
                    di.dismiss()
                }
                .setNegativeButton(R.string.v) { di, _ -> di.dismiss() }
                .show()
        }
    }

    /**
     * The reply flag decides the scope of removal: true removes only the reply inside the holder,
     * false removes the whole row from this adapter; a toast follows success or failure.
     */
    private fun requestCommentAction(
        commentBody: CommentBody,
        viewHolder: CommentContentViewHolder,
        isQuote: Boolean,
    ) {
        controller.reportComment(commentBody.commentId) { success, _ ->
            if (success) {
                if (isQuote) {
                    viewHolder.removeReply(commentBody)
                } else {
                    removeComment(commentBody)
                }
                ToastUtils.show(R.string.Z)
            } else {
                ToastUtils.show(R.string.j1)
            }
        }
    }

    /**
     * Null or empty data leaves items fully empty, with no header or footer. With 3 comments and
     * allowNextPage false, items becomes header, 3 comments, footer = 5 entries.
     */
    fun updateComments(
        data: ArrayList<CommentBody>?,
        allowNextPage: Boolean,
    ) {
        items.clear()
        if (!data.isNullOrEmpty()) {
            items.add(headerItem)
            items.addAll(data)
            if (!allowNextPage) {
                items.add(footerItem)
            }
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // A Pair's first value must be an Int, or the cast throws.
        return when (val item = items[position]) {
            is CommentBody -> 2002
            is Pair<*, *> -> item.first as Int
            else -> super.getItemViewType(position)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // Only comment rows take data; header, footer and empty holders show fixed content.
        if (holder is CommentContentViewHolder) {
            holder.bind(items[position] as CommentBody)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // The first parent's context is kept for later dialogs.
        if (context == null) {
            context = parent.context
        }
        // Type 10002 and unknown types get no click handlers.
        return when (viewType) {
            2001 ->
                CommentTitleViewHolder.create(parent).also {
                    setupClickListeners(it, viewType)
                }

            2002 ->
                CommentContentViewHolder(
                    ItemCommentContentBinding.inflate(
                        LayoutInflater.from(
                            parent.context,
                        ),
                        parent,
                        false,
                    ),
                ).also {
                    setupClickListeners(it, viewType)
                }

            2000 ->
                CommentEmptyViewHolder.create(parent, false).also {
                    setupClickListeners(it, viewType)
                }
            10002 -> NormalFooterHolder.create(parent.context, parent)
            else -> UnknownViewHolder.create(parent.context, parent)
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // The controller is lazy, so this call creates it if no report was ever made.
        controller.onDestroy()
    }

    fun clearComments() {
        items.clear()
    }
}
