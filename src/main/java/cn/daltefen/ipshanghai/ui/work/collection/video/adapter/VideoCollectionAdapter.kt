/*
 * Feeds a RecyclerView one header row, which is the GroupDetailBody itself, followed by that
 * body's page of cards, and grows the list one page at a time. Card rows use view type 1 and are
 * inflated and bound here as VideoCollectionContentViewHolder. Every other view type is handed to
 * BaseCollectionAdapter. replaceBody rebuilds the shared items list and appendPage adds to it, and
 * both pass the page to updateFooter.
 */
package cn.daltefen.ipshanghai.ui.work.collection.video.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.daltefen.ipshanghai.data.CollectionCardBody
import cn.daltefen.ipshanghai.data.GroupDetailBody
import cn.daltefen.ipshanghai.databinding.ItemVideoCollectionContentBinding
import cn.daltefen.ipshanghai.ui.work.collection.adpater.base.BaseCollectionAdapter
import cn.daltefen.ipshanghai.ui.work.collection.video.viewholder.VideoCollectionContentViewHolder

/**
 * 视屏合辑的[RecyclerView.Adapter]
 * */
class VideoCollectionAdapter(body: GroupDetailBody?) : BaseCollectionAdapter() {

    /**[CollectionCardBody]的类型*/
    private val contentViewType = 1

    init {
        // notify is false here because the adapter is still being constructed.
        replaceBody(body, false)
    }

    override fun getItemViewType(position: Int): Int {
        // Header rows report their own cardMode, Pair rows report first, which must be an Int or the
        // cast throws, and card rows use contentViewType. Anything else maps to -1000.
        val type = when (val item = items[position]) {
            is GroupDetailBody -> {
                item.cardMode
            }
            is Pair<*, *> -> {
                item.first as Int
            }
            is CollectionCardBody -> {
                contentViewType
            }
            else -> {
                -1000
            }
        }
        return type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is VideoCollectionContentViewHolder) {
            // The cast holds only while getItemViewType gives card rows contentViewType, since
            // that is the only type that creates this holder.
            val body = items[position] as CollectionCardBody
            holder.bind(body)
        } else {
            super.onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == contentViewType) {
            val binding =
                ItemVideoCollectionContentBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            VideoCollectionContentViewHolder(binding)
        } else {
            super.onCreateViewHolder(parent, viewType)
        }
    }

    /**
     * 拼接新一页的资源
     * */
    fun appendPage(body: GroupDetailBody?) {
        // Example: with 21 items (the header plus 20 cards) and a page of 10 new cards,
        // previousCount is 21, so rows 21 to 30 are reported as inserted.
        val previousCount = items.size
        body?.page?.list?.let {
            items.addAll(it)
        }
        body?.page?.also {
            updateFooter(it)
        }
        // A null or empty page adds nothing, so no insertion is reported.
        if (previousCount < items.size) {
            notifyItemRangeInserted(previousCount, items.size - previousCount)
        }
    }

    /**
     * 全量更新数据
     */
    @SuppressLint("NotifyDataSetChanged")
    fun replaceBody(body: GroupDetailBody?, notify: Boolean = true) {
        // A null body leaves items untouched and notifies nothing.
        body?.run {
            items.clear()
            // The header is tagged with cardMode 10001, which getItemViewType then returns as its
            // view type.
            items.add(body.apply {
                cardMode = 10001
            })
            page?.also { page ->
                page.list?.let {
                    items.addAll(it)
                }
            }
            page?.also {
                updateFooter(it)
            }
            if (notify) {
                notifyDataSetChanged()
            }
        }
    }
}
