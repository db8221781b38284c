/*
 * Shows one recommended organization: its head image, its nickname and a follow button fed with a
 * user form of the same data. Data arrives through bindOrganization rather than bind. That method
 * also keeps the organization so that a later tap can open its personal page.
 */
package cn.daltefen.ipshanghai.ui.home.activity.adapter.holder

import android.view.View
import cn.bratetia.android.widget.recyclerview.holder.ViewHolderViewBindingWrapper
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.data.OrganizationBody
import cn.daltefen.ipshanghai.databinding.ItemRecommendFollowCardHolderBinding
import cn.daltefen.ipshanghai.ui.AppRouter
import cn.daltefen.ipshanghai.utils.ImageLoader

/**
 * 推荐关注卡片
 */
class ItemRecommendFollowCardHolder(itemView: View) : ViewHolderViewBindingWrapper<ItemRecommendFollowCardHolderBinding, CardBody>(itemView) {

    /**
     * This is null until bindOrganization runs. A tap before then opens the personal page with id
     * 0.
     */
    private var organization: OrganizationBody? = null

    init {
        view()?.apply {
            userHead.setOnClickListener { onAuthorClick(it) }
            // A tap on the name triggers the head image's listener, so both views share one
            // action.
            author.setOnClickListener { userHead.callOnClick() }
        }
    }

    override fun bindingClass(): Class<ItemRecommendFollowCardHolderBinding> {
        return ItemRecommendFollowCardHolderBinding::class.java
    }

    fun bindOrganization(data: OrganizationBody) {
        organization = data
        view()?.apply {
            ImageLoader.load(data.headImg.orEmpty(), userHead)
            author.text = data.nickName
            // The follow button receives a converted user object rather than the organization
            // itself.
            followButton.userBody = data.toUserBody()
        }
    }

    private fun onAuthorClick(view: View) {
        AppRouter.instance.openPersonal(organization?.userId ?: 0)
    }

}
