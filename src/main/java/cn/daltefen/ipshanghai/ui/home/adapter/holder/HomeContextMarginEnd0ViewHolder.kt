/*
 * Shows a titled header above a horizontal strip of child cards with a gallery-style snap. The
 * holder builds one InformationAdapter and one snap helper when it is created and keeps both
 * across binds; bindData only swaps the title and the adapter's items.
 */
package cn.daltefen.ipshanghai.ui.home.adapter.holder

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.bratetia.android.utils.DensityUtils
import cn.bratetia.android.utils.LogUtils
import cn.daltefen.android.base.adapter.ViewBindingViewHolder
import cn.daltefen.android.base.widget.gallery.effect.GalleryEffectHelper
import cn.daltefen.android.base.widget.state.TransparentDecoration
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.databinding.ItemHomeContextHolderMarginEnd0Binding
import cn.daltefen.ipshanghai.ui.ActionTracker
import cn.daltefen.ipshanghai.ui.home.adapter.child.InformationAdapter

/**
 * @className HomeContextMarginEnd0ViewHolder
 */
class HomeContextMarginEnd0ViewHolder(binding: ItemHomeContextHolderMarginEnd0Binding) :
    ViewBindingViewHolder<ItemHomeContextHolderMarginEnd0Binding>(binding) {

    /**
     * Built from two dp sizes converted to pixels for the device's density.
     */
    private val snapHelper =
        GalleryEffectHelper(DensityUtils.dp2px(itemView.context, 15f), DensityUtils.dp2px(itemView.context, 248f))

    /**
     * Starts empty and is filled only through replaceData in bindData.
     */
    private val adapter = InformationAdapter(ArrayList())

    init {
        binding.homeRecycler.let {
            it.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            // Adds 8dp spacing between items through a transparent decoration.
            it.addItemDecoration(TransparentDecoration(itemView.context, 0, DensityUtils.dp2px(itemView.context, 8f)))
        }

        // Both the header area and the "more" button report the same home header click event.
        binding.newsContainerHeader.container.setOnClickListener { onLeftClick(it) }
        binding.newsContainerHeader.more.visibility = View.VISIBLE
        binding.newsContainerHeader.more.setOnClickListener { onRightClick(it) }

        binding.homeRecycler.adapter = adapter
        snapHelper.attachToRecyclerView(binding.homeRecycler)
    }

    private fun onLeftClick(v: View) {
        ActionTracker.onHomeHeaderClick()
    }

    private fun onRightClick(v: View) {
        ActionTracker.onHomeHeaderClick()
    }

    fun bindData(body: CardBody, position: Int) {
        LogUtils.d("body:$body, position:$position")
        binding.newsContainerHeader.title.text = body.title
        // When childList is null, the adapter keeps the items from the previous bind.
        body.childList?.let { adapter.replaceData(it) }
    }
}
