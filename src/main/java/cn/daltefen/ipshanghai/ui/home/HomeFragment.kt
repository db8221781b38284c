/*
 * Drives the home screen: a pull-to-refresh list of banner, headline and content cards, a toolbar
 * that changes color as the list scrolls, and a banner that grows while the refresh header is
 * pulled down. Data requests go through HomeController, which reports back through a few lazily
 * built callback objects that are reused for every request. Those callbacks feed
 * HomeContentAdapter, set the state layout, switch load-more on or off, and start the ad loading
 * in HomeAdvertiseHelper. Scroll position is kept in scrollOffset and blended into toolbar,
 * status-bar and icon colors, while ScrollBannerEvent and GrayEvent go out on the default EventBus
 * as the list scrolls or the fragment is hidden or shown. statusBarHeight must be set in
 * onAfterViewCreated before the first scroll event arrives.
 */
package cn.daltefen.ipshanghai.ui.home

import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import android.animation.ArgbEvaluator
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import cn.bratetia.android.logger.Logger
import cn.bratetia.android.toast.ToastUtils
import cn.bratetia.android.viewbinding.fragment.VBCompatFragment
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.AdInfo
import cn.daltefen.ipshanghai.data.AdUrlBody
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.databinding.FramentHomeBinding
import cn.daltefen.ipshanghai.event.ScrollBannerEvent
import cn.daltefen.ipshanghai.ui.advertise.helper.HomeAdvertiseHelper
import cn.daltefen.ipshanghai.ui.home.adapter.HomeContentAdapter
import cn.daltefen.ipshanghai.ui.home.controller.HomeController
import cn.daltefen.ipshanghai.utils.LayoutStateUtil
import cn.daltefen.ipshanghai.utils.LoadingUtil
import cn.daltefen.ipshanghai.widget.gray.GrayEvent
import cn.daltefen.ipshanghai.widget.smart.PaperHomeMaterialHeader
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener
import listener.DebugListener
import kotlin.properties.Delegates
import org.greenrobot.eventbus.EventBus
import r0.Consumer3
import r0.Consumer5
import r0.Consumer6
import app.analytics.AnalyticsHelper

/**
 * A fragment whose view is bound through FramentHomeBinding, built by newInstance and reset from
 * outside by resetScroll.
 */
class HomeFragment : VBCompatFragment<FramentHomeBinding>() {

    /**
     * Created on first use with the fragment lifecycle, so the first request comes after the
     * fragment has a lifecycle.
     */
    private val controller: HomeController by lazy { HomeController(lifecycle) }

    private val contentAdapter by lazy { HomeContentAdapter() }

    /**
     * ARGB values, so #99000000 is black with alpha 0x99 and #00000000 is fully transparent; the
     * blend methods interpolate between these pairs.
     */
    private val colorTranslucentBlack = Color.parseColor("#99000000")
    private val colorTransparent = Color.parseColor("#00000000")
    private val colorWhite = Color.parseColor("#FFFFFF")

    private val colorLight = Color.parseColor("#FFFFFF")
    private val colorBlack = Color.parseColor("#000000")

    /**
     * Holds the toolbar dimension plus the system status-bar height; Delegates.notNull throws if
     * it is read before onAfterViewCreated assigns it.
     */
    private var statusBarHeight by Delegates.notNull<Int>()

    private val argbEvaluator: ArgbEvaluator by lazy {
        ArgbEvaluator()
    }

    /**
     * Loaded once from the mipmap and re-tinted in place by both blend methods; while it is null
     * those methods change only the toolbar background.
     */
    private var headerDrawable: Drawable? = null

    private val advertiseHelper by lazy {
        HomeAdvertiseHelper(lifecycle)
    }

    /**
     * Passed as the second callback to both loadFirstPage and loadMore, and carries only a message
     * string, the has-next flag and the page.
     */
    private val loadMoreCallback by lazy {
        object : Consumer3<String?, Boolean?, Int?> {
            override fun accept(t: String?, hasNext: Boolean?, currentPage: Int?) {
                // Lets the next pull past 70 percent show the loading indicator again.
                adShowable = true
                LoadingUtil.hideLoading()
                finishRefresh()
                // If cards are already listed, the message goes to a toast (with a fixed fallback
                // when it is null); with an empty list the state layout is changed instead.
                if (contentAdapter.itemCount > 0) {
                    ToastUtils.show(t ?: "没有更多数据")
                } else {
                    binding?.stateLayout?.r()
                }
            }
        }
    }

    /**
     * Hands the card ad list to the adapter once HomeAdvertiseHelper.loadCardAds has finished
     * loading it.
     */
    private val adLoadCallback by lazy {
        DebugListener<List<AdInfo>> {
            contentAdapter.refreshAdList(it)
        }
    }

    /**
     * Handles a first-page result, both from the first load and from a pull refresh, and replaces
     * all adapter content.
     */
    private val dataCallback by lazy {
        object :
            Consumer6<
                    ArrayList<CardBody>?,
                    ArrayList<CardBody>?,
                    ArrayList<CardBody>?,
                    Boolean?,
                    Int?,
                    AdUrlBody?
                    > {
            override fun accept(
                banners: ArrayList<CardBody>?,
                headlines: ArrayList<CardBody>?,
                contents: ArrayList<CardBody>?,
                hasNext: Boolean?,
                currentPage: Int?,
                adUrlBody: AdUrlBody?
            ) {
                // Each finished first-page load ends the loading indicator and the refresh
                // animation, whatever the result.
                adShowable = true
                LoadingUtil.hideLoading()
                finishRefresh()
                // A null hasNext counts as false here, so load-more is switched off.
                setHasNext(hasNext)
                // Takes the content branch in every case but one: page 1 with all three lists null
                // or empty and hasNext exactly false. A null currentPage or a null hasNext both go
                // to the content branch.
                if (currentPage != 1
                    || !banners.isNullOrEmpty()
                    || !headlines.isNullOrEmpty()
                    || !contents.isNullOrEmpty()
                    || hasNext != false
                ) {
                    binding?.stateLayout?.o()
                    contentAdapter.resetItems(banners, headlines, contents, hasNext)
                    // The ScrollBannerEvent(1) goes out 500 ms later, on the recycler's message
                    // queue, so the adapter's new items have been bound first.
                    binding?.recycler?.postDelayed({ postScrollBannerEvent() }, 500L)

                    // 广告流程
                    advertiseHelper.loadCardAds(contents, adLoadCallback)
                    // Runs on every content result, so each refresh passes the new adUrlBody to
                    // the helper along with the child fragment manager.
                    advertiseHelper.showWinAdFromUrl(adUrlBody, childFragmentManager)
                } else {
                    binding?.stateLayout?.p()
                }
            }

            private fun postScrollBannerEvent() {
                EventBus.getDefault()
                    .post(ScrollBannerEvent(1))
            }

        }
    }

    /**
     * Handles a load-more page: unlike dataCallback it neither hides the loading indicator nor
     * resets adShowable, and it only appends content cards.
     */
    private val refreshCallback by lazy {
        object :
            Consumer5<
                    ArrayList<CardBody>?,
                    ArrayList<CardBody>?,
                    ArrayList<CardBody>?,
                    Boolean?,
                    Int?
                    > {
            override fun accept(
                banners: ArrayList<CardBody>?,
                headlines: ArrayList<CardBody>?,
                contents: ArrayList<CardBody>?,
                hasNext: Boolean?,
                currentPage: Int?
            ) {
                setHasNext(hasNext)
                finishRefresh()
                // Banners and headlines of later pages are ignored; only contents are added.
                contentAdapter.appendCards(contents, hasNext)
            }
        }
    }

    /**
     * Guards the pull-down loading indicator so it fires once per pull; cleared in onHeaderMoving
     * and set again when a first-page or loadMoreCallback result arrives.
     */
    private var adShowable = true

    /**
     * Running sum of every dy seen by onScrolled, reset only by resetScroll; 0 means the list is
     * at its starting position.
     */
    private var scrollOffset = 0L
    private fun setupScrollListener() {
        binding?.recycler?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Pairs the events: ScrollBannerEvent(2) once when scrolling starts, then
            // ScrollBannerEvent(3) once the list comes to rest with item 0 visible.
            private var bannerPending = false
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // When the list stops away from the top, bannerPending stays true, so no new
                // ScrollBannerEvent(2) is sent until a stop at the top sends (3).
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (recyclerView.layoutManager is LinearLayoutManager) {
                        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                        if (layoutManager.findFirstVisibleItemPosition() == 0 && bannerPending) {
                            EventBus.getDefault()
                                .post(ScrollBannerEvent(3))
                            bannerPending = !bannerPending
                        }
                    }
                } else {
                    // Any state other than idle (dragging or settling) counts as scrolling.
                    if (!bannerPending) {
                        EventBus.getDefault()
                            .post(ScrollBannerEvent(2))
                        bannerPending = !bannerPending
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // dy is positive when the content moves up, so the offset grows as the user
                // scrolls down the list.
                scrollOffset += dy
                // Back at the top, the toolbar returns to the fully transparent start colors and
                // the status bar gets light icons again.
                if (scrollOffset == 0L) {
                    blendToLightTheme(0f)
                    ImmersionBar.with(this@HomeFragment, false)
                        .statusBarDarkFont(false)
                        .init()
                } else {
                    // Beyond the toolbar-plus-status-bar height the colors stay fully white with
                    // dark status-bar icons, and the blend step is skipped.
                    if (scrollOffset > statusBarHeight) {
                        ImmersionBar.with(this@HomeFragment, false)
                            .statusBarDarkFont(true)
                            .init()
                        blendToLightTheme(1f)
                        return
                    }
                    val isScrollDown = dy > 0
                    // Example: with statusBarHeight 200 and scrollOffset 50, progress is 0.25, so
                    // colors are a quarter of the way from the top colors to white.
                    val progress = (scrollOffset.toFloat()) / (statusBarHeight.toFloat())
                    // blendToDarkTheme(1 - p) interpolates the same color pairs in the opposite
                    // order, so it gives the same colors as blendToLightTheme(p); both branches
                    // follow the offset.
                    if (isScrollDown) {
                        blendToDarkTheme(1 - progress)
                    } else {
                        blendToLightTheme(progress)
                    }
                }
            }
        })
    }

    /**
     * Load-more is enabled only for an explicit true.
     */
    private fun setHasNext(hasNext: Boolean?) {
        binding?.refreshLayout?.setEnableLoadMore(hasNext == true)
    }

    private fun finishRefresh() {
        LayoutStateUtil.finishRefreshAndLoad(binding?.refreshLayout)
    }

    companion object {
        fun newInstance(): HomeFragment = HomeFragment()
    }

    /**
     * At progress 0 the toolbar is white with a black icon; at 1 it is transparent over a
     * translucent black top with a light icon.
     */
    private fun blendToDarkTheme(progress: Float) {
        val toolbarColor = argbEvaluator.evaluate(progress, colorWhite, colorTransparent) as Int
        val statusbarColor =
            argbEvaluator.evaluate(progress, colorWhite, colorTranslucentBlack) as Int
        binding?.toolbar?.apply {
            val toolbarDrawable = GradientDrawable().apply {
                gradientType = GradientDrawable.LINEAR_GRADIENT
                orientation = GradientDrawable.Orientation.TOP_BOTTOM
                colors = intArrayOf(statusbarColor, toolbarColor)
            }
            background = toolbarDrawable
        }

        val headerColor = argbEvaluator.evaluate(progress, colorBlack, colorLight) as Int
        headerDrawable?.apply {
            DrawableCompat.setTint(this, headerColor)
            binding?.toolbarImage?.setImageDrawable(this)
        }
    }

    /**
     * At progress 0 the toolbar is transparent under a translucent black top with a light icon; at
     * 1 it is white with a black icon. A fresh GradientDrawable runs from the status-bar color at
     * the top to the toolbar color at the bottom.
     */
    private fun blendToLightTheme(progress: Float) {
        val toolbarColor = argbEvaluator.evaluate(progress, colorTransparent, colorWhite) as Int
        val statusbarColor =
            argbEvaluator.evaluate(progress, colorTranslucentBlack, colorWhite) as Int
        binding?.toolbar?.apply {
            val toolbarDrawable = GradientDrawable().apply {
                gradientType = GradientDrawable.LINEAR_GRADIENT
                orientation = GradientDrawable.Orientation.TOP_BOTTOM
                colors = intArrayOf(statusbarColor, toolbarColor)
            }
            background = toolbarDrawable
        }

        val headerColor = argbEvaluator.evaluate(progress, colorLight, colorBlack) as Int
        headerDrawable?.apply {
            DrawableCompat.setTint(this, headerColor)
            binding?.toolbarImage?.setImageDrawable(this)
        }
    }

    /**
     * A pull refresh passes true and skips the state layout call, so the refresh header keeps its
     * place; both paths load page 1 with the same callbacks.
     */
    private fun requestData(onRefresh: Boolean = false) {
        if (!onRefresh) {
            binding?.stateLayout?.q()
        }
        controller.loadFirstPage(dataCallback, loadMoreCallback)
    }

    /**
     * The clicked view is not used; a retry is a normal first-page load.
     */
    private fun retryLoad(v: View) {
        requestData()
    }

    override fun getLayoutResId(): Int = R.layout.frament_home

    override fun onAfterViewCreated(view: View, savedInstanceState: Bundle?) {
        ImmersionBar.with(this, false)
            .init()
        binding?.apply {
            stateLayout.setErrorClickListener {
                retryLoad(it)
            }
            // Must run before setupScrollListener, because onScrolled reads statusBarHeight; the
            // toolbar is then sized to this total height.
            statusBarHeight = resources.getDimensionPixelSize(R.dimen.home_toolbar_height) +
                    ImmersionBar.getStatusBarHeight(requireActivity())
            toolbar.layoutParams = toolbar.layoutParams.apply { height = statusBarHeight }
            headerDrawable = ResourcesCompat.getDrawable(resources, R.mipmap.home_toolbar_icon, null)
            recycler.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            recycler.adapter = contentAdapter
            requestData()
            // Added after the first request has started; the first onScrolled reads
            // statusBarHeight, which is already set by now.
            setupScrollListener()
            refreshLayout.setRefreshHeader(
                PaperHomeMaterialHeader(
                    requireContext(),
                )
            )
            // Refresh reloads page 1 through dataCallback, while load more goes through the
            // controller's own paging and refreshCallback.
            refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    requestData(true)
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    controller.loadMore(refreshCallback, loadMoreCallback)
                }
            })

            // Original banner size, measured once while pulling down
            var notZeroWidth = 0
            // Kept in local variables captured by the listener, so they live as long as this
            // listener; only the height is used for scaling.
            var notZeroHeight = 0
            refreshLayout.setOnMultiListener(object : SimpleMultiListener() {
                override fun onHeaderMoving(
                    header: RefreshHeader?,
                    isDragging: Boolean,
                    percent: Float,
                    offset: Int,
                    headerHeight: Int,
                    extendHeight: Int,
                ) {
                    // Beyond 70 percent of a finger drag the loading indicator shows for 500 ms,
                    // once until adShowable is set again.
                    if (percent > 0.7 && adShowable && isDragging) {
                        adShowable = false
                        LoadingUtil.showLoading(500L)
                    }

                    val bannerBinding =
                        contentAdapter.headlineBannerViewHolder
                            ?.binding
                    bannerBinding?.banner?.apply {
                        if (notZeroWidth == 0 || notZeroHeight == 0) {
                            notZeroWidth = measuredWidth
                            notZeroHeight = measuredHeight
                        }
                        if (notZeroWidth != 0 && notZeroHeight != 0) {
                            // Example: a banner measured at 400 px becomes 460 px at percent 1.0
                            // (scale 1.15) and 430 px at 0.5.
                            val scaleFactor = 1 + percent * 0.15f
                            layoutParams =
                                layoutParams.apply { height = (notZeroHeight * scaleFactor).toInt() }
                        }
                    }
                }
            })
        }
    }

    /**
     * Hiding stops any fling so no further scroll events arrive while the fragment is not visible.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Logger.log("hidden:$hidden")
        if (hidden) {
            binding?.recycler?.stopScroll()
        }
        // Posted on every change, carrying the hidden flag.
        EventBus.getDefault().post(GrayEvent(hidden))
        binding?.apply {
            if (!hidden) {
                ImmersionBar.with(this@HomeFragment, false)
                    .init()
                // ScrollBannerEvent(4) on show and (5) on hide are posted only when the first item
                // is at the top of the list.
                if (recycler.layoutManager is LinearLayoutManager) {
                    val layoutManager = recycler.layoutManager as LinearLayoutManager
                    if (layoutManager.findFirstVisibleItemPosition() == 0) {
                        EventBus.getDefault()
                            .post(ScrollBannerEvent(4))
                    }
                }
            } else {
                if (recycler.layoutManager is LinearLayoutManager) {
                    val layoutManager = recycler.layoutManager as LinearLayoutManager
                    if (layoutManager.findFirstVisibleItemPosition() == 0) {
                        EventBus.getDefault()
                            .post(ScrollBannerEvent(5))
                    }
                }
            }
        }
    }

    /**
     * Sends the analytics event each time the fragment resumes.
     */
    override fun onResume() {
        super.onResume()
        AnalyticsHelper.trackSimpleEvent("1")
    }

    /**
     * Callable from outside: ends refresh or load-more, jumps to item 0, and puts the toolbar back
     * to its top colors before starting a new refresh.
     */
    fun resetScroll() {
        LayoutStateUtil.finishRefreshAndLoad(binding?.refreshLayout)
        binding?.apply {
            val manager = recycler.layoutManager as? LinearLayoutManager
            manager?.scrollToPositionWithOffset(0, 0)
            blendToLightTheme(0f)
            // Set by hand because the jump to position 0 does not add up scroll deltas the way
            // onScrolled does.
            scrollOffset = 0
            // In SmartRefreshLayout this starts the header animation and goes through the
            // onRefresh listener above, so it reaches requestData(true).
            refreshLayout.autoRefresh()
        }
    }

    /**
     * Tells the base class which binding class to create for this fragment.
     */
    override fun getGenericClass(): Class<FramentHomeBinding> = FramentHomeBinding::class.java
}
