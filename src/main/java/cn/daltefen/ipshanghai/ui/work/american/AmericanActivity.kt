/*
 * Shows the detail page for one content item chosen by the "contId" intent extra. It loads the
 * detail, binds it into a RecyclerView that sits inside a NestedScrollView, and then loads paged
 * comments below the body. Control runs from onSaveState to loadWorksDetail, then bindWorksDetail,
 * which calls setupAdapter and loadComments. The adapter's page-ready callback and the first
 * comment page both call jumpToCommentIfNeeded, which acts only once the content state is showing
 * and comments have loaded. The bottom bar switches between body and comments by scrolling the
 * NestedScrollView, onScrollChange keeps commentVisible in step, and EventBus handlers open media
 * previews or reload after login.
 */
package cn.daltefen.ipshanghai.ui.work.american

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.app.AlertDialog
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.analytics.AnalyticsHelper
import listener.AttachClickListener
import app.popup.ReportPopupWindow
import app.ui.view.ThreadUtils

import cn.bratetia.android.logger.Logger
import cn.bratetia.android.toast.ToastUtils
import cn.bratetia.android.util.AppUtils
import cn.bratetia.android.util.PermissionUtils
import cn.bratetia.android.viewbinding.activity.VBSwipeCompatActivity
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.AttachBody
import cn.daltefen.ipshanghai.data.ImageBody
import cn.daltefen.ipshanghai.data.WorksDetailBody
import cn.daltefen.ipshanghai.databinding.ActivityAmericanBinding
import cn.daltefen.ipshanghai.event.LoginEvent
import cn.daltefen.ipshanghai.ui.AppRouter
import cn.daltefen.ipshanghai.ui.comment.CommentController
import cn.daltefen.ipshanghai.ui.dialog.RatingDialogFragment
import cn.daltefen.ipshanghai.ui.mine.helper.PendingLoginHelper
import cn.daltefen.ipshanghai.ui.preview.ImagePreviewDialogFragment
import cn.daltefen.ipshanghai.ui.work.american.adpater.AmericanAdapter
import cn.daltefen.ipshanghai.ui.work.controller.DownLoadController
import cn.daltefen.ipshanghai.ui.work.controller.FavoriteController
import cn.daltefen.ipshanghai.ui.work.controller.WorksDetailController
import cn.daltefen.ipshanghai.ui.work.helper.DownloadHelper
import cn.daltefen.ipshanghai.ui.work.helper.ShareWorksHelper
import cn.daltefen.ipshanghai.ui.work.helper.WorksDetailHelper
import cn.daltefen.ipshanghai.ui.work.media.MediaUtils
import cn.daltefen.ipshanghai.ui.work.widget.web.NewsClickedBean
import cn.daltefen.ipshanghai.ui.work.widget.web.WebPageListener
import cn.daltefen.ipshanghai.utils.AdInfoChecker
import cn.daltefen.ipshanghai.utils.click.ClickFilter
import cn.daltefen.ipshanghai.utils.EnterWorksTracker
import cn.daltefen.ipshanghai.utils.ToastHelper
import cn.daltefen.ipshanghai.utils.requestPermissions
import cn.daltefen.ipshanghai.utils.getStoragePermissions

import com.gyf.immersionbar.ImmersionBar

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import java.util.ArrayList
import java.util.HashMap

/**
 * Implements the NestedScrollView scroll listener so that onScrollChange receives the scroll
 * events of vb.scrollView, which registers this activity as its listener during setup.
 */
class AmericanActivity :
    VBSwipeCompatActivity<ActivityAmericanBinding>(),
    NestedScrollView.OnScrollChangeListener {

    /**
     * Read from the "contId" extra, and 0 when the extra is absent. The same id is sent to the
     * detail request, the comment requests and the feedback route.
     */
    private var contId = 0L
    /**
     * Set from the "isComment" extra and cleared after one automatic jump, so the page scrolls to
     * the comments at most once per screen.
     */
    private var jumpToComment = false
    private var adapter: AmericanAdapter? = null
    /**
     * Tracks whether the comment section is on screen, and decides which way a tap on the comment
     * switch moves the page.
     */
    private var commentVisible = false

    /**
     * The last successfully bound detail. It is null until the first load succeeds, and the
     * favorite, share and attachment handlers return early while it is null.
     */
    var worksDetail: WorksDetailBody? = null
    var commentLoaded = false

    private val worksDetailController by lazy { WorksDetailController(lifecycle) }
    private val commentController by lazy { CommentController(lifecycle) }
    private val worksDetailHelper by lazy { WorksDetailHelper(this) }
    private val downloadHelper by lazy { DownloadHelper(this, DownLoadController(this.lifecycle)) }
    private val favoriteController by lazy { FavoriteController(lifecycle) }
    private val shareHelper by lazy { ShareWorksHelper() }
    /**
     * Created when the field is initialised, with this activity as context. It is shared by the
     * RecyclerView and by every scroll helper below, so it must stay the manager that is attached
     * to that view.
     */
    private val layoutManager = LinearLayoutManager(this)

    /**
     * Scroll snapshot written by saveScrollPosition. lastMaterialId is compared only when
     * tryRestoreScroll is called with isFirstEnter set to true.
     */
    private var lastMaterialId = 0L
    private var savedScrollY = 0
    private var savedFirstPosition = 0

    override fun getLayoutResId(): Int = R.layout.e

    override fun getGenericClass(): Class<ActivityAmericanBinding> = ActivityAmericanBinding::class.java

    /**
     * Acts as the setup entry point: it reads the extras, registers for events, wires the views
     * and starts the first load.
     */
    override fun onSaveState(savedInstanceState: Bundle?) {
        contId = intent.getLongExtra("contId", 0L)
        jumpToComment = intent.getBooleanExtra("isComment", false)
        // Paired with the unregister call in onDestroy. Both @Subscribe handlers below are
        // delivered on the main thread.
        EventBus.getDefault().register(this)

        getBinding()?.let { vb ->
            // 状态栏
            val barConfig = ImmersionBar.with(this, false)
            barConfig.titleBar(vb.toolbarLayout.titleBar)
            barConfig.statusBarDarkFont(true)
            barConfig.statusBarColor(R.color.b)
            barConfig.navigationBarColor(R.color.k)
            barConfig.init()

            // 错误重试
            vb.stateView.setErrorClickListener { loadWorksDetail(false) }

            // 返回
            vb.toolbarLayout.backView.setOnClickListener { finish() }

            // 更多
            vb.toolbarLayout.moreView.setOnClickListener { view ->
                val popup = ReportPopupWindow(this) {
                    AppRouter.openFeedback(2, contId)
                }
                popup.showAtAnchor(view)
            }

            // 收藏
            vb.bottomLayout.ivCollect.setOnClickListener {
                // The favorite toggle runs only through the pending-login helper, so it depends on
                // the login state rather than firing directly on tap.
                PendingLoginHelper.getInstanceLazy().runWhenLoggedIn {
                    toggleFavorite()
                }
            }

            // 分享
            vb.bottomLayout.ivShare.setOnClickListener {
                // Sharing does nothing until a detail is loaded. The width, height and type are
                // written into the detail's own share object on every tap.
                val shareBody = worksDetail?.shareInfo ?: return@setOnClickListener
                shareBody.width = 16
                shareBody.height = 9
                shareBody.shareType = 4
                shareHelper.share(shareBody, supportFragmentManager)
            }

            // 绑定 MediaSuspendView 与 RecyclerView/NestedScrollView
            vb.recyclerView.viewTreeObserver.addOnGlobalLayoutListener { scheduleMediaViewTopMargin() }
            vb.mediaSuspendView.setRecyclerView(vb.recyclerView)
            vb.mediaSuspendView.setScrollView(vb.scrollView)
            vb.scrollView.setOnScrollChangeListener(this)

            // 评论区域
            vb.bottomLayout.tvCommentInput.setOnClickListener {
                adapter?.openCommentInput()
            }
            // When comments are hidden, the current scroll offset is saved and the page jumps to
            // the item at the position returned by getCommentCount, or position 0 without an
            // adapter. After 100 ms the adapter shows its empty state. When comments are visible,
            // the saved offset is restored instead.
            vb.bottomLayout.flSwitchComment.setOnClickListener {
                if (!commentVisible) {
                    saveScrollPosition()
                    scrollToPosition(adapter?.getCommentCount() ?: 0)
                    ThreadUtils.runOnMainThreadDelayed(this, 100) {
                        adapter?.showEmptyState()
                    }
                } else {
                    if (!tryRestoreScroll(false)) {
                        scrollToPosition(1)
                        setCommentVisible(true)
                    }
                }
            }

            // 刷新
            vb.smartRefresh.apply {
                // Pull-to-refresh stays off. Load-more stays off until a comment page reports that
                // another page exists.
                setEnableRefresh(false)
                setEnableLoadMore(false)
                setOnLoadMoreListener {
                    loadMoreComments()
                }
            }
        }

        // The first load runs in non-refresh mode, so the loading state shows and failures show
        // the error state.
        loadWorksDetail(false)
    }

    /**
     * Type 2 opens a video from the detail's video list and type 3 opens an image preview; any
     * other type is ignored. Each image becomes one ImageBody, even when its url is null, so
     * clickedBean.index still lines up with the original list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleNewsClickedBean(clickedBean: NewsClickedBean) {
        when (clickedBean.type) {
            2 -> {
                val videos = worksDetail?.contentExtraInfo?.videos
                if (videos != null) {
                    getBinding()?.mediaSuspendView?.showVideo(clickedBean, videos)
                }
            }
            3 -> {
                val imgIndex = clickedBean.index
                val imgList = worksDetail?.contentExtraInfo?.images
                if (!imgList.isNullOrEmpty()) {
                    val bodyList = ArrayList<ImageBody>()
                    imgList.forEach {
                        val bodyImage = ImageBody()
                        it.url?.let { url ->
                            bodyImage.src = url
                        }
                        bodyList.add(bodyImage)
                    }
                    ImagePreviewDialogFragment()
                        .setImages(bodyList, imgIndex)
                        .showDialog(supportFragmentManager)
                }
            }
        }
    }

    override fun onBackPressed() {
        // When MediaUtils.isSupported(this) returns true, the back press is swallowed and the
        // activity stays open.
        if (MediaUtils.isSupported(this)) return
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * After a login, the detail is reloaded in refresh mode, with no loading overlay and no error
     * page on failure.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) {
        loadWorksDetail(true)
    }

    override fun onResume() {
        super.onResume()
        // Sends analytics event "15" with a type parameter on every resume, not only on the first
        // display.
        val map = HashMap<String, String>()
        map["type"] = "美文"
        AnalyticsHelper.trackEvent("15", map)
    }

    /**
     * Called only by bindWorksDetail when no adapter exists yet. Once the adapter reports the page
     * is ready, the content state is shown, the comment jump is checked and the rating dialog may
     * appear.
     */
    private fun setupAdapter(detail: WorksDetailBody) {
        adapter = AmericanAdapter(detail, object : WebPageListener {
            override fun onPageReady() {
                getBinding()?.stateView?.o()
                jumpToCommentIfNeeded()
                showRatingDialog()
            }
        })
        adapter?.attachListener = object : AttachClickListener {
            override fun onAttachClick(attach: AttachBody) {
                // Taps that ClickFilter reports as rapid, under the key "attach", are dropped
                // before any login or permission step runs.
                if (ClickFilter.isRapidClick("attach")) return
                PendingLoginHelper.getInstanceLazy().runWhenLoggedIn {
                    requestPermissions(this@AmericanActivity, "3") { granted ->
                        if (granted) {
                            handleAttachDownload(attach)
                        } else {
                            val perms = getStoragePermissions()
                            // After a permanent denial, the dialog's positive button opens this
                            // app's system settings page. An ordinary
                            // denial only shows a toast.
                            if (PermissionUtils.isAnyPermanentlyDenied(
                                    this@AmericanActivity,
                                    *perms
                                )
                            ) {
                                AlertDialog.Builder(this@AmericanActivity)
                                    .setTitle(R.string.t1)
                                    .setMessage(R.string.w1)
                                    .setPositiveButton(R.string.z0) { dialog, _ ->
                                        dialog.dismiss()
                                        AppUtils.startActivity(AppUtils.getSettingsIntent())
                                    }
                                    .setNegativeButton(R.string.v) { dialog, _ ->
                                        dialog.dismiss()
                                    }
                                    .show()
                            } else {
                                ToastUtils.showStringRes(R.string.p0)
                            }
                        }
                    }
                }
            }
        }
        adapter?.bindLifecycle(lifecycle)
    }

    /**
     * With refresh set to false, the method shows the loading state first and shows the error
     * state on failure. With refresh set to true, it only rebinds a non-null result and leaves the
     * state view alone.
     */
    private fun loadWorksDetail(refresh: Boolean) {
        if (!refresh) {
            getBinding()?.stateView?.q()
        }
        worksDetailController.loadWorksDetail(contId, { detail ->
            if (refresh) {
                detail?.let { bindWorksDetail(it) }
                return@loadWorksDetail
            }
            // A null detail on the first load shows the state view's p() state, and nothing is
            // bound.
            if (isWorksDetailNull(detail)) {
                getBinding()?.stateView?.p()
                return@loadWorksDetail
            }
            bindWorksDetail(detail)
            // When contentExtraInfo is null, the content state and the comment jump are triggered
            // here directly, alongside the adapter's page-ready path.
            if (detail?.contentExtraInfo == null) {
                getBinding()?.stateView?.o()
                jumpToCommentIfNeeded()
            }
        }, {
            Logger.log("Consumer", it?.message)
            // 特定错误码：显示带返回按钮的错误页
            if (it?.code == 10312) {
                val viewError = LayoutInflater.from(this).inflate(R.layout.l3, null)
                val btnBack = viewError
                    .findViewById<View>(R.id.btn_back)
                btnBack?.setOnClickListener { finish() }
                getBinding()?.stateView?.o()
                getBinding()?.parentContainer?.addView(viewError)
                return@loadWorksDetail
            }
            if (!refresh) {
                getBinding()?.stateView?.r()
            }
        })
    }

    /**
     * The first bind creates the adapter and attaches it together with the shared layout manager.
     * Later binds push the new detail into the existing adapter. Each bind also resets the comment
     * switch to hidden and fetches the first comment page again.
     */
    private fun bindWorksDetail(detail: WorksDetailBody?) {
        detail ?: return
        this.worksDetail = detail

        val currentAdapter = adapter
        if (currentAdapter == null) {
            setupAdapter(detail)
            getBinding()?.recyclerView?.apply {
                layoutManager = this@AmericanActivity.layoutManager
                adapter = this@AmericanActivity.adapter
            }
        } else {
            currentAdapter.setData(detail)
        }

        getBinding()?.bottomLayout?.likeView?.setData(detail)
        updateFavoriteIcon(detail.hasFavorite)
        setCommentVisible(false)
        loadComments()
    }

    /**
     * On success, load-more is enabled only if another page exists, and commentLoaded is set
     * before the jump check so that check can pass. On error, load-more is disabled.
     */
    private fun loadComments() {
        commentController.loadFirstPage(contId, onSuccess = { pageBody ->
            adapter?.showComments(pageBody.list, pageBody.hasNext)
            getBinding()?.smartRefresh?.setEnableLoadMore(pageBody.hasNext)
            commentLoaded = true
            jumpToCommentIfNeeded()
        }, onError = { _, _ ->
            getBinding()?.smartRefresh?.setEnableLoadMore(false)
        })
    }

    /**
     * Both paths finish the load-more indicator. On error, load-more is re-enabled from the
     * controller's hasNextPage, so the user can try the same page again.
     */
    private fun loadMoreComments() {
        commentController.loadNextPage({ pageBody ->
            adapter?.appendComments(pageBody.list, pageBody.hasNext)
            getBinding()?.smartRefresh?.finishLoadMore()
            getBinding()?.smartRefresh?.setEnableLoadMore(pageBody.hasNext)
        }, { _, _ ->
            getBinding()?.let {
                it.smartRefresh.finishLoadMore()
                it.smartRefresh.setEnableLoadMore(commentController.hasNextPage)
            }
        })
    }

    /**
     * The empowerType is checked as a string, first for the "two" code and then for the "three"
     * code. The two-code case calls buyMaterial with the pay url and an empty callback, the
     * three-code case opens the detail dialog, and anything else downloads the attachment
     * directly.
     */
    private fun handleAttachDownload(attachBody: AttachBody) {
        val detail = worksDetail ?: return
        when {
            AdInfoChecker.isTwoCode(detail.empowerType.toString()) -> {
                downloadHelper.buyMaterial(
                    worksDetail?.payUrl, detail.materialId, 0,
                    attachBody.name, null, attachBody.attachId
                ) {
                }
            }
            AdInfoChecker.isThreeCode(detail.empowerType.toString()) -> {
                worksDetailHelper.showDetailDialog(this, detail)
            }
            else -> {
                downloadHelper.downloadMaterial(
                    detail.materialId, 0, attachBody.name, null,
                    attachBody.attachId
                )
            }
        }
    }

    private fun showRatingDialog() {
        if (EnterWorksTracker.INSTANCE.checkAmericanTimes()) {
            RatingDialogFragment.show(supportFragmentManager)
        }
    }

    private fun updateFavoriteIcon(hasFavorite: Boolean) {
        getBinding()?.bottomLayout?.ivCollect?.setImageResource(
            if (hasFavorite) R.mipmap.q1 else R.mipmap.p1
        )
    }

    /**
     * originalFavorite is captured before the request so both callbacks use the value from the
     * time of the tap. For example, if it is false, success shows r0, sets hasFavorite to true and
     * shows icon q1. Failure shows the server message, or a fallback string, and leaves the flag
     * and icon unchanged.
     */
    private fun toggleFavorite() {
        worksDetail ?: return
        val originalFavorite = worksDetail!!.hasFavorite
        favoriteController.setFavorite(worksDetail!!.materialId, 1, originalFavorite, {
            ToastHelper.showToast(if (!originalFavorite) R.string.r0 else R.string.x)
            worksDetail!!.hasFavorite = !originalFavorite
            updateFavoriteIcon(!originalFavorite)
        }, {
            cn.bratetia.android.toast.ToastUtils.showMessage(
                it?.message ?: getString(
                    if (!originalFavorite) R.string.q0 else R.string.y
                )
            )
        })
    }

    /**
     * The count badge shows only when commentCount is above 0 and comments are not visible. For
     * example, with a count of 12 and visible false, the badge reads "12" with icon Z; with
     * visible true, the badge is hidden and the icon is Q. With a count of 0, the icon falls back
     * to Y.
     */
    private fun setCommentVisible(visible: Boolean) {
        Logger.log("commentVisible ,visible:$visible")
        getBinding()?.bottomLayout?.let { view ->
            val commentPresent = worksDetail?.commentCount?.let { it > 0 } ?: false
            view.tvSwitchComment.visibility =
                if (commentPresent && !visible) View.VISIBLE else View.GONE
            view.tvSwitchComment.text = worksDetail?.commentCount?.toString()
            val defaultIconRes = if (commentPresent) R.mipmap.Z else R.mipmap.Y
            view.ivSwitchComment.setImageResource(
                if (visible) R.mipmap.Q else defaultIconRes
            )
            commentVisible = visible
        }
    }

    /**
     * Does nothing until a detail is loaded. The restore path reads the NestedScrollView's scrollY
     * from here; the first item's top margin is only logged.
     */
    private fun saveScrollPosition() {
        val detail = worksDetail ?: return
        lastMaterialId = detail.materialId

        val firstPos = layoutManager.findFirstCompletelyVisibleItemPosition()
        val firstView = layoutManager.findViewByPosition(firstPos)
        val firstViewTop = if (firstView != null) {
            (firstView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
        } else 0
        Logger.log("saveLastPosition , firstPosition:$firstPos ,firstViewTop:$firstViewTop")
        savedScrollY = getBinding()?.scrollView?.scrollY ?: 0
        savedFirstPosition = firstPos
    }

    /**
     * Scrolls only if the item at pos is currently laid out, using that view's top as the scroll
     * offset; otherwise the call does nothing.
     */
    private fun scrollToPosition(pos: Int) {
        val view = layoutManager.findViewByPosition(pos)
        view ?: return
        getBinding()?.scrollView?.scrollTo(0, view.top)
    }

    /**
     * A value of -1 jumps to the comment item. Any other value is capped at maxScrollOffset, so a
     * saved 3000 with a maximum of 2400 scrolls to 2400.
     */
    private fun restoreScrollPosition(pxY: Int) {
        if (pxY == -1) {
            scrollToPosition(adapter?.getCommentCount() ?: 0)
        } else {
            getBinding()?.scrollView?.scrollTo(0, pxY.coerceAtMost(maxScrollOffset()))
        }
    }

    /**
     * With isFirstEnter set to true, the method gives up when the loaded materialId differs from
     * the one saved, treating a missing detail as -1. Otherwise it restores savedScrollY and
     * reports success.
     */
    private fun tryRestoreScroll(isFirstEnter: Boolean): Boolean {
        if (isFirstEnter && (worksDetail?.materialId ?: -1L) != lastMaterialId) return false
        restoreScrollPosition(savedScrollY)
        return true
    }

    private fun isWorksDetailNull(t: WorksDetailBody?): Boolean = t == null

    /**
     * Runs only when the jump was requested, comments have loaded and the state view is in state
     * 4. Because it is called from page-ready, from a detail with no extra info and from comment
     * success, whichever of these arrives last performs the jump. The flag is cleared at once so
     * later calls do not repeat it, while a call that finds another state leaves the flag set for
     * a retry.
     */
    private fun jumpToCommentIfNeeded() {
        // 状态 4 表示正在显示内容
        val isShowContent = getBinding()?.stateView?.state == 4
        Logger.log("isJumpComment:$jumpToComment ,commentRequestSuccess:$commentLoaded ,isShowContent:$isShowContent")
        if (!jumpToComment || !commentLoaded) return
        val stateView = getBinding()?.stateView ?: return
        if (stateView.state == 4) {
            ThreadUtils.runOnMainThreadDelayed(this, 50) {
                getBinding()?.bottomLayout?.flSwitchComment?.performClick()
            }
            jumpToComment = false
        }
    }

    /**
     * Posting defers the measurement until the current layout pass has finished, so view positions
     * are up to date.
     */
    private fun scheduleMediaViewTopMargin() {
        getBinding()?.recyclerView?.let { rv ->
            rv.post { updateMediaTopMargin(rv) }
        }
    }

    /**
     * The top of the item at position 1 becomes the web top margin of mediaSuspendView. Nothing
     * happens while there is no adapter or that item is not laid out.
     */
    private fun updateMediaTopMargin(recyclerView: RecyclerView) {
        if (adapter == null) return
        val lm = recyclerView.layoutManager as LinearLayoutManager
        val topView = lm.findViewByPosition(1)
        topView ?: return
        val topMargin = topView.top
        getBinding()?.mediaSuspendView?.setWebTopMargin(topMargin)
    }

    /**
     * The result is the child's height plus its vertical margins, minus the scroll view's height
     * without padding, floored at 0. For example, a child of 5000 with no margins in a 1920 view
     * with no padding gives 3080.
     */
    private fun maxScrollOffset(): Int {
        val vb = getBinding() ?: return 0
        if (vb.scrollView.childCount <= 0) return 0
        val child = vb.scrollView.getChildAt(0)
        val lp = child.layoutParams as FrameLayout.LayoutParams
        val childHeight = child.height + lp.topMargin + lp.bottomMargin
        val scrollHeight = vb.scrollView.height - vb.scrollView.paddingTop - vb.scrollView.paddingBottom
        return maxOf(0, childHeight - scrollHeight)
    }

    /**
     * Forwards scrollY to the media overlay, then marks comments visible when the comment item's
     * top lies above the bottom of the viewport. For example, with height 1920 and scrollY 1000
     * the bottom is 2920, so a top of 2800 gives visible. If that item is not laid out, the
     * current visibility is kept.
     */
    override fun onScrollChange(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        getBinding()?.mediaSuspendView?.onScrolled(scrollY)
        val commentTop = layoutManager.findViewByPosition(adapter?.getCommentCount() ?: 0)
        if (commentTop != null) {
            val scrollBottom = (getBinding()?.scrollView?.height ?: 0) +
                (getBinding()?.scrollView?.scrollY ?: 0)
            val visible = commentTop.top - scrollBottom < 0
            setCommentVisible(visible)
        }
    }
}
