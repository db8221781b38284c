/*
 * Abstract load-more footer that maps an integer load state onto the visibility of four
 * subclass-supplied views: loading, complete, fail and end. For states 0 to 3, updateLoadState
 * shows exactly one of these views and sets the other three to GONE. Any other value leaves all
 * visibilities as they were. Subclasses build the footer in createView and must return the four
 * child views from the holder made around it. The base implementation does not read position.
 */
package cn.bratetia.android.widget.recyclerview.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class LoadMoreView {
    /**
     * 根据加载状态切换各状态视图的可见性：
     * 0 加载完成，1 加载中，2 加载失败，3 加载结束
     */
    open fun updateLoadState(holder: RecyclerView.ViewHolder, position: Int, state: Int) {
        // Each branch sets all four views, so a recycled holder never keeps a view left visible by
        // an earlier state. Example: state 2 makes only the fail view VISIBLE. GONE, unlike
        // INVISIBLE, removes the hidden views from layout, so the footer takes the size of the
        // view that is shown.
        when (state) {
            0 -> {
                getLoadingView(holder).visibility = View.GONE
                getCompleteView(holder).visibility = View.VISIBLE
                getFailView(holder).visibility = View.GONE
                getEndView(holder).visibility = View.GONE
            }
            2 -> {
                getLoadingView(holder).visibility = View.GONE
                getCompleteView(holder).visibility = View.GONE
                getFailView(holder).visibility = View.VISIBLE
                getEndView(holder).visibility = View.GONE
            }
            3 -> {
                getLoadingView(holder).visibility = View.GONE
                getCompleteView(holder).visibility = View.GONE
                getFailView(holder).visibility = View.GONE
                getEndView(holder).visibility = View.VISIBLE
            }
            1 -> {
                getLoadingView(holder).visibility = View.VISIBLE
                getCompleteView(holder).visibility = View.GONE
                getFailView(holder).visibility = View.GONE
                getEndView(holder).visibility = View.GONE
            }
        }
    }

    /**
     * 创建加载更多的视图
     */
    abstract fun createView(parent: ViewGroup): View

    /**
     * 此处的[RecyclerView.ViewHolder]代表这个[LoadMoreView]创建的视图，
     * 这个视图将被设置为正在加载时显示
     */
    abstract fun getLoadingView(holder: RecyclerView.ViewHolder): View

    /**
     * 此处的[RecyclerView.ViewHolder]代表这个[LoadMoreView]创建的视图，
     * 这个视图将被设置为加载完成时显示
     */
    abstract fun getCompleteView(holder: RecyclerView.ViewHolder): View

    /**
     * 此处的[RecyclerView.ViewHolder]代表这个[LoadMoreView]创建的视图，
     * 这个视图将被设置为加载结束（没有更多数据）时显示
     */
    abstract fun getEndView(holder: RecyclerView.ViewHolder): View

    /**
     * 此处的[RecyclerView.ViewHolder]代表这个[LoadMoreView]创建的视图，
     * 这个视图将被设置为加载数据失败时显示
     */
    abstract fun getFailView(holder: RecyclerView.ViewHolder): View
}
