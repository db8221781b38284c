/*
 * Shows a work's attachment list inside one row of a list. Each bind builds a vertical nested list
 * whose adapter receives the body's attachments and this holder's click listener.
 */
package cn.daltefen.ipshanghai.ui.work.american.viewholder

import android.view.View
import cn.bratetia.android.widget.recyclerview.holder.ViewHolderViewBindingWrapper
import cn.daltefen.ipshanghai.data.ContentExtraInfoBody
import cn.daltefen.ipshanghai.databinding.ItemAmericanDownloadBinding
import cn.daltefen.ipshanghai.ui.work.american.adpater.AmericanAppendixAdapter
import listener.AttachClickListener

class AmericanDownLoadViewHolder(
    itemView: View,
    var listener: AttachClickListener? = null
) : ViewHolderViewBindingWrapper<ItemAmericanDownloadBinding, ContentExtraInfoBody>(itemView) {

    override fun getBindingClass(): Class<ItemAmericanDownloadBinding> {
        return ItemAmericanDownloadBinding::class.java
    }

    override fun bindData(body: ContentExtraInfoBody?, position: Int) {
        super.bindData(body, position)
        // A null body returns before the nested list is touched.
        if (body == null) {
            return
        }
        getBinding()?.run {
            recyclerView.run {
                // A new layout manager and adapter are made on every bind. A listener assigned
                // after binding only reaches adapters created by later binds.
                layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
                adapter = AmericanAppendixAdapter(body.attachList!!).apply {
                    attachListener = listener
                }
            }
        }
    }
}
