/*
 * Binds a CardBody to the big-image recommend row, filling in the big image and its aspect ratio,
 * the title, an optional abstract, the author's nickname and the watermark. Taps read the card
 * through getItem() and hand it to AppRouter.handleCard, then send analytics event "5", the same
 * event the left-image holder uses. setMargins lets whoever creates the holder change this row's
 * outer margins. It returns the holder itself, so the call can be chained right after
 * construction.
 */
package cn.daltefen.ipshanghai.ui.home.adapter.child.holder

import android.view.View
import android.view.ViewGroup
import cn.bratetia.android.widget.recyclerview.holder.ViewHolderViewBindingWrapper
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.databinding.ItemRecommendNewsHolderByImgBigBinding
import cn.daltefen.ipshanghai.ui.AppRouter
import cn.daltefen.ipshanghai.ui.work.utils.ViewUtils
import cn.daltefen.ipshanghai.utils.ImageLoader
import app.analytics.AnalyticsHelper

class RecommendNewsByImgGigViewHolder(itemView: View) :
    ViewHolderViewBindingWrapper<ItemRecommendNewsHolderByImgBigBinding, CardBody>(itemView) {

    init {
        itemView.setOnClickListener {
            onItemClick(it)
        }
    }

    /**
     * A tap with no item available is ignored.
     */
    private fun onItemClick(v: View) {
        getItem()?.let {
            AppRouter.handleCard(it)
            AnalyticsHelper.trackSimpleEvent("5")
        }
    }

    override fun bindingClass(): Class<ItemRecommendNewsHolderByImgBigBinding> {
        return ItemRecommendNewsHolderByImgBigBinding::class.java
    }

    override fun bind(item: CardBody?, position: Int) {
        super.bind(item, position)
        item?.let {
            // This holder takes m_big, while the information and left-image holders take m_small.
            val maxBig = it.images?.m_big
            getBinding()?.apply {
                //设置图片比例
                ImageLoader.loadWithOptions(
                    maxBig?.src,
                    img,
                    width = ImageLoader.run { maxBig?.width.intOrNegativeOne() },
                    height = ImageLoader.run { maxBig?.height.intOrNegativeOne() }
                )
                ViewUtils.setDimensionRatio(
                    img,
                    maxBig?.width ?: 1,
                    maxBig?.height ?: 1
                )
                title.text = it.title
                // Only a non-null blank abstract hides desc. A null abstract takes the else
                // branch, so desc stays visible with null text. Both branches set visibility
                // explicitly so a recycled row cannot keep the previous card's state.
                if (it.abstractInfo?.isBlank() == true) {
                    desc.visibility = View.GONE
                } else {
                    desc.text = it.abstractInfo
                    desc.visibility = View.VISIBLE
                }
                //作者信息
                val userInfo = it.userInfo
                // Setting visibility in both branches stops a reused row from showing an earlier
                // card's author.
                if (userInfo != null) {
                    author.text = userInfo.nickName
                    author.visibility = View.VISIBLE
                } else {
                    author.visibility = View.GONE
                }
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
    ): RecommendNewsByImgGigViewHolder {
        // The is check is false for null params and for params without margins. In either case
        // nothing changes, but the holder is still returned.
        if (itemView.layoutParams is ViewGroup.MarginLayoutParams) {
            val item: ViewGroup.MarginLayoutParams =
                (itemView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    marginEnd = end
                    marginStart = start
                    topMargin = top
                    bottomMargin = bottom
                }
            // Assigning the params back through setLayoutParams makes the view request a layout
            // pass, which changing the object's fields alone does not do.
            itemView.layoutParams = item
        }
        return this
    }
}
