/*
 * Feeds a paged RecyclerView list of withdrawal records, shown through WithdrawHolder, and adds a
 * footer row once the caller reports that the last page has arrived. The first page goes through
 * replaceItems and later pages through appendItems. Both methods fill the shared items list. The
 * view type stored with each row decides both getItemViewType and which holder onCreateViewHolder
 * builds.
 */
package cn.daltefen.ipshanghai.ui.mine.income.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.network.response.ResponseWithdrawRecordBody
import cn.daltefen.ipshanghai.ui.holder.NormalFooterHolder
import cn.daltefen.ipshanghai.ui.holder.UnknownViewHolder
import cn.daltefen.ipshanghai.ui.mine.income.holder.WithdrawHolder

class WithdrawAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Pairs of (view type, record); 10000 is a normal item, 10002 the footer
    private val items = arrayListOf<Pair<Int, ResponseWithdrawRecordBody>>()

    override fun getItemCount(): Int {

        return items.size
    }

    override fun getItemViewType(position: Int): Int {

        return items[position].first
    }

    /**
     * Appends a page and notifies only the new range. Example: with 10 rows present, a final page
     * of 3 records gives startPosition 10 and itemCount 4, because the footer is included. An
     * empty page returns at once and adds no footer.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun appendItems(
        hasNext: Boolean,
        list: ArrayList<ResponseWithdrawRecordBody>,
    ) {
        if (list.isEmpty()) return
        val startPosition = items.size
        var itemCount = list.size
        list.forEach {
            items.add(Pair(10000, it))
        }
        if (!hasNext) {
            items.add(Pair(10002, ResponseWithdrawRecordBody()))
            itemCount++
        }
        if (itemCount > 0) {
            notifyItemRangeInserted(startPosition, itemCount)
        }
    }

    /**
     * Uses the adapter's item count, so a footer row counts as an item.
     */
    fun isEmpty(): Boolean {
        return itemCount == 0
    }

    /**
     * Replaces all rows with a first page and redraws the whole list. An empty list returns before
     * clearing, so the old rows remain.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun replaceItems(
        hasNext: Boolean,
        list: ArrayList<ResponseWithdrawRecordBody>,
    ) {
        if (list.isEmpty()) return
        if (itemCount > 0) {
            items.clear()
        }
        list.forEach {
            items.add(Pair(10000, it))
        }
        if (!hasNext) {
            items.add(Pair(10002, ResponseWithdrawRecordBody()))
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Footer and unknown rows are not bound to any record.
        if (holder is WithdrawHolder) {
            holder.bindData(items[position].second, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            10000 -> {
                val itemView = inflater.inflate(
                    R.layout.d2,
                    parent,
                    false
                )
                WithdrawHolder(itemView)
            }

            10002 -> {
                NormalFooterHolder.create(parent.context, parent)
            }

            else -> {
                // Unrecognised view types get a generic holder.
                UnknownViewHolder.create(parent.context, parent)
            }
        }
    }

}
