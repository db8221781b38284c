/*
 * Shows a paged audio collection. The id from the launching intent drives a first-page load
 * through GroupDetailController, and the result either builds AudioCollectionAdapter or refreshes
 * it. Later pages are added through load-more. The last PageBody received is kept in page: it
 * decides whether load-more stays enabled and supplies the next page number, so a first load must
 * succeed before loadDetail can run. Scrolling the list fades in the toolbar and swaps the status
 * bar font and icons, measured against a threshold the adapter reports once. The toolbar also
 * offers sharing and a favorite toggle that waits for login.
 */
package cn.daltefen.ipshanghai.ui.work.collection.audio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsHelper
import app.display.ScreenUtils
import cn.bratetia.android.logger.Logger
import cn.bratetia.android.toast.ToastUtils
import cn.bratetia.android.viewbinding.activity.VBSwipeCompatActivity
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.GroupDetailBody
import cn.daltefen.ipshanghai.databinding.ActivityAudioCollectionBinding
import cn.daltefen.ipshanghai.network.PageBody
import cn.daltefen.ipshanghai.ui.mine.helper.PendingLoginHelper
import cn.daltefen.ipshanghai.ui.work.collection.audio.adapter.AudioCollectionAdapter
import cn.daltefen.ipshanghai.ui.work.collection.controller.GroupDetailController
import cn.daltefen.ipshanghai.ui.work.controller.FavoriteController
import cn.daltefen.ipshanghai.ui.work.helper.ShareWorksHelper
import cn.daltefen.ipshanghai.utils.MessageHelper
import com.gyf.immersionbar.ImmersionBar
import listener.TitleChangeListener

/**
 * 音频合集页面
 */
class AudioCollectionActivity : VBSwipeCompatActivity<ActivityAudioCollectionBinding>() {

    /**
     * Collection id read from the "contId" intent extra; it stays 0 when the extra is absent, and
     * every load and favorite call uses it.
     */
    private var contId = 0L

    private val collectionController by lazy {
        GroupDetailController()
    }
    private var adapter: AudioCollectionAdapter? = null
    private var groupDetail: GroupDetailBody? = null
    /**
     * Page data from the last successful load; it is null until then and whenever a response has
     * no page, which keeps load-more disabled.
     */
    private var page: PageBody<*>? = null
    /**
     * Running sum of vertical scroll deltas from the list; refreshing the data does not reset it.
     */
    private var scrollHeight = 0

    /**
     * Whether the status bar uses dark text; initStatusBar reads it, so it must change before that
     * call.
     */
    private var darkFont = false
    private val favoriteController by lazy {
        FavoriteController(lifecycle)
    }

    override fun getLayoutResId(): Int {
        return R.layout.f
    }

    /**
     * Scroll distance at which the toolbar becomes fully opaque; bindClickListeners replaces it
     * with a dp-based value, and the header height reported by the adapter replaces that later.
     */
    private var maxScrollHeight = 200

    private val shareHelper by lazy {
        ShareWorksHelper()
    }


    /**
     * contId is read before loadData, which passes it to the controller; listeners are bound
     * before the first load so refresh and scroll handling exist when data arrives.
     */
    override fun onSaveState(savedInstanceState: Bundle?) {
        contId = intent.getLongExtra("contId", 0L)
        initStatusBar()
        bindClickListeners()
        loadData()
    }

    override fun onResume() {
        super.onResume()
        AnalyticsHelper.trackEvent(
            "16",
            hashMapOf(
                Pair("type", "声音")
            )
        )
    }

    /**
     * Re-applies ImmersionBar with the status spacer view and the current darkFont; the scroll
     * listener calls it again whenever darkFont flips.
     */
    private fun initStatusBar() {
        binding?.run {
            val immersionBar = ImmersionBar.with(this@AudioCollectionActivity, false)
            immersionBar.statusBarView(toolbar.vStatus)
            immersionBar.statusBarDarkFont(darkFont)
            immersionBar.init()
        }
    }

    private fun setupListeners() {
        binding?.run {
            // Pull-to-refresh reloads the first page with isRefresh true, so the stateView calls
            // are skipped and failures show a toast instead; load-more stays off until
            // updatePageState enables it again.
            smartRefresh.setOnRefreshListener {
                smartRefresh.setEnableLoadMore(false)
                loadData(true)
            }
            smartRefresh.setOnLoadMoreListener {
                smartRefresh.setNoMoreData(false)
                loadDetail()
            }
            smartRefresh.setEnableLoadMore(false)
            smartRefresh.setNoMoreData(false)
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    scrollHeight += dy
                    Logger.log("addOnScrollListener, scrollHeight:$scrollHeight ,maxScrollHeight:$maxScrollHeight ")
                    // Maps scroll to a fraction from 0 to 1. With maxScrollHeight 300 and
                    // scrollHeight 150 the fraction is 0.5, which keeps light text because the
                    // switch needs more than 0.5; at 300 or more it clamps to 1 and the title
                    // shows. Negative totals clamp to 0.
                    var percent = scrollHeight.toFloat() / maxScrollHeight
                    if (percent > 1) {
                        percent = 1f
                    } else if (percent < 0) {
                        percent = 0f
                    }

                    val toDarkFont = percent > 0.5f
                    // The status bar is re-initialised only when the font state changes, not on
                    // every scroll event.
                    if (darkFont != toDarkFont) {
                        darkFont = toDarkFont
                        initStatusBar()
                    }

                    toolbar.vTop.alpha = percent
                    toolbar.vStatus.alpha = percent
                    // The title is either fully shown or hidden, and it shows only at full
                    // opacity.
                    toolbar.tvTitle.alpha = if (percent == 1f) 1f else 0f
                    toolbar.ivBack.setImageResource(if (toDarkFont) R.mipmap.m1 else R.mipmap.n1)
                    toolbar.ivShare.setImageResource(if (toDarkFont) R.mipmap.e1 else R.mipmap.f1)
                }
            })
        }
    }

    private fun setupAdapter(detail: GroupDetailBody?) {
        adapter = AudioCollectionAdapter(detail)
        // The listener removes itself after the first measurement, so later header measurements
        // leave the threshold unchanged. The threshold is the header height minus the toolbar
        // height, for example 900 minus 150 gives 750; a missing toolbar subtracts 0.
        adapter!!.listener = (object : TitleChangeListener {
            override fun onHeightMeasured(measuredHeight: Int) {
                maxScrollHeight = measuredHeight - (binding?.toolbar?.llToolbar?.measuredHeight
                    ?: 0)
                Logger.log("TitleChangeListener:$measuredHeight")
                adapter!!.listener = null
            }
        })
    }

    private fun loadData(isRefresh: Boolean = false) {
        if (!isRefresh) {
            binding?.stateView?.q()
        }
        // On a first load, a null body goes to stateView.p(), while a non-null body is shown and
        // then stateView.o() is called; on refresh the body is shown either way. Both paths then
        // store the page and finish the matching refresh or load-more animation.
        collectionController.loadFirstPage(contId, {
            if (isRefresh) {
                showDetail(it)
            } else {
                if (it == null) {
                    binding?.stateView?.p()
                } else {
                    showDetail(it)
                    binding?.stateView?.o()
                }
            }
            updatePageState(isRefresh, it?.page)
        }, {
            binding?.run {
                smartRefresh.finishRefresh(false)
                // After a failure, the previously stored page still decides whether load-more is
                // enabled.
                smartRefresh.setEnableLoadMore(page?.hasNext ?: false)
            }
            // Error code 10312 adds an inflated layout over the content, and its Y2 view closes
            // the activity; other errors call stateView.r() on a first load or toast the message,
            // if any, on refresh.
            if (it != null && it.code == 10312) {
                val layout =
                    LayoutInflater.from(this@AudioCollectionActivity)
                        .inflate(R.layout.l3, null)
                val tvBack = layout.findViewById<View>(R.id.Y2)
                tvBack?.setOnClickListener {
                    finish()
                }
                binding?.stateView?.o()
                binding?.parentContainer?.addView(layout)
            } else {
                if (!isRefresh) {
                    binding?.stateView?.r()
                } else {
                    if (it != null) {
                        it.message?.let { message -> ToastUtils.showText(message) }
                    }
                }
            }
        })
    }


    private fun loadDetail() {
        // Requests the page after the stored one. Load-more is enabled only while a stored page
        // reports hasNext, which keeps page non-null here. New items are appended to the earlier
        // pages rather than replacing them.
        collectionController.loadPage(contId, page!!.nextPageNum, {
            adapter!!.appendPage(it)
            updatePageState(false, it?.page)
        }, {
            binding?.run {
                smartRefresh.finishLoadMore(false)
                // A failed page load ends the load-more animation and marks the list as having no
                // more data.
                smartRefresh.setNoMoreData(true)
            }
            if (it != null && it.code == 10312) {
                val layout =
                    LayoutInflater.from(this@AudioCollectionActivity)
                        .inflate(R.layout.l3, null)
                val tvBack = layout.findViewById<View>(R.id.Y2)
                tvBack?.setOnClickListener {
                    finish()
                }
                binding?.stateView?.o()
                binding?.parentContainer?.addView(layout)
            }
        })
    }

    /**
     * Stores tempPage as the source of the next page number and finishes whichever animation the
     * caller started; load-more is enabled only when the page reports hasNext, so a null page
     * disables it.
     */
    private fun updatePageState(isRefresh: Boolean, tempPage: PageBody<*>?) {
        page = tempPage
        binding?.run {
            if (isRefresh) {
                smartRefresh.finishRefresh()
            } else {
                smartRefresh.finishLoadMore()
            }
            smartRefresh.setEnableLoadMore(tempPage?.hasNext ?: false)
        }
    }

    /**
     * Creates the adapter and layout manager on the first result and later hands new data to the
     * existing adapter; the title is hidden until scrolling reaches full opacity.
     */
    private fun showDetail(detail: GroupDetailBody?) {
        groupDetail = detail
        binding?.run {
            toolbar.tvTitle.text = detail?.title
            toolbar.tvTitle.alpha = 0f
            if (adapter == null) {
                setupAdapter(detail)
                recyclerView.layoutManager = LinearLayoutManager(this@AudioCollectionActivity)
                recyclerView.adapter = adapter
            } else {
                adapter!!.refreshData(detail)
            }
        }
    }

    private fun bindClickListeners() {
        binding?.run {
            toolbar.ivBack.setOnClickListener {
                finish()
            }
            toolbar.ivShare.setOnClickListener {
                // Nothing happens until a detail with share info has loaded; the fields on that
                // object are set before it is passed to the share helper.
                val mShareInfo = groupDetail?.shareInfo ?: return@setOnClickListener
                mShareInfo.width = 1
                mShareInfo.height = 1
                mShareInfo.shareType = 7
                shareHelper.share(mShareInfo, supportFragmentManager)
            }
            setupListeners()
            // Default threshold used until the adapter's header reports its height.
            maxScrollHeight = ScreenUtils.dpToPx(375f, this@AudioCollectionActivity)
            toolbar.ivBack.setOnClickListener {
                finish()
            }
            stateView.setErrorClickListener {
                loadData()
            }
            toolbar.ivCollect.setOnClickListener {
                // The toggle runs only once PendingLoginHelper reports a logged-in user.
                PendingLoginHelper.getInstanceLazy().runWhenLoggedIn {
                    toggleFavorite()
                }
            }
        }
    }

    private fun toggleFavorite() {
        // Does nothing before a detail has loaded. The old flag is captured so that the success
        // message, the flipped hasFavorite and the icon all match the action taken; on failure the
        // flag and icon stay unchanged.
        groupDetail?.run {
            val oldHasFavorite = hasFavorite
            favoriteController.setFavorite(
                contId,
                2,
                oldHasFavorite,
                {
                    MessageHelper.showMessage(if (oldHasFavorite) R.string.x else R.string.r0)
                    hasFavorite = !oldHasFavorite
                    setFavoriteIcon(!oldHasFavorite, R.mipmap.X)
                }, {
                    ToastUtils.showTextRes(if (oldHasFavorite) R.string.q0 else R.string.y)
                })
        }
    }

    /**
     * Shows q1 when the collection is a favorite, otherwise the resource passed by the caller.
     */
    private fun setFavoriteIcon(isFavorite: Boolean, defaultResId: Int) {
        binding?.toolbar?.ivCollect?.apply {
            setImageResource(
                if (isFavorite) {
                    R.mipmap.q1
                } else {
                    defaultResId
                }
            )
        }
    }

    override fun getGenericClass(): Class<ActivityAudioCollectionBinding> {
        return ActivityAudioCollectionBinding::class.java
    }

}
