/*
 * Shows a list of CardBody cards whose cardMode picks the row layout, and lets callers append to
 * or replace that list. The ArrayList given to the constructor is changed in place, so the
 * caller's list and the adapter's list stay the same object.
 */
package cn.daltefen.ipshanghai.ui.home.adapter.child

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.databinding.ItemCardModeUnknownHolderBinding
import cn.daltefen.ipshanghai.databinding.ItemRecommendNewsHolderByImgBigBinding
import cn.daltefen.ipshanghai.databinding.ItemRecommendNewsHolderByImgLeftBinding
import cn.daltefen.ipshanghai.ui.holder.UnknownViewHolder
import cn.daltefen.ipshanghai.ui.home.adapter.child.holder.RecommendNewsByImgGigViewHolder
import cn.daltefen.ipshanghai.ui.home.adapter.child.holder.RecommendNewsByImgLeftViewHolder

/**
 * @className RecommendAdapter
 */
class RecommendAdapter(
    private val dataSet: ArrayList<CardBody>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The raw cardMode is the view type; onCreateViewHolder maps 3 and 4 to their layouts and
     * every other value to UnknownViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return dataSet[position].cardMode
    }

    fun appendData(newData: ArrayList<CardBody>?) {
        // The size is read before addAll, so it is the index where new rows start: 5 existing rows
        // plus 3 new ones gives an insert at 5 with count 3.
        val oldSize = dataSet?.size ?: 0
        val appendSize = newData?.size ?: 0
        // A null or empty list adds nothing and sends no notification.
        if (appendSize > 0) {
            dataSet.addAll(newData!!)
            notifyItemRangeInserted(oldSize, appendSize)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(newData: ArrayList<CardBody>?) {
        if (dataSet.isNotEmpty()) {
            dataSet.clear()
        }
        // A null newData leaves the list empty after clearing.
        if (newData != null) {
            dataSet.addAll(newData)
        }
        // The whole list may have changed, so every visible row is rebound.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = dataSet.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = dataSet[position]
        // UnknownViewHolder rows get no data bound.
        when (holder) {
            is RecommendNewsByImgGigViewHolder -> {
                holder.bindData(item, position)
            }

            is RecommendNewsByImgLeftViewHolder -> {
                holder.bindData(item, position)
            }

            else -> {}
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            3 -> {
                return RecommendNewsByImgGigViewHolder(ItemRecommendNewsHolderByImgBigBinding.inflateWithParent(LayoutInflater.from(parent.context), parent, false).root)
            }

            4 -> {
                return RecommendNewsByImgLeftViewHolder(ItemRecommendNewsHolderByImgLeftBinding.inflateWithParent(LayoutInflater.from(parent.context), parent, false).root)
            }

            else -> {
                return UnknownViewHolder(ItemCardModeUnknownHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false).root)
            }
        }
    }
}
