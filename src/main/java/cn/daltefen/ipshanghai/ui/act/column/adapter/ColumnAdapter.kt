/*
 * Lists a node's cards for a staggered grid, followed by a single full-width footer once the last
 * page is reached. The items list mixes CardBody values with the footer Pair, whose first value is
 * the view type. setData replaces the list and appendPage adds a page; both then call updateFooter
 * to place the footer.
 */
package cn.daltefen.ipshanghai.ui.act.column.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.data.NodeListBody
import cn.daltefen.ipshanghai.network.PageBody
import cn.daltefen.ipshanghai.ui.act.content.viewholder.NodeViewHolder
import cn.daltefen.ipshanghai.ui.holder.NormalFooterHolder
import cn.daltefen.ipshanghai.ui.holder.UnknownViewHolder

class ColumnAdapter(body: NodeListBody, private val activityId: Long) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds CardBody values, plus at most one footer Pair kept last.
     */
    val items: ArrayList<Any> = ArrayList()

    private var cardViewType: Int = 1
    private var footerItem: Pair<Int, String>? = null


    init {
        setData(body)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // Anything that is neither footer nor card gets -1000 and is built as an unknown holder.
        return when (val item = items[position]) {
            is Pair<*, *> -> {
                // 底部布局用pair表示
                item.first as Int
            }
            is CardBody -> {
                cardViewType
            }
            else -> {
                -1000
            }
        }
    }

    /**
     * 添加数据
     */
    fun appendPage(body: NodeListBody) {
        body.page?.list?.let { newList ->
            val start = items.size
            items.addAll(newList)
            // 刷新footer的显示状态
            updateFooter(body.page!!)
            // The range covers the new cards and the added footer: 10 items plus a final page of
            // 10 gives start 10 and 11 inserted rows.
            notifyItemRangeInserted(start, items.size - start)
        }
    }

    /**
     * 根据是否有下一页，重设footer状态
     */
    fun updateFooter(pageBody: PageBody<*>) {
        // The footer appears only when no page follows. The same Pair is reused, removed from
        // wherever it sits and added back at the end, so the list never holds more than one.
        if (pageBody.hasNext) return
        if (footerItem == null) {
            footerItem =
                Pair(10002, "")
        } else {
            items.remove(footerItem!!)
        }
        items.add(footerItem!!)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(body: NodeListBody, notify: Boolean = true) {
        items.isNotEmpty().let {
            items.clear()
        }
        // With no page list, the items stay cleared and no change is announced.
        body.page?.list?.let {
            items.addAll(it)
            updateFooter(body.page!!)
            if (notify) {
                notifyDataSetChanged()
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only card holders are bound; footer and unknown holders show as they were created.
        if (holder is NodeViewHolder) {
            items[position].let {
                val cardBody = it as CardBody
                holder.bind(cardBody, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            cardViewType -> {
                val view = inflater.inflate(R.layout.item_node, parent, false)
                NodeViewHolder(view, activityId)
            }


            10002 -> {
                NormalFooterHolder.create(parent.context, parent).apply {
                    itemView.layoutParams =
                        StaggeredGridLayoutManager.LayoutParams(
                            StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT,
                            StaggeredGridLayoutManager.LayoutParams.WRAP_CONTENT
                        ).apply {
                            // The footer spans both grid columns.
                            isFullSpan = true
                        }
                }
            }

            else -> {
                UnknownViewHolder.create(parent.context, parent)
            }
        }
    }

}
