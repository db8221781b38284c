/*
 * Shows a followed organization's avatar and name, and opens its personal page when the item is
 * tapped.
 */
package cn.daltefen.ipshanghai.ui.home.activity.adapter.holder

import android.view.View
import cn.bratetia.android.widget.recyclerview.holder.ViewHolderViewBindingWrapper
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.data.OrganizationBody
import cn.daltefen.ipshanghai.databinding.ItemFollowCardHolderBinding
import cn.daltefen.ipshanghai.ui.AppRouter
import cn.daltefen.ipshanghai.utils.ImageLoader

class ItemFollowCardViewHolder(itemView: View) :
    ViewHolderViewBindingWrapper<ItemFollowCardHolderBinding, CardBody>(itemView) {

    private var organization: OrganizationBody? = null

    override fun getBindingClass(): Class<ItemFollowCardHolderBinding> {
        return ItemFollowCardHolderBinding::class.java
    }

    init {
        // The listener reads `organization` at tap time, so rebinding the holder redirects the tap
        // without registering a new listener.
        itemView.setOnClickListener { onOrganizationClick(this, it) }
    }

    private fun onOrganizationClick(holder: ItemFollowCardViewHolder, view: View) {
        // Before bindOrganization runs, or when userId is null, the page is opened with 0.
        AppRouter.openPersonal(holder.organization?.userId ?: 0)
    }

    fun bindOrganization(body: OrganizationBody) {
        this.organization = body
        binding?.apply {
            // A null head image is passed as an empty string.
            ImageLoader.load(body.headImg.orEmpty(), userHead)
            author.text = body.nickName
        }
    }


}
