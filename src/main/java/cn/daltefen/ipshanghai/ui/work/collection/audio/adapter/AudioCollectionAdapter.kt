/*
 * Shows a group as one list: the GroupDetailBody itself becomes the header row, followed by the
 * CollectionCardBody cards from its page list. refreshData puts the header first and sets its
 * cardMode to 10001, which getItemViewType returns, so onCreateViewHolder builds the title holder;
 * cards get view type 1. appendPage adds the cards of later pages and notifies only the inserted
 * range. Any other view type or holder is passed to the base adapter. Once the header title has
 * been laid out, its bottom screen position goes to the base listener.
 */
package cn.daltefen.ipshanghai.ui.work.collection.audio.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.CollectionCardBody
import cn.daltefen.ipshanghai.data.GroupDetailBody
import cn.daltefen.ipshanghai.databinding.ItemAudioCollectionHeaderBinding
import cn.daltefen.ipshanghai.databinding.ItemAudoCollectionChildBinding
import cn.daltefen.ipshanghai.ui.work.collection.adpater.base.BaseCollectionAdapter
import cn.daltefen.ipshanghai.ui.work.collection.audio.viewholder.AudioCollectionContentViewHolder
import cn.daltefen.ipshanghai.ui.work.collection.audio.viewholder.AudioCollectionTitleViewHolder

import kotlin.Pair

/**
 * The init block fills the items without notifying, because the adapter is still being built and
 * has no observers yet.
 */
class AudioCollectionAdapter(val groupDetail: GroupDetailBody?) : BaseCollectionAdapter() {

    // View type of a single audio card
    private val contentViewType = 1

    init {
        refreshData(groupDetail, false)
    }

    override fun getItemViewType(position: Int): Int {
        // An item of any other type gets -1000, which onCreateViewHolder and onBindViewHolder then
        // pass to the base adapter.
        return when (val data = items[position]) {
            is GroupDetailBody -> {
                // For the header this is 10001, set in refreshData, so it must stay equal to the
                // case in onCreateViewHolder.
                data.cardMode
            }

            // Extra rows carry their own view type
            is Pair<*, *> -> {
                // The cast throws if the pair's first element is not an Int.
                data.first as Int
            }

            is CollectionCardBody -> {
                contentViewType
            }

            else -> {
                -1000
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Must match the cardMode that refreshData gives the header.
            10001 -> {
                val headerView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_audio_collection_header, parent, false).run {
                        AudioCollectionTitleViewHolder(this)
                    }
                // If the wrapper has no binding, no height is reported.
                headerView.binding?.apply {
                    // post waits until after layout, so the position and measuredHeight are real
                    // values and not zero.
                    tvTitle.post { reportHeaderHeight(this, this@AudioCollectionAdapter) }
                }
                return headerView
            }

            contentViewType -> {
                ItemAudoCollectionChildBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ).run {
                    AudioCollectionContentViewHolder(this)
                }
            }

            else -> {
                super.onCreateViewHolder(parent, viewType)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AudioCollectionTitleViewHolder -> {
                // The cast holds because view type 10001 is only given to the GroupDetailBody
                // header.
                val detail = items[position] as GroupDetailBody
                holder.bind(detail, position)
            }

            is AudioCollectionContentViewHolder -> {
                val detail = items[position] as CollectionCardBody
                holder.bind(detail)
            }

            else -> {
                super.onBindViewHolder(holder, position)
            }
        }
    }

    /**
     * Appends the cards of another page to the end of the list.
     */
    fun appendPage(groupDetail: GroupDetailBody?) {
        // oldSize is taken before adding, so it is where the new range starts; for example, with
        // 11 items and a page of 10 cards, the call is notifyItemRangeInserted(11, 10).
        var oldSize = items.size
        groupDetail?.page?.list?.apply {
            items.addAll(this)
        }
        // updateFooter runs even when the page's list is null or empty.
        groupDetail?.page?.apply {
            updateFooter(this)
        }
        // Nothing is notified when the page added no cards.
        if (oldSize < items.size) {
            notifyItemRangeInserted(oldSize, items.size - oldSize)
        }
    }

    /**
     * Replaces all items with the header and the cards of the given page.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun refreshData(groupDetail: GroupDetailBody?, isNotify: Boolean = true) {
        // A null detail leaves the current items and the screen unchanged.
        if (groupDetail != null) {
            items.clear()
            // The caller's object is changed here, because its cardMode is set on it directly.
            items.add(groupDetail.apply { cardMode = 10001 })
            groupDetail.page?.list?.apply {
                items.addAll(this)
            }
            groupDetail.page?.apply {
                updateFooter(this)
            }
            if (isNotify) {
                notifyDataSetChanged()
            }
        }
    }

    // Reports the screen position of the bottom edge of the header title
    private fun reportHeaderHeight(
        binding: ItemAudioCollectionHeaderBinding,
        adapter: AudioCollectionAdapter
    ) {
        val location = IntArray(2)
        binding.tvTitle.getLocationOnScreen(location)
        // location[1] is the title's top y on screen, so a top of 300 and a height of 60 reports
        // 360; with no listener set, nothing is reported.
        adapter.listener?.onHeightMeasured(location[1] + binding.tvTitle.measuredHeight)
    }

}
