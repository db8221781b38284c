/*
 * Backs a RecyclerView of declaration records with a flat list of (view type, record) pairs, so
 * adapter positions map one to one onto list indexes. setItems replaces the whole list and
 * refreshes everything, while appendItems adds a page after the existing rows. Either one adds a
 * single footer row when the caller reports that no further pages exist. getItemViewType reads the
 * stored tag, and onCreateViewHolder turns it into a record holder, a footer holder or a fallback
 * holder. Only record holders are bound, so footer rows carry an empty DeclarationBody just to
 * fill the pair.
 */
package cn.daltefen.ipshanghai.ui.declaration.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.DeclarationBody
import cn.daltefen.ipshanghai.ui.declaration.adapter.holder.DeclarationRecordVH
import cn.daltefen.ipshanghai.ui.holder.NormalFooterHolder
import cn.daltefen.ipshanghai.ui.holder.UnknownViewHolder

class DeclarationRecordAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The first value of each pair is the view type returned by getItemViewType, and the second is
     * the data handed to DeclarationRecordVH.bind.
     */
    private val items = ArrayList<Pair<Int, DeclarationBody?>>()

    companion object {
        private const val VIEW_TYPE_ITEM = 1

        // 没有更多数据时追加在列表末尾的footer类型
        private const val VIEW_TYPE_FOOTER = 10002

        // Lets outside code refer to the record row type while the constants themselves stay
        // private.
        val defaultViewType: Int
            get() = VIEW_TYPE_ITEM
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].first


    /**
     * 添加新集合数据到列表中
     * @param [data] 需要添加的新集合数据
     */
    fun appendItems(data: ArrayList<DeclarationBody>?, hasNext: Boolean?) {
        // A null page leaves the list and the views untouched.
        data ?: return
        val notifyStartPosition = items.size
        val notifyCount = data.size
        data.forEach {
            items.add(VIEW_TYPE_ITEM to it)
        }
        // The footer is added only when hasNext is explicitly false and the page is non-empty; a
        // null hasNext is treated like having more pages. For example, a page of 3 records with
        // hasNext false adds 4 entries.
        if (hasNext == false && data.isNotEmpty()) {
            items.add(VIEW_TYPE_FOOTER to DeclarationBody())
        }
        notifyItemRangeInserted(
            notifyStartPosition,
            if (hasNext == false && data.isNotEmpty()) notifyCount + 1 else notifyCount
        )
    }

    fun isEmpty() = items.size == 0

    /**
     * 重置列表
     * @param [data] 重置后的集合数据
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(data: ArrayList<DeclarationBody>?, hasNext: Boolean?) {
        // A null list keeps the current rows, while an empty list clears them and shows no footer.
        data ?: return

        if (items.isNotEmpty()) {
            items.clear()
        }

        data.forEach {
            items.add(VIEW_TYPE_ITEM to it)
        }

        if (hasNext == false && data.isNotEmpty()) {
            items.add(VIEW_TYPE_FOOTER to DeclarationBody())
        }
        notifyDataSetChanged()
    }

    /**
     * 绑定ViewHolder
     * @param [holder] 需要绑定数据的[RecyclerView.ViewHolder]
     * @param [position] 需要绑定数据的条目位置
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Footer and unknown rows have nothing to bind, so only record holders get data.
        if (holder !is DeclarationRecordVH) return
        val item = items[position].second
        holder.bind(item, position)
    }

    /**
     * 创建ViewHolder
     * @param [parent] ViewHolder的父布局
     * @param [viewType] 创建ViewHolder的类型
     * @return [RecyclerView.ViewHolder] viewType对应的ViewHolder
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_ITEM -> DeclarationRecordVH(
                LayoutInflater.from(parent.context).inflate(R.layout.item_declaration_record, parent, false)
            )

            VIEW_TYPE_FOOTER -> NormalFooterHolder.create(parent.context, parent)

            else -> UnknownViewHolder.create(parent.context, parent)
        }
    }
}
