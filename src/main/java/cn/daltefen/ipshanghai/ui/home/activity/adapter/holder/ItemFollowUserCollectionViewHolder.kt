/*
 * A list row that holds a horizontal, page-snapping list of users and a button that opens the full
 * followed-users collection. All wiring happens once in init, when the holder is created. The
 * inner list's items come from the adapter passed to the constructor. Nothing in this class reads
 * the bound CardBody.
 */
package cn.daltefen.ipshanghai.ui.home.activity.adapter.holder

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import app.display.ScreenUtils
import cn.bratetia.android.widget.recyclerview.holder.ViewHolderViewBindingWrapper
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.databinding.ItemFollowUserCollectionHolderBinding
import cn.daltefen.ipshanghai.ui.AppRouter
import cn.daltefen.ipshanghai.ui.home.activity.adapter.FollowUserAdapter
import cn.daltefen.ipshanghai.widget.TransparentDecoration

/**
 * 关注用户合集
 * 包含一个横向分页的用户列表。
 */
class ItemFollowUserCollectionViewHolder(
    itemView: View,
    adapter: FollowUserAdapter,
) : ViewHolderViewBindingWrapper<ItemFollowUserCollectionHolderBinding, CardBody>(itemView) {

    override fun bindingClass(): Class<ItemFollowUserCollectionHolderBinding> {
        return ItemFollowUserCollectionHolderBinding::class.java
    }

    init {
        // If view() returns null, no layout manager, adapter or listener is set, and the row stays
        // inert.
        view()?.apply {
            followUserRecycler.apply {
                layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
                // Items are spaced by 18dp, converted to pixels for the current screen.
                addItemDecoration(
                    TransparentDecoration(
                        itemView.context, LinearLayoutManager.HORIZONTAL,
                        ScreenUtils.dpToPx(18f, itemView.context)
                    )
                )
                // `this.` targets the RecyclerView's property, while the bare name resolves to the
                // constructor parameter, so the given adapter instance is installed here.
                this.adapter = adapter
            }
            // Makes a fling settle on exactly one item. This runs only once per holder, because
            // attaching a second fling handler to the same RecyclerView throws.
            PagerSnapHelper().attachToRecyclerView(followUserRecycler)

            followButton.setOnClickListener(::onMoreClick)
        }
    }

    /**
     * The clicked view and the bound item are ignored, so every row opens the same collection.
     */
    private fun onMoreClick(view: View) {
        AppRouter.instance.openFollowCollection()
    }

}
