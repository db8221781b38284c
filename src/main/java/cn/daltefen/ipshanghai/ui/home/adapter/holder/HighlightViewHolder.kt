/*
 * Displays one highlight card inside the banner row and opens its detail when tapped. The card
 * view is sized once in init to HighlightBannerViewHolder.getSizes. bind fills the image, title
 * and mask from the CardBody, and the click listener reads the bound data back through getData.
 */
package cn.daltefen.ipshanghai.ui.home.adapter.holder

import android.view.View
import app.analytics.AnalyticsHelper
import cn.bratetia.android.widget.recyclerview.holder.ViewHolderViewBindingWrapper
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.databinding.ItemHighlightBannerHolderBinding
import cn.daltefen.ipshanghai.ui.AppRouter
import cn.daltefen.ipshanghai.utils.ImageLoader

class HighlightViewHolder(itemView: View) :
    ViewHolderViewBindingWrapper<ItemHighlightBannerHolderBinding, CardBody>(itemView) {

    init {
        val sizes = HighlightBannerViewHolder.getSizes()
        getBinding()?.run {
            cardView.layoutParams.run {
                height = sizes.second
                width = sizes.first
                cardView.layoutParams = this
            }
        }
        // The whole item view is the tap target, not just the image.
        itemView.setOnClickListener { onItemClick(it) }
    }

    private fun onItemClick(view: View) {
        // A tap before any data is bound does nothing; otherwise it routes to the card detail and
        // records an analytics event.
        getData()?.run {
            AppRouter.openCardDetail(this)
            AnalyticsHelper.trackSimpleEvent("3")
        }
    }

    override fun getBindingClass(): Class<ItemHighlightBannerHolderBinding> {
        return ItemHighlightBannerHolderBinding::class.java
    }

    override fun bind(body: CardBody?, position: Int) {
        super.bind(body, position)
        if (body == null) return
        getBinding()?.run {
            // A missing big image gives an empty source, and width and height go through
            // intOrNegativeOne even when images or m_big is null.
            val src = body.images?.m_big?.src ?: ""
            ImageLoader.loadWithOptions(
                src,
                banner,
                width = ImageLoader.run { body.images?.m_big?.width.intOrNegativeOne() },
                height = ImageLoader.run { body.images?.m_big?.height.intOrNegativeOne() }
            )
            title.text = body.title
            // INVISIBLE rather than GONE keeps the mask's space in the layout when the title is
            // empty.
            mask.visibility = if (body.title.isEmpty()) View.INVISIBLE else View.VISIBLE
        }
    }
}
