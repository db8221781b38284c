/*
 * Backs a community list that can begin with one header of organization recommendations, followed
 * by card rows and an optional footer. Each row is a view-type code with a CardBody: 10003 header,
 * 10000 card, 10002 footer. replaceWithHeader stores both organization lists and rebuilds the
 * rows, replaceCards rebuilds without a header, and appendCards adds a page at the end. The header
 * holder reads the stored organization lists when bound, and each card holder receives the
 * callback set through setCallback as its click listener.
 */
package cn.daltefen.ipshanghai.ui.home.activity.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.data.OrganizationBody
import cn.daltefen.ipshanghai.ui.holder.NormalFooterHolder
import cn.daltefen.ipshanghai.ui.holder.UnknownViewHolder
import cn.daltefen.ipshanghai.ui.home.activity.adapter.holder.CommunityHeaderViewHolder
import cn.daltefen.ipshanghai.ui.home.activity.adapter.holder.CommunityViewHolder
import listener.StyleIdSource

class CommunityAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * key：viewType (10000 card, 10002 footer, 10003 header)
     */
    private val items = mutableListOf<Pair<Int, CardBody>>()

    /**
     * Kept apart from items because the header row holds only an empty CardBody; these lists are
     * the header's content and are replaced only by replaceWithHeader, not by replaceCards.
     */
    private var organizations: ArrayList<OrganizationBody>? = null

    private var otherOrganizations: ArrayList<OrganizationBody>? = null

    private var callback: StyleIdSource? = null

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = items[position].first

    fun appendCards(data: ArrayList<CardBody>?, hasMore: Boolean?) {
        val itemCount = items.size
        var changeCount = data?.size ?: 0
        data?.forEach {
            items.add(Pair(10000, it))
        }
        // The footer check counts earlier rows too, so 3 existing rows plus a null page with
        // hasMore false inserts one footer row at position 3.
        if (items.size > 0 && hasMore == false) {
            items.add(Pair(10002, CardBody()))
            changeCount += 1
        }
        notifyItemRangeInserted(itemCount, changeCount)
    }

    /**
     * Positions index the same list as the view types, so header and footer rows return their
     * empty placeholder CardBody, and an out-of-range position throws.
     */
    fun getItem(position: Int) = items[position].second

    fun getCallback(): StyleIdSource? = callback

    @SuppressLint("NotifyDataSetChanged")
    fun replaceCards(data: ArrayList<CardBody>?, hasMore: Boolean?) {

        if (items.isNotEmpty()) {
            items.clear()
        }
        data?.forEach {
            items.add(Pair(10000, it))
        }
        if (items.size > 0 && hasMore == false) {
            items.add(Pair(10002, CardBody()))
        }

        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun replaceWithHeader(
        organizationsBody: ArrayList<OrganizationBody>?,
        otherOrganizationsBody: ArrayList<OrganizationBody>?,
        data: ArrayList<CardBody>?,
        hasMore: Boolean?
    ) {

        if (items.isNotEmpty()) {
            items.clear()
        }
        this.organizations = organizationsBody
        this.otherOrganizations = otherOrganizationsBody
        // The header appears when at least one of the two lists has entries; with both null or
        // empty, the first row is a card.
        if ((!organizationsBody.isNullOrEmpty()) || (!otherOrganizationsBody.isNullOrEmpty())) {
            items.add(Pair(10003, CardBody()))
        }

        data?.forEach {
            items.add(Pair(10000, it))
        }
        // Unlike replaceCards, this footer does not depend on there being other rows, so with no
        // header, no cards and hasMore false, the list holds only the footer.
        if (hasMore == false) {
            items.add(Pair(10002, CardBody()))
        }

        notifyDataSetChanged()
    }

    fun setCallback(callback: StyleIdSource?) {
        this.callback = callback
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CommunityViewHolder) {
            val data = items[position].second
            holder.bind(data, position)
            // Assigned on every bind so a recycled holder picks up any callback set since it was
            // last bound; a null callback clears its listener.
            holder.itemClickListener = callback
        } else if (holder is CommunityHeaderViewHolder) {
            holder.setRecommendLists(organizations, otherOrganizations)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            10000 -> {
                val view = inflater.inflate(R.layout.i1, parent, false)
                CommunityViewHolder(view)
            }

            10003 -> {
                val view = inflater.inflate(R.layout.j1, parent, false)
                CommunityHeaderViewHolder(view)
            }

            10002 -> {
                NormalFooterHolder.create(parent.context, parent)
            }

            else -> {
                UnknownViewHolder.create(parent.context, parent)
            }
        }
    }

}
