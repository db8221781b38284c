/*
 * Shows a content item's attachment list as a vertical list whose entries report clicks to the
 * listener given at construction. The holder is built first, then showAttachments is called with
 * the extra info; each call stores the body and replaces the list's layout manager and adapter.
 */
package cn.daltefen.ipshanghai.ui.act.content.viewholder

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.bratetia.android.widget.recyclerview.holder.ViewHolderViewBindingWrapper
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.data.ContentExtraInfoBody
import cn.daltefen.ipshanghai.databinding.ItemActDetailAppendixDownloadViewholderBinding
import cn.daltefen.ipshanghai.ui.work.american.adpater.AmericanAppendixAdapter
import listener.AttachClickListener

class ActDetailAppendixDownLoadViewHolder(itemView: View, private val downLoadListener: AttachClickListener?) : ViewHolderViewBindingWrapper<ItemActDetailAppendixDownloadViewholderBinding, CardBody>(itemView) {
    override fun getBindingClass(): Class<ItemActDetailAppendixDownloadViewholderBinding> {
        return ItemActDetailAppendixDownloadViewholderBinding::class.java
    }
    private var extraInfo: ContentExtraInfoBody? = null


    fun showAttachments(body: ContentExtraInfoBody) {
        extraInfo = body
        getBinding()?.let {
            it.recycler.apply {
                layoutManager = LinearLayoutManager(context)
                // attachList must be non-null here, or the !! throws a NullPointerException before
                // any adapter is set.
                adapter = AmericanAppendixAdapter(body.attachList!!).apply {
                    // The listener may be null; it is handed to the adapter unchanged.
                    attachListener = downLoadListener
                }
            }
        }
    }

}
