/*
 * Builds the act detail screen as one mixed list: optional web tab content, an optional attachment
 * block, a separator line, then the body's nodes. The items list holds either a Pair whose first
 * value is the view type and whose second is the data, or a NodeBody. getItemViewType,
 * onCreateViewHolder and onBindViewHolder all rely on that shape. updateItems rebuilds the list,
 * and the constructor runs it once without notifying.
 */
package cn.daltefen.ipshanghai.ui.act.content.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.listener.AttachClickListener
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.ActDetailContBody
import cn.daltefen.ipshanghai.data.ContentExtraInfoBody
import cn.daltefen.ipshanghai.data.NodeBody
import cn.daltefen.ipshanghai.databinding.ItemActDetailAppendixDownloadViewholderBinding
import cn.daltefen.ipshanghai.databinding.ItemAmericanWebContentBinding
import cn.daltefen.ipshanghai.ui.act.content.viewholder.ActDetailAppendixDownLoadViewHolder
import cn.daltefen.ipshanghai.ui.act.content.viewholder.ActDetailContListViewHolder
import cn.daltefen.ipshanghai.ui.act.content.viewholder.ActDetailLineViewHolder
import cn.daltefen.ipshanghai.ui.holder.UnknownViewHolder
import cn.daltefen.ipshanghai.ui.work.american.viewholder.AmericanWebContentViewHolder
import cn.daltefen.ipshanghai.ui.work.widget.web.WebPageListener

class ActDetailContentAdapter(
    body: ActDetailContBody,
    private val onWebChangeListener: WebPageListener? = null
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * The Pair-based types start at 1000 so they cannot clash with nodeViewType (1) or with the
     * -1000 fallback.
     */
    private val webViewType = 1000
    private val appendixViewType = 1001
    private val lineViewType = 1002
    private val nodeViewType = 1
    /**
     * Each entry is either a Pair of view type and data, or a NodeBody. Its order is the display
     * order.
     */
    private val items = arrayListOf<Any>()
    private var body: ActDetailContBody? = null
    var downloadListener: AttachClickListener? = null
    /**
     * Set each time a web holder is created, so it holds the most recently created one and is null
     * until then.
     */
    var webViewHolder: AmericanWebContentViewHolder? = null

    init {
        // notify is false because no observers are attached while the adapter is still being
        // constructed.
        updateItems(body, false)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * A Pair reports its stored type, a NodeBody maps to 1, and anything else gives -1000, which
     * onCreateViewHolder turns into an UnknownViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when (item) {
            is Pair<*, *> -> {
                item.first as Int
            }
            is NodeBody -> {
                nodeViewType
            }
            else -> {
                -1000
            }
        }
    }

    /**
     * Example: tabContent set, no attachments and three nodes gives [web pair, line pair, node,
     * node, node], which is five items. With no tabContent and no attachments, only the three
     * nodes remain.
     */
    fun updateItems(body: ActDetailContBody, notify: Boolean = true) {
        this.body = body
        items.clear()
        if (!TextUtils.isEmpty(body.tabContent)) {
            val body1 = ContentExtraInfoBody()
            body1.content = body.tabContent
            items.add(webViewType to body1)
        } else {
            // With no web item, no web holder will report page readiness, so the listener is told
            // at once here.
            onWebChangeListener?.onPageReady()
        }
        if (!body.attachList.isNullOrEmpty()) {
            //附件列表
            val body1 = ContentExtraInfoBody()
            body1.attachList = body.attachList
            items.add(appendixViewType to body1)
        }
        // The separator line appears only when a web or attachment block sits above the nodes.
        if (items.size > 0) {
            items.add(lineViewType to "")
        }
        body.nodeList?.let { items.addAll(it) }
        if (notify) {
            // The whole list is rebuilt, so a full refresh is used instead of item-level
            // notifications.
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // Dispatch is by holder class. Line and unknown holders need no binding and fall through.
        when (holder) {
            is AmericanWebContentViewHolder -> {
                val body =
                    (item as Pair<*, *>).second as ContentExtraInfoBody
                holder.bindContent(body)
            }
            is ActDetailAppendixDownLoadViewHolder -> {
                val body =
                    (item as Pair<*, *>).second as ContentExtraInfoBody
                holder.showAttachments(body)
            }
            is ActDetailContListViewHolder -> {
                // Falls back to activity id 0 if no body has been stored.
                holder.bind(item as NodeBody, body?.activityId ?: 0L)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)

        return when (viewType) {
            webViewType -> {
                // The listener is passed into the web holder, which reports page events for the
                // tab content.
                AmericanWebContentViewHolder(
                    ItemAmericanWebContentBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    ), onWebChangeListener
                ).apply {
                    webViewHolder = this
                }
            }
            appendixViewType -> {
                ItemActDetailAppendixDownloadViewholderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
                // downloadListener is read when the holder is created, so it has to be set before
                // the attachment row is first created.
                ActDetailAppendixDownLoadViewHolder(
                    inflater.inflate(R.layout.item_act_detail_appendix_download_viewholder, parent, false),
                    downloadListener
                )
            }
            nodeViewType -> {
                ActDetailContListViewHolder(inflater.inflate(R.layout.item_act_detail_cont_list_viewholder, parent, false))
            }
            lineViewType->{
                ActDetailLineViewHolder.create(parent)
            }
            else -> {
                UnknownViewHolder.create(parent.context, parent)
            }
        }
    }


}
