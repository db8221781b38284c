/*
 * Holds the list footer row: the factory rejects an Application context, then inflates the footer
 * layout from the parent's context. It also reports the binding class to the wrapper base, which
 * is typed for CardBody items.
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
import cn.daltefen.ipshanghai.databinding.ItemNormalFooterHolderBinding

class NormalFooterHolder(itemView: View) :
    ViewHolderViewBindingWrapper<ItemNormalFooterHolderBinding, CardBody>(itemView) {
    override fun getGenericClass(): Class<ItemNormalFooterHolderBinding> {
        return ItemNormalFooterHolderBinding::class.java
    }

    companion object {
        fun create(context: Context, parent: ViewGroup): NormalFooterHolder {
            // 禁止application执行此操作
            require(context !is Application) { "context must isn't Application" }
            val inflater = LayoutInflater.from(parent.context)
            val itemView = inflater.inflate(R.layout.M1, parent, false)
            return NormalFooterHolder(itemView)
        }
    }
}
