/*
 * Feeds a RecyclerView with one group detail entry followed by its page's collection cards. It
 * builds the card rows itself and hands every other view type and holder to the base adapter.
 * replaceData resets the list and appendPage extends it, and both pass the page to updateFooter
 * after adding its cards.
 */
package cn.daltefen.ipshanghai.ui.work.collection.image.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.daltefen.ipshanghai.data.CollectionCardBody
import cn.daltefen.ipshanghai.data.GroupDetailBody
import cn.daltefen.ipshanghai.databinding.ItemImageCollectionContentBinding
import cn.daltefen.ipshanghai.ui.work.collection.adpater.base.BaseCollectionAdapter
import cn.daltefen.ipshanghai.ui.work.collection.image.viewholder.ImageCollectionContentViewHolder

class ImageCollectionAdapter(cardDetailBody: GroupDetailBody?) : BaseCollectionAdapter() {

    /**
     * View type reported for each CollectionCardBody; onCreateViewHolder builds its own holder
     * only for this value.
     */
    private val imageViewType = 1

    init {
        // Fills the list without notifying, as no observer is attached yet during construction; a
        // null body leaves the list as the base adapter holds it.
        replaceData(cardDetailBody, false)
    }

    override fun getItemViewType(position: Int): Int {
        // The group detail reports the cardMode set in replaceData (10001), a Pair reports its
        // first component, which must be an Int or the cast throws, and any other item gets -1000.
        return when (val item = items[position]) {
            is GroupDetailBody -> item.cardMode
            is Pair<*, *> -> item.first as Int
            is CollectionCardBody -> imageViewType
            else -> -1000
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is ImageCollectionContentViewHolder -> {
                holder.bind(item as CollectionCardBody)
            }
            else -> {
                super.onBindViewHolder(holder, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            imageViewType -> {
                ImageCollectionContentViewHolder(
                    ItemImageCollectionContentBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            else -> {
                super.onCreateViewHolder(parent, viewType)
            }
        }
    }

    fun appendPage(body: GroupDetailBody?) {
        val oldSize = items.size
        body?.page?.list?.let(items::addAll)
        body?.page?.let { updateFooter(it) }
        // Notifies only when rows were added: with 5 items and a page of 3 cards this calls
        // notifyItemRangeInserted(5, 3), while a null body or empty page notifies nothing.
        if (oldSize < items.size) notifyItemRangeInserted(oldSize, items.size - oldSize)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun replaceData(body: GroupDetailBody?, notify: Boolean = true) {
        body?.let {
            items.clear()
            // the group detail itself is shown as the first item
            it.cardMode = 10001
            items.add(it)
            body.page?.list?.let(items::addAll)
            body.page?.let { updateFooter(it) }
            if (notify) notifyDataSetChanged()
        }
    }

}
