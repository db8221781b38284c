/*
 * Keeps a flat list of (view type, OrganizationBody) pairs and shows it in a RecyclerView. Type
 * 10000 rows bind an organization through ItemFollowCollectionViewHolder. A type 10002 row is a
 * footer, added only when the caller passes hasMore == false. appendItems extends the list for
 * later pages with a ranged insert notification, while replaceItems rebuilds it and redraws
 * everything. getItemViewType returns the stored pair's first value, so onCreateViewHolder picks
 * its holder from the same code that was stored with the row.
 */
package cn.daltefen.ipshanghai.ui.home.activity.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.OrganizationBody
import cn.daltefen.ipshanghai.ui.holder.NormalFooterHolder
import cn.daltefen.ipshanghai.ui.holder.UnknownViewHolder
import cn.daltefen.ipshanghai.ui.home.activity.adapter.holder.ItemFollowCollectionViewHolder

/**
 * @Description:    关注列表
 */
class FollowCollectionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // 10000: 普通条目, 10002: 底部提示
    private val items = arrayListOf<Pair<Int, OrganizationBody>>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].first
    }

    /**
     * Rows are added after the current end. For example, with 20 rows and a page of 5 with hasMore
     * false, start is 20 and count is 6: the 5 rows plus the footer. A null list adds no rows and
     * a null hasMore adds no footer. When count stays 0, no notification is sent.
     */
    fun appendItems(list: ArrayList<OrganizationBody>?, hasMore: Boolean?) {
        val start = items.size
        var count = list?.size ?: 0
        list?.forEach {
            items += Pair(10000, it)
        }
        if (hasMore == false) {
            items += Pair(10002, OrganizationBody())
            count += 1
        }
        if (count > 0) {
            notifyItemRangeInserted(start, count)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun replaceItems(list: ArrayList<OrganizationBody>?, hasMore: Boolean?) {
        if (items.isNotEmpty()) {
            items.clear()
        }
        list?.forEach {
            items += Pair(10000, it)
        }
        if (hasMore == false) {
            items += Pair(10002, OrganizationBody())
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            10000 -> {
                val view = inflater.inflate(R.layout.o1, parent, false)
                ItemFollowCollectionViewHolder(view)
            }

            10002 -> {
                NormalFooterHolder.create(parent.context, parent)
            }

            else -> {
                UnknownViewHolder.create(parent.context, parent)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? ItemFollowCollectionViewHolder)?.apply {
            val body = items[position].second
            bindOrganization(body)
        }
    }

}
