/*
 * Holds a distance recommendation item whose only behavior of its own is letting the caller set
 * its margins. setMargins returns the holder, so it can be chained right after construction.
 */
package cn.daltefen.ipshanghai.ui.home.adapter.holder

import android.view.View
import android.view.ViewGroup
import cn.bratetia.android.widget.recyclerview.holder.ViewHolderViewBindingWrapper
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.databinding.ItemHomeContextRecommendDistancBinding

class HomeContextRecommendDistanceViewHolder(itemView: View) :
    ViewHolderViewBindingWrapper<ItemHomeContextRecommendDistancBinding, CardBody>(itemView) {
    override fun getBindingClass(): Class<ItemHomeContextRecommendDistancBinding> {
        return ItemHomeContextRecommendDistancBinding::class.java
    }

    fun setMargins(
        start: Int,
        top: Int,
        end: Int,
        bottom: Int
    ) = this.apply {
        // Does nothing when the item has no layout params yet or they carry no margins.
        if (itemView.layoutParams is ViewGroup.MarginLayoutParams) {
            val layoutParams = itemView.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.marginEnd = end
            layoutParams.marginStart = start
            layoutParams.topMargin = top
            layoutParams.bottomMargin = bottom
            // Reassigning layoutParams makes the view apply the new margins on its next layout
            // pass.
            itemView.layoutParams = layoutParams
        }
    }
}
