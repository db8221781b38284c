/*
 * Shows the detail screen for one image work: onSaveState reads the work id and an open-comments
 * flag from the intent, wires the views, and loads the detail through WorksDetailController.
 * bindWorksDetail then fills the cover, text, activity links, tags, author, group materials, like
 * and favorite state, and a comment preview. On the first load only, recommended cards are
 * fetched, leaving out this work and its group members. worksDetail keeps the last bound body, and
 * the share, favorite, poster, author and download handlers read it. A LoginEvent reloads the data
 * in refresh mode, which rebinds the views without changing the loading, empty or error states and
 * without fetching recommendations again.
 */
package cn.daltefen.ipshanghai.ui.work

import app.analytics.AnalyticsHelper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import callback.Consumer1
import cn.bratetia.android.logger.Logger
import cn.bratetia.android.toast.ToastUtils
import cn.bratetia.android.viewbinding.activity.VBSwipeCompatActivity
import cn.bratetia.http.exception.HttpException
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.data.CommentBody
import cn.daltefen.ipshanghai.data.GroupMaterialBody
import cn.daltefen.ipshanghai.data.TagItemBody
import cn.daltefen.ipshanghai.data.WorksDetailBody
import cn.daltefen.ipshanghai.databinding.ActivityImageWorksDetailBinding
import cn.daltefen.ipshanghai.databinding.ItemWorksDetailActivityHolderBinding
import cn.daltefen.ipshanghai.event.LoginEvent
import cn.daltefen.ipshanghai.store.UserBodyDataStore
import cn.daltefen.ipshanghai.ui.AppRouter
import cn.daltefen.ipshanghai.ui.dialog.DownloadWorksDialog
import cn.daltefen.ipshanghai.ui.dialog.RatingDialogFragment
import cn.daltefen.ipshanghai.ui.work.comment.CommentFragment
import cn.daltefen.ipshanghai.ui.work.comment.DetailsCommentAdapter
import cn.daltefen.ipshanghai.ui.work.controller.DownLoadController
import cn.daltefen.ipshanghai.ui.work.controller.FavoriteController
import cn.daltefen.ipshanghai.ui.work.controller.WorksDetailController
import cn.daltefen.ipshanghai.ui.work.helper.DownloadHelper
import cn.daltefen.ipshanghai.ui.work.helper.ShareWorksHelper
import cn.daltefen.ipshanghai.ui.work.helper.WorksDetailHelper
import cn.daltefen.ipshanghai.ui.work.helper.WorksDownloadHelper
import cn.daltefen.ipshanghai.utils.EnterWorksTracker
import cn.daltefen.ipshanghai.utils.ImageLoader
import cn.daltefen.ipshanghai.utils.ToastHelper
import cn.daltefen.ipshanghai.ui.mine.helper.PendingLoginHelper
import cn.daltefen.ipshanghai.ui.mine.helper.PendingActionHolder
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import io.reactivex.disposables.CompositeDisposable
import app.popup.ReportPopupWindow
import app.display.ScreenUtils

/**
 * 图片作品详情
 */
class ImageWorksDetailActivity : VBSwipeCompatActivity<ActivityImageWorksDetailBinding>() {

    /**
     * Intent extra keys used when reading the launch intent, plus the value sent as the analytics
     * "type" on every resume.
     */
    companion object {

        private const val EXTRA_CONT_ID = "contId"

        private const val EXTRA_IS_COMMENT = "isComment"

        private const val TRACK_VALUE_IMAGE = "图片"
    }

    /**
     * Null until bindWorksDetail first runs. toggleFavorite changes hasFavorite on this same
     * object, so the next toggle starts from the updated state.
     */
    private var worksDetail: WorksDetailBody? = null

    /**
     * The controllers are built lazily with the activity lifecycle, so none is created until a
     * load, favorite or download first needs it.
     */
    private val worksDetailController: WorksDetailController by lazy {
        WorksDetailController(lifecycle)
    }

    private val favoriteController: FavoriteController by lazy {
        FavoriteController(lifecycle)
    }

    private val downLoadController: DownLoadController by lazy {
        DownLoadController(lifecycle)
    }

    private val worksDetailHelper: WorksDetailHelper by lazy {
        WorksDetailHelper(this)
    }

    private val workDownloadHelper: DownloadHelper by lazy {
        DownloadHelper(this, downLoadController)
    }

    private val shareHelper: ShareWorksHelper by lazy {
        ShareWorksHelper()
    }

    private val commentAdapter: DetailsCommentAdapter by lazy {
        DetailsCommentAdapter()
    }

    private val disposables: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    /**
     * Assigned at the end of onSaveState. onBackPressed and showCommentFragment both read it and
     * expect it to be set.
     */
    private lateinit var commentFragment: CommentFragment

    /**
     * Falls back to 0 when the intent has no contId extra. The same value is passed to the detail
     * load, the comment fragment, feedback and the recommendation load.
     */
    private var contId: Long = 0

    /**
     * Cleared after the first bind that opens the comments, so a later rebind after login does not
     * open the panel again.
     */
    private var openCommentOnStart = false

    /**
     * Scroll distance in pixels over which the toolbar background fades from transparent to
     * opaque. For example, scrollY 225 gives alpha 0.5.
     */
    private val scrollThreshold = 450

    override fun getLayoutResId(): Int = R.layout.activity_image_works_detail

    /**
     * Steps run in order: the extras are read first because initData needs contId, the EventBus
     * registration lets onLoginEvent receive events, and the comment fragment is created last.
     */
    override fun onSaveState(savedInstanceState: Bundle?) {
        contId = intent.getLongExtra(EXTRA_CONT_ID, 0)
        openCommentOnStart = intent.getBooleanExtra(EXTRA_IS_COMMENT, false)
        setupViews()
        initData()
        EventBus.getDefault().register(this)
        commentFragment = CommentFragment.newInstance(contId)
    }

    /**
     * While the comment panel is added, back only dismisses the panel. Otherwise the activity's
     * normal back handling runs. The toolbar back icon also comes through here.
     */
    override fun onBackPressed() {
        if (commentFragment.isAdded) {
            commentFragment.dismiss()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Pairs with the register call in onSaveState, so a destroyed activity stops receiving login
     * events.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Suppress("UNUSED")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(loginEvent: LoginEvent) {
        // Reloads in refresh mode so login-dependent data, such as favorite state and the current
        // user's avatar in the comment area, is bound again without showing the loading view.
        initData(true)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not once per open, and sends event "15" with the type set to the
        // image value.
        val analyticsParams = hashMapOf<String, String>()
        analyticsParams["type"] = TRACK_VALUE_IMAGE
        AnalyticsHelper.trackEvent("15", analyticsParams)
    }

    override fun getGenericClass(): Class<ActivityImageWorksDetailBinding> =
        ActivityImageWorksDetailBinding::class.java

    private fun setupViews() {
        binding?.run {
            val barConfig = ImmersionBar.with(this@ImageWorksDetailActivity, false)
            barConfig.statusBarView(vStatus)
            barConfig.statusBarDarkFont(true)
            barConfig.barColor(R.color.status_bar_color)
            barConfig.navigationBarColor(R.color.navigation_bar_color)
            barConfig.init()
            // Passes the binding through so onContentScrolled can update the toolbar without
            // looking up binding again.
            nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                onContentScrolled(this, v, scrollX, scrollY, oldScrollX, oldScrollY)
            })
            includedToolbar.ivBack.setOnClickListener(this@ImageWorksDetailActivity::onBackClick)
            includedToolbar.ivMore.setOnClickListener(this@ImageWorksDetailActivity::onMoreClick)
            includedTopContent.ivCopyright.setOnClickListener(this@ImageWorksDetailActivity::onPosterClick)
            includedBottom.tvDownloadWorks.setOnClickListener(this@ImageWorksDetailActivity::onDownloadClick)
            includedBottom.ivCollect.setOnClickListener(this@ImageWorksDetailActivity::onFavoriteClick)
            includedTopContent.includedAuthor.ivAvatar.setOnClickListener(this@ImageWorksDetailActivity::onAuthorClick)
            includedTopContent.includedAuthor.tvName.setOnClickListener(this@ImageWorksDetailActivity::onAuthorNameClick)
            includedBottom.ivShare.setOnClickListener(this@ImageWorksDetailActivity::onShareClick)
            includedBottom.llBottomContainer.setOnClickListener(this@ImageWorksDetailActivity::onEmptyClick)
            includedBottom.flSwitchComment.setOnClickListener(this@ImageWorksDetailActivity::onCommentTabClick)
            // 顶部外边距设为屏幕宽度 16:9 的高度加状态栏高度
            flContainer.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {

                override fun onGlobalLayout() {
                    // The listener removes itself first, so the margin is set only once, after the
                    // first layout pass. For example, a 1080 px wide screen gives 607.5 px, plus a
                    // 72 px status bar gives 679 after truncation.
                    flContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val imageHeight =
                        (ScreenUtils.getWidth(
                            this@ImageWorksDetailActivity
                        ) * 9f / 16f) + ImmersionBar.getStatusBarHeight(
                            this@ImageWorksDetailActivity
                        )
                    val layoutParams = flContainer.layoutParams
                    // Only margin-capable params can carry topMargin. With any other type, the
                    // params are assigned back unchanged.
                    if (layoutParams is ViewGroup.MarginLayoutParams) {
                        layoutParams.topMargin = imageHeight.toInt()
                    }
                    flContainer.layoutParams = layoutParams
                }
            })
            val commentHolder = includedComment
            commentHolder.rvComment.adapter = commentAdapter
            commentHolder.rvComment.layoutManager =
                LinearLayoutManager(this@ImageWorksDetailActivity)
            commentHolder.tvMoreComment.setOnClickListener {
                onCommentEntryClick(it)
            }
            commentHolder.authorComment.setOnClickListener {
                onWriteCommentClick(it)
            }
            // Tapping a comment in the preview opens the panel aimed at that comment, but only
            // when PendingActionHolder.checkLoggedIn(true) returns true.
            commentAdapter.clickListener = {
                if (PendingActionHolder.checkLoggedIn(true)) {
                    showCommentFragment(true, it)
                }
            }
            stateView.setErrorClickListener(this@ImageWorksDetailActivity::onErrorRetry)
        }
    }

    private fun onContentScrolled(
        layoutBinding: ActivityImageWorksDetailBinding,
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int,
    ) {
        // Alpha is scrollY divided by scrollThreshold, clamped to [0, 1]. For example, scrollY 900
        // gives 2, which is clamped to 1. Past 0.5 (scrollY above 225), the back and more icons
        // switch to their black versions.
        Logger.instance.print("scrollY：$scrollY , oldScrollY:$oldScrollY")
        var alpha = scrollY / scrollThreshold.toFloat()
        when {
            alpha > 1 -> alpha = 1f
            alpha < 0 -> alpha = 0f
        }
        layoutBinding.includedToolbar.vTop.alpha = alpha
        val hasScrolled = alpha > 0.5f
        layoutBinding.includedToolbar.ivBack.setImageResource(if (hasScrolled) R.mipmap.ic_back_black else R.mipmap.ic_back_white)
        layoutBinding.includedToolbar.ivMore.setImageResource(if (hasScrolled) R.mipmap.ic_more_black else R.mipmap.ic_more_white)
    }

    private fun onAuthorClick(view: View) {
        openAuthorProfile(view)
    }

    private fun onAuthorNameClick(view: View) {
        openAuthorProfile(view)
    }

    private fun onShareClick(view: View) {
        // Sets shareType to 1 on the shareInfo object held inside worksDetail, then shares it.
        // Nothing happens before a detail is bound or when it has no shareInfo.
        val shareData = worksDetail?.shareInfo
        shareData?.shareType = 1
        shareData?.let { shareHelper.share(it, supportFragmentManager) }
    }

    private fun onEmptyClick(view: View) {

    }

    private fun onCommentTabClick(view: View) {
        showCommentFragment()
    }

    private fun onCommentEntryClick(view: View) {
        showCommentFragment()
    }

    /**
     * Unlike the comment tab and the "more comments" entry, this path requires a login check and
     * opens the panel ready to write.
     */
    private fun onWriteCommentClick(view: View) {
        if (PendingActionHolder.checkLoggedIn(true)) {
            showCommentFragment(true)
        }
    }

    private fun onErrorRetry(view: View) {
        initData()
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun onMoreClick(view: View) {
        // The popup gets onReportClick as its callback. Choosing report opens feedback with type 2
        // and the current contId.
        val report = ReportPopupWindow(this@ImageWorksDetailActivity, this@ImageWorksDetailActivity::onReportClick)
        report.showAtAnchor(view)
    }

    private fun onReportClick(view: View) {
        AppRouter.openFeedback(2, contId)
    }

    private fun onPosterClick(view: View) {
        worksDetail?.let { worksDetailHelper.showContactDialog(this@ImageWorksDetailActivity, it) }
    }

    private fun onDownloadClick(view: View) {
        // worksDetail is read when an option is chosen, not when the dialog opens. It is passed as
        // it stands, so it may still be null if no detail was bound.
        val optionDialog = DownloadWorksDialog.newInstance().setListener(object :
            DownloadWorksDialog.OptionListener {
            override fun onOptionSelected(index: Int) {
                // Option index 2 downloads the material. Every other index goes through
                // downloadFromWorksDetail.
                if (index == 2) {
                    WorksDownloadHelper.downloadBodyMaterial(
                        workDownloadHelper,
                        worksDetail,
                        1
                    )
                } else {
                    WorksDownloadHelper.downloadFromWorksDetail(
                        this@ImageWorksDetailActivity,
                        workDownloadHelper,
                        worksDetailHelper,
                        worksDetail,
                        view,
                        1
                    )
                }
            }
        })
        optionDialog.showDialog(supportFragmentManager)
    }

    private fun onFavoriteClick(view: View) {
        // toggleFavorite runs only through PendingLoginHelper.runWhenLoggedIn, never directly from
        // the click.
        PendingLoginHelper.instance.runWhenLoggedIn({
            toggleFavorite()
        })
    }

    private fun toggleFavorite() {
        // The old favorite state is captured before the request, and both callbacks use that
        // captured value. For example, hasFavorite true shows the cancel-success toast, sets the
        // flag to false and switches to the normal icon. A failure only shows a toast, and the
        // flag and icon stay as they were.
        val hasFavorite = worksDetail?.hasFavorite ?: return
        favoriteController.setFavorite(worksDetail!!.materialId, 1, hasFavorite, object : Consumer1<Any> {
            override fun accept(result: Any?) {
                ToastHelper.show(if (hasFavorite) R.string.cancel_favorite_success else R.string.favorite_success)
                worksDetail!!.hasFavorite = !hasFavorite
                binding?.includedBottom?.ivCollect?.setImageResource(if (!hasFavorite) R.mipmap.ic_favorite_selected else R.mipmap.ic_favorite_normal)
            }
        }, object : Consumer1<Throwable> {
            override fun accept(errorMsg: Throwable?) {
                ToastUtils.showStringRes(if (hasFavorite) R.string.cancel_favorite_failed else R.string.favorite_failed)
            }
        })
    }

    private fun openAuthorProfile(view: View) {
        // A profile opens only when userInfo is present. A missing userId is passed as 0.
        worksDetail?.userInfo?.let { AppRouter.openPersonal(it.userId ?: 0L) }
    }

    /**
     * Has two modes. The first load shows the loading view, picks empty or content, shows the
     * rating prompt and fetches recommendations. Refresh mode (after login) only rebinds a
     * non-null result and leaves the state view as it is.
     */
    private fun initData(isNeedRefreshing: Boolean = false) {
        if (!isNeedRefreshing) {
            binding?.stateView?.showLoading()
        }
        worksDetailController.loadWorksDetail(contId, object : Consumer1<WorksDetailBody?> {
            override fun accept(data: WorksDetailBody?) {
                if (isNeedRefreshing) {
                    if (data != null) {
                        bindWorksDetail(data)
                    }
                } else {
                    // A null body, or one without pictureExtraInfo, shows the empty state instead
                    // of binding.
                    if (hasNoPictureInfo(data)) {
                        binding?.stateView?.showEmpty()
                    } else {
                        bindWorksDetail(data)
                        binding?.stateView?.showContent()
                        showRatingDialog()
                    }
                }
                //加载底部相关推荐
                if (!isNeedRefreshing && data != null) {
                    // This runs for any non-null body on the first load, including one that was
                    // shown as empty for lacking picture info.
                    loadRelatedCards(data.groupMaterialList)
                }
            }
        }, object : Consumer1<HttpException> {
            override fun accept(exception: HttpException?) {
                // Error code 10312 adds the offline layout on top of flContainer and switches the
                // state view to content. That layout's retry button closes the activity instead of
                // reloading.
                if (exception != null && exception.code == 10312) {
                    val rootView =
                        LayoutInflater.from(this@ImageWorksDetailActivity)
                            .inflate(R.layout.layout_works_offline, null)
                    val tvRetry = rootView.findViewById<View>(R.id.tv_retry)
                    tvRetry?.setOnClickListener {
                        finish()
                    }
                    binding?.stateView?.showContent()
                    binding?.flContainer?.addView(rootView)
                } else if (!isNeedRefreshing) {
                    // Other errors show the error view only on the first load, and its retry calls
                    // initData again. In refresh mode these errors are ignored.
                    binding?.stateView?.showError()
                }
            }
        })
    }

    private fun bindWorksDetail(data: WorksDetailBody?) {
        // Stores the body first so the click handlers see it, then fills every section. Sections
        // that build child views clear them first, so rebinding does not stack duplicates.
        data ?: return
        worksDetail = data
        binding?.run {
            // Sizes the cover once, just before it is first drawn, when its measured width is
            // known. Height is measuredWidth * coverHeight / coverWidth in integer math, capped at
            // 570 dp. For example, width 1080 with a 1000x2000 cover gives 2160, which is capped
            // at 1710 px at density 3. A zero dimension returns false, which cancels that draw
            // pass.
            ivSingleCover.viewTreeObserver.addOnPreDrawListener(object :
                ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    ivSingleCover.viewTreeObserver.removeOnPreDrawListener(this)
                    try {
                        if (data.coverHeight == 0 || data.coverWidth == 0) {
                            return false
                        }
                        var thumbnailHeight =
                            ivSingleCover.measuredWidth * data.coverHeight / data.coverWidth
                        val maxHeight = (ScreenUtils.dpToPx(
                            570F,
                            this@ImageWorksDetailActivity
                        )).toInt()
                        if (thumbnailHeight > maxHeight) {
                            thumbnailHeight = maxHeight
                        }
                        val layoutParams = ivSingleCover.layoutParams
                        layoutParams.height = thumbnailHeight
                        Logger.instance.print("layoutParams.height :${layoutParams.height}")
                        ivSingleCover.layoutParams = layoutParams
                    } catch (e: Exception) {
                    }
                    return true
                }
            })
            ImageLoader.loadWithOptions(
                data.coverUrl,
                ivSingleCover,
                R.drawable.image_placeholder,
                R.drawable.image_error
            )
            includedTopContent.tvTitle.text = data.title
            // The expandable abstract is hidden when the abstract is null or empty.
            includedTopContent.expandLayout.run {
                visibility =
                    if (data.abstractInfo.isNullOrEmpty()) View.GONE else View.VISIBLE
                content = data.abstractInfo
            }
            // Builds one clickable row per activity, each opening that activity's detail, with an
            // 8 dp spacer view between rows but none after the last. For example, 3 activities
            // give 5 children.
            val container = includedTopContent.activityContainer
            val list = data.activityList
            if (list.isNullOrEmpty()) {
                if (container.visibility != View.GONE) {
                    container.visibility = View.GONE
                }
            } else {
                if (container.visibility != View.VISIBLE) {
                    container.visibility = View.VISIBLE
                }
                if (container.childCount > 0) {
                    container.removeAllViews()
                }
                val listSize = list.size
                val divideSize = (ScreenUtils.dpToPx(
                    8f,
                    container.context
                )).toInt()
                val inflater = LayoutInflater.from(container.context)
                for (i in 0 until listSize) {
                    val holderBinding =
                        ItemWorksDetailActivityHolderBinding.inflate(inflater)
                    val activity = list[i]
                    holderBinding.text.text = activity.activityName ?: ""
                    holderBinding.root.setOnClickListener {
                        AppRouter.openActDetail(activity.activityId)
                    }
                    container.addView(holderBinding.root)
                    if (i != listSize - 1) {
                        val params =
                            ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, divideSize
                            )
                        val divider = View(container.context)
                        divider.layoutParams = params
                        container.addView(divider)
                    }
                }
            }
            bindTags(data.tagsItems)
            // followView receives the whole userInfo object, and it may be null.
            includedTopContent.includedAuthor.run {
                tvName.text = data.userInfo?.nickName
                followView.userBody = data.userInfo
                ImageLoader.load(data.userInfo?.headImg, ivAvatar)
            }
            worksDetailHelper.bindTopContent(data, includedTopContent)
            bindGroupMaterials(data)
            bindLikeState(data)
            includedBottom.ivCollect.setImageResource(if (data.hasFavorite) R.mipmap.ic_favorite_selected else R.mipmap.ic_favorite_normal)
            // With comments, the preview list and the bottom divider are shown and the write
            // prompt is hidden. Without comments, the prompt shows instead. The avatar comes from
            // UserBodyDataStore, so rebinding after login reloads it.
            val isCommentNotEmpty = !data.commentList.isNullOrEmpty()
            vWorkDetailBottomLine.visibility = if (isCommentNotEmpty) View.VISIBLE else View.GONE
            val bottomHolder = includedComment
            ImageLoader.load(
                UserBodyDataStore.getUserBody()?.headImg, bottomHolder.userAvatar
            )
            if (isCommentNotEmpty) {
                bottomHolder.commentList.visibility = View.VISIBLE
                bottomHolder.authorComment.visibility = View.GONE
                commentAdapter.updateComments(data.commentList, true)
            } else {
                bottomHolder.authorComment.visibility = View.VISIBLE
                bottomHolder.commentList.visibility = View.GONE
            }
            val commentCount = data.commentCount
            // At a count of 0 the number badge is hidden and the empty comment icon is used.
            includedBottom.tvSwitchComment.visibility = if (commentCount > 0) View.VISIBLE else View.GONE
            includedBottom.tvSwitchComment.text = commentCount.toString()
            includedBottom.ivSwitchComment.setImageResource(if (commentCount > 0) R.mipmap.ic_comment_count else R.mipmap.ic_comment_empty)
            //打开并评论逻辑
            if (openCommentOnStart) {
                // The flag is cleared right after opening, so only the first bind opens the panel.
                showCommentFragment()
                openCommentOnStart = false
            }
        }
    }

    /**
     * The section is hidden when the group list is null or empty. A new horizontal layout manager
     * and CollectionAdapter are set on each bind, and "more" opens the collection by groupId.
     */
    private fun bindGroupMaterials(data: WorksDetailBody) {
        binding?.run {
            val groupHolder = this.includedCollection
            groupHolder.collectionContainer.visibility =
                if (data.groupMaterialList.isNullOrEmpty()) View.GONE else View.VISIBLE
            groupHolder.collectionText.text =
                getString(R.string.works_group_title, data.groupTitle)
            groupHolder.moreContainer.setOnClickListener {
                onGroupClick(data, it)
            }
            val groupMaterialList = data.groupMaterialList
            groupMaterialList?.let {
                groupHolder.collectionList.layoutManager =
                    LinearLayoutManager(this@ImageWorksDetailActivity, LinearLayoutManager.HORIZONTAL, false)
                groupHolder.collectionList.adapter = CollectionAdapter(it)
            }
        }
    }

    private fun onGroupClick(data: WorksDetailBody, view: View) {
        AppRouter.openImageCollection(data.groupId)
    }

    /**
     * With ROW_REVERSE, tags fill each line from right to left, and FLEX_END aligns them to the
     * bottom of each line. The layout manager and adapter are replaced only when there are tags.
     */
    private fun bindTags(tagsItems: List<TagItemBody>?) {
        val rvTags = binding?.includedTopContent?.rvTag ?: return
        rvTags.visibility = if (tagsItems.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (!tagsItems.isNullOrEmpty()) {
            val flexBoxLayoutManager = FlexboxLayoutManager(this)
            flexBoxLayoutManager.justifyContent = JustifyContent.FLEX_START
            flexBoxLayoutManager.flexDirection = FlexDirection.ROW_REVERSE
            flexBoxLayoutManager.alignItems = AlignItems.FLEX_END
            rvTags.layoutManager = flexBoxLayoutManager
            val adapter = WorksDetailTagAdapter(tagsItems)
            rvTags.adapter = adapter
        }
    }

    private fun bindLikeState(data: WorksDetailBody, needAnim: Boolean = false) {
        binding?.apply {
            // The like view gets the whole body. This method does not use needAnim.
            includedBottom.likeView.setData(data)
        }
    }

    private fun loadRelatedCards(data: List<GroupMaterialBody>?) {
        // The ids to exclude are this work plus every group material. For example, contId 7 with
        // group materials 8 and 9 gives [7, 8, 9]. If the work is also in its own group, its id
        // appears twice.
        val selectedIds = ArrayList<Long>()
        selectedIds.add(contId)
        data?.forEach {
            selectedIds.add(it.materialId)
        }
        worksDetailController.loadRecommendedCards(contId, selectedIds, object : Consumer1<ArrayList<CardBody>?> {
            override fun accept(list: ArrayList<CardBody>?) {
                bindRecommendList(list)
            }
        })
    }

    private fun bindRecommendList(recommendList: ArrayList<CardBody>?) {
        // The section is hidden for a null or empty list, and a two-column staggered grid is set
        // for any non-null list, including an empty one.
        val recommendHolder = binding?.includedRelatedSuggestion ?: return
        recommendHolder.relatedContainer.visibility =
            if (recommendList.isNullOrEmpty()) View.GONE else View.VISIBLE
        recommendList?.let {
            recommendHolder.relatedSuggestionList.layoutManager =
                StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            recommendHolder.relatedSuggestionList.adapter =
                RelatedSuggestionAdapter(recommendList)
        }
    }

    /**
     * Returns early if the panel is already added, so repeated taps don't add it twice. The target
     * (write now, reply to a comment) is set before showing, and the panel is shown with
     * flContainer's id.
     */
    private fun showCommentFragment(isCommentNow: Boolean = false, data: CommentBody? = null) {
        if (commentFragment.isAdded) return
        commentFragment.setCommentTarget(isCommentNow, data)
        binding?.flContainer?.let {
            commentFragment.show(supportFragmentManager, it.id)
        }
    }

    private fun showRatingDialog() {
        // Only called after a successful first load. The prompt appears only when
        // EnterWorksTracker.INSTANCE.checkImageTimes() returns true.
        if (EnterWorksTracker.INSTANCE.checkImageTimes()) {
            RatingDialogFragment.show(supportFragmentManager)
        }
    }

    private fun hasNoPictureInfo(data: WorksDetailBody?): Boolean {
        return data?.pictureExtraInfo == null
    }
}
