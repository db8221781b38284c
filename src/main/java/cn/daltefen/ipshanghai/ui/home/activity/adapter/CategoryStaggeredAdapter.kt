/*
 * Feeds a staggered grid in which card rows share columns and a footer row, when present, spans
 * the full width. Rows are view-type codes paired with CardBody values: 10000 for a card and 10002
 * for the footer. replaceCards clears and refills the list with a full refresh, while appendCards
 * inserts after the existing rows with a range notification. In both, the footer is added only
 * when hasMore is false and the incoming list has at least one card.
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

class CategoryStaggeredAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * key：viewType (10000 card, 10002 footer)
     */
    private val items = arrayListOf<Pair<Int, CardBody>>()

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = items[position].first

    fun appendCards(data: ArrayList<CardBody>?, hasMore: Boolean?) {
        // A null list returns without adding rows or notifying. For example, 6 rows plus 4 cards
        // with hasMore false inserts 5 rows starting at 6; an empty list with hasMore false
        // inserts zero rows at 6.
        data?.run {
            val itemCount = items.size
            var changeCount = size
            forEach {
                items.add(Pair(10000, it))
            }
            if ((hasMore == false) && isNotEmpty()) {
                changeCount += 1
                items.add(Pair(10002, CardBody()))
            }
            notifyItemRangeInserted(itemCount, changeCount)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun replaceCards(data: ArrayList<CardBody>?, hasMore: Boolean?) {

        if (items.isNotEmpty()) {
            items.clear()
        }
        data?.run {
            forEach {
                items.add(Pair(10000, it))
            }
        }
        // With hasMore false but no cards, the list stays empty rather than showing a lone footer.
        if ((hasMore == false) && !data.isNullOrEmpty()) {
            items.add(Pair(10002, CardBody()))
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemRelatedSuggestionChildNoPaddingViewHolder) {
            val data = items[position].second
            holder.bindContent(data, position, false)
            // isFullSpan is set on each bind because layout params stay with recycled views; the
            // as? cast skips the change when the list is not laid out by a
            // StaggeredGridLayoutManager.
            val lp = holder.itemView.layoutParams
            (lp as? StaggeredGridLayoutManager.LayoutParams)?.run {
                isFullSpan = false
            }
        } else if (holder is NormalFooterHolder) {
            // The footer spans every column so it sits below the whole grid instead of inside one
            // column.
            val lp = holder.itemView.layoutParams
            (lp as? StaggeredGridLayoutManager.LayoutParams)?.run {
                isFullSpan = true
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            10000 -> {
                val view = inflater.inflate(
                    R.layout.Y1,
                    parent,
                    false
                )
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
