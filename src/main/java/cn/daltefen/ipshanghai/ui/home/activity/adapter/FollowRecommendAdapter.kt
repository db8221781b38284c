/*
 * Holds a plain list of OrganizationBody items for a RecyclerView with a single row type: each row
 * is inflated from R.layout.U1 and bound by ItemRecommendFollowCardHolder, and viewType is
 * ignored. replaceItems is the only way to change the data, and every call redraws the whole list.
 */
package cn.daltefen.ipshanghai.ui.home.activity.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.OrganizationBody
import cn.daltefen.ipshanghai.ui.home.activity.adapter.holder.ItemRecommendFollowCardHolder

/**
 * @Description:    关注屏矩阵推荐列表
 */
class FollowRecommendAdapter : RecyclerView.Adapter<ItemRecommendFollowCardHolder>() {

    private val items = arrayListOf<OrganizationBody>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ItemRecommendFollowCardHolder, position: Int) {
        val body = items[position]
        holder.bindOrganization(body)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemRecommendFollowCardHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.U1, parent, false)
        return ItemRecommendFollowCardHolder(view)
    }

    /**
     * A null list leaves the adapter empty. Otherwise the elements are added to the adapter's own
     * list, so later changes to the passed list do not change the rows.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun replaceItems(list: ArrayList<OrganizationBody>?) {
        if (items.isNotEmpty()) {
            items.clear()
        }
        if (list != null) {
            items.addAll(list)
        }
        notifyDataSetChanged()
    }

}
