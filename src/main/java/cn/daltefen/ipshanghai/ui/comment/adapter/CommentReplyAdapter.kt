/*
 * Renders a comment's replies as a list revealed page by page, with one trailing expand row while
 * more remain. items is the displayed list, and replyLoader receives the reply list and supplies
 * each page; addComment and removeComment update both. setReplies resets the list and loads the
 * first page, and each tap on the expand row loads ten more through the same loadMoreReplies path.
 * Clicks on a reply and on its menu action are passed out through the listener properties.
 */
package cn.daltefen.ipshanghai.ui.comment.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.bratetia.android.logger.Logger
import cn.daltefen.ipshanghai.data.CommentBody
import cn.daltefen.ipshanghai.databinding.ItemCommentReplyContentBinding
import cn.daltefen.ipshanghai.databinding.ItemCommentReplyExpandBinding
import cn.daltefen.ipshanghai.ui.comment.viewholder.CommentReplyExpandViewHolder
import cn.daltefen.ipshanghai.ui.comment.viewholder.CommentReplyViewHolder
import cn.daltefen.ipshanghai.ui.holder.UnknownViewHolder
import app.ui.view.ThreadUtils

class CommentReplyAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val INDEX_COMMENT_REPLY = 2002
        private const val INDEX_COMMENT_REPLY_EXPAND = 2004
    }

    /**
     * Mixes CommentBody rows with at most one expandBody instance, which is always kept last.
     */
    val items = arrayListOf<Any>()

    // 二级评论加载器
    var replyLoader = FakeNetController()

    // 分页回复展开标志体
    private val expandBody = CommentExpandBody()
    var itemClickListener: ((commentBody: CommentBody) -> Unit)? = null

    var replyClickListener: ((commentBody: CommentBody, isHaveChild: Boolean) -> Unit)? =
        null

    var countListener: ((count: Int) -> Unit)? = null

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        if (item is CommentBody) {
            return INDEX_COMMENT_REPLY
        }
        if (item is CommentExpandBody) {
            return INDEX_COMMENT_REPLY_EXPAND
        }
        // Any other item type falls through to UnknownViewHolder in onCreateViewHolder.
        return -1000
    }

    /**
     * The expand row is always last, so index size - 1 places the reply just before it: with [A,
     * B, expand] the reply lands at index 2, giving [A, B, reply, expand]. The whole list is then
     * redrawn.
     */
    fun addComment(body: CommentBody?) {
        if (body == null) return
        // 已包含展开项时插入到展开项之前
        if (items.contains(expandBody)) {
            // 插入数据源
            replyLoader.insertComment(body, items.size - 1)
            // 插入界面显示的item
            items.add(items.size - 1, body)
        } else {
            items.add(body)
            replyLoader.insertComment(body)
        }
        notifyDataSetChanged()
    }

    fun removeComment(body: CommentBody?) {
        if (body == null) return
        // The index is taken before removal so the notification below points at the row that was
        // removed.
        val position = items.indexOf(body)
        Logger.Companion.log("deleteComment , position:$position , thread:${Thread.currentThread().name}")
        if (position < 0) return
        // 移除界面显示的item
        items.remove(body)
        replyLoader.comments?.remove(body)
        ThreadUtils.runOnMainThread(this) { notifyItemRemoved(position) }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CommentReplyViewHolder) {
            holder.bindData(items[position] as CommentBody)
        } else if (holder is CommentReplyExpandViewHolder) {
            holder.bind(items[position] as CommentExpandBody)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setReplies(childList: ArrayList<CommentBody>?, childCount: Int) {
        items.clear()
        replyLoader.comments = childList
        // Asks for at least two replies: a childCount of 0 or 1 becomes 2, while 5 stays 5.
        loadMoreReplies(if (childCount < 2) 2 else childCount)
    }

    private fun loadMoreReplies(childCount: Int) {
        // Dropping the expand row first makes items.size equal the number of replies already
        // shown, which becomes the next startIndex; for example [A, B, expand] fetches from index
        // 2.
        items.remove(expandBody)
        replyLoader.fetchPage(
            startIndex = items.size,
            childCount
        ) { newItems: ArrayList<CommentBody>, hasMore: Boolean ->
            items.addAll(newItems)
            // 每一次都主动计算界面显示数量
            countListener?.invoke(items.size)
            // The count was reported before this point, so it excludes the expand row.
            if (hasMore) {
                expandBody.expandContent = "展开更多回复"
                items.add(expandBody)
            }
        }
        ThreadUtils.runOnMainThread(this) { notifyDataSetChanged() }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            INDEX_COMMENT_REPLY -> {
                val binding = ItemCommentReplyContentBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                CommentReplyViewHolder(binding).apply {
                    clickListener = {
                        itemClickListener?.invoke(it)
                    }
                    // The menu action always reports isHaveChild as true.
                    menuActionListener = {
                        replyClickListener?.invoke(
                            it, true
                        )
                    }
                }
            }

            INDEX_COMMENT_REPLY_EXPAND -> {
                val binding = ItemCommentReplyExpandBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                CommentReplyExpandViewHolder(binding).apply {
                    // Later pages are fetched ten at a time.
                    onExpandListener = {
                        val pageSize = 10
                        loadMoreReplies(pageSize)
                    }
                }
            }

            else -> UnknownViewHolder.create(parent.context, parent)
        }
    }
}
