/*
 * Shows one collection card as a cover image sized to the card's stored width-to-height ratio, and
 * on tap routes by the card's forward type.
 */
package cn.daltefen.ipshanghai.ui.work.collection.image.viewholder

import android.util.ArrayMap
import androidx.recyclerview.widget.RecyclerView
import cn.daltefen.ipshanghai.data.CollectionCardBody
import cn.daltefen.ipshanghai.databinding.ItemImageCollectionContentBinding
import cn.daltefen.ipshanghai.ui.AppRouter
import cn.daltefen.ipshanghai.ui.work.utils.ViewUtils
import cn.daltefen.ipshanghai.utils.ImageLoader

class ImageCollectionContentViewHolder(
    val binding: ItemImageCollectionContentBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Holds the last bound card, which the click listener set up once in init reads; it stays null
     * until bind runs, so a tap before then does nothing.
     */
    private var body: CollectionCardBody? = null

    init {
        binding.root.setOnClickListener {
            body?.let {
                val map = ArrayMap<String, Any?>()
                map["contId"] = it.materialId
                AppRouter.instance.dispatchForward(it.forwardType, map)
            }
        }
    }

    fun bind(body: CollectionCardBody) {
        this.body = body
        ViewUtils.setDimensionRatio(binding.ivCover, body.coverWidth, body.coverHeight)
        ImageLoader.load(body.coverUrl, binding.ivCover)
    }

}
