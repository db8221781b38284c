/*
 * Binds a CardBody to the left-image recommend row. The row uses the small image with its aspect
 * ratio, plus the title, an optional abstract, the author's nickname and the watermark. Binding
 * follows the same steps as the big-image holder; only the layout binding and the image size
 * chosen differ. Taps resolve the card through getItem(), route it with AppRouter.handleCard and
 * send analytics event "5". setMargins changes the row's outer margins and returns this holder so
 * it can be chained.
 */
package cn.daltefen.ipshanghai.ui.home.adapter.child.holder

import android.view.View
import android.view.ViewGroup
import cn.bratetia.android.widget.recyclerview.holder.ViewHolderViewBindingWrapper
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.databinding.ItemRecommendNewsHolderByImgLeftBinding
import cn.daltefen.ipshanghai.ui.AppRouter
import cn.daltefen.ipshanghai.ui.work.utils.ViewUtils
import cn.daltefen.ipshanghai.utils.ImageLoader
import app.analytics.AnalyticsHelper

class RecommendNewsByImgLeftViewHolder(itemView: View) :
    ViewHolderViewBindingWrapper<ItemRecommendNewsHolderByImgLeftBinding, CardBody>(itemView) {

    init {
        itemView.setOnClickListener {
            onItemClick(it)
        }
    }

    /**
     * With no item from getItem(), the tap neither routes nor logs.
     */
    private fun onItemClick(v: View) {
        getItem()?.let {
            AppRouter.handleCard(it)
            AnalyticsHelper.trackSimpleEvent("5")
        }
    }

    override fun bindingClass(): Class<ItemRecommendNewsHolderByImgLeftBinding> {
        return ItemRecommendNewsHolderByImgLeftBinding::class.java
    }

    override fun bind(item: CardBody?, position: Int) {
        super.bind(item, position)
        item?.let {
            // m_small is used here, while the big-image holder uses m_big.
            val maxSmall = it.images?.m_small
            getBinding()?.apply {
                //设置图片比例
                ImageLoader.loadWithOptions(
                    maxSmall?.src,
                    img,
                    width = ImageLoader.run { maxSmall?.width.intOrNegativeOne() },
                    height = ImageLoader.run { maxSmall?.height.intOrNegativeOne() }
                )
                ViewUtils.setDimensionRatio(
                    img,
                    maxSmall?.width ?: 1,
                    maxSmall?.height ?: 1
                )
                title.text = it.title
                // Only a blank, non-null abstract hides desc. A null abstract reaches the else
                // branch and leaves desc shown.
                if (it.abstractInfo?.isBlank() == true) {
                    desc.visibility = View.GONE
                } else {
                    desc.text = it.abstractInfo
                    desc.visibility = View.VISIBLE
                }
                //作者信息
                val userInfo = it.userInfo
                // Visibility is reset in each branch so a recycled row never keeps the prior
                // card's author text or visibility.
                if (userInfo != null) {
                    author.text = userInfo.nickName
                    author.visibility = View.VISIBLE
                } else {
                    author.visibility = View.GONE
                }
                // The watermark body is assigned even when it is null, so it replaces whatever an
                // earlier card left.
                watermark.watermarkBody = it.watermark
            }
        }
    }

    /**
     * 设置外边距
     */
    fun setMargins(
        start: Int,
        top: Int,
        end: Int,
        bottom: Int
    ): RecommendNewsByImgLeftViewHolder {
        // Null params or params without margins skip the update silently, and the holder is still
        // returned.
        if (itemView.layoutParams is ViewGroup.MarginLayoutParams) {
            val item: ViewGroup.MarginLayoutParams =
                (itemView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    marginEnd = end
                    marginStart = start
                    topMargin = top
                    bottomMargin = bottom
                }
            // Reassigning the params is what makes the view request a new layout with the new
            // margins.
            itemView.layoutParams = item
        }
        return this
    }
}
