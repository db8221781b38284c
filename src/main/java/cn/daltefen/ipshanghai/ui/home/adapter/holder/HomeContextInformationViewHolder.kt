/*
 * Renders a news section on the home list: a header with a title and a "more" control above a
 * horizontally scrolling list of child cards. init sets up the horizontal layout manager, 8dp
 * spacing, click handlers, the InformationAdapter and the snap helper once per holder. After that,
 * bind only updates the title and the child list, and both the header and "more" open the news
 * collection.
 */
package cn.daltefen.ipshanghai.ui.home.adapter.holder

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import cn.bratetia.android.widget.recyclerview.holder.ViewHolderViewBindingWrapper
import cn.bratetia.android.widget.recyclerview.snap.OffsetSnapHelper
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.databinding.ItemHomeContextHolderMarginEnd0Binding
import cn.daltefen.ipshanghai.ui.AppRouter
import cn.daltefen.ipshanghai.ui.home.adapter.child.InformationAdapter
import cn.daltefen.ipshanghai.widget.TransparentDecoration
import app.display.ScreenUtils

class HomeContextInformationViewHolder(itemView: View) :
    ViewHolderViewBindingWrapper<ItemHomeContextHolderMarginEnd0Binding, CardBody>(itemView) {

    /**
     * Built with a 15dp offset and a 248dp size, both converted to pixels for this view's context.
     */
    private val snapHelper = OffsetSnapHelper(
        ScreenUtils.dpToPx(
            15F,
            itemView.context
        ), ScreenUtils.dpToPx(248F, itemView.context)
    )

    private val adapter = InformationAdapter(arrayListOf())

    init {
        getBinding()?.run {
            recycler.layoutManager =
                LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            recycler.addItemDecoration(
                TransparentDecoration(
                    itemView.context,
                    0,
                    ScreenUtils.dpToPx(8F, itemView.context)
                )
            )
            newsContainerHeader.container.setOnClickListener { onHeaderClick(it) }
            // Made visible once here, since bind never touches it.
            newsContainerHeader.more.isVisible = true
            newsContainerHeader.more.setOnClickListener { onExpandClick(it) }
            recycler.adapter = adapter
            snapHelper.attachTo(recycler)
        }
    }

    private fun onHeaderClick(view: View) {
        AppRouter.openNewsCollection()
    }

    private fun onExpandClick(view: View) {
        AppRouter.openNewsCollection()
    }

    override fun getBindingClass(): Class<ItemHomeContextHolderMarginEnd0Binding> {
        return ItemHomeContextHolderMarginEnd0Binding::class.java
    }

    override fun bind(body: CardBody?, position: Int) {
        super.bind(body, position)
        // A null body leaves the previous title and cards on screen.
        if (body == null) return
        getBinding()?.newsContainerHeader?.title?.text = body.title
        // When childList is null the adapter keeps the items it already holds, which in a recycled
        // holder come from an earlier card.
        body.childList?.run {
            adapter.replaceData(this)
        }
    }
}
