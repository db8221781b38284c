/*
 * Shows a home search screen: a vertical list filled from SearchController, with pull-to-refresh,
 * a retry action on the error state and a search box that opens the search page. loadData asks the
 * controller for data and passes two callbacks. The success callback fills SearchAdapter, the
 * empty callback switches the state layout, and both end any running refresh. A scroll total
 * shared by the scroll listener, scrollToTop and onHiddenChanged picks the default or the scrolled
 * colors for the header and status bar, with 50 px as the boundary.
 */
package cn.daltefen.ipshanghai.ui.home

import app.analytics.AnalyticsHelper
import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callback.Consumer2
import callback.Consumer3
import cn.bratetia.android.viewbinding.fragment.VBCompatFragment
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.data.ChannelBody
import cn.daltefen.ipshanghai.data.DailySignBody
import cn.daltefen.ipshanghai.databinding.FragmentHomeSearchBinding
import cn.daltefen.ipshanghai.ui.AppRouter
import cn.daltefen.ipshanghai.ui.home.adapter.SearchAdapter
import cn.daltefen.ipshanghai.ui.home.controller.SearchController
import cn.daltefen.ipshanghai.utils.LayoutStateUtil
import com.gyf.immersionbar.ImmersionBar
import display.getScreenWidth

class SearchFragment: VBCompatFragment<FragmentHomeSearchBinding>() {

    companion object {
        /**
         * Number of columns the screen width is divided by in the item-width formula below.
         */
        const val spanCount = 3

        fun create() = SearchFragment()
    }

    private val controller by lazy {
        SearchController()
    }

    /**
     * Running total of vertical scroll on the recycler, in px.
     */
    private var scrollDistance = 0

    /**
     * Built lazily because it reads resources and the context, so it is first touched in
     * onAfterViewCreated, when the fragment is attached.
     */
    private val adapter by lazy {
        val decoration = resources.getDimensionPixelSize(R.dimen.g)
        val padding = resources.getDimensionPixelSize(R.dimen.h)
        SearchAdapter().apply {
            // Example: a 1080 px screen, decoration 16 and padding 10 give (1080 - 32 - 30 + 1) /
            // 3 = 1019 / 3 = 339 px, with the remainder dropped by integer division.
            viewMode = (requireContext().getScreenWidth() - decoration * 2 - padding * spanCount + 1) / spanCount
        }
    }

    private val loadCallback by lazy {
        Consumer3<ArrayList<ChannelBody>, ArrayList<CardBody>, DailySignBody> { channelBodies, cardBodies, dailySignBody ->
            hideProgress()
            binding?.stateSwitchLayout?.o()
            // Only the first card's childList reaches the adapter. A null or empty card list
            // passes null, while the channels and daily sign are still shown.
            if (cardBodies == null || cardBodies.isEmpty()) {
                adapter.resetItems(channelBodies, null, dailySignBody)
            } else {
                adapter.resetItems(channelBodies, cardBodies[0].childList, dailySignBody)
            }
        }
    }

    private val emptyCallback by lazy {
        // Both arguments are ignored. Any empty or failed result only ends the refresh and
        // switches the state layout.
        Consumer2<String, Boolean> { _, _ ->
            hideProgress()
            binding?.stateSwitchLayout?.r()
        }
    }

    private fun hideProgress()  {
        LayoutStateUtil.finishRefreshAndLoad(binding?.smartRefresh)
    }

    private fun loadData(onRefresh: Boolean) {
        // The first load and the error retry call q() before searching. A pull-to-refresh skips it
        // and relies on the refresh header.
        if (!onRefresh) {
                binding?.stateSwitchLayout?.q()
        }
        controller.search(loadCallback, emptyCallback)
    }

    override fun getLayoutResId() = R.layout.E0

    fun scrollToTop() {
        hideProgress()
        binding?.run {
            recycler.scrollToPosition(0)
            // Jumping to position 0 does not report a matching negative dy. So the total and both
            // backgrounds are reset here by hand, or the scrolled colors would stay on.
            scrollDistance = 0
            frameLayout.background = ResourcesCompat.getDrawable(resources, R.color.b, null)
            linearLayout.background = ResourcesCompat.getDrawable(resources, R.drawable.o, null)
            initStatusBar()
            // This starts the refresh listener set in onAfterViewCreated, which reloads through
            // loadData(true).
            smartRefresh.autoRefresh()
        }
    }

    fun initStatusBar() {
        ImmersionBar.with(this, false)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.b)
            .statusBarDarkFont(true)
            .init()
    }

    override fun onAfterViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.apply {

            initStatusBar()

            stateSwitchLayout.setErrorClickListener {
                loadData(false)
            }

            editSearchWord.setOnClickListener {
                AppRouter.instance.openSearch()
                AnalyticsHelper.trackSimpleEvent("8")
            }

            recycler.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            recycler.adapter = adapter

            loadData(false)

            // Only pull-to-refresh is used, so load-more is off and LayoutStateUtil has just a
            // refresh to finish.
            smartRefresh.setEnableLoadMore(false)
            smartRefresh.setOnRefreshListener {
                loadData(true)
            }

            recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // The running total is kept on the fragment, so it can be reset and read outside
                // this listener.
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // The test uses the total after this event, before it is stored. Example: a
                    // total of 40 plus dy 15 gives 55 and the scrolled colors, while exactly 50
                    // keeps the defaults. Both branches reapply their styles on every scroll
                    // event.
                    if (scrollDistance + dy > 50) {
                        frameLayout.background = ResourcesCompat.getDrawable(resources, R.color.N, null)

                        ImmersionBar.with(this@SearchFragment, false)
                            .fitsSystemWindows(true)
                            .statusBarColor(R.color.N)
                            .statusBarDarkFont(true)
                            .init()

                        linearLayout.background = ResourcesCompat.getDrawable(resources, R.drawable.L, null)

                    } else {

                        frameLayout.background = ResourcesCompat.getDrawable(resources, R.color.b, null)
                        ImmersionBar.with(this@SearchFragment, false)
                            .fitsSystemWindows(true)
                            .statusBarColor(R.color.b)
                            .statusBarDarkFont(true)
                            .init()

                        linearLayout.background = ResourcesCompat.getDrawable(resources, R.drawable.o, null)
                    }

                    // dy is negative when scrolling up, so the total goes back down and the
                    // defaults return once it falls to 50 or less.
                    scrollDistance += dy
                }
            })
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Only the status bar is restored when the fragment is shown again. The backgrounds
            // kept the state the scroll listener last set.
            if (scrollDistance > 50) {
                ImmersionBar.with(this, false)
                    .fitsSystemWindows(true)
                    .statusBarColor(R.color.N)
                    .statusBarDarkFont(true)
                    .init()
            } else {
                initStatusBar()
            }
        }
    }

    override fun getGenericClass(): Class<FragmentHomeSearchBinding> = FragmentHomeSearchBinding::class.java
}
