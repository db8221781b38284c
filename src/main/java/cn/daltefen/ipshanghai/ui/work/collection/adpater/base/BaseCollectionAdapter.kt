/*
 * Base adapter for a mixed collection list kept in one untyped item list. View types choose a
 * title holder, a footer holder or a fallback holder. Only title rows get data bound. Each new
 * title view reports its measured height to the listener, and a single shared footer pair is kept
 * at the end once the last page arrives.
 */
package cn.daltefen.ipshanghai.ui.work.collection.adpater.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.daltefen.ipshanghai.data.GroupDetailBody
import cn.daltefen.ipshanghai.databinding.ItemCollectionTitleBinding
import cn.daltefen.ipshanghai.network.PageBody
import cn.daltefen.ipshanghai.ui.holder.NormalFooterHolder
import cn.daltefen.ipshanghai.ui.holder.UnknownViewHolder
import cn.daltefen.ipshanghai.ui.work.collection.viewholder.NormalCollectionTitleViewHolder
import listener.TitleChangeListener

/**
 * A pair of view type and text. The footer made here uses the footer view type and empty text.
 */
typealias CollectionFooter = Pair<Int, String>

open class BaseCollectionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = arrayListOf<Any>()
    var listener: TitleChangeListener? = null
    var footer: CollectionFooter? = null

    override fun getItemCount(): Int {
        return items.size
    }

    // On the last page the footer is (re)placed at the end of the list
    fun updateFooter(pageBody: PageBody<*>) {
        // Pages with more to come leave the list alone. On a later call the existing footer is
        // removed by equality before being appended again, so it stays single and last. The
        // adapter is not notified here.
        if (!pageBody.hasNext) {
            if (footer == null) {
                footer = CollectionFooter(VIEW_TYPE_FOOTER, "")
            } else {
                footer?.let { items.remove(it) }
            }
            footer?.run { items.add(this) }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is NormalCollectionTitleViewHolder -> {
                // The cast assumes title holders sit at GroupDetailBody positions. Footer and
                // fallback holders get nothing bound.
                val sampleBody = items[position] as GroupDetailBody
                holder.bind(sampleBody)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_COLLECTION_TITLE -> {
                val binding = ItemCollectionTitleBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
                val viewHolder = NormalCollectionTitleViewHolder(binding)
                // post defers the read until after layout, when measuredHeight holds a value.
                binding.title.post { listener?.onHeightMeasured(binding.title.measuredHeight) }
                viewHolder
            }

            VIEW_TYPE_FOOTER -> {
                NormalFooterHolder.create(parent.context, parent)
            }
            else -> UnknownViewHolder.create(parent.context, parent)
        }
    }

    companion object {
        internal const val VIEW_TYPE_COLLECTION_TITLE = 10001
        internal const val VIEW_TYPE_FOOTER = 10002
    }
}
