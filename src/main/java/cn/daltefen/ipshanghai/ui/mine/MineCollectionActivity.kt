/*
 * Shows the user's collected cards in a two-column staggered grid, with pull-to-refresh, paging
 * and state switching. Setup in onSaveState wires the views and starts the first load through
 * MineCollectionController. The controller reports back through three callbacks: ListCallback
 * fills or extends the adapter, FailureCallback handles errors, and ToastCallback shows messages.
 * Each callback first ends any running refresh or load-more animation, and the list and failure
 * callbacks then enable paging only when the server says more pages exist.
 */
package cn.daltefen.ipshanghai.ui.mine

import com.scwang.smart.refresh.layout.api.RefreshLayout

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import callback.Consumer1
import callback.Consumer3
import callback.DismissCallback

import cn.bratetia.android.toast.ToastUtils
import cn.bratetia.android.viewbinding.activity.VBSwipeCompatActivity
import cn.daltefen.android.base.widget.TransparentStaggeredDecoration
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.databinding.ActivityMyCollectionBinding
import cn.daltefen.ipshanghai.ui.mine.adapter.MineCollectionAdapter
import cn.daltefen.ipshanghai.ui.mine.controller.MineCollectionController
import cn.daltefen.ipshanghai.utils.LayoutStateUtil

import com.gyf.immersionbar.ImmersionBar

import app.display.ScreenUtils

import viewholder.ItemViewHolder

class MineCollectionActivity : VBSwipeCompatActivity<ActivityMyCollectionBinding>() {

    /**
     * Every page request goes through this one controller, so first-page and next-page loads share
     * whatever paging position it keeps.
     */
    private val controller by lazy { MineCollectionController() }

    override fun getLayoutResId(): Int {
        return R.layout.activity_my_collection
    }

    override fun onSaveState(savedInstanceState: Bundle?) {
        ImmersionBar.with(this, false).apply {
            fitsSystemWindows(true)
            statusBarColor(R.color.status_bar)
            statusBarDarkFont(true)
        }.init()

        binding?.run {
            stateSwitch.setErrorClickListener {
                onErrorRetry(it)
            }
            val viewHolder = ItemViewHolder(actionBar.root).apply {
                setTitle(getString(R.string.mine_collection_title))
                setActionClick {
                    onBackClick(it)
                }
                setActionVisible(true)
            }

            // Grid spacing is 11dp horizontal and 10dp vertical, converted to pixels for this
            // screen and given to the decoration along with SPAN_COUNT.
            val space = ScreenUtils.dpToPx(11f, this@MineCollectionActivity)
            val verticalSpace = ScreenUtils.dpToPx(10f, this@MineCollectionActivity)
            recycler.addItemDecoration(TransparentStaggeredDecoration(this@MineCollectionActivity, SPAN_COUNT, space, verticalSpace))
            recycler.layoutManager = StaggeredGridLayoutManager(SPAN_COUNT, StaggeredGridLayoutManager.VERTICAL)
            recycler.adapter = adapter

            // A pull-to-refresh reloads page one, while load-more asks the controller for the
            // following page, and both report to the same callbacks.
            smartRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    loadData(true)
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    controller.loadNextPage(toastCallback, failureCallback, listCallback)
                }

            })
        }
        // The first load runs once the views are wired, so its callbacks find the binding ready.
        loadData(false)
    }

    override fun getGenericClass(): Class<ActivityMyCollectionBinding> {
        return ActivityMyCollectionBinding::class.java
    }

    private fun resetRefreshLayout() {
        LayoutStateUtil.finishRefreshAndLoad(binding?.smartRefresh)
    }

    private fun loadData(onRefresh: Boolean) {
        // Only the initial load and an error retry call q() on stateSwitch, so a pull-to-refresh
        // leaves the current content in view.
        if (!onRefresh) binding?.stateSwitch?.q()
        controller.loadFirstPage(toastCallback, failureCallback, listCallback)
    }

    private fun onErrorRetry(view: View) {
        loadData(false)
    }

    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * The adapter is given emptyCallback so it can report back when its contents become empty.
     */
    private val adapter by lazy { MineCollectionAdapter(emptyCallback) }

    private val listCallback: Consumer3<ArrayList<CardBody>?, Boolean?, Int> by lazy {
        ListCallback(this)
    }

    private val toastCallback: Consumer1<String> by lazy { ToastCallback(this) }

    private val failureCallback: Consumer3<String?, Boolean?, Int> by lazy { FailureCallback(this) }

    private val emptyCallback: DismissCallback by lazy { EmptyStateListener(this) }

    private class FailureCallback(private val activity: MineCollectionActivity) : Consumer3<String?, Boolean?, Int> {
        override fun accept(msg: String?, remoteHasNext: Boolean?, foUiType: Int?) {
            activity.resetRefreshLayout()
            // A null remoteHasNext counts as false, so load-more stays off unless the server
            // confirms another page.
            activity.binding?.smartRefresh?.setEnableLoadMore(remoteHasNext == true)
            // foUiType 1: result of a first-page load
            if (foUiType == 1) {
                activity.binding?.stateSwitch?.r()
            } else {
                // Errors on later pages appear as a toast and keep the loaded cards, with a null
                // message shown as an empty string.
                ToastUtils.showToast(msg.orEmpty())
            }
        }
    }

    private class ListCallback(private val activity: MineCollectionActivity) : Consumer3<ArrayList<CardBody>?, Boolean?, Int> {
        override fun accept(list: ArrayList<CardBody>?, remoteHasNext: Boolean?, foUiType: Int?) {
            activity.resetRefreshLayout()
            activity.binding?.smartRefresh?.setEnableLoadMore(remoteHasNext == true)
            // foUiType 1: result of a first-page load
            if ((list.isNullOrEmpty() && foUiType == 1).not()) {
                //一切正常则显示
                activity.binding?.stateSwitch?.o()
            }
            // Example: a first page with no cards calls p() and leaves the adapter untouched. A
            // later page with no cards still goes to appendCards, together with its remoteHasNext
            // flag.
            if (list.isNullOrEmpty() && foUiType == 1) {
                activity.binding?.stateSwitch?.p()
            } else {
                if (foUiType == 1) {
                    activity.adapter.setCards(list, remoteHasNext)
                } else {
                    activity.adapter.appendCards(list, remoteHasNext)
                }
            }
        }
    }

    /**
     * Unlike the other two callbacks, this one leaves the load-more setting unchanged.
     */
    private class ToastCallback(private val activity: MineCollectionActivity) : Consumer1<String> {
        override fun accept(t: String?) {
            ToastUtils.showToast(t.orEmpty())
            activity.resetRefreshLayout()
        }
    }

    private class EmptyStateListener(private val activity: MineCollectionActivity) : DismissCallback {
        override fun onEmpty() {
            // p() is called only when the adapter's itemCount is exactly 1 at the moment it
            // reports empty.
            if (activity.adapter.itemCount == 1) {
                activity.binding?.stateSwitch?.p()
            }
        }
    }

    companion object {
        /**
         * Used by both the layout manager and the item decoration, so the columns and their
         * spacing stay in step.
         */
        private const val SPAN_COUNT = 2
    }
}
