/*
 * Shows one image card of the share list and forwards its path to the share callback when the card
 * is tapped. bindData stores the item, loads it into the image view and resizes the view's width
 * to keep the picture's aspect ratio; a blank item shows a placeholder instead.
 */
package cn.daltefen.ipshanghai.share.adapter

import android.graphics.BitmapFactory
import android.view.View
import androidx.core.content.res.ResourcesCompat
import cn.bratetia.android.widget.recyclerview.holder.ViewHolderViewBindingWrapper
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.databinding.ItemShareHolderBinding
import cn.daltefen.ipshanghai.share.ShareMoreCardDialogFragment
import cn.daltefen.ipshanghai.utils.ImageLoader
import kotlinx.coroutines.runBlocking

class ItemShareViewHolder(
    itemView: View,
    callback: ShareMoreCardDialogFragment.ShareBodyListener,
) : ViewHolderViewBindingWrapper<ItemShareHolderBinding, String>(
    itemView
) {

    private val spacing = itemView.resources.getDimensionPixelOffset(R.dimen.i)

    /** The url bound last; read when the card is tapped. */
    private var body: String? = null

    private fun getBody(): String? = body

    override fun getBindingClass(): Class<ItemShareHolderBinding> {
        return ItemShareHolderBinding::class.java
    }

    init {
        getBinding()?.mImgShareImage?.setOnClickListener {
            // Blank or null items are ignored, so tapping a placeholder card shares nothing.
            if (getBody()?.isNotBlank() == true) {
                callback.onShare(getBody() ?: "")
            }
        }
    }

    override fun bindData(item: String?, position: Int) {
        super.bindData(item, position)
        body = item
        //item may be null
        val firstUrl = item ?: return
        getBinding()?.apply {
            if (firstUrl.isNotBlank()) {
                ImageLoader.load(firstUrl, mImgShareImage)
                val params = mImgShareImage.layoutParams
                val deviceWidth = spacing
                val bitmap = runBlocking { BitmapFactory.decodeFile(firstUrl) }
                // Width is the spacing dimension scaled by the bitmap's width over height in
                // integer math: with spacing 300 and an 800x600 file, 300*800/600 = 400. The
                // height is left as it is, and a file that cannot be decoded keeps the old width.
                if (bitmap != null) params.width = deviceWidth * bitmap.width / bitmap.height
                mImgShareImage.layoutParams = params
            } else {
                mImgShareImage.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        itemView.context.resources, R.mipmap.f, null
                    )
                )
            }
        }
    }
}
