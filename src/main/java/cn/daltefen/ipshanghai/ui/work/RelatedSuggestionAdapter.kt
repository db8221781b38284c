/*
 * Lists recommended cards followed by one footer row, laid out in a staggered grid. The
 * constructor copies the cards into a mixed list and appends a Pair whose first value is the
 * footer's view type. getItemViewType reads that number back from the Pair, maps cards to the
 * child type and anything else to -1000. onCreateViewHolder then builds the matching holder. Only
 * card holders receive data; the footer and unknown holders are never bound.
 */
package cn.daltefen.ipshanghai.ui.work

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.ui.holder.NormalFooterHolder
import cn.daltefen.ipshanghai.ui.holder.UnknownViewHolder
import cn.daltefen.ipshanghai.ui.work.viewholder.ItemRelatedSuggestionChildViewHolder

class RelatedSuggestionAdapter(recommendList: ArrayList<CardBody>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Mixed list of CardBody entries and one Pair marker; copying means later changes to the
     * caller's list do not show here.
     */
    private val items = ArrayList<Any>()

    //子类型
    private val childViewType = 1

    init {
        items.addAll(recommendList)
        // With 4 cards there are 5 items, and position 4 reports view type 10002.
        items.add(Pair(10002, ""))
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return if (item is Pair<*, *>) {
            item.first as Int
        } else if (item is CardBody) {
            childViewType
        } else {
            -1000
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders other than card holders fall through with nothing to bind.
        when (holder) {
            is ItemRelatedSuggestionChildViewHolder -> {
                holder.bind(items[position] as CardBody, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            childViewType ->
                ItemRelatedSuggestionChildViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(
                            R.layout.X1,
                            parent,
                            false
                        )
                )

            // The footer spans every column; the cast throws unless the holder's layout params are
            // staggered grid params.
            10002 ->
                NormalFooterHolder.create(parent.context, parent).apply {
                    (itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams).isFullSpan = true
                }

            else -> UnknownViewHolder.create(parent.context, parent)
        }
    }
}
