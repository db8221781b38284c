/*
 * Renders a fixed list of group materials as cards showing a cover image and a duration label, and
 * sends taps to the router. The adapter keeps the list it was given and never changes it. Each
 * holder first runs the binding wrapper's own bind, then sets the card's start margin by position,
 * loads the cover and formats the duration. Taps use the item returned by the wrapper's getData at
 * click time, not the adapter position.
 */
package cn.daltefen.ipshanghai.ui.work

import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.display.ScreenUtils
import cn.bratetia.android.util.TimeFormatUtil
import cn.bratetia.android.widget.recyclerview.holder.ViewHolderViewBindingWrapper
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.GroupMaterialBody
import cn.daltefen.ipshanghai.databinding.ItemCollectionChildBinding
import cn.daltefen.ipshanghai.ui.AppRouter
import cn.daltefen.ipshanghai.utils.ImageLoader

class CollectionAdapter(itemList: List<GroupMaterialBody>) :
    RecyclerView.Adapter<CollectionAdapter.ViewHolder>() {

    private val items = itemList

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.a1, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) :
        ViewHolderViewBindingWrapper<ItemCollectionChildBinding, GroupMaterialBody>(itemView) {

        init {
            // The listener is attached once per holder, and the item is looked up only when
            // tapped, so it follows whatever item the recycled holder shows now.
            itemView.setOnClickListener { onItemClick(this, it) }
        }

        override fun getBindingClass() = ItemCollectionChildBinding::class.java

        override fun bind(t: GroupMaterialBody?, position: Int) {
            super.bind(t, position)
            // A null item stops after the base bind, so the margin, cover and duration keep their
            // previous values.
            if (t == null) return
            binding?.apply {
                val lp = container.layoutParams
                //第一个项外边距15，其他项外边距10
                if (position == 0) {
                    // Both branches set the margin because holders are recycled; a view first
                    // bound at position 0 would otherwise keep its 15dp margin at other positions.
                    if (lp is ViewGroup.MarginLayoutParams) {
                        lp.marginStart = ScreenUtils.dpToPx(15f, itemView.context)
                        container.layoutParams = lp
                    }
                } else {
                    if (lp is ViewGroup.MarginLayoutParams) {
                        lp.marginStart = ScreenUtils.dpToPx(10f, itemView.context)
                        container.layoutParams = lp
                    }
                }
                val item = items[position]
                ImageLoader.loadWithOptions(item.coverUrl, cover, R.drawable.n1, R.drawable.m1)
                duration.text = TimeFormatUtil.formatter.format(item.duration)
                // A duration of zero or less is still formatted into the text but hidden.
                duration.isVisible = item.duration > 0
            }
        }

        private fun onItemClick(holder: ViewHolder, view: View) {
            holder.getData()?.let { item ->
                val map = ArrayMap<String, Any?>()
                // Only the material id goes forward, under the key contId; forwardType decides
                // where the router sends it.
                map["contId"] = item.materialId
                AppRouter.instance.dispatchForward(item.forwardType, map)
            }
        }
    }
}
