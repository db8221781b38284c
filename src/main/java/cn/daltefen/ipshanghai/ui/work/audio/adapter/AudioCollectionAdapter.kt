/*
 * Lists a collection's audio items, one row per entry of a list fixed at construction. Rows are
 * made from an inflated binding and filled by the holder's bind.
 */
package cn.daltefen.ipshanghai.ui.work.audio.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.daltefen.ipshanghai.data.GroupMaterialBody
import cn.daltefen.ipshanghai.databinding.ItemAudoCollectionChildBinding
import cn.daltefen.ipshanghai.ui.work.audio.viewholder.AudioCollectionContentViewHolder

class AudioCollectionAdapter(private val itemList: List<GroupMaterialBody>) :
    RecyclerView.Adapter<AudioCollectionContentViewHolder>() {


    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: AudioCollectionContentViewHolder, position: Int) {
        val bean = itemList[position]
        holder.bind(bean)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AudioCollectionContentViewHolder {
        val binding =
            ItemAudoCollectionChildBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AudioCollectionContentViewHolder(binding)
    }
}
