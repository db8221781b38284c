/*
 * Shows one audio card with its cover, title and formatted duration. Clicks are handled by the
 * listener set in init, which reads the card stored by the last bind and sends its materialId
 * under "contId", together with its forwardType, to AppRouter.
 */
package cn.daltefen.ipshanghai.ui.work.collection.audio.viewholder

import android.util.ArrayMap
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import cn.bratetia.android.util.TimeFormatUtil
import cn.daltefen.ipshanghai.data.CollectionCardBody
import cn.daltefen.ipshanghai.databinding.ItemAudoCollectionChildBinding
import cn.daltefen.ipshanghai.ui.AppRouter
import cn.daltefen.ipshanghai.utils.ImageLoader

class AudioCollectionContentViewHolder(private val binding: ItemAudoCollectionChildBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Stays null until bind is first called; a click before that does nothing.
     */
    private var cardBody: CollectionCardBody? = null

    init {
        itemView.setOnClickListener { this.onItemClick(this, it) }
    }

    private fun onItemClick(holder: AudioCollectionContentViewHolder, v: View?) {
        holder.cardBody?.apply {
            val params = ArrayMap<String, Any>()
            params["contId"] = this.materialId
            AppRouter.instance.dispatchForward(this.forwardType, params)
        }
    }

    fun bind(cardBody: CollectionCardBody) {
        // Kept so the click listener, set only once, acts on the card currently shown by this
        // recycled holder.
        this.cardBody = cardBody
        ImageLoader.loadWithOptions( cardBody.coverUrl, binding.ivCover)
        binding.tvTitle.text = cardBody.title
        binding.tvDuration.text =
            TimeFormatUtil.TimeFormatter.formatDuration(cardBody.duration)

    }

    fun getBinding(): ItemAudoCollectionChildBinding {
        return binding
    }
}
