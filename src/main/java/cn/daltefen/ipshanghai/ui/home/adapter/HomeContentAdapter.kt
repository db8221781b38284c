/*
 * Turns headline cards, highlight cards and a card list into one flat RecyclerView list of
 * home-feed rows, each row a pair of a view type and a CardBody. resetItems rebuilds the whole
 * list and signals a full change, while appendCards adds rows at the end and signals a range
 * insert. Banner rows carry an empty CardBody and bind from the separate headlineCards and
 * highlightCards lists, while the other rows bind their own card. onCreateViewHolder picks a
 * holder for each type and keeps the headline banner holder in a public field.
 */
package cn.daltefen.ipshanghai.ui.home.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.bratetia.android.util.AppUtils
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.AdInfo
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.ui.advertise.viewholder.HomeAdvertiseViewHolder
import cn.daltefen.ipshanghai.ui.holder.NormalFooterHolder
import cn.daltefen.ipshanghai.ui.holder.UnknownViewHolder
import cn.daltefen.ipshanghai.ui.home.adapter.child.holder.RecommendNewsByImgGigViewHolder
import cn.daltefen.ipshanghai.ui.home.adapter.child.holder.RecommendNewsByImgLeftViewHolder
import cn.daltefen.ipshanghai.ui.home.adapter.holder.HeadlineBannerViewHolder
import cn.daltefen.ipshanghai.ui.home.adapter.holder.HighlightBannerViewHolder
import cn.daltefen.ipshanghai.ui.home.adapter.holder.HomeContextInformationViewHolder
import cn.daltefen.ipshanghai.ui.home.adapter.holder.HomeContextRecommendDistanceViewHolder
import cn.daltefen.ipshanghai.ui.home.adapter.holder.HomeContextRecommendHeaderViewHolder

// View types: 1/2/3/4/9 follow the card mode, 10002 is the footer,
// 10004 the headline banner, 10005 the highlight banner and 10011 a spacer row.
class HomeContentAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read once from the app's resources and used as the left and right margin of spacer rows and
     * of mode 3, 4 and 9 rows.
     */
    private val itemSpacing =
        AppUtils.getApp().resources.getDimensionPixelOffset(R.dimen.g)

    /**
     * Set in onCreateViewHolder whenever a headline banner holder is made, so it points to the
     * most recently created one.
     */
    var headlineBannerViewHolder: HeadlineBannerViewHolder? = null

    private val headlineCards = ArrayList<CardBody?>()
    private val highlightCards = ArrayList<CardBody>()
    /**
     * Rows in display order: first is the view type, second is the row's card, or an empty
     * CardBody for banner, spacer and footer rows.
     */
    private val items = ArrayList<Pair<Int, CardBody>>()


    @SuppressLint("NotifyDataSetChanged")
    fun resetItems(
        headlineCards: List<CardBody>?,
        highlightCards: List<CardBody>?,
        cardBodies: List<CardBody>?,
        hasNextOrNull: Boolean?
    ) {
        items.clear()
        this.headlineCards.clear()
        if (!headlineCards.isNullOrEmpty()) {
            this.headlineCards.addAll(headlineCards)
            // A single banner row stands for all headline cards, and its holder gets the whole
            // headlineCards list when bound.
            items.add(Pair(10004, CardBody()))
        }
        this.highlightCards.clear()
        if (!highlightCards.isNullOrEmpty()) {
            this.highlightCards.addAll(highlightCards)
            items.add(Pair(10005, CardBody()))
        }
        if (!cardBodies.isNullOrEmpty()) {
            // At the top level only modes 9, 1 and 2 make rows, and other modes are dropped. A
            // mode 9 card gets a spacer in front of it unless it is the first card, so modes [1,
            // 9] give rows 1, 10011, 9.
            for ((index, cardBody) in cardBodies.withIndex()) {
                if (cardBody.cardMode == 9) {
                    if (index > 0) {
                        items.add(Pair(10011, CardBody()))
                    }
                    items.add(Pair(9, cardBody))
                }
                if (cardBody.cardMode == 1) {
                    items.add(Pair(1, cardBody))
                }
                if (cardBody.cardMode == 2) {
                    // The mode 2 header row is followed by its children, filtered by buildItemList
                    // with no leading spacer; the copy is needed because buildItemList takes an
                    // ArrayList.
                    val childList = cardBody.childList?.let { ArrayList(it) }
                    items.add(Pair(2, cardBody))
                    items.addAll(buildItemList(childList, isAdd = false))
                }
            }
        }
        // The footer is added only when hasNextOrNull is exactly false and some row exists, so a
        // null value adds no footer.
        if (hasNextOrNull == false && items.size > 0) {
            items.add(Pair(10002, CardBody()))
        }
        notifyDataSetChanged()
    }

    fun appendCards(cards: ArrayList<CardBody>?, hasNextOrNull: Boolean?) {
        // isAdd is true, so appended rows begin with a spacer that sets them apart from the
        // existing last row.
        val list = buildItemList(cards, true)
        val count = list.size
        // The position is read before adding, so the insert range covers the new rows and the
        // footer; with 5 rows, 3 new rows and a footer, the range is (5, 4).
        val position = itemCount
        items.addAll(list)
        if (hasNextOrNull == false) {
            items.add(Pair(10002, CardBody()))
        }
        notifyItemRangeInserted(position, itemCount - position)
    }

    // Keeps the card modes 3, 4 and 9 and puts a spacer row between them.
    private fun buildItemList(
        cardBodies: ArrayList<CardBody>?,
        isAdd: Boolean = false
    ): ArrayList<Pair<Int, CardBody>> {
        val result = ArrayList<Pair<Int, CardBody>>()
        if (isAdd) {
            result.add(Pair(10011, CardBody()))
        }
        // maxSize is the last index, and a spacer follows every card but the last even when that
        // card's mode is dropped. Modes [3, 1, 4] give rows 3, 10011, 10011, 4.
        val maxSize = cardBodies?.let { it.size - 1 } ?: 0
        cardBodies?.forEachIndexed { index, body ->
            if (body.cardMode == 3 || 4 == body.cardMode || 9 == body.cardMode) {
                result.add(Pair(body.cardMode, body))
            }
            if (maxSize > index) {
                result.add(Pair(10011, CardBody()))
            }
        }
        return result
    }

    /**
     * Rebinds every row without changing the list.
     */
    fun refreshAdList(adList: List<AdInfo>?) {
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * Known types map to themselves, and any other value becomes -1000, which onCreateViewHolder
     * turns into an UnknownViewHolder.
     */
    override fun getItemViewType(position: Int): Int =
        when (items[position].first) {
            1 -> 1
            2 -> 2
            3 -> 3
            4 -> 4
            9 -> 9
            10002 -> 10002
            10011 -> 10011
            10004 -> 10004
            10005 -> 10005
            else -> -1000
        }

    /**
     * Banner holders get their full card lists, not the row's empty card. Spacer, footer and
     * unknown holders are not bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HomeContextInformationViewHolder) {
            val cardBody = items[position].second
            holder.bindData(cardBody, position)
        } else if (holder is HeadlineBannerViewHolder) {
            holder.bindData(headlineCards, position)
        } else if (holder is HighlightBannerViewHolder) {
            holder.setDataSet(highlightCards, position)
        } else if (holder is HomeContextRecommendHeaderViewHolder) {
            val cardBody = items[position].second
            holder.bindData(cardBody, position)
        } else if (holder is RecommendNewsByImgGigViewHolder) {
            val cardBody = items[position].second
            holder.bindData(cardBody, position)
        } else if (holder is RecommendNewsByImgLeftViewHolder) {
            val cardBody = items[position].second
            holder.bindData(cardBody, position)
        } else if (holder is HomeAdvertiseViewHolder) {
            val cardBody = items[position].second
            holder.bindData(cardBody, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            1 -> {
                HomeContextInformationViewHolder(
                    inflater.inflate(
                        R.layout.u1,
                        parent,
                        false
                    )
                )
            }
            2 -> {
                HomeContextRecommendHeaderViewHolder(inflater.inflate(R.layout.t1, parent, false))
            }
            10011 -> {
                HomeContextRecommendDistanceViewHolder(
                    inflater.inflate(
                        R.layout.v1,
                        parent,
                        false
                    )
                ).setMargins(itemSpacing, 0, itemSpacing, 0)
            }
            10004 -> {
                // apply stores the new holder in headlineBannerViewHolder so that code outside the
                // adapter can reach the banner.
                HeadlineBannerViewHolder(inflater.inflate(R.layout.x1, parent, false)).apply {
                    headlineBannerViewHolder = this
                }
            }
            10005 -> {
                HighlightBannerViewHolder(inflater.inflate(R.layout.y1, parent, false))
            }
            3 -> {
                RecommendNewsByImgGigViewHolder(inflater.inflate(R.layout.V1, parent, false))
                    .setMargins(itemSpacing, 0, itemSpacing, 0)
            }
            4 -> {
                RecommendNewsByImgLeftViewHolder(inflater.inflate(R.layout.W1, parent, false))
                    .setMargins(itemSpacing, 0, itemSpacing, 0)
            }
            // Ad rows are built by the holder's own factory instead of a layout inflated here.
            9 -> HomeAdvertiseViewHolder.create(parent)
                .setMargins(itemSpacing, 0, itemSpacing, 0)
            10002 -> NormalFooterHolder.create(parent.context, parent)
            else -> UnknownViewHolder.create(parent.context, parent)
        }
    }
}
