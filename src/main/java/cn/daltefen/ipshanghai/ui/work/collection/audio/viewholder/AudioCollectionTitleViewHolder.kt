/*
 * Fills the collection header from a GroupDetailBody, showing its cover, title and an expandable
 * abstract. getBindingClass tells the base wrapper which binding class to use, and bind works only
 * through that binding.
 */
package cn.daltefen.ipshanghai.ui.work.collection.audio.viewholder

import android.view.View

import androidx.core.view.isVisible

import cn.bratetia.android.widget.recyclerview.holder.ViewHolderViewBindingWrapper
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.GroupDetailBody
import cn.daltefen.ipshanghai.databinding.ItemAudioCollectionHeaderBinding
import cn.daltefen.ipshanghai.utils.ImageLoader

class AudioCollectionTitleViewHolder(itemView: View) :
    ViewHolderViewBindingWrapper<ItemAudioCollectionHeaderBinding, GroupDetailBody>(itemView) {

    override fun getBindingClass(): Class<ItemAudioCollectionHeaderBinding> {
        return ItemAudioCollectionHeaderBinding::class.java
    }

    override fun bind(data: GroupDetailBody?, position: Int) {
        // The base wrapper's bind runs before the views are filled.
        super.bind(data, position)
        data?.apply {
            binding?.apply {
                ImageLoader.loadWithOptions(data.coverUrl, ivCover)
                tvTitle.text = data.title
                expandLayout.vShadow?.setBackgroundResource(R.drawable.expand_shadow_bg)
                expandLayout.content = data.abstractInfo
                // A null or empty abstract hides the expandable block instead of showing it empty.
                expandLayout.isVisible = !data.abstractInfo.isNullOrEmpty()
            }

        }
    }


}
