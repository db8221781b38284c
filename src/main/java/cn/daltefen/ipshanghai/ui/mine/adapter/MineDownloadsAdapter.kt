/*
 * Backs a staggered grid of downloaded cards with the same row scheme as the collection list:
 * pairs of view type and CardBody, with 10000 for a card and 10002 for a footer holding an empty
 * CardBody. setCards swaps the whole list and redraws it, and appendCards reports only the added
 * range. Card rows are bound without any removal callback.
 */
package cn.daltefen.ipshanghai.ui.mine.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.ui.holder.NormalFooterHolder
import cn.daltefen.ipshanghai.ui.holder.UnknownViewHolder
import cn.daltefen.ipshanghai.ui.work.viewholder.ItemRelatedSuggestionChildNoPaddingViewHolder

class MineDownloadsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val cards: ArrayList<Pair<Int, CardBody>> = arrayListOf()

    override fun getItemCount(): Int = cards.size

    override fun getItemViewType(position: Int): Int {
        return cards[position].first
    }

    /**
     * The parameter shadows the row list, so the row list is reached through this.cards. Offset is
     * the row count before appending; with 4 rows, 2 new cards and hasNext false, rows 4 to 6 are
     * reported inserted.
     */
    fun appendCards(cards: ArrayList<CardBody>?, hasNext: Boolean?) {
        if (cards != null) {
            var offset = this.cards?.size ?: 0
            var count = cards.size
            cards.forEach {
                this.cards.add(Pair(10000, it))
            }
            if (hasNext == false && cards.isNotEmpty()) {
                this.cards.add(Pair(10002, CardBody()))
                // The footer row counts toward the inserted range.
                count++
            }
            notifyItemRangeInserted(offset, count)
        }
    }

    fun setCards(cards: ArrayList<CardBody>?, hasNext: Boolean?) {
        if (this.cards.isNotEmpty()) {
            this.cards.clear()
        }
        cards?.forEach {
            this.cards.add(Pair(10000, it))
        }

        // A footer is added only after a non-empty list with hasNext exactly false; a null hasNext
        // counts as more to come.
        if (hasNext == false && !cards.isNullOrEmpty()) {
            this.cards.add(Pair(10002, CardBody()))
        }
        notifyDataSetChanged()
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemRelatedSuggestionChildNoPaddingViewHolder) {
            val body = cards[position].second
            holder.bindContent(body, position, false)
            (holder.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan =
                false
        } else if (holder is NormalFooterHolder) {
            (holder.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan =
                true
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            10000 -> {
                ItemRelatedSuggestionChildNoPaddingViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.Y1, parent, false)
                )
            }

            10002 -> {
                NormalFooterHolder.create(parent.context, parent)
            }

            else -> {
                UnknownViewHolder.create(parent.context, parent)
            }
        }
    }
}
