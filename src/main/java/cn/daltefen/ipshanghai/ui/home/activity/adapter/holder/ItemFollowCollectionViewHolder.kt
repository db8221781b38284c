/*
 * Shows a followed organization with its logo, name, optional profile text and a follow control. A
 * click on the logo opens the organization's personal page. The handler reads the organization
 * stored by bindOrganization at click time.
 */
package cn.daltefen.ipshanghai.ui.home.activity.adapter.holder

import android.view.View
import androidx.core.view.isVisible
import cn.bratetia.android.widget.recyclerview.holder.ViewHolderViewBindingWrapper
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.data.OrganizationBody
import cn.daltefen.ipshanghai.databinding.ItemFollowCollectionHolderBinding
import cn.daltefen.ipshanghai.ui.AppRouter
import cn.daltefen.ipshanghai.utils.ImageLoader

class ItemFollowCollectionViewHolder(itemView: View) :
    ViewHolderViewBindingWrapper<ItemFollowCollectionHolderBinding, CardBody>(itemView) {

    /**
     * Set only by bindOrganization; until then, clicks open the page with 0.
     */
    private var organization: OrganizationBody? = null

    init {
        binding?.apply {
            userLogo.setOnClickListener { onOrganizationClick(this@ItemFollowCollectionViewHolder, it) }
            // Inside binding.apply, `this` is the binding. Name and profile clicks forward through
            // userLogo.callOnClick, so all three views open the same page.
            userName.setOnClickListener { onNicknameClick(this, it) }
            desc.setOnClickListener { onProfileClick(this, it) }
        }
    }

    private fun onOrganizationClick(holder: ItemFollowCollectionViewHolder, view: View) {
        AppRouter.openPersonal(holder.organization?.userId ?: 0)
    }

    private fun onNicknameClick(binding: ItemFollowCollectionHolderBinding, view: View) {
        binding.userLogo.callOnClick()
    }

    private fun onProfileClick(binding: ItemFollowCollectionHolderBinding, view: View) {
        binding.userLogo.callOnClick()
    }

    override fun getBindingClass(): Class<ItemFollowCollectionHolderBinding> {
        return ItemFollowCollectionHolderBinding::class.java
    }

    /**
     * The profile line hides when the profile is null or blank, so an empty description takes up
     * no space. The follow control gets the organization converted to a user body.
     */
    fun bindOrganization(body: OrganizationBody) {
        this.organization = body
        binding?.apply {
            follow.userBody = body.toUserBody()
            val profile = body.profile
            desc.text = profile
            desc.isVisible = profile?.isNotBlank() == true
            userName.text = body.nickName
            // The logo is loaded last; a null head image becomes an empty string.
            ImageLoader.load(body.headImg.orEmpty(), userLogo)
        }
    }

}
