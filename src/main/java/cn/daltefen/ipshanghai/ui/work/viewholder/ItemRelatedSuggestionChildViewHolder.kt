/*
 * Shows one card from a CardBody in a list cell, with its cover, title, author row and watermark.
 * The click listeners are set once in init and read the current card through getData. Tapping the
 * whole cell opens that card, and tapping the author row opens its author's page, always for
 * whatever was bound last. bindData fills the views from the card.
 */
package cn.daltefen.ipshanghai.ui.work.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import cn.bratetia.android.widget.recyclerview.holder.ViewHolderViewBindingWrapper
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.databinding.ItemRelatedSuggestionChildBinding
import cn.daltefen.ipshanghai.ui.AppRouter
import cn.daltefen.ipshanghai.utils.ImageLoader
import com.bumptech.glide.Glide

class ItemRelatedSuggestionChildViewHolder(itemView: View) :
    ViewHolderViewBindingWrapper<ItemRelatedSuggestionChildBinding, CardBody>(itemView) {

    companion object {
        fun create(parent: ViewGroup): ItemRelatedSuggestionChildViewHolder {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.X1, parent, false)
            return ItemRelatedSuggestionChildViewHolder(itemView)
        }
    }

    init {
        itemView.setOnClickListener {
            getData()?.let { body -> AppRouter.openCard(body) }
        }

        // An author with no userId opens the personal page for 0. A card with no author ignores
        // the click.
        getBinding()?.userInfo?.setOnClickListener {
            getData()?.userInfo?.let { user -> AppRouter.openPersonal(user.userId ?: 0L) }
        }
    }

    override fun getBindingClass(): Class<ItemRelatedSuggestionChildBinding> {
        return ItemRelatedSuggestionChildBinding::class.java
    }

    override fun bindData(body: CardBody?, position: Int) {
        super.bindData(body, position)
        // With a null card, the views are left as the previously bound card set them.
        if (body == null) return
        getBinding()?.run {
            // Keep the cover's aspect ratio to the image size when it is known
            val params = cover.layoutParams
            val w = body.images?.m_small?.width ?: 0
            val h = body.images?.m_small?.height ?: 0
            if (params is ConstraintLayout.LayoutParams && w > 0 && h > 0) {
                // For example, a 300 by 400 image gives "h,300:400", so the cover's height follows
                // its width at that ratio. Unknown or zero sizes leave the layout's own ratio.
                params.dimensionRatio = "h,$w:$h"
                cover.layoutParams = params
            }

            val glide = Glide.with(itemView)
            glide.load(body.userInfo?.headImg)
                .into(avatar)
            ImageLoader.loadWithOptions(body.images?.m_small?.src, cover, R.drawable.n1, R.drawable.m1)

            title.text = HtmlCompat.fromHtml(body.title.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY)
            name.text =
                HtmlCompat.fromHtml(body.userInfo?.nickName.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY)

            watermark.visibility = if (body.watermark != null) View.VISIBLE else View.GONE
            body.watermark?.let { watermark.watermarkBody = it }

            // Unlike the deletable variant, no flag can force this row visible when there is no
            // author.
            userInfo.visibility = if (body.userInfo == null) View.GONE else View.VISIBLE
            body.userInfo?.let {
                ImageLoader.load(it.headImg, avatar)
            }
        }
    }
}
