/*
 * Recycler adapter that holds its own copy of daily sign entries and binds each one through
 * DailyCardHolder, passing along the shared coroutine scope. setItems replaces the whole list and
 * triggers a full refresh, while findPositionBySignDate maps a year-month-day key back to an
 * adapter position.
 */
package cn.daltefen.ipshanghai.ui.daily.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.bratetia.android.logger.Logger
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.DailySignBody
import com.google.common.collect.Lists
import kotlinx.coroutines.CoroutineScope

class DailyCardAdapter(private val coroutineScope: CoroutineScope) : RecyclerView.Adapter<DailyCardHolder>() {

    private val items: ArrayList<DailySignBody> = Lists.newArrayList()

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Returns the first position whose date, joined with hyphens and without padding added here,
     * equals signDateVal exactly. Returns -1 when nothing matches or the list is empty; entries
     * without dateInfo are skipped.
     */
    fun findPositionBySignDate(signDateVal: String): Int {
        Logger.debug("findPositionBySignDate, signDateVal:$signDateVal")
        var index = -1
        for (i in items.indices) {
            val dateInfo = items[i].dateInfo
            if (dateInfo != null) {
                val yearMonthDay = "${dateInfo.year}-${dateInfo.month}-${dateInfo.day}"
                if (yearMonthDay == signDateVal) {
                    index = i
                    break
                }
            }
        }
        Logger.debug("findPositionBySignDate, index:$index")
        return index
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 until itemCount.
     */
    fun getItem(position: Int): DailySignBody {
        return items[position]
    }

    override fun onBindViewHolder(holder: DailyCardHolder, position: Int) {
        holder.bindView(coroutineScope, items[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DailyCardHolder {
        return DailyCardHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.k1, parent, false)
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: ArrayList<DailySignBody>?) {
        if (items.isNotEmpty()) {
            items.clear()
        }
        list?.let {
            items.addAll(list)
        }
        this.notifyDataSetChanged()
    }

    companion object {
        fun formatTwoDigits(digits: Int): String {
            // Pads values below 10 with one zero, so 7 becomes 07 while 12 stays 12. Negatives get
            // the prefix too: -3 becomes 0-3.
            return if (digits < 10) "0$digits" else digits.toString()
        }
    }

}
