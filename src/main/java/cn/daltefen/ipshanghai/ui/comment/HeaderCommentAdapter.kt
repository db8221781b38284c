/*
 * Exposes a NormalCommentAdapter as one section inside a larger parent adapter, shifting positions
 * by the parent's comment count. Calls coming in from the parent (view type, bind) subtract that
 * count to get an inner position. Change notifications going out add it before they reach
 * parentAdapter. View creation and data loading are forwarded without remapping, since they carry
 * no positions. The offset is read fresh on every call, so it follows any change in the parent's
 * count.
 */
package cn.daltefen.ipshanghai.ui.comment

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.bratetia.android.logger.Logger
import cn.daltefen.ipshanghai.data.CommentBody
import cn.daltefen.ipshanghai.ui.comment.adapter.NormalCommentAdapter

class HeaderCommentAdapter(
    private val parentAdapter: RecyclerView.Adapter<in RecyclerView.ViewHolder>,
    private val commentId: Long,
    headOffset: Int = 0,
) : CommentListAdapterView {

    /**
     * Holds the actual items; this wrapper keeps no list of its own.
     */
    private val normalAdapter = NormalCommentAdapter(this, false, commentId, headOffset)

    override fun getAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder> {
        return normalAdapter
    }

    override fun getCommentCount(): Int {
        // If the parent does not implement CommentListView, the offset is 0 and positions pass
        // through unchanged.
        return if (parentAdapter is CommentListView) {
            (parentAdapter as CommentListView).getCommentCount()
        } else {
            0
        }
    }

    override fun showEmptyState() {
        normalAdapter.showEmptyState()
    }

    /**
     * Counts only the inner adapter's rows, not the parent's offset rows.
     */
    override fun getItemCount(): Int {
        return getAdapter().itemCount
    }

    /**
     * Example: with a parent count of 3, parent position 5 maps to inner position 2.
     */
    override fun getItemViewType(position: Int): Int {
        return getAdapter().getItemViewType(position - getCommentCount())
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun notifyDataSetChanged() {
        parentAdapter.notifyDataSetChanged()
    }

    override fun notifyItemRangeInserted(position: Int, itemCount: Int) {
        Logger.Companion.log("notifyItemRangeInserted ,position:$position , itemCount:$itemCount ,contItemCount:${getCommentCount()}")
        // Maps the inner start back to parent coordinates, the inverse of the subtraction in
        // getItemViewType.
        parentAdapter.notifyItemRangeInserted(getCommentCount() + position, itemCount)
    }

    override fun notifyItemRangeRemoved(position: Int, itemCount: Int) {
        // Empty removals are dropped before they reach the parent.
        if (itemCount == 0) return
        parentAdapter.notifyItemRangeRemoved(getCommentCount() + position, itemCount)
    }

    override fun notifyItemRemoved(position: Int) {
        parentAdapter.notifyItemRemoved(getCommentCount() + position)
    }

    override fun addComment(body: CommentBody?, position: Int) {
        // If the inner adapter does not implement CommentListView, the call is silently ignored.
        if (getAdapter() is CommentListView) {
            (getAdapter() as CommentListView).addComment(body, position)
        }
    }

    /**
     * Forwarded under the same CommentListView check as addComment.
     */
    override fun appendComments(commentList: ArrayList<CommentBody?>?, isHaveNext: Boolean) {
        if (getAdapter() is CommentListView) {
            (getAdapter() as CommentListView).appendComments(commentList, isHaveNext)
        }
    }

    override fun showComments(commentList: ArrayList<CommentBody?>?, isHaveNext: Boolean) {
        if (getAdapter() is CommentListView) {
            (getAdapter() as CommentListView).showComments(commentList, isHaveNext)
        }
    }

    fun clearItems() {
        normalAdapter.clearItems()
    }

    override fun openCommentInput() {
        normalAdapter.openCommentInput()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        getAdapter().onBindViewHolder(holder, position - getCommentCount())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return getAdapter().onCreateViewHolder(parent, viewType)
    }
}
