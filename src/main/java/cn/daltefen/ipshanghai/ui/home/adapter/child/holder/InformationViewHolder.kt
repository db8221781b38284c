/*
 * Shows one CardBody as a row with an image sized to the small image's aspect ratio, the card's
 * own title, and the longest title that InformationAdapter.replaceData stamped on it. The click
 * listener is set once in init and only reads the card through getItem() when tapped, so the
 * action follows whatever the base class holds at that moment. A tap routes the card through
 * AppRouter.handleCard and sends analytics event "4".
 */
package cn.daltefen.ipshanghai.ui.home.adapter.child.holder

import android.view.View
import cn.bratetia.android.widget.recyclerview.holder.ViewHolderViewBindingWrapper
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.databinding.ItemInformationHolderAbsolutelyBinding
import cn.daltefen.ipshanghai.ui.AppRouter
import cn.daltefen.ipshanghai.ui.work.utils.ViewUtils
import cn.daltefen.ipshanghai.utils.ImageLoader
import app.analytics.AnalyticsHelper

class InformationViewHolder(itemView: View) :
    ViewHolderViewBindingWrapper<ItemInformationHolderAbsolutelyBinding, CardBody>(itemView) {

    init {
        itemView.setOnClickListener {
            onItemClick(it)
        }
    }

    private fun onItemClick(v: View) {
        // If getItem() yields null, the tap does nothing: it neither routes nor logs.
        getItem()?.let {
            AppRouter.handleCard(it)
            AnalyticsHelper.trackSimpleEvent("4")
        }
    }

    override fun bindingClass(): Class<ItemInformationHolderAbsolutelyBinding> {
        return ItemInformationHolderAbsolutelyBinding::class.java
    }

    override fun bind(item: CardBody?, position: Int) {
        super.bind(item, position)
        item?.let {
            val maxSmall = it.images?.m_small
            getBinding()?.apply {
                //设置图片比例
                ImageLoader.loadWithOptions(
                    maxSmall?.src,
                    mImg,
                    width = ImageLoader.run { maxSmall?.width.intOrNegativeOne() },
                    height = ImageLoader.run { maxSmall?.height.intOrNegativeOne() }
                )
                ViewUtils.setDimensionRatio(
                    mImg,
                    maxSmall?.width ?: 1,
                    maxSmall?.height ?: 1
                )
                mTextTitle.text = it.title
                // maxTitle stays null for cards that never passed through replaceData, and orEmpty
                // turns that into an empty text instead of "null".
                mMaxTitle.text = it.maxTitle.orEmpty()
            }
        }
    }

}
