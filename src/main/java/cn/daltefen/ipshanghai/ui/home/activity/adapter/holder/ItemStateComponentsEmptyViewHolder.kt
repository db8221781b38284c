/*
 * A row that only supplies its layout's binding class. It sets no listeners and does no binding of
 * its own, so it shows the layout exactly as inflated.
 */
package cn.daltefen.ipshanghai.ui.home.activity.adapter.holder

import android.view.View
import cn.bratetia.android.widget.recyclerview.holder.ViewHolderViewBindingWrapper
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.databinding.ItemStateComponentsEmptyBinding

/**
 * 空数据holder
 */
class ItemStateComponentsEmptyViewHolder(
    itemView: View
) : ViewHolderViewBindingWrapper<ItemStateComponentsEmptyBinding, CardBody>(itemView) {

    override fun bindingClass(): Class<ItemStateComponentsEmptyBinding> {
        return ItemStateComponentsEmptyBinding::class.java
    }

}
