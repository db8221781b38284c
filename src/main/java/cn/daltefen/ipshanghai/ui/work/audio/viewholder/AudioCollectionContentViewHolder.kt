/*
 * Shows one audio entry of a collection with its cover, title and duration. Tapping the row opens
 * the audio work page for that entry.
 */
package cn.daltefen.ipshanghai.ui.work.audio.viewholder

import android.util.ArrayMap
import androidx.recyclerview.widget.RecyclerView
import cn.bratetia.android.util.TimeFormatUtil
import cn.daltefen.ipshanghai.data.GroupMaterialBody
import cn.daltefen.ipshanghai.databinding.ItemAudoCollectionChildBinding
import cn.daltefen.ipshanghai.ui.AppRouter
import cn.daltefen.ipshanghai.utils.ImageLoader

class AudioCollectionContentViewHolder(val binding: ItemAudoCollectionChildBinding):
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Written by bind and read by the click handler, so a tap before the first bind does nothing.
     */
    private var collectionBean: GroupMaterialBody? = null


    init {

        itemView.setOnClickListener {
            collectionBean?.run {
                // The route receives a parameter map that holds only the material id, under the
                // key contId.
                AppRouter.instance.openAudioWorks(ArrayMap<String, Any>().apply {
                    //标识id等
                    put(
                        "contId",
                        materialId
                    )
                })

            }

        }
    }

    fun bind(bean: GroupMaterialBody) {
        collectionBean = bean
        ImageLoader.loadWithOptions(bean.coverUrl, binding.ivCover)
        binding.tvTitle.text = bean.title
        binding.tvDuration.text = TimeFormatUtil.formatDuration(bean.duration)
    }
}
