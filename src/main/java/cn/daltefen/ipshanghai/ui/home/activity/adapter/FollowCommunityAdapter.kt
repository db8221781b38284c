/*
 * Builds a mixed feed of (view type, CardBody) pairs from four row types: an optional 10008 row
 * hosting the nested FollowUserAdapter of followed organizations, 10000 card rows, a 10009
 * empty-state row and a 10002 footer. replaceAll sets up the first page: it fills the nested
 * adapter and chooses between the empty row and the cards. appendCards adds later pages, first
 * dropping any empty row. The nested adapter is created lazily and handed to the 10008 holder, so
 * that row shows whatever replaceAll last gave it. Only card rows are bound here, and each one
 * takes the current callback as its click listener.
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
import cn.daltefen.ipshanghai.ui.home.activity.adapter.holder.CommunityViewHolder
import cn.daltefen.ipshanghai.ui.home.activity.adapter.holder.ItemFollowUserCollectionViewHolder
import cn.daltefen.ipshanghai.ui.home.activity.adapter.holder.ItemStateComponentsEmptyViewHolder
import listener.StyleIdSource

/**
 * @Description:    关注列表
 */
class FollowCommunityAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // 10000: 卡片, 10002: 底部提示, 10008: 已关注用户列表, 10009: 空提示
    private val items = mutableListOf<Pair<Int, CardBody>>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].first
    }

    /**
     * The loop stops with break right after removeAt, so no index shifts under it; at most one
     * 10009 row is removed per call.
     */
    fun appendCards(cards: ArrayList<CardBody>?, hasMore: Boolean?) {
        // 查找并移除 Empty
        for (i in 0 until itemCount) {
            if (items[i].first == 10009) {
                items.removeAt(i)
                notifyItemRemoved(i)
                break
            }
        }
        val start = items.size
        var count = cards?.size ?: 0
        cards?.forEach {
            items += Pair(10000, it)
        }
        // itemCount is read after the cards are added, so the footer goes in only when the list
        // already holds a row; a list that is still empty gets the empty row instead. For example,
        // 3 cards with hasMore false give count 4, while no cards on an empty list give count 1
        // for the empty row.
        if (hasMore == false && itemCount > 0) {
            items += Pair(10002, CardBody())
            count += 1
        }
        if (itemCount <= 0) {
            items += Pair(10009, CardBody())
            count += 1
        }
        notifyItemRangeInserted(start, count)
    }

    /**
     * The listener is read at bind time, so setting it changes only rows bound afterwards.
     */
    var callback: StyleIdSource? = null

    fun getCard(position: Int): CardBody {
        return items[position].second
    }

    @SuppressLint("NotifyDataSetChanged")
    fun replaceAll(
        organizations: java.util.ArrayList<OrganizationBody>?,
        cards: ArrayList<CardBody>?,
        hasMore: Boolean?
    ) {
        // 清空所有列表
        if (items.isNotEmpty()) {
            items.clear()
        }

        // 首先为用户列表生成item数据
        val showUserList = organizations?.isNotEmpty() == true
        // The 10008 row appears only for a non-empty organization list; otherwise the nested
        // adapter keeps its previous items.
        if (showUserList) {
            userAdapter.replaceItems(organizations!!)
            items += Pair(10008, CardBody())
        }

        // 卡片列表为 null 时显示空提示
        val emptyItem = if (cards == null) {
            // A null card list gives the empty row and no footer. An empty but non-null list gives
            // neither cards nor the empty row, so hasMore false then adds only the footer.
            items += Pair(10009, CardBody())
            true
        } else false
        cards?.let {
            it.forEach {
                items += Pair(10000, it)
            }
        }

        // 如果不可以显示空提示且notMore为true就显示footer提示
        if (hasMore == false && !emptyItem) {
            items += Pair(10002, CardBody())
        }

        notifyDataSetChanged()
    }

    private val userAdapter: FollowUserAdapter by lazy {
        FollowUserAdapter()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            10008 -> {
                val view =
                    inflater.inflate(R.layout.p1, parent, false)
                ItemFollowUserCollectionViewHolder(view, userAdapter)
            }

            10000 -> {
                val view =
                    inflater.inflate(R.layout.i1, parent, false)
                CommunityViewHolder(view)
            }

            10002 -> {
                NormalFooterHolder.create(parent.context, parent)
            }

            10009 -> {
                val view =
                    inflater.inflate(R.layout.a2, parent, false)
                ItemStateComponentsEmptyViewHolder(view)
            }

            else -> {
                UnknownViewHolder.create(parent.context, parent)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? CommunityViewHolder)?.apply {
            val body = items[position].second
            bind(body, position)
            itemClickListener = callback
        }
    }

}
