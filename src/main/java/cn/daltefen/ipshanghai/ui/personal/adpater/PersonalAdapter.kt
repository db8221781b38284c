/*
 * Feeds a RecyclerView with one mixed list: an optional user header, then card entries, then
 * either a footer when there is no next page or an empty marker when the page has no cards. reload
 * rebuilds that list from a PersonalBody. appendPage adds a later page's cards and moves the
 * footer back to the end. updateUserInfo swaps the header in place. getItemViewType maps each
 * entry to a view type, and onCreateViewHolder makes the header, footer and empty rows span every
 * column of a staggered grid.
 */
package cn.daltefen.ipshanghai.ui.personal.adpater

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.data.PersonalBody
import cn.daltefen.ipshanghai.data.UserBody
import cn.daltefen.ipshanghai.network.PageBody
import cn.daltefen.ipshanghai.ui.holder.EmptyViewHolder
import cn.daltefen.ipshanghai.ui.holder.NormalFooterHolder
import cn.daltefen.ipshanghai.ui.holder.UnknownViewHolder
import cn.daltefen.ipshanghai.ui.personal.viewholder.PersonalTitleViewHolder
import cn.daltefen.ipshanghai.ui.work.viewholder.ItemRelatedSuggestionChildViewHolder

class PersonalAdapter(
    body: PersonalBody
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type for CardBody entries; it must stay distinct from the companion constants, which
     * are 10001 to 10003 and -1000.
     */
    val cardViewType = 1

    // Marker item shown when there is no next page
    var footerItem: Pair<Int, String>? = null

    // Marker item shown when the page has no cards
    var emptyItem: Pair<Int, String>? = null

    /**
     * Holds UserBody, CardBody and marker Pair entries in display order; adapter positions index
     * straight into this list.
     */
    val items: ArrayList<Any> = arrayListOf()

    init {
        // During construction the list is filled without any notify call.
        reload(body, needNotify = false)
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        return when (val item = items[position]) {
            is UserBody -> PERSONAL_VIEW_TYPE
            is CardBody -> cardViewType
            is Pair<*, *> -> item.first as Int
            else -> UNKNOWN_TYPE
        }
    }

    fun appendPage(
        body: PersonalBody
    ) = body.pageInfo?.list.let {
        // A null card list leaves everything unchanged, including the footer.
        if (it != null) {
            val positionStart = items.size
            items.addAll(it)
            updateFooter(body.pageInfo!!)
            // The reported range starts at the old size, so it covers the new cards plus any
            // footer that updateFooter appended after them.
            notifyItemRangeInserted(positionStart, items.size - positionStart)
        }
    }

    /**
     * Does nothing while hasNext is true. Otherwise it removes the single footer pair and re-adds
     * it, so exactly one footer always ends the list.
     */
    fun updateFooter(pageBody: PageBody<*>) {
        if (!pageBody.hasNext) {
            if (footerItem == null) {
                footerItem = Pair(FOOTER_VIEW_TYPE, "")
            } else {
                items.remove(footerItem!!)
            }
            items.add(footerItem!!)
        }
    }

    /**
     * Follows the same remove-then-add pattern as the footer, so repeated calls never stack empty
     * markers.
     */
    private fun addEmptyItem() {
        if (emptyItem == null) {
            emptyItem = (EMPTY_TYPE to "")
        } else {
            items.remove(emptyItem!!)
        }
        items.add(emptyItem!!)
    }

    fun updateUserInfo(
        userBody: UserBody?
    ) {
        // The header is only replaced when the first entry already is one; an empty list or a null
        // body is ignored.
        if (items.size == 0) return
        userBody ?: return
        if (items[0] !is UserBody) return
        items[0] = userBody
        notifyItemChanged(0)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PersonalTitleViewHolder -> bindPersonal(holder, position)
            is ItemRelatedSuggestionChildViewHolder -> bindCard(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            PERSONAL_VIEW_TYPE -> PersonalTitleViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.N1, parent, false)
            ).apply {
                // The header gets fresh full-span params so it stretches across every grid column.
                itemView.layoutParams = StaggeredGridLayoutManager.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    isFullSpan = true
                }
            }
            cardViewType -> ItemRelatedSuggestionChildViewHolder.create(parent)
            FOOTER_VIEW_TYPE -> NormalFooterHolder.create(
                parent.context, parent
            ).apply { itemView.layoutParams = StaggeredGridLayoutManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                isFullSpan = true
            } }
            // Unlike the other rows, this reuses the holder's own layout params, which must
            // already be staggered-grid params or the cast throws.
            EMPTY_TYPE -> EmptyViewHolder.create(parent).apply {
                (itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams).isFullSpan = true
            }
            else -> UnknownViewHolder.create(parent.context, parent)
        }
    }

    private fun bindPersonal(
        holder: PersonalTitleViewHolder,
        position: Int
    ) {
        val userBody = items[position] as UserBody
        holder.bindData(userBody, position)
    }

    private fun bindCard(
        holder: ItemRelatedSuggestionChildViewHolder,
        position: Int
    ) {
        val cardBody = items[position] as CardBody
        holder.bindData(cardBody, position)
    }

    fun reload(
        body: PersonalBody,
        needNotify: Boolean = true
    ) {
        // Order is header, cards, then a marker. Cards get a footer only when no next page exists.
        // pageInfo with a null or empty list gets the empty marker. No pageInfo gets neither
        // marker.
        if (items.isNotEmpty()) items.clear()
        body.userInfo?.let { items.add(it) }
        body.pageInfo?.list?.let { items.addAll(it) }
        body.pageInfo?.let {
            if (!body.pageInfo?.list.isNullOrEmpty()) {
                updateFooter(it)
            } else {
                addEmptyItem()
            }
        }
        if (needNotify) {
            // A full refresh is used because the header, the cards and the markers may all have
            // changed.
            notifyDataSetChanged()
        }
    }

    companion object {

        private const val PERSONAL_VIEW_TYPE = 10001
        private const val FOOTER_VIEW_TYPE = 10002
        private const val EMPTY_TYPE = 10003
        private const val UNKNOWN_TYPE = -1000
    }
}
