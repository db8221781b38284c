/*
 * Binds one headline page inside the banner: the card's title and its large image, loaded with the
 * width and height reported for that image. A null card leaves the page unchanged.
 */
package cn.daltefen.ipshanghai.ui.home.adapter.holder

import android.view.View
import cn.bratetia.android.widget.recyclerview.holder.ViewHolderViewBindingWrapper
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.databinding.ItemHeadlineBannerHolderBinding
import cn.daltefen.ipshanghai.utils.ImageLoader

class HeadlineViewHolder(itemView: View) :
    ViewHolderViewBindingWrapper<ItemHeadlineBannerHolderBinding, CardBody?>(
        itemView
    ) {
    override fun bindData(body: CardBody?, position: Int) {
        super.bindData(body, position)
        if (body == null) return
        val binding = getBinding()
        if (binding != null) {
            binding.title.text = body.title
            ImageLoader.loadWithOptions(
                body.images?.m_big?.src ?: "",
                binding.banner,
                width = ImageLoader.run { body.images?.m_big?.width.intOrNegativeOne() },
                height = ImageLoader.run { body.images?.m_big?.height.intOrNegativeOne() }
            )
        }
    }

    override fun getBindingClass(): Class<ItemHeadlineBannerHolderBinding> {
        return ItemHeadlineBannerHolderBinding::class.java
    }
}
