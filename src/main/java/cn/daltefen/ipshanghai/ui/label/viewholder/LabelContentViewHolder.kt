/*
 * Shows one card in the label list by handing its data to an ItemRelatedSuggestionChildViewHolder,
 * which is built around a child view inside this item.
 */
package cn.daltefen.ipshanghai.ui.label.viewholder

import android.view.View
import cn.bratetia.android.widget.recyclerview.holder.ViewHolderViewBindingWrapper
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.databinding.ItemLabelContentBinding
import cn.daltefen.ipshanghai.ui.work.viewholder.ItemRelatedSuggestionChildViewHolder

class LabelContentViewHolder(itemView: View) :
    ViewHolderViewBindingWrapper<ItemLabelContentBinding, CardBody>(itemView) {

    /**
     * Created only when the view binding exists; otherwise it stays null and bind does nothing.
     */
    private val childViewHolder = binding?.let {
        ItemRelatedSuggestionChildViewHolder(itemView.findViewById(R.id.W))
    }

    fun bind(data: CardBody, position: Int) {
        childViewHolder?.bind(data, position)
    }

    override fun getGenericClass(): Class<ItemLabelContentBinding> {
        return ItemLabelContentBinding::class.java
    }
}
