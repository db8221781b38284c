/*
 * Binds a card to a discover list row: title, optional abstract, small banner image and recommend
 * badge, and opens the card when the row is tapped. The click listener is set once at construction
 * and reads the bound data through getData at tap time, so it follows the latest bindData call.
 */
package cn.daltefen.ipshanghai.ui.home.adapter.holder

import android.view.View
import app.analytics.AnalyticsHelper
import cn.bratetia.android.widget.recyclerview.holder.ViewHolderViewBindingWrapper
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.databinding.ItemChannelNewsHolderFromDiscoverBinding
import cn.daltefen.ipshanghai.ui.AppRouter
import cn.daltefen.ipshanghai.utils.ImageLoader

class ActivityViewHolder(itemView: View) :
    ViewHolderViewBindingWrapper<ItemChannelNewsHolderFromDiscoverBinding, CardBody?>(
        itemView
    ) {
    override fun bindData(body: CardBody?, position: Int) {
        super.bindData(body, position)
        // A null card leaves the row's views as they were.
        if (body == null) return
        val binding = getBinding()
        if (binding != null) {
            binding.categoryName.text = body.title
            binding.categoryNameDesc.text = body.abstractInfo
            // A missing images block leaves imageSize null, and that null is passed on as the
            // image source.
            val imageSize = body.images?.m_small
            ImageLoader.loadWithOptions(
                imageSize?.src,
                binding.categoryBanner,
                width = ImageLoader.run { imageSize?.width.intOrNegativeOne() },
                height = ImageLoader.run { imageSize?.height.intOrNegativeOne() }
            )
            // INVISIBLE keeps the badge's space, while the description below uses GONE and
            // collapses when its text is blank, including whitespace-only text.
            binding.tabCategoryRecommend.visibility =
                if (body.recommend == true) View.VISIBLE else View.INVISIBLE
            binding.categoryNameDesc.visibility = if (body.abstractInfo.isNullOrBlank()) View.GONE
            else View.VISIBLE
        }
    }

    init {
        itemView.setOnClickListener {
            AppRouter.openCard(getData())
            AnalyticsHelper.trackSimpleEvent("11")
        }
    }

    override fun getBindingClass(): Class<ItemChannelNewsHolderFromDiscoverBinding> {
        return ItemChannelNewsHolderFromDiscoverBinding::class.java
    }
}
