/*
 * Header row of the label list; it wraps an ItemLabelHeaderBinding and sets its title text through
 * bindTitle.
 */
package cn.daltefen.ipshanghai.ui.label.viewholder

import android.view.View
import cn.bratetia.android.widget.recyclerview.holder.ViewHolderViewBindingWrapper
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.databinding.ItemLabelHeaderBinding

class LabelHeaderViewHolder(itemView: View) :
    ViewHolderViewBindingWrapper<ItemLabelHeaderBinding, CardBody>(itemView) {

    fun bindTitle(title: String, position: Int) {
        // Does nothing when the binding is null.
        binding?.tvTitle?.text = title
    }

    override fun getGenericClass(): Class<ItemLabelHeaderBinding> {
        return ItemLabelHeaderBinding::class.java
    }
}
