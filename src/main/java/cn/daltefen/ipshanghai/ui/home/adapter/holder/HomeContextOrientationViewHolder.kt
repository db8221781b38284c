/*
 * Shows a titled header above a vertical list driven by a RecommendAdapter supplied from outside,
 * reusing the same layout binding as the horizontal home holder. bindData only sets the title; the
 * list's rows change only through that adapter's setData and appendData.
 */
package cn.daltefen.ipshanghai.ui.home.adapter.holder

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.bratetia.android.utils.DensityUtils
import cn.bratetia.android.utils.LogUtils
import cn.daltefen.android.base.adapter.ViewBindingViewHolder
import cn.daltefen.android.base.widget.state.TransparentDecoration
import cn.daltefen.ipshanghai.data.WaterfallFlowCardBody
import cn.daltefen.ipshanghai.databinding.ItemHomeContextHolderMarginEnd0Binding
import cn.daltefen.ipshanghai.ui.home.adapter.child.RecommendAdapter

class HomeContextOrientationViewHolder(
    binding: ItemHomeContextHolderMarginEnd0Binding,
    mRecommendAdapter: RecommendAdapter,
) : ViewBindingViewHolder<ItemHomeContextHolderMarginEnd0Binding>(binding) {

    init {
        binding.homeRecycler.let {
            it.addItemDecoration(
                TransparentDecoration(
                    itemView.context, LinearLayout.VERTICAL, DensityUtils.dp2px(
                        itemView.context, 8f
                    )
                )
            )
            it.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.VERTICAL, false)
        }
        binding.newsContainerHeader.apply {
            // INVISIBLE hides the "more" button but keeps its space in the header, and clearing
            // the listener stops taps on it.
            more.visibility = View.INVISIBLE
            more.setOnClickListener(null)
        }
        // The adapter instance is passed in, so every holder built with it shows the same list.
        binding.homeRecycler.adapter = mRecommendAdapter
    }

    fun bindData(body: WaterfallFlowCardBody, position: Int) {
        LogUtils.d("body:$body, position:$position")
        binding.newsContainerHeader.title.text = body.title

    }

}
