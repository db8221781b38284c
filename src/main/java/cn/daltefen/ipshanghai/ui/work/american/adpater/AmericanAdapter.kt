/*
 * Builds one RecyclerView list from a works-detail body followed by comment rows. The leading rows
 * live in `items` as Pair(viewType, payload): a title row, then a web-content row when
 * `contentExtraInfo` exists, then an attachment row when its attach list is non-empty. View type,
 * holder creation and binding look in `items` first and hand any other view type or holder to
 * `commentAdapter` with the same position. The CommentListView calls are forwarded to
 * `commentAdapter`. Once `bindLifecycle` registers the adapter as an observer, `onDestroy`
 * releases the web view of the last created web-content holder.
 */
package cn.daltefen.ipshanghai.ui.work.american.adpater

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.CommentBody
import cn.daltefen.ipshanghai.data.ContentExtraInfoBody
import cn.daltefen.ipshanghai.data.WorksDetailBody
import cn.daltefen.ipshanghai.databinding.ItemAmericanDownloadBinding
import cn.daltefen.ipshanghai.databinding.ItemAmericanWebContentBinding
import cn.daltefen.ipshanghai.ui.comment.CommentListAdapterView
import cn.daltefen.ipshanghai.ui.comment.CommentListView
import cn.daltefen.ipshanghai.ui.comment.HeaderCommentAdapter
import cn.daltefen.ipshanghai.ui.work.american.viewholder.AmericanDownLoadViewHolder
import cn.daltefen.ipshanghai.ui.work.american.viewholder.AmericanTitleViewHolder
import cn.daltefen.ipshanghai.ui.work.american.viewholder.AmericanWebContentViewHolder
import cn.daltefen.ipshanghai.ui.work.widget.web.WebPageListener
import u1.AttachClickListener

class AmericanAdapter constructor(body: WorksDetailBody?,
                                   private val onWebChangeListener: WebPageListener? = null
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    DefaultLifecycleObserver, CommentListView {

    /**
     * The header view types; the title row uses the literal 10001. onCreateViewHolder tests 10001,
     * 1000 and 1001 before anything else, so a comment view type equal to one of them would never
     * reach `commentAdapter`.
     */
    private val webContentViewType = 1000
    private val attachViewType = 1001

    /**
     * Header rows in display order. Each payload is a WorksDetailBody for the title row or a
     * ContentExtraInfoBody for the other two rows.
     */
    private val items = arrayListOf<Any>()

    // 评论部分
    val commentAdapter: CommentListAdapterView by lazy { HeaderCommentAdapter(this, body?.materialId ?: 0) }
    /**
     * Replaced each time a web-content holder is created, so only the newest one is released in
     * onDestroy.
     */
    var web: AmericanWebContentViewHolder? = null

    var attachListener: AttachClickListener? = null

    /**
     * A position inside `items` reads the view type from its Pair; any later position is resolved
     * by `commentAdapter`.
     */
    override fun getItemViewType(position: Int): Int {
        if (items.size > position) {
            val pair = items[position]
            if (pair is Pair<*, *>) {
                return pair.first as Int
            }
        }
        return commentAdapter.getItemViewType(position)
    }

    /**
     * Runs after the field initializers above, so `items` exists here. It skips the notify because
     * no observer is attached yet.
     */
    init {
        setData(body, false)
    }

    /**
     * Example: the extra info has two attachments, so `items` holds the title, web and attach rows
     * (3 entries), and the total is 3 plus `commentAdapter.itemCount`.
     */
    override fun getItemCount(): Int {
        return items.size + commentAdapter.itemCount
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 10001: title item
        return if (viewType == 10001) {
            AmericanTitleViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_american_title, parent, false))
        } else if (viewType == webContentViewType) {
            val binding =  ItemAmericanWebContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // Keeps a reference so onDestroy can call releaseWeb on this holder.
            web = AmericanWebContentViewHolder(binding, onWebChangeListener)
            web as AmericanWebContentViewHolder
        } else if (viewType == attachViewType) {
            val binding =  ItemAmericanDownloadBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            AmericanDownLoadViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_american_download, parent, false),attachListener)
        } else {
            commentAdapter.onCreateViewHolder(parent, viewType)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(body: WorksDetailBody?, notify: Boolean = true) {
        if (body != null) {
            items.clear()
            items.add(Pair(10001, body))
            //处理数据
            val contentExtraInfo = body.contentExtraInfo
            if (contentExtraInfo != null) {
                items.add(Pair(webContentViewType, contentExtraInfo))
            }

            //处理数据
            if (!body.contentExtraInfo?.attachList.isNullOrEmpty()) {
                items.add(Pair(attachViewType, body.contentExtraInfo!!))
            }

        }

        if (notify) {
            notifyDataSetChanged()
        }
    }

    /**
     * Dispatch is chosen by the holder's class, not its view type. The casts assume that header
     * holders are only bound at positions inside `items`.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AmericanTitleViewHolder -> {
                holder.bind((items[position] as Pair<*, *>).second as WorksDetailBody, position)
            }

            is AmericanWebContentViewHolder -> {
                holder.bindContent((items[position] as Pair<*, *>).second as ContentExtraInfoBody)
            }

            is AmericanDownLoadViewHolder -> {
                holder.bind((items[position] as Pair<*, *>).second as ContentExtraInfoBody, position)
            }

            else -> {
                commentAdapter.onBindViewHolder(holder, position)
            }
        }
    }


    /**
     * These CommentListView methods pass straight through to `commentAdapter`, which owns the
     * comment rows.
     */
    override fun openCommentInput() {
        commentAdapter.openCommentInput()
    }

    override fun showEmptyState() {
        commentAdapter.showEmptyState()
    }

    override fun getCommentCount(): Int {
        return items.size
    }

    override fun showComments(comments: ArrayList<CommentBody>?, hasMore: Boolean) {
        commentAdapter.showComments(comments, hasMore)
    }

    override fun addComment(commentBody: CommentBody?, position: Int) {
        commentAdapter.addComment(commentBody, position)
    }

    override fun appendComments(comments: ArrayList<CommentBody>?, hasMore: Boolean) {
        commentAdapter.appendComments(comments, hasMore)
    }


    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)

    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)

    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)

    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)

    }

    /**
     * Frees the web content when the observed lifecycle is destroyed. This only happens if
     * bindLifecycle was called.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        web?.releaseWeb()
    }

    /**
     * Registers this adapter so that it receives the callbacks above, including onDestroy.
     */
    fun bindLifecycle(lifecycle: Lifecycle) {
        lifecycle.addObserver(this)
    }

}
