/*
 * Backs a staggered grid of collected cards where each row is a pair of a view type and a
 * CardBody: 10000 for a card and 10002 for a closing footer that holds an empty CardBody. setCards
 * replaces every row and redraws everything, while appendCards adds rows and reports only the new
 * range. Card rows are bound with a shared remover that deletes the row, reports the removal and
 * then calls the DismissCallback's onDismiss. The footer spans the full width and cards take one
 * column.
 */
package cn.daltefen.ipshanghai.ui.mine.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import callback.Consumer2
import callback.DismissCallback
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.ui.holder.NormalFooterHolder
import cn.daltefen.ipshanghai.ui.holder.UnknownViewHolder
import cn.daltefen.ipshanghai.ui.work.viewholder.ItemRelatedSuggestionChildNoPaddingViewHolder

class MineCollectionAdapter(private val consumer0: DismissCallback) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Row list; the first of each pair is returned as the view type and picks the holder in
     * onCreateViewHolder.
     */
    private val items: ArrayList<Pair<Int, CardBody>> = arrayListOf()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].first
    }

    /**
     * A null list changes nothing and sends no notification; a null hasNext is treated like true,
     * so no footer is added.
     */
    fun appendCards(cards: ArrayList<CardBody>?, hasNext: Boolean?) {
        cards?.let {
            var offset = items.size
            var count = cards.size

            it.forEach { card ->
                items.add(Pair(10000, card))
            }

            // An empty last page adds no footer, and the call then reports an insertion of zero
            // rows.
            if (hasNext == false && cards.isNotEmpty()) {
                items.add(Pair(10002, CardBody()))
                // The footer counts toward the inserted range. With 3 rows, 2 new cards and a
                // footer, offset stays 3 and count ends at 3.
                count++
            }
            notifyItemRangeInserted(offset, count)
        }
    }

    fun getConsumer(): DismissCallback = consumer0

    @Suppress("MemberVisibilityCanBePrivate")
    private fun getRemover(): Consumer2<CardBody?, Int> = lazyRemover

    /**
     * Built once on first use, so every bound card holder gets the same remover instance.
     */
    private val lazyRemover: Consumer2<CardBody?, Int> by lazy {
        object : Consumer2<CardBody?, Int> {
            @SuppressLint("NotifyDataSetChanged")
            override fun accept(body: CardBody?, index: Int?) {
                // A null body or index, or a negative index, leaves the rows untouched and skips
                // onDismiss.
                if (body == null || index == null || index < 0) return
                items.removeAt(index)
                notifyItemRangeRemoved(index, 1)
                getConsumer().onDismiss()
            }
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    fun setCards(cards: ArrayList<CardBody>?, hasNext: Boolean?) {
        if (!items.isNullOrEmpty()) {
            items.clear()
        }
        cards?.forEach {
            items.add(Pair(10000, it))
        }

        // The footer follows only a non-empty list whose hasNext is exactly false.
        if (hasNext == false && !cards.isNullOrEmpty()) {
            items.add(Pair(10002, CardBody()))
        }
        notifyDataSetChanged()
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemRelatedSuggestionChildNoPaddingViewHolder) {
            val body = items[position].second
            holder.bindDeletable(body, position, getRemover(), true)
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
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.Y1, parent, false)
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
