/*
 * Keeps (view type, CardBody) pairs for a RecyclerView. Type 10000 rows are cards, bound by
 * NewsCollectionViewHolder together with their position. A type 10002 row is a footer, shown when
 * hasMore is false. replaceCards starts a new list, and appendCards adds later pages with a ranged
 * insert notification. Only card rows read their body; the footer holder comes from
 * NormalFooterHolder.create and is not bound here.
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
import cn.daltefen.ipshanghai.ui.home.activity.adapter.holder.NewsCollectionViewHolder

/**
 * @Description:    关注列表
 */
class NewsCollectionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // 10000: 卡片, 10002: 底部提示
    private val items = arrayListOf<Pair<Int, CardBody>>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].first
    }

    /**
     * For example, 10 existing rows plus 4 cards with hasMore false give start 10 and count 5. A
     * null cards list with hasMore false still adds the footer, giving count 1.
     */
    fun appendCards(cards: ArrayList<CardBody>?, hasMore: Boolean?) {
        val start = items.size
        var count = cards?.size ?: 0
        cards?.forEach {
            items += Pair(10000, it)
        }
        if (hasMore == false) {
            items += Pair(10002, CardBody())
            count += 1
        }
        notifyItemRangeInserted(start, count)
    }

    /**
     * A null or empty card list leaves the list empty with no footer, even when hasMore is false;
     * the footer is added only after at least one card.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun replaceCards(cards: ArrayList<CardBody>?, hasMore: Boolean?) {
        items.clear()
        cards?.let {
            if (it.isNotEmpty()) {
                it.forEach { body ->
                    items += Pair(10000, body)
                }
                if (hasMore == false) {
                    items += Pair(10002, CardBody())
                }
                // The list was just cleared, so its size may differ: every row is rebound.
                notifyDataSetChanged()
            } else notifyDataSetChanged()
        } ?: notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            10000 -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.z1, parent, false)
                NewsCollectionViewHolder(view)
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
        (holder as? NewsCollectionViewHolder)?.apply {
            val body = items[position].second
            bind(body, position)
        }
    }

}
