/*
 * Shows the user's downloaded cards in a two-column staggered grid with pull-to-refresh and
 * load-more, fetching them page by page through MineDownloadsController. onSaveState wires the
 * status bar, action bar, grid and refresh listener, then starts the first load. The controller
 * answers through three callbacks that each hold this activity: a toast for errors, a message
 * result and a card list. Both result callbacks stop the refresh animation, set load-more from the
 * returned flag, and treat page 1 as a fresh list and any other page as a continuation.
 */
package cn.daltefen.ipshanghai.ui.mine

import com.scwang.smart.refresh.layout.api.RefreshLayout
import android.os.Bundle
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import callback.Consumer1
import callback.Consumer3
import cn.bratetia.android.toast.ToastUtils
import cn.bratetia.android.viewbinding.activity.VBSwipeCompatActivity
import cn.daltefen.android.base.widget.TransparentStaggeredDecoration
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.databinding.ActivityMyDownloadsBinding
import cn.daltefen.ipshanghai.ui.mine.adapter.MineDownloadsAdapter
import cn.daltefen.ipshanghai.ui.mine.controller.MineDownloadsController
import cn.daltefen.ipshanghai.utils.LayoutStateUtil
import com.gyf.immersionbar.ImmersionBar
import app.display.ScreenUtils
import viewholder.ItemViewHolder

class MineDownloadsActivity : VBSwipeCompatActivity<ActivityMyDownloadsBinding>() {
    private val controller by lazy { MineDownloadsController() }
    private val adapter by lazy { MineDownloadsAdapter() }
    /**
     * Callbacks are created once on first use and reused for every load, so each page request
     * reports to the same objects.
     */
    private val cardsCallback by lazy { CardsCallback(this) }
    private val errorCallback by lazy { ToastCallback(this) }
    private val resultCallback by lazy { ResultCallback(this) }

    override fun getLayoutResId(): Int {
        return R.layout.w
    }

    override fun onSaveState(savedInstanceState: Bundle?) {
        binding?.apply {
            ImmersionBar.with(this@MineDownloadsActivity, false)
                .apply {
                    fitsSystemWindows(true)
                    statusBarColor(R.color.t) // 状态栏背景色
                    statusBarDarkFont(true) // 状态栏字体颜色
                    init()
                }
            // Retry goes through loadData without the refresh flag, so the state switch call runs
            // before the first page is requested again.
            stateSwitch.setErrorClickListener { _ ->
                loadData()
            }
            actionBar.root.run {
                ItemViewHolder(this).apply {
                    setTitleText(getString(R.string.e3))
                    setOnBackClickListener { _ ->
                        finish()
                    }
                    setBackVisible(true)
                }
            }
            recycler.layoutManager =
                StaggeredGridLayoutManager(SPAN_COUNT, StaggeredGridLayoutManager.VERTICAL)
            recycler.addItemDecoration(
                TransparentStaggeredDecoration(
                    this@MineDownloadsActivity,
                    SPAN_COUNT,
                    ScreenUtils.dpToPx(11.toFloat(), this@MineDownloadsActivity),
                    ScreenUtils.dpToPx(10.toFloat(), this@MineDownloadsActivity)
                )
            )
            recycler.adapter = adapter
            // Pull-to-refresh and load-more share this one listener; paging position is kept by
            // the controller, not by the activity.
            smartRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // Passing true skips the state switch call in loadData, so the current list
                    // stays in place while the refresh header animates.
                    loadData(true)
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    controller
                        .loadNextPage(
                            errorCallback,
                            resultCallback,
                            cardsCallback
                        )
                }
            })
        }
        loadData()
    }

    override fun getGenericClass(): Class<ActivityMyDownloadsBinding> {
        return ActivityMyDownloadsBinding::class.java
    }

    /**
     * Both the initial load and a refresh restart from the first page; only onLoadMore asks for
     * the next one.
     */
    private fun loadData(onRefresh: Boolean = false) {
        if (!onRefresh) {
            binding?.stateSwitch?.q()
        }
        controller.loadFirstPage(errorCallback, resultCallback, cardsCallback)
    }

    private fun stopRefreshAnimation() {
        // If binding is already null, null is passed to the helper.
        LayoutStateUtil.finishRefreshAndLoad(binding?.smartRefresh)
    }

    companion object {
        private const val SPAN_COUNT: Int = 2 //列数
    }
    private class ToastCallback(
        private val activity: MineDownloadsActivity
    ) : Consumer1<String?> {

        override fun accept(msg: String?) {
            // A null message is shown as an empty string; load-more enablement is left as it was.
            ToastUtils.show(msg.orEmpty())
            activity.stopRefreshAnimation()
        }
    }

    private class ResultCallback(
        private val activity: MineDownloadsActivity
    ) : Consumer3<String?, Boolean?, Int?> {

        override fun accept(msg: String?, isLoadMore: Boolean?, page: Int?) {
            activity.run {
                stopRefreshAnimation()
                // A null isLoadMore counts as false, which turns load-more off.
                binding?.smartRefresh?.setEnableLoadMore(isLoadMore == true)
                // A null page is not equal to 1, so it takes the toast branch.
                if (page != 1) {
                    ToastUtils.show(msg.orEmpty())
                } else {
                    binding?.stateSwitch?.r()
                }
            }

        }
    }

    private class CardsCallback(
        private val activity: MineDownloadsActivity
    ) : Consumer3<ArrayList<CardBody>?, Boolean?, Int?> {

        override fun accept(list: ArrayList<CardBody>?, isLoadMore: Boolean?, page: Int?) {
            activity.run {
                stopRefreshAnimation()
                binding?.smartRefresh?.setEnableLoadMore(isLoadMore == true)
                // Only an empty or null first page takes this branch; an empty page 2 falls
                // through to the else branch, and appendCards receives that empty or null list.
                if (list.isNullOrEmpty() && page == 1) {
                    binding?.stateSwitch?.p()
                } else {
                    binding?.stateSwitch?.o()
                    // Page 1 replaces the adapter contents, so a refresh never duplicates cards;
                    // any other page number, including null, appends.
                    if (page != 1) {
                        adapter.appendCards(list, isLoadMore)
                    } else {
                        adapter.setCards(list, isLoadMore)
                    }
                }
            }
        }
    }
}
