/*
 * Holds one flat list of header and footer pairs and CardBody cards, and maps each entry to a view
 * holder through an int type: 10000 for a card, 10001 for the header, 10002 for the footer.
 * setData rebuilds the list with the header first, while appendData adds cards to the end. Both
 * call addFooter, so a footer is placed last only when there is no next page. Header and footer
 * views span both grid columns.
 */
package cn.daltefen.ipshanghai.ui.label.adpater

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.data.TagBody
import cn.daltefen.ipshanghai.ui.holder.NormalFooterHolder
import cn.daltefen.ipshanghai.ui.holder.UnknownViewHolder
import cn.daltefen.ipshanghai.ui.label.viewholder.LabelContentViewHolder
import cn.daltefen.ipshanghai.ui.label.viewholder.LabelHeaderViewHolder

/**
 * Function: 标签页适配器
 */
class LabelAdapter(list: ArrayList<CardBody>, title: TagBody?, hasNext: Boolean) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each entry is either a CardBody or a Pair whose first value is the view type and whose
     * second value is a String.
     */
    val items = ArrayList<Any>()
    /**
     * A single footer pair, created on first need and reused so that remove can find it in items.
     */
    private var footer: Pair<Int, String>? = null


    init {
        setData(list, title, hasNext, false)
    }

    /**
     * With no next page, the footer is moved to the end. For example, [header, A, footer] followed
     * by appending B gives [header, A, B, footer].
     */
    private fun addFooter(hasNext: Boolean) {
        with(hasNext) {
            if (!this) {
                if (footer == null) {
                    footer = 10002 to ""
                } else {
                    items.remove(footer!!)
                }
                items.add(footer!!)
            }
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        return when(val item = items[position]) {
            is Pair<*, *> -> {
                // A pair carries its own view type in first.
                item.first as Int
            }

            is CardBody -> {
                10000
            }

            else -> {
                super.getItemViewType(position)
            }
        }
    }

    /**
     * The insertion notice starts at the old size and covers however much the item count grew.
     */
    fun appendData(t1: ArrayList<CardBody>, hasNext: Boolean) {
        val originalSize = items.size
        items.addAll(t1)
        addFooter(hasNext)
        notifyItemRangeInserted(originalSize, items.size - originalSize)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(body: ArrayList<CardBody>, title: TagBody?, hasNext: Boolean, refresh: Boolean = true) {
        items.clear()
        val titleText = title?.name.orEmpty()
        items.add(10001 to titleText)
        items.addAll(body)
        addFooter(hasNext)
        if (refresh) {
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is LabelContentViewHolder -> {
                val item = items[position] as CardBody
                holder.bind(item, position)
            }

            is LabelHeaderViewHolder -> {
                val item = items[position] as Pair<*, *>
                // The header pair carries the title text as its second value.
                val title = item.second as String
                holder.bindTitle(title, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val viewHolder = when(viewType) {
            10000 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_label_content, parent, false)
                LabelContentViewHolder(view)
            }

            10001 -> {
                val view = inflater.inflate(R.layout.item_label_header, parent, false)
                LabelHeaderViewHolder(view).apply {
                    (itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams).isFullSpan = true
                }
            }

            10002 -> {
                NormalFooterHolder.create(parent.context, parent).apply {
                    (itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams).isFullSpan = true
                }
            }

            else -> {
                // Any type other than the three known ones gets this holder, which
                // onBindViewHolder leaves unbound.
                UnknownViewHolder.create(parent.context, parent)
            }
        }
        return viewHolder
    }
}
