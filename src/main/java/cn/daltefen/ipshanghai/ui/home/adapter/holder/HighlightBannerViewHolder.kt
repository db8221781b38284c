/*
 * Shows a horizontally scrolling row of highlight cards sized from the screen width. The init
 * block computes the banner size once with getSizes. It then builds an OffsetSnapHelper from a
 * 15dp offset and that width, and wires a horizontal LinearLayoutManager, an 8dp spacing
 * decoration, the adapter and the snap helper onto the highlight list. Callers push cards in
 * through setDataSet, and HighlightViewHolder reads getSizes so each card matches the row.
 */
package cn.daltefen.ipshanghai.ui.home.adapter.holder

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.bratetia.android.util.AppUtils
import cn.bratetia.android.widget.recyclerview.holder.ViewHolderViewBindingWrapper
import cn.bratetia.android.widget.recyclerview.snap.OffsetSnapHelper
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.databinding.ItemHomeHighlightHolderBinding
import cn.daltefen.ipshanghai.ui.home.adapter.HighlightAdapter
import cn.daltefen.ipshanghai.widget.TransparentDecoration
import app.display.ScreenUtils

class HighlightBannerViewHolder(itemView: View) :
    ViewHolderViewBindingWrapper<ItemHomeHighlightHolderBinding, ArrayList<CardBody>>(itemView) {
    /**
     * Starts empty, and its content comes only from setDataSet.
     */
    private val adapter by lazy {
        HighlightAdapter(arrayListOf())
    }

    private val snapHelper: OffsetSnapHelper

    init {
        val sizes = getSizes()
        snapHelper = OffsetSnapHelper(
            ScreenUtils.dpToPx(15F, itemView.context),
            sizes.first
        )
        // When getBinding returns null, none of the list setup runs and the holder shows nothing.
        getBinding()?.run {
            highlight.layoutParams.run {
                // Only the height is fixed here, and reassigning layoutParams below makes the view
                // apply the new value.
                height = sizes.second
                highlight.layoutParams = this
            }
//            卡片之间8dpx  屏幕左右边距15
            highlight.layoutManager =
                LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            highlight.addItemDecoration(
                TransparentDecoration(
                    itemView.context,
                    0,
                    ScreenUtils.dpToPx(8F, itemView.context)
                )
            )
            highlight.adapter = adapter
            snapHelper.attachTo(highlight)
        }
    }

    override fun getBindingClass(): Class<ItemHomeHighlightHolderBinding> {
        return ItemHomeHighlightHolderBinding::class.java
    }

    fun setDataSet(dataSet: ArrayList<CardBody>, position: Int) {
        // The whole card list is swapped for the new one rather than merged.
        adapter.replaceData(dataSet)
    }

    companion object {
        /** Banner width and height in pixels, derived from the screen width. */
        fun getSizes(): Pair<Int, Int> {
            // For example, a 1080px screen gives 1080*30/375 = 86 after integer division, so the
            // width is 994 and the height is 994*69/345 = 198, about a fifth of the width since
            // 345 = 5*69.
            val width = ScreenUtils.getScreenWidth(AppUtils.getApp())
            val finalWidth = width - ((width * 15 * 2) / 375)
            val finalHeight = (finalWidth * 69) / 345
            return Pair(finalWidth, finalHeight)
        }
    }
}
