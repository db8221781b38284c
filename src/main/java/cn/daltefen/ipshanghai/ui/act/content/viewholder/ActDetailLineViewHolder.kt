/*
 * Holds the item_act_detail_line_view_holder layout and binds no data of its own. Use create to
 * build it from a parent group. It inflates with the parent for layout params but with
 * attachToRoot false, because RecyclerView attaches item views itself.
 */
package cn.daltefen.ipshanghai.ui.act.content.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.bratetia.android.widget.recyclerview.holder.ViewHolderViewBindingWrapper
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.databinding.ItemActDetailLineViewHolderBinding

class ActDetailLineViewHolder(itemView: View) : ViewHolderViewBindingWrapper<ItemActDetailLineViewHolderBinding, CardBody>(itemView) {

    companion object {
        fun create(parent: ViewGroup): ActDetailLineViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_act_detail_line_view_holder, parent, false)
            return ActDetailLineViewHolder(view)
        }
    }

    override fun getBindingClass(): Class<ItemActDetailLineViewHolderBinding> {
        return ItemActDetailLineViewHolderBinding::class.java
    }
}
