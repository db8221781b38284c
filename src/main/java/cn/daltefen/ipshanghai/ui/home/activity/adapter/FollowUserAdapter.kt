/*
 * Shows followed organizations with a single row type, each inflated from R.layout.n1 and bound by
 * ItemFollowCardViewHolder. Its data changes only through replaceItems, which
 * FollowCommunityAdapter calls before it adds its 10008 row. The backing list is created lazily on
 * first access.
 */
package cn.daltefen.ipshanghai.ui.home.activity.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.OrganizationBody
import cn.daltefen.ipshanghai.ui.home.activity.adapter.holder.ItemFollowCardViewHolder

/**
 * @Description:    Followed user list adapter
 */
class FollowUserAdapter : RecyclerView.Adapter<ItemFollowCardViewHolder>() {

    private val items by lazy {
        arrayListOf<OrganizationBody>()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ItemFollowCardViewHolder, position: Int) {
        holder.bindOrganization(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemFollowCardViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.n1, parent, false)
        return ItemFollowCardViewHolder(view)
    }

    /**
     * A null list clears all rows; otherwise its elements replace the old ones. Either way, every
     * row is redrawn.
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
