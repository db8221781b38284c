/*
 * Shows a single-column list of cards that can end with a footer row, storing each row as a
 * view-type code paired with its CardBody. Pages arrive through replaceCards, which rebuilds the
 * list with a full refresh, and appendCards, which adds after the current rows with a range
 * insert. Both add the footer when hasMore is false. onCreateViewHolder maps code 10000 to an
 * ActivityViewHolder and 10002 to a footer holder, and only card holders are bound with data.
 */
package cn.daltefen.ipshanghai.ui.home.activity.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.ui.holder.NormalFooterHolder
import cn.daltefen.ipshanghai.ui.holder.UnknownViewHolder
import cn.daltefen.ipshanghai.ui.home.adapter.holder.ActivityViewHolder

class CategoryLinearAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * key：viewType (10000 card, 10002 footer)
     */
    private val items by lazy {
        // Footer rows hold an empty CardBody only so every entry has the same Pair shape; the
        // view-type code alone decides how a row is drawn.
        arrayListOf<Pair<Int, CardBody>>()
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = items[position].first

    fun appendCards(data: java.util.ArrayList<CardBody>?, hasMore: Boolean?) {
        // Start of the inserted range is the first appended row. For example, 5 rows plus 3 cards
        // with hasMore false gives a start of 5 and a count of 4.
        val itemCount = items.size
        var changeCount = data?.size ?: 0
        data?.forEach {
            items.add(Pair(10000, it))
        }
        // A false hasMore adds the footer even when data is null or empty, so that call inserts
        // just one row; a null hasMore is treated like true.
        if (hasMore == false) {
            items.add(Pair(10002, CardBody()))
            changeCount += 1
        }
        notifyItemRangeInserted(itemCount, changeCount)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun replaceCards(data: java.util.ArrayList<CardBody>?, hasMore: Boolean?) {

        items.clear()
        // An empty or null list leaves the adapter with zero rows and no footer, whatever hasMore
        // says.
        if (data.isNullOrEmpty()) {
            notifyDataSetChanged()
        } else {
            data.forEach {
                items.add(Pair(10000, it))
            }
            if (hasMore == false) {
                items.add(Pair(10002, CardBody()))
            }
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ActivityViewHolder) {
            val data = items[position].second
            holder.bindData(data, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            10000 -> {
                val view = inflater.inflate(R.layout.Z0, parent, false)
                ActivityViewHolder(view)
            }

            10002 -> {
                NormalFooterHolder.create(parent.context, parent)
            }

            else -> {
                // Any code other than 10000 or 10002 gets a fallback holder, which
                // onBindViewHolder leaves unbound.
                UnknownViewHolder.create(parent.context, parent)
            }
        }
    }
}
