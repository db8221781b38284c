/*
 * Base adapter whose item count is the data count plus one slot each for a header, footer and
 * empty view, as reported by the FixedView. Without a FixedView it is the bare data count.
 * Subclasses supply getDataCount and createDataViewHolder, while the default creation returns a
 * holder around a blank View and binding does nothing.
 */
package cn.bratetia.android.widget.recyclerview.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.bratetia.android.widget.recyclerview.holder.EmptyViewHolder

/**
 * 适用于[androidx.recyclerview.widget.RecyclerView.Adapter]的扩展包装类，
 * 通过[FixedView]对头部、底部以及空视图部分进行包装
 */
abstract class AdapterWrapper<VH : RecyclerView.ViewHolder> @JvmOverloads constructor(
    private val fixedView: FixedView? = null
) : RecyclerView.Adapter<VH>() {
    override fun getItemCount(): Int {
        val dataCount = getDataCount()
        // Example: 5 data items with a header and footer but no empty view give 5 + 2 = 7.
        return fixedView?.run {
            var count = 0
            if (hasHeaderView()) count += 1
            if (hasFooterView()) count += 1
            if (hasEmptyView()) count += 1
            dataCount + count
        } ?: dataCount
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        // VH is erased, so this cast is not checked at runtime at this point.
        return EmptyViewHolder(View(parent.context)) as VH
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // 什么都不做
    }

    abstract fun getDataCount(): Int

    abstract fun createDataViewHolder(parent: ViewGroup, viewType: Int): VH

    /**
     * 设置是否占满一列
     */
    fun setFullSpan(holder: RecyclerView.ViewHolder) {
        // Only StaggeredGridLayoutManager params are changed; other params, or null before the
        // view has any, are left as they are.
        val lp = holder.itemView.layoutParams
        if (lp is StaggeredGridLayoutManager.LayoutParams) {
            lp.isFullSpan = true
        }
    }
}
