/*
 * Shows one node's cards in a two-column staggered grid with pull-to-refresh and paging.
 * onSaveState reads the node and activity ids from the intent, wires the title bar, refresh
 * listeners and state view, then asks NodeListController for the first page. Its callbacks either
 * build or refill ColumnAdapter, or append later pages to it. Every load ends in
 * finishRefreshOrLoadMore, which settles the refresh layout and asks the controller whether more
 * pages can be loaded.
 */
package cn.daltefen.ipshanghai.ui.act.column

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.bratetia.android.toast.ToastUtils
import cn.bratetia.android.viewbinding.activity.VBSwipeCompatActivity
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.NodeListBody
import cn.daltefen.ipshanghai.databinding.ActivityColumnBinding
import cn.daltefen.ipshanghai.ui.act.column.adapter.ColumnAdapter
import cn.daltefen.ipshanghai.ui.act.column.controller.NodeListController
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout as RefreshEvent
import viewholder.ItemViewHolder

class ColumnActivity : VBSwipeCompatActivity<ActivityColumnBinding>() {

    /**
     * Created on first use with the activity lifecycle.
     */
    private val controller by lazy { NodeListController(lifecycle) }

    private var nodeId: Long = 0

    private var activityId: Long = 0

    private var adapter: ColumnAdapter? = null

    private var titleBar: ItemViewHolder? = null

    override fun getLayoutResId(): Int =
        R.layout.activity_column

    override fun onSaveState(savedInstanceState: Bundle?) {
        // Missing extras fall back to 0.
        nodeId = intent.getLongExtra("nodeId", 0)
        activityId = intent.getLongExtra("activityId", 0)
        // Views must be set up before the first load, because the load callbacks write to titleBar
        // and the refresh layout.
        setupViews()
        loadNodes()
    }

    override fun getGenericClass(): Class<ActivityColumnBinding> {
        return ActivityColumnBinding::class.java
    }

    /**
     * 结束加载之后的一系列操作
     *
     * @param refresh       ： 用以标记是否是刷新
     * @param success       ： 当前是否是成功的
     */
    private fun finishLoading(refresh: Boolean, success: Boolean) {
        finishRefreshOrLoadMore(refresh, success)
    }


    /**
     * 结束刷新或加载更多
     *
     * @param refresh ： 用以标记是否是刷新
     * @param success ： 当前是否是成功的
     */
    private fun finishRefreshOrLoadMore(refresh: Boolean, success: Boolean) {
        // Nothing is done once the binding is gone.
        val smartRefreshLayout = binding?.smartRefresh ?: return
        if (refresh) {
            smartRefreshLayout.finishRefresh(success)
        } else {
            smartRefreshLayout.finishLoadMore(success)
        }
        // Refresh and load more are each switched off while the other runs; here refresh always
        // comes back on, and load more only when the controller reports another page.
        smartRefreshLayout.setEnableRefresh(true)
        smartRefreshLayout.setEnableLoadMore(controller.hasNextPage())
    }

    private fun setupAdapter(body: NodeListBody) {
        adapter = ColumnAdapter(body, activityId)
        binding?.run {
            recyclerView.layoutManager = StaggeredGridLayoutManager(
                2,
                StaggeredGridLayoutManager.VERTICAL
            )
            recyclerView.adapter = adapter
        }
    }

    private fun loadNodes(refresh: Boolean = false) {
        if (!refresh) {
            binding?.stateView?.q()
        }
        // An empty result only sets the title from the body; otherwise the body is taken as
        // non-null and shown. Both callbacks finish as a refresh even on the first load, so the
        // refresh state is the one closed here.
        controller.loadNode(nodeId, { body, empty ->
            if (empty == true) {
                titleBar?.setTitle(body?.nodeName ?: "")
                if (!refresh) {
                    binding?.stateView?.p()
                }
            } else {
                showNodeList(body!!)
                binding?.stateView?.o()
            }
            finishLoading(refresh = true, success = true)
        }, {
            binding?.stateView?.r()
            finishLoading(refresh = true, success = false)
        })
    }

    private fun setupRefresh() {
        binding?.smartRefresh?.run {
            setOnRefreshListener {
                onRefresh(this, it)
            }
            setOnLoadMoreListener {
                onLoadMore(this, it)
            }
        }
    }

    private fun onRefresh(smartRefresh: SmartRefreshLayout, refreshEvent: RefreshEvent) {
        loadNodes(true)
        // Load more stays off until finishRefreshOrLoadMore decides again.
        smartRefresh.setEnableLoadMore(false)
    }

    private fun onLoadMore(smartRefresh: SmartRefreshLayout, refreshEvent: RefreshEvent) {
        smartRefresh.setEnableRefresh(false)
        loadMore()
    }

    private fun setupViews() {
        binding?.run {
            ImmersionBar.with(this@ColumnActivity, false)
                .apply {
                    fitsSystemWindows(true)
                    statusBarDarkFont(true)
                    statusBarColor(R.color.status_bar_color)
                }.init()
            val actionViewHolder = ItemViewHolder(bar.root)
            actionViewHolder.setTitle("")
            actionViewHolder.setActionClickListener { onBackClick(it) }
            actionViewHolder.setActionHidden(false)
            this@ColumnActivity.titleBar = actionViewHolder
            setupRefresh()
            stateView.setErrorClickListener {
                onRetryClick(it)
            }
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onRetryClick(view: View) {
        loadNodes()
    }

    private fun loadMore() {
        // Requires an adapter built by an earlier non-empty load; a null page body only closes the
        // load-more state. On failure, the error message is shown as a toast when one exists.
        controller.loadNextPage({ body, _ ->
            body?.let {
                adapter!!.appendPage(it)
            }
            finishLoading(refresh = false, success = true)
        }, {
            it?.let {
                it.message?.let { msg ->
                    ToastUtils.show(msg)
                }
            }
            finishLoading(refresh = false, success = false)
        })
    }

    private fun updateNodeList(body: NodeListBody) {
        titleBar?.setTitle(body.nodeName)
        // The first non-empty result builds the adapter and the grid; later results replace its
        // contents in place.
        if (adapter == null) {
            setupAdapter(body)
        } else {
            adapter!!.setData(body)
        }
    }

    private fun showNodeList(nodeBody: NodeListBody) {
        updateNodeList(nodeBody)
    }
}
