/*
 * Backs a staggered-grid search result list with one flat list of (view type, card) pairs, where
 * 10000 marks a card and 10002 a trailing footer. setCards replaces the whole list and appendCards
 * adds a page at the end. Both add the footer only when hasNext is exactly false and the page has
 * cards. getItemViewType reads the stored type, onCreateViewHolder turns it into a holder, and
 * onBindViewHolder sets the span: one column for a card, the full width for the footer.
 */
package cn.daltefen.ipshanghai.ui.home.activity.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.ui.holder.NormalFooterHolder
import cn.daltefen.ipshanghai.ui.holder.UnknownViewHolder
import cn.daltefen.ipshanghai.ui.work.viewholder.ItemRelatedSuggestionChildNoPaddingViewHolder

class SearchResultAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // view type 10000: card item, 10002: footer
    private val items = arrayListOf<Pair<Int, CardBody>>()

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        return items[position].first
    }


    /**
     * A null page changes nothing and sends no notification. Example: with 5 items, appending 3
     * cards with hasNext false adds 4 entries and notifies a range that starts at 5 with a count
     * of 4.
     */
    fun appendCards(cards: ArrayList<CardBody>?, hasNext: Boolean?) {
        if (cards == null) return

        val startPosition = items.size
        var itemCount = cards.size

        cards.forEach {
            Pair(10000, it).also { newItem ->
                items.add(newItem)
            }
        }
        // A null hasNext adds no footer, the same as true.
        if (hasNext == false && cards.isNotEmpty()) {
            itemCount ++
            items.add(Pair(10002, CardBody()))
        }
        val actualStart = startPosition
        notifyItemRangeInserted(actualStart, itemCount)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setCards(cards: ArrayList<CardBody>?, hasNext: Boolean?) {
        if (items.isNotEmpty()) {
            items.clear()
        }
        cards?.forEach {
            Pair(10000, it).also { newItem ->
                items.add(newItem)
            }
        }
        if (hasNext == false && !cards.isNullOrEmpty()) {
            items.add(Pair(10002, CardBody()))
        }
        notifyDataSetChanged()
    }

    /**
     * The `as?` casts leave the span untouched under any layout manager whose params are not
     * staggered-grid params.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            //相关推荐 - 子推荐
            is ItemRelatedSuggestionChildNoPaddingViewHolder -> {
                val item = items[position].second
                holder.bindContent(item, position, false)
                val layoutParams = holder.itemView.layoutParams
                (layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = false
            }

            is NormalFooterHolder -> {
                val layoutParams = holder.itemView.layoutParams
                (layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = true
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // attachToRoot is false because the RecyclerView attaches the item view itself.
            10000 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_related_suggestion_child_no_padding, parent, false)
                ItemRelatedSuggestionChildNoPaddingViewHolder(view)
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
