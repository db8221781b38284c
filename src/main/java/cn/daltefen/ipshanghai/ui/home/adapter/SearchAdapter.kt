/*
 * Builds a search list with an optional daily-sign row, one channels row and one cards row,
 * followed by a footer whenever any row exists. Channels and cards are kept in their own lists,
 * and each takes up a single row. One SearchViewHolder class draws both of these rows and chooses
 * what to bind from the row's view type. viewMode is passed to holders only when they are created,
 * so a change affects only holders created afterwards.
 */
package cn.daltefen.ipshanghai.ui.home.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.data.ChannelBody
import cn.daltefen.ipshanghai.data.DailySignBody
import cn.daltefen.ipshanghai.ui.holder.NormalFooterHolder
import cn.daltefen.ipshanghai.ui.holder.UnknownViewHolder
import cn.daltefen.ipshanghai.ui.home.adapter.holder.DailySignViewHolder
import cn.daltefen.ipshanghai.ui.home.adapter.holder.SearchViewHolder

// View types: 10010 daily sign, 10006 channels, 10007 cards, 10002 footer.
class SearchAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Read only in onCreateViewHolder and passed to each new SearchViewHolder.
     */
    var viewMode = 0

    /**
     * The second value is the DailySignBody for a 10010 row and an empty Any for every other row.
     */
    private val items = ArrayList<Pair<Int, Any>>()
    private val channels = ArrayList<ChannelBody>()
    private val cards = ArrayList<CardBody>()

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].first

    @SuppressLint("NotifyDataSetChanged")
    fun resetItems(
        channelBodies: ArrayList<ChannelBody>?,
        cards: ArrayList<CardBody>?,
        dailySign: DailySignBody?
    ) {
        items.clear()
        channels.clear()
        this.cards.clear()
        if (dailySign != null) {
            items.add(Pair(10010, dailySign))
        }
        // A non-null list adds its row even when it is empty.
        if (channelBodies != null) {
            this.channels.addAll(channelBodies)
            items.add(Pair(10006, Any()))
        }
        if (cards != null) {
            this.cards.addAll(cards)
            items.add(Pair(10007, Any()))
        }
        // The footer here does not depend on paging and is added whenever any row was added.
        if (items.isNotEmpty()) {
            items.add(Pair(10002, Any()))
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The two bind calls take their arguments in a different order: position comes before the
        // list for activities and after it for categories.
        if (holder is SearchViewHolder) {
            val viewType = items[position].first
            when (viewType) {
                10006 ->
                    holder.bindCategories(viewType, channels, position)
                10007 ->
                    holder.bindActivities(viewType, position, cards)
            }
        } else if (holder is DailySignViewHolder) {
            // The cast relies on resetItems creating 10010 rows only with a DailySignBody.
            val dailySignBody = items[position].second as DailySignBody
            holder.bindData(dailySignBody, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            10010 -> DailySignViewHolder(
                inflater.inflate(
                    R.layout.l1,
                    parent,
                    false
                )
            )
            // Both types use the same layout and holder class, and the viewType given to the
            // constructor tells them apart.
            10006,
            10007 -> SearchViewHolder(
                inflater.inflate(
                    R.layout.A1,
                    parent,
                    false
                ),
                viewMode,
                viewType
            )
            10002 -> NormalFooterHolder.create(parent.context, parent)
            else -> UnknownViewHolder.create(parent.context, parent)
        }
    }
}
