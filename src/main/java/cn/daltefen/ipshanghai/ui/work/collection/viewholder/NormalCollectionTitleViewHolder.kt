/*
 * Binds a collection's title and its abstract text into an expandable layout. Every bind resets
 * that layout to collapsed, so a recycled row does not keep another collection's expanded state.
 * When the abstract is null or empty, the layout is hidden entirely.
 */
package cn.daltefen.ipshanghai.ui.work.collection.viewholder

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.GroupDetailBody
import cn.daltefen.ipshanghai.databinding.ItemCollectionTitleBinding

/**
 * 普通合辑的“合辑标题”的[RecyclerView.ViewHolder]
 * */
class NormalCollectionTitleViewHolder(private val binding: ItemCollectionTitleBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(body: GroupDetailBody) {
        binding.title.text = body.title
        binding.expandLayout.setCollapsed(true)
        binding.expandLayout.vShadow?.setBackgroundResource(R.drawable.s)
        binding.expandLayout.isVisible = !body.abstractInfo.isNullOrEmpty()
        binding.expandLayout.content = body.abstractInfo
    }
}
