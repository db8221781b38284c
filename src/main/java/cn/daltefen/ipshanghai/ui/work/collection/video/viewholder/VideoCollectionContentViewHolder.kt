/*
 * Shows one video card, with the cover at the card's own aspect ratio, the title and the duration,
 * and forwards a tap through AppRouter. bind stores the card in body. The click listener, set once
 * in init, reads that field back, so a recycled holder forwards the card it was bound to last.
 */
package cn.daltefen.ipshanghai.ui.work.collection.video.viewholder

import android.util.ArrayMap
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import cn.bratetia.android.util.TimeFormatUtil
import cn.daltefen.ipshanghai.data.CollectionCardBody
import cn.daltefen.ipshanghai.databinding.ItemVideoCollectionContentBinding
import cn.daltefen.ipshanghai.ui.AppRouter
import cn.daltefen.ipshanghai.ui.work.utils.ViewUtils
import cn.daltefen.ipshanghai.utils.ImageLoader

/**
 * 视频合辑的条目
 * */
class VideoCollectionContentViewHolder(val binding: ItemVideoCollectionContentBinding) :
    RecyclerView.ViewHolder(binding.root) {

    private var body: CollectionCardBody? = null

    init {
        itemView.setOnClickListener {
            onItemClick(this, it)
        }
    }

    private fun onItemClick(holder: VideoCollectionContentViewHolder, itemView: View) {
        // A tap before the first bind is ignored.
        val item = holder.body ?: return

        val params = ArrayMap<String, Any?>().apply {
            // The card's materialId is sent under the key contId, and forwardType chooses the
            // destination.
            put("contId", item.materialId)
        }

        val forwardType = item.forwardType
        AppRouter.instance.dispatchForward(forwardType, params)
    }

    fun bind(body: CollectionCardBody) {
        this.body = body

        ViewUtils.setDimensionRatio(binding.ivCover, body.coverWidth, body.coverHeight)
        ImageLoader.loadWithOptions(body.coverUrl, binding.ivCover)
        binding.tvTitle.text = body.title
        // A zero or negative duration hides the label, but its text is still set.
        binding.tvDuration.isVisible = body.duration > 0
        binding.tvDuration.text = TimeFormatUtil.format(body.duration)
    }
}
