/*
 * Shows a paged vertical list of collected news cards with pull-to-refresh and load-more. The
 * activity owns one lazily created controller, one adapter and a pair of callbacks. The first
 * load, a pull, an error retry and load-more all go to the controller together with both
 * callbacks, and the controller answers through one of them. The list callback stops the refresh
 * indicators, sets whether more pages may load, and then either fills the adapter or switches the
 * state view. The error callback stops the indicators, then shows a toast if items are already
 * listed and otherwise switches the state view.
 */
package cn.daltefen.ipshanghai.ui.home.activity

import com.scwang.smart.refresh.layout.api.RefreshLayout
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import cn.bratetia.android.toast.ToastUtils
import cn.bratetia.android.viewbinding.activity.VBSwipeCompatActivity
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.databinding.ActivityNewsCollectionBinding
import cn.daltefen.ipshanghai.ui.home.activity.adapter.NewsCollectionAdapter
import cn.daltefen.ipshanghai.ui.home.activity.controller.NewsCollectionController
import cn.daltefen.ipshanghai.utils.LayoutStateUtil
import cn.daltefen.ipshanghai.widget.TransparentDecoration
import com.gyf.immersionbar.ImmersionBar
import callback.Consumer3
import viewholder.ItemViewHolder
import app.display.ScreenUtils

class NewsCollectionActivity : VBSwipeCompatActivity<ActivityNewsCollectionBinding>() {

    private val controllerDelegate: NewsCollectionController by lazy { NewsCollectionController() }

    private val adapterDelegate: NewsCollectionAdapter by lazy { NewsCollectionAdapter() }

    private val listCallbackDelegate: Consumer3<ArrayList<CardBody>?, Boolean?, Int?> by lazy {
        NewsListCallback(this)
    }

    private val searchCallbackDelegate: Consumer3<String?, Boolean?, Int> by lazy {
        NewsErrorCallback(this)
    }

    /**
     * Both callbacks call this first, so the refresh and load-more spinners stop whether the
     * request succeeds or fails.
     */
    private fun hideRefreshIndicator() {
        LayoutStateUtil.finishRefreshAndLoad(binding?.smartRefresh)
    }

    private fun getListCallback() = listCallbackDelegate

    private fun getController() = controllerDelegate

    private fun getSearchCallback() = searchCallbackDelegate

    private fun getAdapter() = adapterDelegate

    override fun getGenericClass(): Class<ActivityNewsCollectionBinding> =
        ActivityNewsCollectionBinding::class.java

    override fun getLayoutResId(): Int = R.layout.activity_news_collection

    /**
     * The adapter is attached before the closing reloadData call, so the first results reach a
     * list that is already wired.
     */
    override fun onSaveState(savedInstanceState: Bundle?) {
        ImmersionBar.with(this, false).apply {
            fitsSystemWindows(true)
            statusBarColor(R.color.status_bar)
            statusBarDarkFont(true)
        }.init()

        binding?.apply {
            ItemViewHolder(actionBar.root).apply {
                setTitle(getString(R.string.news_collection_title))
                setActionClickListener { finish() }
                setActionHidden(false)
            }

            // Retry from the error state passes onRefresh false, which is the same path as the
            // first load.
            stateSwitch.setErrorClickListener { reloadData(false) }

            recycler.layoutManager = LinearLayoutManager(this@NewsCollectionActivity, RecyclerView.VERTICAL, false)
            // 8 dp is converted to pixels for this screen's density and used as the gap the
            // decoration puts between items.
            recycler.addItemDecoration(TransparentDecoration(this@NewsCollectionActivity, RecyclerView.VERTICAL, ScreenUtils.dpToPx(8f, this@NewsCollectionActivity)))
            recycler.adapter = getAdapter()
            smartRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    reloadData(true)
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // The activity keeps no page number of its own; it only asks the controller
                    // for the next page.
                    getController().loadNextPage(getListCallback(), getSearchCallback())
                }
            })
        }
        reloadData(false)
    }

    /**
     * A pull passes true and leaves the state view alone. The first load and an error retry pass
     * false, so they also call q() on the state view before requesting.
     */
    private fun reloadData(onRefresh: Boolean) {
        if (onRefresh.not()) {
            binding?.stateSwitch?.q()
        }
        getController().refresh(getListCallback(), getSearchCallback())
    }

    private companion object {

        class NewsListCallback(private val activity: NewsCollectionActivity) :
            Consumer3<ArrayList<CardBody>?, Boolean?, Int?> {
            override fun accept(
                data: ArrayList<CardBody>?,
                isRefresh: Boolean?,
                pageNum: Int?
            ) {
                activity.hideRefreshIndicator()
                // Load-more stays enabled only when the second argument is exactly true; null or
                // false turns it off.
                activity.binding?.smartRefresh?.setEnableLoadMore(isRefresh == true)

                // Only a null or empty first page takes this branch. An empty later page, such as
                // pageNum 3 with no items, still goes to appendCards.
                if (data.isNullOrEmpty() && pageNum == 1) {
                    activity.binding?.stateSwitch?.p()
                } else {
                    activity.binding?.stateSwitch?.o()

                    // Page 1 replaces the adapter's cards; any other page number, null included,
                    // appends them.
                    if (pageNum != 1) {
                        activity.getAdapter().appendCards(data, isRefresh)
                    } else {
                        activity.getAdapter().replaceCards(data, isRefresh)
                    }
                }
            }
        }

        class NewsErrorCallback(private val activity: NewsCollectionActivity) :
            Consumer3<String?, Boolean?, Int> {
            override fun accept(
                message: String?,
                isRefresh: Boolean?,
                pageNum: Int?
            ) {
                activity.hideRefreshIndicator()
                // When items are already listed, a failure only shows a toast, with a fixed
                // fallback text if message is null. When the list is empty, the state view is used
                // instead.
                if (activity.getAdapter().itemCount > 0) {
                    ToastUtils.show(message ?: "请求失败，请稍后重试")
                } else {
                    activity.binding?.stateSwitch?.r()
                }
            }
        }
    }
}
