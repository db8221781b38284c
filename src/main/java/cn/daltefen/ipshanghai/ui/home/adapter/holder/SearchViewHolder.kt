/*
 * Builds one of two home sections, chosen by the viewType given at construction: a three-column
 * category grid or a vertical activity list. init installs the matching layout manager, spacing
 * decoration and adapter on homeRecycler, and only the list branch wires click handlers. The
 * caller then fills the section with bindCategories or bindActivities. Each of these casts the
 * adapter with as?, so calling the one that does not match the viewType changes only the title and
 * the "more" visibility.
 */
package cn.daltefen.ipshanghai.ui.home.adapter.holder

import android.annotation.SuppressLint
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.bratetia.android.widget.recyclerview.holder.ViewHolderViewBindingWrapper
import cn.daltefen.android.base.widget.TransparentGridDecoration
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.data.ChannelBody
import cn.daltefen.ipshanghai.databinding.ItemHomeSearchHolderBinding
import cn.daltefen.ipshanghai.ui.AppRouter
import cn.daltefen.ipshanghai.ui.home.activity.CategoryCollectionActivity
import cn.daltefen.ipshanghai.ui.home.adapter.ActivityAdapter
import cn.daltefen.ipshanghai.ui.home.adapter.CategoryAdapter
import cn.daltefen.ipshanghai.widget.TransparentDecoration
import app.display.ScreenUtils

class SearchViewHolder(itemView: View, val itemWidth: Int, viewType: Int) :
    ViewHolderViewBindingWrapper<ItemHomeSearchHolderBinding, CardBody>(itemView) {
    init {
        getBinding()?.run {
            // init runs once, so the chosen layout stays with the holder for its whole lifetime.
            when (viewType) {
                // category grid
                10006 -> {
                    homeRecycler.layoutManager =
                        GridLayoutManager(itemView.context, 3, RecyclerView.VERTICAL, false)
                    // The same dimension is used for both spacing arguments of the grid
                    // decoration.
                    val itemSpace =
                        itemView.context.resources.getDimensionPixelSize(R.dimen.h)
                    homeRecycler.addItemDecoration(
                        TransparentGridDecoration(
                            itemView.context,
                            3,
                            itemSpace,
                            itemSpace
                        )
                    )
                    // itemWidth from the constructor is handed to CategoryAdapter and is used
                    // nowhere else in this holder.
                    homeRecycler.adapter =
                        CategoryAdapter(arrayListOf(), itemWidth)
                }

                else -> {
                    homeRecycler.layoutManager =
                        LinearLayoutManager(itemView.context, RecyclerView.VERTICAL, false)
                    homeRecycler.addItemDecoration(
                        TransparentDecoration(
                            itemView.context,
                            1,
                            ScreenUtils.dpToPx(8F, itemView.context)
                        )
                    )
                    homeRecycler.adapter = ActivityAdapter(arrayListOf())
                    // Tapping "more" opens the category collection with 0L and
                    // CategoryCollectionActivity.staggeredType.
                    homeContextMore.setOnClickListener { onCategoryClick(it) }
                    // The title forwards to the "more" listener, so both taps share one action.
                    homeContextTitle.setOnClickListener { onMoreClick(this, it) }
                }
            }
        }
    }

    private fun onCategoryClick(view: View) {
        AppRouter.openCategoryCollection(0L, CategoryCollectionActivity.staggeredType)
    }

    /**
     * callOnClick runs whatever listener homeContextMore has, which here is the one set in the
     * list branch.
     */
    private fun onMoreClick(binding: ItemHomeSearchHolderBinding, view: View) {
        binding.homeContextMore.callOnClick()
    }

    override fun getBindingClass(): Class<ItemHomeSearchHolderBinding> {
        return ItemHomeSearchHolderBinding::class.java
    }

    @SuppressLint("NotifyDataSetChanged")
    fun bindActivities(viewType: Int, position: Int, cardBodyArray: ArrayList<CardBody>) {
        getBinding()?.run {
            homeContextTitle.text = "活动 Activity"
            homeContextMore.isVisible = true
            (homeRecycler.adapter as? ActivityAdapter)?.run {
                replaceData(cardBodyArray)
                // The whole list is redrawn after the data swap, which is why the lint warning is
                // suppressed.
                homeRecycler.adapter?.notifyDataSetChanged()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun bindCategories(viewType: Int, channels: ArrayList<ChannelBody>, position: Int) {
        getBinding()?.run {
            homeContextTitle.text = "分类 Category"
            // isInvisible keeps the space of the "more" control in the category header.
            homeContextMore.isInvisible = true
            (homeRecycler.adapter as? CategoryAdapter)?.run {
                replaceData(channels)
                homeRecycler.adapter?.notifyDataSetChanged()
            }
        }
    }
}
