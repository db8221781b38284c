/*
 * Drives a RecyclerView list of comments mixed with placeholder rows for a title, an empty state
 * and a footer, all kept in one `items` list. The `CommentListView` methods rebuild, append,
 * insert or remove entries, then send change notices either to the optional `adapterProxy` or to
 * this adapter itself. Row holders send reply and delete actions back here. Replies open a
 * `CommentBaseInputFragment` dialog, whose result is fed back into the list. Deletes go through a
 * confirm dialog and the lazily created `CommentController`, which is destroyed when the adapter
 * detaches from its RecyclerView.
 */
package cn.daltefen.ipshanghai.ui.comment.adapter

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import cn.bratetia.android.toast.ToastUtils
import cn.bratetia.android.util.AppUtils
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.CommentBody
import cn.daltefen.ipshanghai.databinding.ItemCommentContentBinding
import cn.daltefen.ipshanghai.ui.comment.CommentBaseInputFragment
import cn.daltefen.ipshanghai.ui.comment.CommentController
import cn.daltefen.ipshanghai.ui.comment.CommentListView
import cn.daltefen.ipshanghai.ui.comment.HeaderCommentAdapter
import cn.daltefen.ipshanghai.ui.comment.PendingCommentText
import cn.daltefen.ipshanghai.ui.comment.viewholder.CommentContentViewHolder
import cn.daltefen.ipshanghai.ui.comment.viewholder.CommentEmptyViewHolder
import cn.daltefen.ipshanghai.ui.comment.viewholder.CommentTitleViewHolder
import cn.daltefen.ipshanghai.ui.holder.NormalFooterHolder
import cn.daltefen.ipshanghai.ui.holder.UnknownViewHolder
import cn.daltefen.ipshanghai.ui.mine.helper.PendingActionHolder
import cn.daltefen.ipshanghai.utils.click.ClickFilter

/**
 * 通用评论列表适配器。
 */
class NormalCommentAdapter(
    private val adapterProxy: HeaderCommentAdapter? = null,
    private val normalOnly: Boolean = false,
    private val contId: Long,
    private val nameType: Int = 0
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    CommentListView {

    companion object {
        const val TAG = "NormalCommentAdapter"
    }

    /**
     * Holds `CommentBody` rows and `Pair` placeholders in display order; `getItemViewType` tells
     * them apart by type.
     */
    val items = arrayListOf<Any>()

    /**
     * Filled from the first `onCreateViewHolder` parent; `showConfirmDialog` does nothing while it
     * is still null.
     */
    var context: Context? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Created on first use and destroyed in `onDetachedFromRecyclerView`.
     */
    private val controller: CommentController by lazy {
        CommentController(null)
    }

    /**
     * 列表中的占位项，first 为对应的 viewType：
     * 10002 尾部，2000 空态，2001 标题
     */
    private val footerPlacer = Pair(10002, "")

    /**
     * Pairs compare by value, so `contains`, `remove` and `indexOf` find these placeholders by
     * their viewType and empty text.
     */
    private val emptyPlacer = Pair(2000, "")
    private val titlePlacer = Pair(2001, "")

    /**
     * Created on first input and then reused for every input dialog this adapter opens.
     */
    private var inputText: PendingCommentText? = null

    var inputConfig: PendingCommentText?
        get() = inputText
        set(value) {
            inputText = value
        }

    /**
     * Opens the comment input dialog only if the login check passes and the top activity is a
     * `FragmentActivity`. `qualifiedHolder` decides where the posted comment ends up: inside that
     * row as a reply, or as a new top-level row.
     */
    private fun showCommentInput(
        parentComment: CommentBody?,
        replyComment: CommentBody?,
        qualifiedHolder: CommentContentViewHolder?
    ) {
        if (!PendingActionHolder.checkLoggedIn(true)) return
        if (inputText == null) {
            inputText = PendingCommentText()
        }
        val activity = AppUtils.getTopActivity()
        if (activity is FragmentActivity) {
            CommentBaseInputFragment.newInstance().apply {
                inputListener = inputText
                setData(contId, parentComment, replyComment)
                floor = nameType
                setCallbacks(
                    { comment ->
                        if (qualifiedHolder != null) {
                            qualifiedHolder.addReply(comment)
                        } else {
                            // When the list shows only the empty state, it is rebuilt with the
                            // single new comment plus a footer, instead of inserting next to the
                            // placeholder.
                            if (items.contains(emptyPlacer) && comment != null) {
                                val tmp = arrayListOf<CommentBody>()
                                tmp.add(comment)
                                showComments(tmp, false)
                            } else {
                                // A null comment is ignored by `addComment`, but the scroll to the
                                // top still happens.
                                addComment(comment, 0)
                                recyclerView?.scrollToPosition(0)
                            }
                        }
                    },
                    {
                        // 出错时不做处理
                    }
                )
            }.showDialog(activity.supportFragmentManager)
        }
    }

    private fun showConfirmDialog(
        comment: CommentBody,
        isReply: Boolean,
        holder: CommentContentViewHolder
    ) {
        // Repeated taps on the same comment within the filter's window are dropped.
        if (ClickFilter.isRapidClick(comment)) return
        val context = context ?: return
        val builder = AlertDialog.Builder(context)
        builder.setTitle(
            if (isReply) R.string.comment_delete_reply_title else R.string.comment_delete_title
        )
        // Only top-level comments get the extra message line; reply deletes show a title alone.
        if(!isReply) {
            builder.setMessage(R.string.comment_delete_message)
        }
        val alertDialog = builder.setPositiveButton(R.string.confirm) { dialog, _ ->
            deleteComment(comment, holder, isReply)
            dialog.dismiss()
        }.setNegativeButton(R.string.cancel) { dialog, _ ->
            dialog.dismiss()
        }.create()
        alertDialog.show()

        // Styled after `show()` because the dialog's buttons exist only once it is shown; `?.`
        // skips the styling if no button is returned.
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.setTextColor(
            ContextCompat.getColor(
                alertDialog.context,
                R.color.dialog_negative_button
            )
        )
    }

    private fun deleteComment(
        comment: CommentBody,
        holder: CommentContentViewHolder,
        isReply: Boolean
    ) {
        // Sends the comment id to the controller; on success, a reply is removed from its row
        // holder and a top-level comment is removed from `items`.
        controller.reportComment(comment.commentId) { success, _ ->
            if (success) {
                if(isReply) holder.removeReply(comment)
                else removeComment(comment)
                ToastUtils.show(R.string.comment_delete_success)
            } else ToastUtils.show(R.string.comment_delete_failed)
        }
    }

    fun onAttach() {
    }

    override fun openCommentInput() {
        showCommentInput(null, null, null)
    }

    override fun showEmptyState() {
        // Opens the input dialog only when no comment rows are present.
        if (hasNoComments()) {
            openCommentInput()
        }
    }

    override fun getCommentCount(): Int {
        // Returns 0 when no proxy is set.
        return adapterProxy?.getCommentCount() ?: 0
    }

    /**
     * Replaces the whole list. Every row is removed, then the title (unless `normalOnly`) and
     * either the empty placeholder or the comments are added. The footer is added only when
     * `hasNext` is false. Example: 3 comments, hasNext=false, normalOnly=false gives [title, c1,
     * c2, c3, footer], 5 items.
     */
    override fun showComments(comments: ArrayList<CommentBody>?, hasNext: Boolean) {
        val oldSize = items.size
        items.clear()
        // Only the proxy is told about the removal; without a proxy, the `notifyDataSetChanged`
        // below covers it.
        adapterProxy?.notifyItemRangeRemoved(0, oldSize)
        if (comments.isNullOrEmpty()) {
            if (!normalOnly) {
                items.add(titlePlacer)
            }
            items.add(emptyPlacer)
        } else {
            if (!normalOnly) {
                items.add(titlePlacer)
            }
            items.addAll(comments)
            if (!hasNext) {
                items.add(footerPlacer)
            }
        }
        if (adapterProxy != null) {
            adapterProxy.notifyItemRangeInserted(0, items.size)
        } else {
            notifyDataSetChanged()
        }
    }

    override fun addComment(comment: CommentBody?, pos: Int) {
        // Null comments are ignored.
        val tcp = comment ?: return
        if (hasNoComments()) {
            //直接走满屏刷新
            val tmp = arrayListOf<CommentBody>()
            tmp.add(tcp)
            showComments(tmp, false)
        } else {
            // A negative `pos` always inserts at index 1, right after the first row. A
            // non-negative `pos` counts comments only, so it is shifted past the title when one is
            // present. Example: pos 0 with a title gives index 1.
            val realPos = if (pos < 0) {
                items.add(1, tcp)
                1
            } else {
                val pos1 = if (items.contains(titlePlacer)) pos + 1 else pos
                items.add(pos1,  tcp)
                pos1
            }
            adapterProxy?.notifyItemRangeInserted(realPos, 1) ?: notifyItemInserted(realPos)
        }
    }

    /**
     * Adds a page of comments at the end and moves the footer back to the very end when `hasNext`
     * is false. Example: [title, c1, c2] plus 3 comments with hasNext=false gives prevSize 3,
     * appendSize 4 and [title, c1..c5, footer].
     */
    override fun appendComments(comments: ArrayList<CommentBody>?, hasNext: Boolean) {
        if (comments.isNullOrEmpty()) return
        val prevSize = itemCount
        var appendSize = comments.size
        items.addAll(comments)
        items.remove(footerPlacer)
        if (!hasNext) {
            items.add(footerPlacer)
            appendSize++
        }
        adapterProxy?.notifyItemRangeInserted(prevSize, appendSize) ?: notifyDataSetChanged()
    }

    /**
     * 列表最多两项且其中没有评论时视为无评论
     */
    private fun hasNoComments(): Boolean {
        // Example: [title, empty], [empty] and [] all count as empty, while [title, c1] does not.
        return items.size <= 2 && !items.any { it is CommentBody }
    }

    private fun removeComment(comment: CommentBody?) {
        val tcp = comment ?: return
        // Rows are matched with `equals`, so the first equal `CommentBody` is the one removed.
        val index = items.indexOf(tcp)
        if (index < 0) return
        items.remove(tcp)
        // When the last comment goes away, the list is rebuilt into the title-plus-empty-state
        // layout.
        if (hasNoComments()) {
            adapterProxy?.notifyItemRemoved(index)
            showComments(arrayListOf(), false)
        } else {
            adapterProxy?.notifyItemRemoved(index) ?: notifyItemRemoved(index)
        }
    }

    fun clearItems() {
        items.clear()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        val type = items[position]
        // Comments map to 2002 and placeholders to their `first` value; anything else gets the
        // default type, which `onCreateViewHolder` turns into an `UnknownViewHolder`.
        if (type is CommentBody) {
            // 评论内容
            return 2002
        } else if (type is Pair<*, *>) {
            return type.first as Int
        }
        return super.getItemViewType(position)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Releases the controller; a later delete would use the same, already destroyed instance.
        controller.onDestroy()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only comment rows need data; the placeholder rows show fixed content.
        if (holder is CommentContentViewHolder) {
            holder.bind(items[position] as CommentBody)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Captured once so the delete dialog has a `Context` to build with.
        if (context == null) {
            context = parent.context
        }
        return when (viewType) {
            // 尾部
            10002 -> {
                NormalFooterHolder.create(parent.context, parent)
            }
            // 空态
            2000 -> {
                CommentEmptyViewHolder.create(parent, normalOnly).apply {
                    // 空态区域点击不做处理
                    itemView.setOnClickListener { }
                }
            }
            // 标题
            2001 -> {
                CommentTitleViewHolder.create(parent).apply {
                    clickListener = {
                        showCommentInput(null, null, null)
                    }
                }
            }
            // 评论内容
            2002 -> {
                val binding = ItemCommentContentBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                // Each content holder routes reply taps to the input dialog and menu actions to
                // the delete confirmation, passing itself so results update that row.
                val holder = CommentContentViewHolder(binding)
                holder.onReplyListener = { parentComment, replyComment ->
                    showCommentInput(parentComment, replyComment, holder)
                }
                holder.onMenuActionListener = { comment, isReply ->
                    showConfirmDialog(comment, isReply, holder)
                }
                holder
            }
            else -> {
                UnknownViewHolder.create(parent.context, parent)
            }
        }
    }
}
