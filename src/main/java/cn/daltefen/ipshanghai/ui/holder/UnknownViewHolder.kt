/*
 * Holds the row for a card mode with no dedicated holder: the factory rejects an Application
 * context and inflates a placeholder layout from the parent's context. It gives the wrapper base
 * the binding class for CardBody items.
 */
package cn.daltefen.ipshanghai.ui.holder

import android.app.Application
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.bratetia.android.widget.recyclerview.holder.ViewHolderViewBindingWrapper
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.databinding.ItemCardModeUnknownHolderBinding

class UnknownViewHolder(itemView: View) :
    ViewHolderViewBindingWrapper<ItemCardModeUnknownHolderBinding, CardBody>(itemView) {
    override fun getGenericClass(): Class<ItemCardModeUnknownHolderBinding> {
        return ItemCardModeUnknownHolderBinding::class.java
    }

    companion object {
        fun create(context: Context, parent: ViewGroup): UnknownViewHolder {
            // 禁止application执行此操作
            require(context !is Application) { "context must isn't Application" }
            val inflater = LayoutInflater.from(parent.context)
            val itemView = inflater.inflate(R.layout.X0, parent, false)
            return UnknownViewHolder(itemView)
        }
    }
}
