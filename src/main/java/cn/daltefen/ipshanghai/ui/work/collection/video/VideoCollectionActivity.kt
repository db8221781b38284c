/*
 * Shows one video collection, whose group id comes from the starting intent under "contId".
 * loadDetail fetches the first page through GroupDetailController and hands the body to
 * setGroupDetail, which fills the toolbar and the adapter. loadNextPage fetches further pages
 * using the page number stored in page. updatePage stores the newest page and sets whether
 * load-more is enabled from its hasNext flag. The favourite button only acts once the detail has
 * loaded. The toolbar title fades in once the list has scrolled past maxScrollHeight.
 */
package cn.daltefen.ipshanghai.ui.work.collection.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsHelper
import cn.bratetia.android.toast.ToastUtils
import cn.bratetia.android.viewbinding.activity.VBSwipeCompatActivity
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.GroupDetailBody
import cn.daltefen.ipshanghai.databinding.ActivityVideoCollectionBinding
import cn.daltefen.ipshanghai.network.PageBody
import cn.daltefen.ipshanghai.ui.mine.helper.PendingLoginHelper
import cn.daltefen.ipshanghai.ui.work.collection.controller.GroupDetailController
import cn.daltefen.ipshanghai.ui.work.collection.video.adapter.VideoCollectionAdapter
import cn.daltefen.ipshanghai.ui.work.controller.FavoriteController
import cn.daltefen.ipshanghai.ui.work.helper.ShareWorksHelper
import cn.daltefen.ipshanghai.utils.ToastHelper
import com.gyf.immersionbar.ImmersionBar
import listener.TitleChangeListener

/**
 * 视频合集页面 (opened with the group id under "contId")
 */
class VideoCollectionActivity : VBSwipeCompatActivity<ActivityVideoCollectionBinding>() {

    /**
     * The helpers and controllers below are created only on first use.
     */
    private val shareHelper: ShareWorksHelper by lazy { ShareWorksHelper() }
    private val collectionController: GroupDetailController by lazy { GroupDetailController() }
    /**
     * Gets the screen's lifecycle so it can follow it.
     */
    private val favoriteController: FavoriteController by lazy { FavoriteController(lifecycle) }
    private var adapter: VideoCollectionAdapter? = null
    private var groupDetail: GroupDetailBody? = null
    /**
     * The last page received; loadNextPage needs it to know which page to ask for next.
     */
    private var page: PageBody<*>? = null
    private var contId = 0L
    /**
     * Running total of vertical scroll, compared with maxScrollHeight to decide whether the title
     * shows.
     */
    private var scrollHeight = 0
    /**
     * 200 until the adapter reports another height through its TitleChangeListener.
     */
    private var maxScrollHeight = 200

    override fun getLayoutResId(): Int = R.layout.activity_video_collection

    override fun getGenericClass(): Class<ActivityVideoCollectionBinding> =
        ActivityVideoCollectionBinding::class.java

    override fun onSaveState(savedInstanceState: Bundle?) {
        // contId is read before loadDetail, which sends it. A missing extra gives 0.
        contId = intent.getLongExtra("contId", 0L)
        initViews()
        loadDetail()
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, so returning to the screen counts again.
        AnalyticsHelper.trackEvent("16", hashMapOf("type" to "视频"))
    }

    private fun initViews() {
        binding?.apply {
            ImmersionBar.with(this@VideoCollectionActivity, false).titleBar(toolbar.topBar)
                .statusBarDarkFont(true).statusBarColor(R.color.N).init()
            toolbar.back.setOnClickListener { finish() }
            // Does nothing until the detail with its share info has loaded.
            toolbar.share.setOnClickListener {
                groupDetail?.shareInfo?.apply {
                    shareType = 5
                    shareHelper.share(this, supportFragmentManager)
                }
            }
            toolbar.collect.setOnClickListener {
                // Runs toggleFavorite only once the user is logged in.
                PendingLoginHelper.getInstanceLazy().runWhenLoggedIn { toggleFavorite() }
            }
            smartRefresh.run {
                setOnRefreshListener {
                    // Load-more is switched off while refreshing, so the two requests cannot
                    // overlap; updatePage or the failure path turns it back on.
                    setEnableLoadMore(false)
                    loadDetail(true)
                }
                setOnLoadMoreListener {
                    // Clears the no-more state a failed load-more leaves, so the footer can load
                    // again.
                    setNoMoreData(false)
                    loadNextPage()
                }
                setEnableLoadMore(false)
                setNoMoreData(false)
            }
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Example: with the limit at 200, scrolls of dy 120 and then 90 make 210, and
                    // the title turns fully opaque.
                    scrollHeight += dy
                    toolbar.title.alpha = if (maxScrollHeight > scrollHeight) 0f else 1f
                }
            })
            // Tapping the error state retries the full first load.
            stateView.setErrorClickListener { loadDetail() }
        }
    }

    private fun loadDetail(refresh: Boolean = false) {
        // On a refresh, the state view is left alone and the current list stays on screen until
        // the reply arrives.
        if (!refresh) {
            binding?.stateView?.q()
        }
        collectionController.loadFirstPage(contId, { body ->
            if (!refresh) {
                if (body == null) {
                    binding?.stateView?.p()
                } else {
                    // A first load with no body leaves the content hidden; one with a body fills
                    // it in first.
                    setGroupDetail(body)
                    binding?.stateView?.o()
                }
            } else {
                // A refresh passes the body on even when it is null.
                setGroupDetail(body)
            }
            updatePage(refresh, body?.page)
        }, { e ->
            binding?.smartRefresh?.run {
                finishRefresh(false)
                // Load-more goes back to what the last good page allowed.
                setEnableLoadMore(page?.hasNext ?: false)
            }
            // Error code 10312 replaces the screen with the offline layout, on a first load or a
            // refresh alike.
            if (e != null && e.code == 10312) {
                showOffline()
            } else if (!refresh) {
                binding?.stateView?.r()
            } else {
                // A failed refresh keeps the old content and only shows the message, if there is
                // one.
                e?.message?.let { ToastUtils.showString(it) }
            }
        })
    }

    private fun loadNextPage() {
        // No page has arrived yet, so there is no page number to continue from.
        val nextPage = page ?: return
        collectionController.loadPage(contId, nextPage.nextPageNum, { body ->
            adapter?.appendPage(body)
            // A reply without page info turns load-more off, because hasNext is read as false.
            updatePage(false, body?.page)
        }, { e ->
            binding?.smartRefresh?.run {
                finishLoadMore(false)
                // Stops the footer after a failure until the next pull clears it.
                setNoMoreData(true)
            }
            if (e != null && e.code == 10312) {
                showOffline()
            }
        })
    }

    /** 作品已下线: the offline layout covers the screen and its button closes it. */
    private fun showOffline() {
        // Inflated with no parent, so addView gives it default layout params.
        val errorLayout = LayoutInflater.from(this).inflate(R.layout.l3, null)
        errorLayout.findViewById<View>(R.id.Y2)?.setOnClickListener { finish() }
        binding?.stateView?.o()
        binding?.parentContainer?.addView(errorLayout)
    }

    private fun setGroupDetail(body: GroupDetailBody?) {
        groupDetail = body
        binding?.apply {
            toolbar.title.text = body?.title
            toolbar.title.alpha = 0f
            updateFavoriteIcon(body?.hasFavorite ?: false)
            // With no adapter yet, the run block creates one and attaches it; later bodies go into
            // the existing adapter.
            adapter?.replaceBody(body) ?: run {
                adapter = VideoCollectionAdapter(body).also {
                    // The adapter reports the height at which the title should appear.
                    it.listener = TitleChangeListener { height -> maxScrollHeight = height }
                }
                recyclerView.layoutManager = LinearLayoutManager(this@VideoCollectionActivity)
                recyclerView.adapter = adapter
            }
        }
    }

    private fun updatePage(refresh: Boolean, page: PageBody<*>?) {
        this.page = page
        binding?.smartRefresh?.run {
            // The initial load also takes the load-more branch, because refresh is false there.
            if (refresh) finishRefresh() else finishLoadMore()
            setEnableLoadMore(page?.hasNext ?: false)
        }
    }

    private fun updateFavoriteIcon(favorite: Boolean) {
        binding?.toolbar?.collect?.setImageResource(if (favorite) R.mipmap.q1 else R.mipmap.p1)
    }

    private fun toggleFavorite() {
        groupDetail?.run {
            // The state at the time of the tap picks both messages and the new value, so a late
            // reply cannot read a changed flag.
            val isCollected = hasFavorite
            favoriteController.setFavorite(contId, 2, isCollected, {
                ToastHelper.show(if (isCollected) R.string.x else R.string.r0)
                // The flag and the icon flip only on success; a failure leaves both as they were.
                hasFavorite = !isCollected
                updateFavoriteIcon(!isCollected)
            }, {
                ToastUtils.showStringRes(if (isCollected) R.string.q0 else R.string.y)
            })
        }
    }
}
