/*
 * Header holder for a community card list that fills two containers with rows for recommended
 * people and recommended organizations. setRecommendLists rebuilds both containers from the given
 * lists. It inflates each row through RecommendedInformationBinder and wires the row's click to
 * the matching handler. Each handler opens the element's personal page and records analytics event
 * "14" with a type value that tells people and organizations apart.
 */
package cn.daltefen.ipshanghai.ui.home.activity.adapter.holder

import android.view.LayoutInflater
import android.view.View
import binder.RecommendedInformationBinder
import cn.bratetia.android.logger.Logger
import cn.bratetia.android.widget.recyclerview.holder.ViewHolderViewBindingWrapper
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.data.OrganizationBody
import cn.daltefen.ipshanghai.databinding.ItemCommunityCardViewHolderHeadBinding
import cn.daltefen.ipshanghai.ui.AppRouter
import app.analytics.AnalyticsHelper

class CommunityHeaderViewHolder(itemView: View) :
    ViewHolderViewBindingWrapper<ItemCommunityCardViewHolderHeadBinding, CardBody>(itemView) {

    private val inflater = LayoutInflater.from(itemView.context)
    override fun getBindingClass(): Class<ItemCommunityCardViewHolderHeadBinding> {
        return ItemCommunityCardViewHolderHeadBinding::class.java
    }

    /**
     * The event is tracked even when no page opens. The elvis branch logs whenever the let block
     * yields null, which includes a null userId.
     */
    private fun onPersonClick(element: OrganizationBody, view: View) {
        element.userId?.let {
            AppRouter.openPersonal(it)
        } ?: Logger.d("用户id是null")
        val map = hashMapOf<String, String>()
        map["type"] = "推荐个人"
        AnalyticsHelper.trackEvent("14", map)
    }

    private fun onOrganizationClick(element: OrganizationBody, view: View) {
        element.userId?.let {
            AppRouter.openPersonal(it)
        } ?: Logger.d("用户id是null")
        val map = hashMapOf<String, String>()
        map["type"] = "推荐机构"
        AnalyticsHelper.trackEvent("14", map)
    }

    /**
     * Nothing happens if the binding is missing. Each container is emptied before it is refilled,
     * so calling this again replaces the rows rather than duplicating them. A null or empty list
     * leaves that container empty.
     */
    fun setRecommendLists(
        recommendPersonData: ArrayList<OrganizationBody>?,
        recommendOrganizationData: ArrayList<OrganizationBody>?
    ) {
        val binding = binding ?: return
        if (binding.recommendedPersonalData.childCount > 0) {
            binding.recommendedPersonalData.removeAllViews()
        }
        if (recommendPersonData?.isNotEmpty() == true) {
            recommendPersonData.forEach {
                val willAdd = RecommendedInformationBinder.create(inflater, it)
                // The lambda captures this element, so each row opens its own entry.
                willAdd.root.setOnClickListener { v -> onPersonClick(it, v) }
                binding.recommendedPersonalData.addView(willAdd.root)
            }
        }
        if (binding.recommendedOrganizationData.childCount > 0) {
            binding.recommendedOrganizationData.removeAllViews()
        }
        if (recommendOrganizationData?.isNotEmpty() == true) {
            recommendOrganizationData.forEach {
                val willaAdd = RecommendedInformationBinder.create(inflater, it)
                willaAdd.root.setOnClickListener { v -> onOrganizationClick(it, v) }
                binding.recommendedOrganizationData.addView(willaAdd.root)
            }
        }
    }

}
