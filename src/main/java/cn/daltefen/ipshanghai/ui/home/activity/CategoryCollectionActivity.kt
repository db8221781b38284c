/*
 * Shows a channel's collection of cards in a collapsing-header screen with pull-to-refresh and
 * load-more. Setup reads the channel id and card type from the intent, picks a linear list or a
 * two-column staggered grid, and starts the first load. The controller reports back through the
 * two shared callbacks: the data callback fills the header and either replaces or appends cards in
 * the adapter matching the layout, and the error callback shows a toast or an error state. The
 * card type must be checked the same way everywhere so that the request kind, layout manager and
 * adapter stay matched.
 */
package cn.daltefen.ipshanghai.ui.home.activity

import android.os.Bundle
import android.view.View
import androidx.collection.SimpleArrayMap
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.display.ScreenUtils
import app.util.Consumer3
import app.util.Consumer4
import cn.bratetia.android.toast.ToastUtils
import cn.bratetia.android.viewbinding.activity.VBSwipeCompatActivity
import cn.daltefen.android.base.widget.TransparentStaggeredDecoration
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.data.ChannelBody
import cn.daltefen.ipshanghai.databinding.ActivityCategoryCollectionBinding
import cn.daltefen.ipshanghai.ui.home.activity.adapter.CategoryLinearAdapter
import cn.daltefen.ipshanghai.ui.home.activity.adapter.CategoryStaggeredAdapter
import cn.daltefen.ipshanghai.ui.home.activity.controller.CategoryCollectionController
import cn.daltefen.ipshanghai.utils.ImageLoader
import cn.daltefen.ipshanghai.utils.LayoutStateUtil
import cn.daltefen.ipshanghai.widget.TransparentDecoration
import cn.daltefen.ipshanghai.widget.smart.PaperMaterialHeader
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import kotlin.math.abs

class CategoryCollectionActivity : VBSwipeCompatActivity<ActivityCategoryCollectionBinding>() {


    /**
     * Stays null only when there is no intent; a zero id for non-linear card types is turned into
     * null during setup.
     */
    private var channelId: Long? = null

    /**
     * Set from the CHANGE_CARD extra during setup, -1 when absent; comparing it to linearType
     * decides the request kind, the layout and the adapter.
     */
    private var cardType: Int? = -1

    private val controller by lazy {
        CategoryCollectionController()
    }

    private val staggeredAdapter by lazy {
        CategoryStaggeredAdapter()
    }

    private val linearAdapter by lazy {
        CategoryLinearAdapter()
    }

    /**
     * Created once and reused for every refresh and load-more request; an integer of 1 marks a
     * fresh load that replaces the list, and any other value appends to it.
     */
    private val dataCallback by lazy {
        object : Consumer4<ChannelBody, ArrayList<CardBody>, Int, Boolean> {
            override fun accept(
                body: ChannelBody?,
                list: ArrayList<CardBody>?,
                integer: Int?,
                b1: Boolean?
            ) {
                setupRefresh()
                // Set after setupRefresh so that the callback's b1 flag, not the controller's
                // hasMorePages, decides whether load-more stays enabled.
                binding?.smartRefresh?.setEnableLoadMore(b1 == true)
                // Only a fresh load with neither body nor list takes the else branch; for example,
                // page 2 with both null still keeps the content state and appends nothing.
                if (body != null || list != null || integer == null || integer != 1) {
                    binding?.stateSwitchLayout?.o()
                    binding?.emptyStateBinding?.root?.visibility =
                        if (list?.isEmpty() == true && integer != null && integer == 1) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                } else {
                    binding?.stateSwitchLayout?.p()
                    return
                }

                // Unknown or missing resource types fall back to a random header image
                body?.let { channel ->
                    val resId = if (channelIconMap.containsKey(channel.channelResType ?: 0)) {
                        channelIconMap[channel.channelResType]!!
                    } else {
                        // The !! cannot fail here because 1..6 matches the six keys put into
                        // channelIconMap.
                        channelIconMap[(1..6).random()]!!
                    }
                    binding?.run {
                        ImageLoader.loadWithOptions(
                            channel.picChannelTop.orEmpty(),
                            mToolbarImage,
                            resId,
                            resId
                        )
                        categoryName.text = channel.title
                        categoryNameEnglish.text = channel.titleEn
                        toolbarTitle.text = channel.title
                    }
                } ?: run {
                    // With no channel body, only the header image is set and the title texts keep
                    // their previous values.
                    val resId = channelIconMap[(1..6).random()]!!
                    binding?.mToolbarImage?.let {
                        ImageLoader.loadWithOptions(
                            "",
                            it,
                            resId,
                            resId
                        )
                    }
                }

                // Layout setup puts linearAdapter on the RecyclerView for every card type except
                // linearType, so this choice must match onSaveState.
                if (cardType == null || cardType != linearType) {
                    if (integer == null || integer != 1) {
                        linearAdapter.appendCards(list, b1)
                    } else {
                        linearAdapter.replaceCards(list, b1)
                    }

                } else {
                    if (integer == null || integer != 1) {
                        staggeredAdapter.appendCards(list, b1)
                    } else {
                        staggeredAdapter.replaceCards(list, b1)
                    }
                }

            }
        }
    }

    private val errorCallback by lazy {
        object : Consumer3<String?, Boolean, Int> {
            override fun accept(s: String?, b1: Boolean?, integer: Int?) {
                setupRefresh()
                // A failed later page, or a failed refresh while the controller still has items,
                // keeps the list and only toasts, falling back to R.string.P0 when there is no
                // message.
                if (integer == null || integer != 1 || controller.hasItems()) {
                    ToastUtils.show(s ?: getString(R.string.P0))
                } else {
                    binding?.stateSwitchLayout?.r()
                }
            }
        }
    }

    /**
     * Ends any refresh or load animation and sets load-more from the controller; the data callback
     * then overrides that setting with its own flag.
     */
    private fun setupRefresh() {
        binding.let {
            LayoutStateUtil.finishRefreshAndLoad(it?.smartRefresh)
            it?.smartRefresh?.setEnableLoadMore(controller.hasMorePages())
        }
    }

    /**
     * Picks the same request family as loadData, so paging continues the list that the last
     * refresh started.
     */
    private fun loadMore() {
        if (cardType != null && cardType == linearType) {
            controller.loadMoreCategories(
                channelId,
                dataCallback,
                errorCallback
            )
        } else {
            controller.loadMoreActivities(
                channelId,
                dataCallback,
                errorCallback
            )
        }
    }

    private fun loadData(onRefresh: Boolean) {
        // A pull-to-refresh already shows its own header, so q() on the state layout is called
        // only for the first load and retries.
        if (!onRefresh) {
            binding?.stateSwitchLayout?.q()
        }
        if (cardType != null && cardType == linearType) {
            controller.refreshCategories(
                channelId,
                dataCallback,
                errorCallback
            )
        } else {
            controller.refreshActivities(
                channelId,
                dataCallback,
                errorCallback
            )

        }
    }

    private fun onErrorClick(view: View) {
        loadData(false)
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onAppBarOffsetChanged(
        binding: ActivityCategoryCollectionBinding,
        appBarLayout: AppBarLayout?,
        offset: Int
    ) {
        // With a scroll range of 400 the threshold is 200: an offset of -250 shows the title with
        // dark status-bar text, -150 hides it again, and exactly -200 changes nothing.
        if (abs(offset) > (appBarLayout?.totalScrollRange ?: 0) / 2
            && binding.toolbarTitle.visibility == View.INVISIBLE
        ) {
            binding.toolbarTitle.visibility = View.VISIBLE
            ImmersionBar.with(this, false)
                .statusBarDarkFont(true)
                .init()
        } else if (abs(offset) < (appBarLayout?.totalScrollRange ?: 0) / 2
            && binding.toolbarTitle.visibility == View.VISIBLE
        ) {
            binding.toolbarTitle.visibility = View.INVISIBLE
            ImmersionBar.with(this, false)
                .statusBarDarkFont(false)
                .init()
        }
    }


    companion object CategoryConstants {

        val linearType = 1

        val staggeredType = 2

        /**
         * Keys 1 to 6 are channel resource types, and each maps to a header placeholder used while
         * the image loads and if it fails.
         */
        val channelIconMap: SimpleArrayMap<Int, Int> = SimpleArrayMap<Int, Int>()
            .apply {
                put(1, R.mipmap.U1)
                put(2, R.mipmap.S1)
                put(3, R.mipmap.Q1)
                put(4, R.mipmap.R1)
                put(5, R.mipmap.P1)
                put(6, R.mipmap.T1)
            }

    }


    override fun getLayoutResId(): Int {
        return R.layout.h
    }

    override fun onSaveState(savedInstanceState: Bundle?) {
        // A missing extra gives 0L and a missing card type gives -1, and both are handled by the
        // checks below.
        channelId = intent?.getLongExtra("CHANNEL_ID", 0L)
        cardType = intent?.getIntExtra("CHANNEL_CARD", -1)

        ImmersionBar.with(this, false)
            .init()
        binding?.let { binding ->

            binding.stateSwitchLayout.setErrorClickListener {
                onErrorClick(it)
            }

            binding.stateBack.setOnClickListener {
                onBackClick(it)
            }

            binding.smartRefresh.setRefreshHeader(PaperMaterialHeader(this))

            // When the channel id is missing, this return happens before the adapters, listeners
            // and first load are set up, so the screen only shows the toast.
            if (cardType == -1 || cardType == linearType) {
                if (channelId == null || channelId == 0L) {
                    ToastUtils.show("操作错误")
                    return
                }
            }

            if (cardType == null || cardType != linearType) {
                // For other card types a zero id is passed to the controller as null rather than
                // 0.
                if (channelId == 0L) {
                    channelId = null
                }

                binding.searchRecycler.layoutManager =
                    LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                binding.searchRecycler.addItemDecoration(
                    TransparentDecoration(this, 1, ScreenUtils.dpToPx(8F, this))
                )
                binding.searchRecycler.adapter = linearAdapter

            } else {
                // When the card type is linearType, the screen uses a two-column staggered grid
                // with staggeredAdapter, matching the branches in the callbacks.
                binding.searchRecycler.layoutManager =
                    StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                binding.searchRecycler.addItemDecoration(
                    TransparentStaggeredDecoration(
                        this,
                        2,
                        ScreenUtils.dpToPx(11F, this),
                        ScreenUtils.dpToPx(10F, this)
                    )
                )
                binding.searchRecycler.adapter = staggeredAdapter

            }

            binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->
                onAppBarOffsetChanged(binding, appBarLayout, offset)
            })

            // The first load runs before the refresh listener is attached; after that, pulls call
            // loadData(true) and reaching the bottom calls loadMore.
            loadData(false)

            binding.smartRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    loadData(true)
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    loadMore()
                }
            })
        }
    }

    override fun getGenericClass(): Class<ActivityCategoryCollectionBinding> {
        return ActivityCategoryCollectionBinding::class.java
    }
}
