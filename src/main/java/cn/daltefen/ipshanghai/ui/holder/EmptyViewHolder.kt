/*
 * Holds the list row shown for empty data: it inflates its layout without attaching it and passes
 * the binding class to the wrapper base, typed for CardBody items.
 */
package cn.daltefen.ipshanghai.ui.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.bratetia.android.widget.recyclerview.holder.ViewHolderViewBindingWrapper
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.databinding.ItemStateComponentsEmptyBinding

/**
 * 空数据item
 */
class EmptyViewHolder(itemView: View) :
    ViewHolderViewBindingWrapper<ItemStateComponentsEmptyBinding, CardBody>(itemView) {
    override fun getGenericClass(): Class<ItemStateComponentsEmptyBinding> {
        return ItemStateComponentsEmptyBinding::class.java
    }

    companion object {
        fun create(parent: ViewGroup): EmptyViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // attachToRoot is false because the RecyclerView adds the row itself; the parent is
            // passed only so the layout params resolve.
            val itemView = inflater.inflate(R.layout.a2, parent, false)
            return EmptyViewHolder(itemView)
        }
    }
}
