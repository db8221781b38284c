/*
 * Feeds a paged RecyclerView list of income records, shown through EarningsHolder, and adds a
 * footer row once the caller reports that no further page exists. Callers load the first page with
 * replaceItems and later pages with appendItems. Both methods write the shared items list. The
 * view type stored with each row drives getItemViewType and the choice of holder in
 * onCreateViewHolder.
 */
package cn.daltefen.ipshanghai.ui.mine.income.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.network.response.ResponseIncomeRecordBody
import cn.daltefen.ipshanghai.ui.holder.NormalFooterHolder
import cn.daltefen.ipshanghai.ui.holder.UnknownViewHolder
import cn.daltefen.ipshanghai.ui.mine.income.holder.EarningsHolder

class EarningsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Pairs of (view type, record); 10000 is a normal item, 10002 the footer
    private val items = arrayListOf<Pair<Int, ResponseIncomeRecordBody>>()

    override fun getItemCount(): Int {

        return items.size
    }

    override fun getItemViewType(position: Int): Int {

        return items[position].first
    }

    /**
     * Adds one page after the existing rows and notifies only the inserted range. Example: with 20
     * rows present, a last page of 5 records gives startPosition 20 and itemCount 6, because the
     * footer is counted. An empty page returns early, so no footer is added in that case.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun appendItems(
        hasNext: Boolean,
        list: ArrayList<ResponseIncomeRecordBody>,
    ) {
        if (list.isEmpty()) return
        val startPosition = items.size
        var itemCount = list.size
        list.forEach {
            items.add(Pair(10000, it))
        }
        if (!hasNext) {
            items.add(Pair(10002, ResponseIncomeRecordBody()))
            itemCount++
        }
        if (itemCount > 0) {
            notifyItemRangeInserted(startPosition, itemCount)
        }
    }

    /**
     * Reads the adapter's item count, which includes the footer row when one has been added.
     */
    fun isEmpty(): Boolean {
        return itemCount == 0
    }

    /**
     * Rebuilds the list for a fresh first page and redraws everything. An empty list returns
     * before clearing, so the previous rows stay in place.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun replaceItems(
        hasNext: Boolean,
        list: ArrayList<ResponseIncomeRecordBody>,
    ) {
        if (list.isEmpty()) return
        if (itemCount > 0) {
            items.clear()
        }
        list.forEach {
            items.add(Pair(10000, it))
        }
        if (!hasNext) {
            items.add(Pair(10002, ResponseIncomeRecordBody()))
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only item rows receive data; footer and unknown rows stay as they were created.
        if (holder is EarningsHolder) {
            holder.bindData(items[position].second, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            10000 -> {
                val itemView = inflater.inflate(
                    R.layout.m1,
                    parent,
                    false
                )
                EarningsHolder(itemView)
            }

            10002 -> {
                NormalFooterHolder.create(parent.context, parent)
            }

            else -> {
                // Any view type other than 10000 and 10002 falls back to a generic holder.
                UnknownViewHolder.create(parent.context, parent)
            }
        }
    }

}
