/*
 * Shows an image collection whose id comes from the launching intent. The first page sets the
 * toolbar and creates or refills the adapter, load-more appends later pages, and pull-to-refresh
 * reloads the first page. The stored page decides whether load-more is enabled, and loadNextPage
 * reads its nextPageNum, so paging needs a first page loaded. Scrolling fades the toolbar title in
 * once the summed scroll reaches a threshold the adapter reports.
 */
package cn.daltefen.ipshanghai.ui.work.collection.image

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsHelper
import cn.bratetia.android.logger.Logger
import cn.bratetia.android.toast.ToastUtils
import cn.bratetia.android.viewbinding.activity.VBSwipeCompatActivity
import cn.bratetia.http.exception.HttpException
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.GroupDetailBody
import cn.daltefen.ipshanghai.databinding.ActivityImageCollectionBinding
import cn.daltefen.ipshanghai.network.PageBody
import cn.daltefen.ipshanghai.ui.mine.helper.PendingLoginHelper
import cn.daltefen.ipshanghai.ui.work.collection.controller.GroupDetailController
import cn.daltefen.ipshanghai.ui.work.collection.image.adapter.ImageCollectionAdapter
import cn.daltefen.ipshanghai.ui.work.controller.FavoriteController
import cn.daltefen.ipshanghai.ui.work.helper.ShareWorksHelper
import cn.daltefen.ipshanghai.utils.ToastHelper
import com.gyf.immersionbar.ImmersionBar
import listener.TitleChangeListener

class ImageCollectionActivity : VBSwipeCompatActivity<ActivityImageCollectionBinding>() {

    private val shareHelper: ShareWorksHelper by lazy { ShareWorksHelper() }
    /**
     * Holds the last page metadata received; each successful load replaces it, and it is read for
     * hasNext and nextPageNum.
     */
    private var page: PageBody<*>? = null
    private var adapter: ImageCollectionAdapter? = null
    /**
     * Stays null until a load succeeds, so share and favorite clicks do nothing before then.
     */
    private var groupDetail: GroupDetailBody? = null

    private val collectionController: GroupDetailController by lazy { GroupDetailController() }


    /**
     * Overwritten in onSaveState before any request, with 0 when the extra is missing.
     */
    private var contId: Long = 197L

    /**
     * Running sum of onScrolled dy values, compared with maxScrollHeight to show or hide the
     * title.
     */
    private var scrollHeight = 0

    // Scroll distance after which the toolbar title becomes visible
    private var maxScrollHeight = 200
    private val favoriteController: FavoriteController by lazy {
        FavoriteController(lifecycle)
    }

    override fun getLayoutResId(): Int {
        return R.layout.m
    }

    override fun getGenericClass(): Class<ActivityImageCollectionBinding> {
        return ActivityImageCollectionBinding::class.java
    }

    /**
     * Reads the id first because loadDetail uses it, then wires the listeners before the first
     * request starts.
     */
    override fun onSaveState(savedInstanceState: Bundle?) {
        contId = intent.getLongExtra("contId", 0L)
        initViews()
        loadDetail()
    }

    override fun onResume() {
        super.onResume()
        AnalyticsHelper.trackEvent("16", hashMapOf("type" to "图片"))
    }

    private fun initViews() {
        binding?.apply {
            val bar = ImmersionBar.with(this@ImageCollectionActivity, false)
            bar.titleBar(toolbar.topBar).statusBarDarkFont(true).statusBarColor(R.color.N)
                .init()
            toolbar.back.setOnClickListener {
                finish()
            }

            toolbar.share.setOnClickListener {
                groupDetail?.shareInfo?.apply {
                    // Sets the type on the shared info object itself before handing it to the
                    // helper.
                    this.shareType = 5
                    shareHelper.share(this, supportFragmentManager)
                }
            }

            smartRefresh.run {
                setOnRefreshListener {
                    // Load-more is switched off while the first page reloads; updatePage switches
                    // it back on from hasNext.
                    setEnableLoadMore(false)
                    loadDetail(true)
                }
                setOnLoadMoreListener {
                    setNoMoreData(false)
                    loadNextPage()
                }
                // Starts disabled until a loaded page reports hasNext.
                setEnableLoadMore(false)
                setNoMoreData(false)
            }
            toolbar.collect.setOnClickListener {
                PendingLoginHelper.getInstanceLazy().runWhenLoggedIn {
                    toggleFavorite()
                }
            }
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    scrollHeight += dy
                    Logger.d("addOnScrollListener, scrollHeight:$scrollHeight ,maxScrollHeight:$maxScrollHeight ")

                    // Example: with a threshold of 200, scrolling 150 keeps alpha 0; another 60
                    // brings the sum to 210 and alpha becomes 1; scrolling back below 200 hides
                    // the title again.
                    toolbar.title.alpha = if (maxScrollHeight > scrollHeight) {
                        0f
                    } else {
                        1f
                    }
                }

            })
            stateView.setErrorClickListener {
                loadDetail()
            }
        }
    }

    /**
     * Without refresh, the state view is switched before the request and a null body takes the
     * empty branch; with refresh, the body is applied directly. Either way, updatePage ends the
     * matching animation.
     */
    private fun loadDetail(refresh: Boolean = false) {
        if (!refresh) {
            binding?.stateView?.q()
        }
        collectionController.loadFirstPage(contId, { body ->
            if (!refresh) {
                if (isEmptyBody(body)) {
                    binding?.stateView?.p()
                } else {
                    setGroupDetail(body)
                    binding?.stateView?.o()
                }
            } else {
                setGroupDetail(body)
            }
            updatePage(refresh, body?.page)
        }, { e ->
            binding?.run {
                smartRefresh.finishRefresh(false)
                // Falls back to the previous page's hasNext, or false if no page is stored yet.
                smartRefresh.setEnableLoadMore(page?.hasNext ?: false)
            }
            // Code 10312 adds an inflated layout to the parent container, and its Y2 view closes
            // the activity. Other errors switch the state view on a first load, or show the
            // message as a toast during a refresh.
            if (e != null && e.code == 10312) {
                val errorLayout = LayoutInflater.from(this@ImageCollectionActivity)
                    .inflate(R.layout.l3, null)
                errorLayout.findViewById<View>(R.id.Y2)?.setOnClickListener {
                    finish()
                }
                binding?.stateView?.o()
                binding?.parentContainer?.addView(
                    errorLayout
                )

            } else {
                if (!refresh) {
                    binding?.stateView?.r()
                } else {
                    e?.message?.let { it1 -> ToastUtils.showString(it1) }
                }
            }
        })
    }

    /**
     * Only null counts as empty; a body with no items still goes through setGroupDetail.
     */
    private fun isEmptyBody(body: GroupDetailBody?): Boolean {
        return body == null
    }

    private fun setGroupDetail(t: GroupDetailBody?) {
        this.groupDetail = t
        binding?.apply {
            toolbar.title.text = t?.title
            // The title is hidden on every new detail; the scroll listener sets its alpha again on
            // the next scroll.
            toolbar.title.alpha = 0f
            updateFavoriteIcon(groupDetail?.hasFavorite ?: false)
            // The first load creates the adapter and attaches it with a vertical layout manager;
            // later loads reuse it through replaceData.
            adapter?.replaceData(t) ?: let {
                createAdapter(t)
                recyclerView.layoutManager = LinearLayoutManager(this@ImageCollectionActivity)
                recyclerView.adapter = adapter
            }
        }
    }

    private fun loadNextPage() {
        // Reached only from load-more, which is enabled only after a stored page reported hasNext.
        collectionController.loadPage(contId, page!!.nextPageNum, { body ->
            adapter!!.appendPage(body)
            updatePage(false, body?.page)
        }, { e ->
            binding?.smartRefresh?.run {
                finishLoadMore(false)
                // A failed page marks the list as having no more data.
                setNoMoreData(true)
            }
            if (e != null) {
                if (e.code == 10312) {
                    val errorLayout = LayoutInflater.from(this@ImageCollectionActivity)
                        .inflate(R.layout.l3, null)
                    errorLayout.findViewById<View>(R.id.Y2)?.setOnClickListener {
                        finish()
                    }
                    binding?.stateView?.o()
                    binding?.parentContainer?.addView(
                        errorLayout
                    )
                }
            }
        })
    }


    private fun updatePage(refresh: Boolean, page: PageBody<*>?) {
        this.page = page
        binding?.run {
            if (refresh) {
                smartRefresh.finishRefresh()
            } else {
                smartRefresh.finishLoadMore()
            }
            // Example: a page with hasNext true keeps load-more on; a null page turns it off.
            smartRefresh.setEnableLoadMore(page?.hasNext ?: false)
        }
    }

    private fun updateFavoriteIcon(isCollection: Boolean, defResourceId: Int = R.mipmap.p1) {
        binding?.toolbar?.collect?.setImageResource(if (isCollection) R.mipmap.q1 else defResourceId)
    }

    private fun toggleFavorite() {
        groupDetail?.run {
            // The prior state is captured so both callbacks use the value the request was sent
            // with.
            val isCollected = hasFavorite
            favoriteController.setFavorite(contId,
                2,
                isCollected,
                {
                    ToastHelper.show(if (isCollected) R.string.x else R.string.r0)
                    // The flag and icon flip only on success; failure shows a toast and leaves the
                    // state unchanged.
                    hasFavorite = !isCollected
                    updateFavoriteIcon(!isCollected)
                },
                {
                    ToastUtils.showStringRes(if (isCollected) R.string.q0 else R.string.y)
                })
        }
    }

    private fun createAdapter(t: GroupDetailBody?) {
        adapter = ImageCollectionAdapter(t)
        adapter?.listener = (object : TitleChangeListener {
            override fun onHeightMeasured(maxHeight: Int) {
                // Replaces the default threshold of 200 with the height measured by the adapter.
                maxScrollHeight = maxHeight
                Logger.d("TitleChangeListener:$maxHeight")
            }
        })
    }
}
