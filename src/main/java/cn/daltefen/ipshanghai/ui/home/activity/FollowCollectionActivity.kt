/*
 * Shows a vertically paged list of organizations in a swipe-enabled activity, with pull-to-refresh
 * and load-more. onSaveState sets up the status bar, title bar, list and refresh listener, then
 * starts the first load. The controller reports results through two lazily created callbacks, and
 * both refresh and next-page requests use the same pair. Each callback first stops the refresh
 * layout, then uses the origin value to pick between the state view and the adapter or a toast.
 */
package cn.daltefen.ipshanghai.ui.home.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callback.Consumer3
import cn.bratetia.android.toast.ToastUtils
import cn.bratetia.android.viewbinding.activity.VBSwipeCompatActivity
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.OrganizationBody
import cn.daltefen.ipshanghai.databinding.ActivityFollowCollectionBinding
import cn.daltefen.ipshanghai.ui.home.activity.adapter.FollowCollectionAdapter
import cn.daltefen.ipshanghai.ui.home.activity.controller.FollowCollectionController
import cn.daltefen.ipshanghai.utils.LayoutStateUtil
import cn.daltefen.ipshanghai.widget.CustomDecoration
import com.gyf.immersionbar.ImmersionBar
import app.display.ScreenUtils
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout as RefreshEvent
import viewholder.ItemViewHolder

class FollowCollectionActivity : VBSwipeCompatActivity<ActivityFollowCollectionBinding>() {
    /**
     * One lazily created instance serves both refresh and loadNextPage calls for the activity's
     * lifetime.
     */
    private val controller by lazy {
        FollowCollectionController()
    }

    private val adapter by lazy {
        FollowCollectionAdapter()
    }

    override fun onSaveState(savedInstanceState: Bundle?) {
        ImmersionBar.with(this, false)
            .fitsSystemWindows(true)
            .statusBarDarkFont(true)
            .init()

        // binding2 is nullable; if it is null, no views are set up and no load starts.
        binding2?.run {
            ItemViewHolder(bar.root).run {
                setTitle("我的关注")
                setThumbnailClickListener {
                    onBackClick()
                }
                setBackVisible(true)
            }
            // Tapping the error view retries as an initial load, so state.q() runs again before
            // the request.
            state.setErrorClickListener {
                loadData(false)
            }
            mFollowRecycler.layoutManager = LinearLayoutManager(this@FollowCollectionActivity, RecyclerView.VERTICAL, false)
            mFollowRecycler.addItemDecoration(
                CustomDecoration(
                    this@FollowCollectionActivity,
                    LinearLayoutManager.VERTICAL,
                    R.drawable.F1,
                    ScreenUtils.dp2px(15.0f, this@FollowCollectionActivity),
                    true
                )
            )
            mFollowRecycler.adapter = adapter
            // onRefresh passes true so the state view stays as it is; onLoadMore skips loadData
            // and calls loadNextPage directly with the same callbacks.
            mSmartRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshEvent) {
                    loadData(true)
                }

                override fun onLoadMore(refreshLayout: RefreshEvent) {
                    controller.loadNextPage(organizationCallback, errorCallback)
                }
            })
            loadData(false)
        }
    }

    private fun onBackClick() {
        finish()
    }

    // An origin of 1 marks a first-page load
    private val organizationCallback by lazy {
        // For example, origin 1 with an empty or null list calls state.p() and leaves the adapter
        // untouched. Origin 2 with an empty list still goes to the else branch and appends
        // nothing. A null hasNextPage counts as false and turns load-more off.
        Consumer3<ArrayList<OrganizationBody>?, Boolean?, Int?> { recommendOrgBodies, hasNextPage, refreshOrigin ->
            finishRefresh()
            if (recommendOrgBodies.isNullOrEmpty() && refreshOrigin == 1) {
                binding2?.state?.p()
            } else {
                binding2?.mSmartRefresh?.setEnableLoadMore(hasNextPage == true)
                binding2?.state?.o()
                if (refreshOrigin != 1) {
                    adapter.appendItems(recommendOrgBodies, hasNextPage)
                } else {
                    adapter.replaceItems(recommendOrgBodies, hasNextPage)
                }
            }
        }
    }

    private val errorCallback by lazy {
        // Failures with origin 1 call state.r() and keep the current list. Other failures only
        // show a toast, with an empty string when the message is null.
        Consumer3<String?, Boolean?, Int> { t1, _, refreshOrigin ->
            finishRefresh()
            if (refreshOrigin == 1) {
                binding2?.state?.r()
            } else {
                ToastUtils.show(t1 ?: "")
            }
        }
    }

    private fun loadData(isRefresh: Boolean) {
        // Only initial and retry loads call state.q(); a pull-to-refresh leaves the state view
        // as it is.
        if (!isRefresh) {
            binding2?.state?.q()
        }
        controller.refresh(organizationCallback, errorCallback)
    }

    /**
     * Both callbacks call this first, so the layout is finished whether the request came from
     * refresh or load-more and whether it succeeded.
     */
    private fun finishRefresh() {
        LayoutStateUtil.finishRefreshAndLoad(binding2?.mSmartRefresh)
    }

    override fun getLayoutResId(): Int {
        return R.layout.l
    }

    override fun getGenericClass(): Class<ActivityFollowCollectionBinding> {
        return ActivityFollowCollectionBinding::class.java
    }
}
