package cn.daltefen.ipshanghai.ui.work.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.analytics.AnalyticsHelper
import callback.Consumer1 as Consumer
import cn.bratetia.android.toast.PaperToast
import cn.bratetia.android.viewbinding.activity.VBSwipeCompatActivity
import cn.bratetia.http.exception.HttpException
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.data.CommentBody
import cn.daltefen.ipshanghai.data.GroupMaterialBody
import cn.daltefen.ipshanghai.data.TagItemBody
import cn.daltefen.ipshanghai.data.WorksDetailBody
import cn.daltefen.ipshanghai.databinding.ActivityVideoWorksDetailBinding
import cn.daltefen.ipshanghai.databinding.ItemWorksDetailActivityHolderBinding
import cn.daltefen.ipshanghai.event.LoginEvent
import cn.daltefen.ipshanghai.store.UserBodyDataStore
import cn.daltefen.ipshanghai.ui.AppRouter
import cn.daltefen.ipshanghai.ui.dialog.DownloadWorksDialog
import cn.daltefen.ipshanghai.ui.dialog.RatingDialogFragment
import cn.daltefen.ipshanghai.ui.mine.helper.PendingActionHolder
import cn.daltefen.ipshanghai.ui.mine.helper.PendingLoginHelper
import cn.daltefen.ipshanghai.ui.work.ActivityClickListener
import cn.daltefen.ipshanghai.ui.work.CollectionAdapter
import cn.daltefen.ipshanghai.ui.work.RelatedSuggestionAdapter
import cn.daltefen.ipshanghai.ui.work.WorksDetailTagAdapter
import cn.daltefen.ipshanghai.ui.work.comment.CommentFragment
import cn.daltefen.ipshanghai.ui.work.comment.DetailsCommentAdapter
import cn.daltefen.ipshanghai.ui.work.controller.DownLoadController
import cn.daltefen.ipshanghai.ui.work.controller.FavoriteController
import cn.daltefen.ipshanghai.ui.work.controller.WorksDetailController
import cn.daltefen.ipshanghai.ui.work.helper.WorksDetailHelper
import cn.daltefen.ipshanghai.ui.work.helper.DownloadHelper
import cn.daltefen.ipshanghai.ui.work.helper.ShareWorksHelper
import cn.daltefen.ipshanghai.ui.work.helper.WorksDownloadHelper
import cn.daltefen.ipshanghai.ui.work.video.videoview.NormalMediaController
import cn.daltefen.ipshanghai.utils.EnterWorksTracker
import cn.daltefen.ipshanghai.utils.ImageLoader
import cn.daltefen.ipshanghai.utils.ToastUtils
import com.google.android.flexbox.FlexboxLayoutManager
import com.gyf.immersionbar.ImmersionBar
import app.display.ScreenUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.popup.ReportPopupWindow

/**
 * 视频作品详情页.
 */
class VideoWorksDetailActivity : VBSwipeCompatActivity<ActivityVideoWorksDetailBinding>() {

    /**
     * 媒体控制器.
     */
    var mediaController: NormalMediaController? = null
    /**
     * 作品数据对象.
     */
    var worksDetail: WorksDetailBody? = null

    /**
     * 作品详情控制器.
     */
    private val workoutControllerHolder: WorksDetailController by lazy { WorksDetailController() }

    /**
     * 下载辅助类.
     */
    val downloadHelper: DownloadHelper by lazy {
        // Created on first use with a DownLoadController tied to this activity's lifecycle; the
        // nested DownloadChoiceHandler reaches it through its host reference.
        DownloadHelper(this, DownLoadController(lifecycle))
    }

    /**
     * 收藏作品控制器.
     */
    private val favoriteController: FavoriteController by lazy {
        // Lifecycle-bound like the download controller; only toggleFavorite uses it.
        FavoriteController(lifecycle)
    }

    /**
     * 作品详情辅助类.
     */
    private val worksDetailHelper by lazy {
        WorksDetailHelper(this)
    }

    /**
     * 评论列表适配器.
     */
    private val commentAdapter: DetailsCommentAdapter by lazy {
        // Attached to rvComment in initViews and filled in each renderWorksDetail call when the
        // body has comments.
        DetailsCommentAdapter()
    }

    /**
     * 分享作品辅助类.
     */
    private val shareHelper: ShareWorksHelper by lazy { ShareWorksHelper() }

    /**
     * 文章ID.
     */
    var contId: Long = 0

    /**
     * Created in onSaveState before initViews runs; any call to showCommentFragment before that
     * assignment would throw UninitializedPropertyAccessException.
     */
    private lateinit var commentFragment: CommentFragment
    /**
     * Comes from the "isComment" extra. While true, every renderWorksDetail call posts
     * showCommentFragment, including re-renders after login, and the isAdded check there prevents
     * a second show.
     */
    var isCommentOpen = false

    override fun getLayoutResId(): Int {
        return R.layout.activity_video_works_detail
    }

    override fun getGenericClass(): Class<ActivityVideoWorksDetailBinding> =
        ActivityVideoWorksDetailBinding::class.java

    /**
     * The order matters: contId must be read before the fragment is built and before initData uses
     * it, and a missing extra leaves it at 0. Views are wired before loading so the callbacks find
     * their adapters and listeners in place.
     */
    override fun onSaveState(savedInstanceState: Bundle?) {
        contId = intent.getLongExtra("contId", 0)
        isCommentOpen = intent.getBooleanExtra("isComment", false)
        commentFragment = CommentFragment.newInstance(contId)

        initViews()
        initData()

        // onLoginEvent only receives events after this call, so a login before registration causes
        // no reload.
        EventBus.getDefault().register(this)
    }

    /**
     * 初始化控件.
     */
    private fun initViews() {
        initMediaController()

        // When binding is null, no listeners, adapters or layout adjustments are installed.
        binding?.let { binding ->
            binding.stateView.setErrorClickListener {
                initData()
            }

            //沉浸式
            ImmersionBar.with(this, false)
                .statusBarView(binding.vStatusBar)
                .statusBarDarkFont(true)
                .barColor(R.color.detail_bar_color)
                .navigationBarColor(R.color.navigation_bar_color)
                .init()
            /**
             * 内容区域顶部留出视频区域与状态栏的高度.
             */
            binding.videoView.viewTreeObserver
                .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    // The listener removes itself on the first layout pass, so the margin is
                    // computed once. Example: a measured video height of 600 px plus a 60 px
                    // status bar gives flContainer a top margin of 660 px. If the params are not
                    // MarginLayoutParams they are reassigned unchanged.
                    override fun onGlobalLayout() {
                        binding.videoView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        val topMargin =
                            binding.videoView.measuredHeight + ImmersionBar.getStatusBarHeight(this@VideoWorksDetailActivity)
                        binding.flContainer.layoutParams =
                            binding.flContainer.layoutParams?.apply {
                                if (this is ViewGroup.MarginLayoutParams) {
                                    this.topMargin = topMargin
                                }
                            }
                    }
                })

            binding.toolbar.ivBack.setOnClickListener {
                finish()
            }

            //跳转意见反馈
            binding.toolbar.ivMore.setOnClickListener {
                // The popup callback opens feedback with type 2 and the contId held at click time.
                val menuPopupWindow = ReportPopupWindow(this) {
                    AppRouter.openFeedback(2, contId)
                }
                menuPopupWindow.showAtAnchor(it)
            }

            //下载图标点击
            binding.includedBottom.tvDownloadWorks.setOnClickListener {
                // The tapped icon goes to the handler as view; only the non-2 option path uses it.
                DownloadWorksDialog.newInstance()
                    .setListener(
                        DownloadChoiceHandler(
                            this@VideoWorksDetailActivity,
                            view = it
                        )
                    ).showDialog(
                        this.supportFragmentManager
                    )
            }

            //分享图标点击
            binding.includedBottom.ivShare.setOnClickListener {
                // apply changes the shareInfo object stored in worksDetail itself, setting a 16 by
                // 9 size and shareType 2 before sharing. If the detail or its shareInfo is null,
                // nothing happens.
                worksDetail?.shareInfo?.apply {
                    width = 16
                    height = 9
                    shareType = 2
                }?.let { share ->
                    shareHelper.share(share, supportFragmentManager)
                }
            }

            //收藏图标点击
            binding.includedBottom.ivCollect.setOnClickListener {
                // toggleFavorite is handed to PendingLoginHelper through runWhenLoggedIn rather
                // than being called directly.
                val pendingLoginHelper = PendingLoginHelper.instance
                pendingLoginHelper.runWhenLoggedIn {
                    toggleFavorite()
                }
            }

            binding.includedTopContent.ivCopyright.setOnClickListener {
                worksDetail?.let { worksDetail ->
                    worksDetailHelper.showDetailDialog(this, worksDetail)
                }
            }
            //底部评论框
            binding.includedBottom.llBottomContainer.setOnClickListener {
                // Opens the comment panel as a plain viewer, with no reply target.
                showCommentFragment(false)
            }

            //评论区
            binding.includedComment.rvComment.adapter = commentAdapter
            binding.includedComment.rvComment.layoutManager = LinearLayoutManager(this)
            binding.includedComment.tvMoreComment.setOnClickListener {
                showCommentFragment(false)
            }
            binding.includedComment.authorComment.setOnClickListener {
                // checkLoggedIn(true) gates author commenting; when it returns false, nothing
                // opens here.
                if (PendingActionHolder.checkLoggedIn(true)) {
                    showCommentFragment(true)
                }
            }

            //评论点击回复
            commentAdapter.clickListener = { commentBody: CommentBody? ->
                if (PendingActionHolder.checkLoggedIn(true)) {
                    // Replies pass the tapped comment as the target, so the fragment receives it
                    // through setCommentTarget.
                    showCommentFragment(true, commentBody)
                }
            }
        }
    }

    /**
     * 初始化媒体播放器.
     */
    private fun initMediaController() {
        // Kept in a field so renderWorksDetail can later give it the video body and cover URL.
        mediaController = NormalMediaController(this, null)
        binding?.videoView?.setMediaController(mediaController)
    }

    /**
     * 加载作品详情数据.
     */
    private fun initData(isLoadMore: Boolean = false) {
        // Only the first load, and retries from the error click, call q(); reloads keep the
        // current screen in place.
        if (!isLoadMore) {
            binding?.run {
                stateView.q()
            }
        }
        // Success goes to WorksDetailLoadCallback with the same isLoadMore flag; failure goes to
        // the consumer below.
        workoutControllerHolder.loadWorksDetail(
            contId,
            WorksDetailLoadCallback(isLoadMore, this),
            object : Consumer<HttpException?> {
                override fun accept(t: HttpException?) {
                    // Code 10312 is handled even during reloads: an overlay from
                    // layout_works_unavailable, whose close button finishes the activity, is added
                    // to parentContainer after o() is called. Other failures, and a null
                    // exception, only call r(), and only on the first load.
                    if (t != null && t.code == 10312) {
                        val authorInvalidView: View = LayoutInflater.from(
                            this@VideoWorksDetailActivity
                        ).inflate(R.layout.layout_works_unavailable, null)
                        authorInvalidView.findViewById<View>(R.id.iv_close)?.setOnClickListener {
                            finish()
                        }
                        binding?.stateView?.o()
                        binding?.parentContainer?.addView(authorInvalidView)
                    } else if (!isLoadMore) {
                        binding?.stateView?.r()
                    }
                }
            })
    }

    /**
     * 推荐列表刷新.
     *
     * @param recommendMaterialList: ArrayList<CardBody>?
     */
    private fun bindRecommendCards(recommendMaterialList: ArrayList<CardBody>?) {
        // Visibility follows null-or-empty, but an adapter is set whenever the list is non-null,
        // so an empty list still gets an adapter inside a hidden container. A null list leaves any
        // earlier adapter in place.
        binding?.run {
            includedRelatedSuggestion.relatedContainer.isVisible =
                !recommendMaterialList.isNullOrEmpty()
            recommendMaterialList?.let { recommend ->
                val adapter = RelatedSuggestionAdapter(recommend)
                includedRelatedSuggestion.relatedSuggestionList.layoutManager =
                    StaggeredGridLayoutManager(
                        2, StaggeredGridLayoutManager.VERTICAL
                    )
                includedRelatedSuggestion.relatedSuggestionList.adapter = adapter
            }
        }
    }

    /**
     * 刷新标签.
     */
    private fun bindTags(tagsItems: List<TagItemBody>?) {
        binding?.run {
            includedTopContent.rvTag.isVisible = !tagsItems.isNullOrEmpty()
            if (!tagsItems.isNullOrEmpty()) {
                // A new layout manager and adapter are built on every call, so a re-render
                // replaces the previous tags instead of adding to them.
                val layoutManager = FlexboxLayoutManager(
                    this@VideoWorksDetailActivity
                ).apply {
                    justifyContent = 0
                    flexDirection = 1
                    alignItems = 1
                }
                val adapter = WorksDetailTagAdapter(
                    tagsItems
                )
                includedTopContent.rvTag.layoutManager = layoutManager
                includedTopContent.rvTag.adapter = adapter
            }
        }
    }

    /**
     * 刷新选集数据.
     *
     * @param t 作品详情.
     */
    private fun bindGroupMaterials(t: WorksDetailBody) {
        binding?.run {
            // Only the container's visibility depends on the list; the title text and the "view
            // all" click, which opens the collection by groupId, are set even when the list is
            // empty.
            includedCollection.collectionContainer.isVisible = !t.groupMaterialList.isNullOrEmpty()
            includedCollection.collectionText.text = getString(R.string.works_group_title, t.groupTitle)
            //选集-查看全部
            includedCollection.moreContainer.setOnClickListener {
                AppRouter.openVideoCollection(t.groupId)
            }
            t.groupMaterialList?.let { vidList ->
                val adapter = CollectionAdapter(vidList)
                includedCollection.collectionList.layoutManager = LinearLayoutManager(
                    this@VideoWorksDetailActivity, LinearLayoutManager.HORIZONTAL, false
                )
                includedCollection.collectionList.adapter = adapter
            }
        }
    }

    /**
     * 下载点击选项处理.
     *
     * @param view: 点击的下载图标对应控件.
     */
    private class DownloadChoiceHandler(private val host: VideoWorksDetailActivity, private val view: View) :
        DownloadWorksDialog.OptionListener {
        /**
         * 处理下载选项点击.
         *
         * @param option 选项值
         */
        override fun onOptionSelected(option: Int) {
            // Option 2 goes straight to downloadBodyMaterial. Every other option goes through
            // downloadFromWorksDetail, which also receives the tapped icon.
            if (option == 2) {
                WorksDownloadHelper.downloadBodyMaterial(
                    host.downloadHelper,
                    host.worksDetail,
                    2
                )
            } else {
                val worksDetailHelper = host.worksDetailHelper
                // host.worksDetail is read when an option is chosen, so it can still be null if
                // the dialog opened before the first load finished.
                WorksDownloadHelper.downloadFromWorksDetail(
                    host,
                    host.downloadHelper,
                    worksDetailHelper,
                    host.worksDetail,
                    view,
                    2
                )
            }
        }
    }

    /**
     * 作品详情加载回调处理器.
     */
    private class WorksDetailLoadCallback(private val isLoadMore: Boolean, private val host: VideoWorksDetailActivity) :
        Consumer<WorksDetailBody?> {
        /**
         * 处理作品详情加载成功后的逻辑.
         *
         * @param t 加载的作品详情数据（可能为null）
         */
        override fun accept(t: WorksDetailBody?) {
            // On the first load, a null body calls p(); otherwise the body is rendered, o() is
            // called, recommendations are requested excluding the collection, and the rating check
            // runs. On a reload, only a non-null body is rendered, and recommendations and rating
            // are not repeated.
            if (!isLoadMore) {
                if (host.isWorksDetailMissing(t)) {
                    host.binding?.stateView?.p()
                } else {
                    host.renderWorksDetail(t)
                    host.binding?.stateView?.o()
                    t?.let { host.requestRecommendCards(it.groupMaterialList) }
                    host.showRatingIfNeeded()
                }
            } else {
                t?.let { host.renderWorksDetail(it) }
            }
        }
    }

    /**
     * 判断作品详情数据是否为空.
     *
     * @param t 加载的作品详情数据
     * @return true表示数据为空，false表示数据有效
     */
    private fun isWorksDetailMissing(t: WorksDetailBody?): Boolean {
        // Only null counts as missing; a body whose fields are all empty still renders.
        return t == null
    }

    /**
     * 获取推荐数据.
     */
    private fun requestRecommendCards(groupMaterialList: List<GroupMaterialBody>?) {
        // The exclusion list holds the current contId first and then every collection materialId,
        // with no de-duplication. Example: contId 7 with materials 7 and 9 gives [7, 7, 9].
        val excludeIds = ArrayList<Long>()
        excludeIds.add(contId)
        groupMaterialList?.forEach {
            excludeIds.add(it.materialId)
        }
        workoutControllerHolder.loadRecommendedCards(
            contId,
            excludeIds,
            object : Consumer<ArrayList<CardBody>?> {
                override fun accept(cardList: ArrayList<CardBody>?) {
                    bindRecommendCards(cardList)
                }
            })
    }

    /**
     * 刷新视频作品详情
     */
    private fun renderWorksDetail(t: WorksDetailBody?) {
        // A null body is ignored. Otherwise it is stored before any binding, so click handlers set
        // up earlier read the new body from then on.
        if (t == null) return
        worksDetail = t
        binding?.run {
            val videoBody = t.videoExtraInfo
            // The video body is replaced only when present; if it is absent, the player keeps
            // whatever body it had before.
            if (videoBody != null) {
                videoView.videoBody = videoBody
                mediaController?.videoBody = videoBody
            }

            mediaController?.setCoverUrl(t.coverUrl)
            includedTopContent.tvTitle.text = t.title
            includedTopContent.expandLayout.isVisible =
                !t.abstractInfo.isNullOrEmpty()
            includedTopContent.expandLayout.content = t.abstractInfo

            bindTags(t.tagsItems)

            val container = includedTopContent.activityContainer
            // The container is rebuilt on each render: existing children are cleared, then one row
            // is added per activity, with an 8 dp-high divider view between rows and none after
            // the last. Example: 3 activities produce 5 children.
            if (t.activityList != null && t.activityList!!.isNotEmpty()) {
                if (container.visibility != View.VISIBLE) {
                    container.visibility = View.VISIBLE
                }
                if (container.childCount > 0) {
                    container.removeAllViews()
                }
                val size = t.activityList!!.size
                val divider = ScreenUtils.dp2px(8f, container.context)
                val layoutInflater = LayoutInflater.from(container.context)
                t.activityList!!.forEachIndexed { index, activityData ->
                    val element = ItemWorksDetailActivityHolderBinding.inflate(layoutInflater)

                    element.text.text = activityData.activityName.orEmpty()
                    element.root.setOnClickListener(ActivityClickListener(activityData))
                    container.addView(element.root)
                    //添加分割线
                    if (index != size - 1) {
                        val layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            divider
                        )
                        val dividerView = View(container.context).apply {
                            this.layoutParams = layoutParams
                        }
                        container.addView(dividerView)
                    }

                }
            } else if (container.visibility != View.GONE) {
                container.visibility = View.GONE
            }

            val topInfoBinding = includedTopContent.includedAuthor
            topInfoBinding.tvName.text = t.userInfo?.nickName
            topInfoBinding.followView.userBody = t.userInfo
            ImageLoader.load(t.userInfo?.headImg, topInfoBinding.ivAvatar)
            // With no userInfo, both the avatar and the name open the personal page with userId 0.
            topInfoBinding.ivAvatar.setOnClickListener {
                AppRouter.openPersonal(t.userInfo?.userId ?: 0L)
            }
            topInfoBinding.tvName.setOnClickListener {
                AppRouter.openPersonal(t.userInfo?.userId ?: 0L)
            }

            // The helper fills the rest of the top content from the same body.
            worksDetailHelper.bindTopContent(t, includedTopContent)

            bindGroupMaterials(t)
            includedBottom.likeView.setData(t)
            includedBottom.ivCollect.setImageResource(
                if (t.hasFavorite) R.mipmap.ic_favorite_checked else R.mipmap.ic_favorite
            )
            //评论数据
            val hasComments = !t.commentList.isNullOrEmpty()
            // The separator line shows only when the body carries at least one comment.
            binding?.vWorkDetailBottomLine?.isVisible = hasComments
            val commentBinding = binding?.includedComment
            // This avatar belongs to the logged-in user from UserBodyDataStore, not to the work's
            // author; it is null when no user is stored.
            val imgUrl = UserBodyDataStore.getUserBody()?.headImg
            commentBinding?.let { comment ->
                ImageLoader.load(imgUrl, comment.userAvatar)
            }
            // Exactly one of the comment list and the comment input box is visible after this
            // branch.
            if (hasComments) {
                commentBinding?.commentList?.isVisible = true //显示评论列表
                commentBinding?.authorComment?.isVisible = false //隐藏掉评论输入框
                commentAdapter.updateComments(t.commentList, true)
            } else {
                commentBinding?.authorComment?.isVisible = true//显示评论输入框
                commentBinding?.commentList?.isVisible = false //隐藏掉评论列表
            }

            // The badge hides when the count is zero, but its text is still set, so a count of 0
            // writes "0" into a hidden view.
            includedBottom.tvSwitchComment.isVisible = t.commentCount > 0
            includedBottom.tvSwitchComment.text = "${t.commentCount}"
            includedBottom.ivSwitchComment.setImageResource(
                if (t.commentCount > 0) R.mipmap.ic_comment_count else R.mipmap.ic_comment
            )
            // Posting defers the open until after the current message has run; if the fragment is
            // already added, the call returns without doing anything.
            if (isCommentOpen) {
                flContainer.post {
                    showCommentFragment()
                }
            }
        }
    }

    private fun showCommentFragment(
        isAuthor: Boolean = false, commentBody: CommentBody? = null
    ) {
        // While the fragment is added, further taps are ignored. The target is set before the
        // container id is looked up, so a null binding still updates the target but shows nothing.
        if (commentFragment.isAdded) return
        commentFragment.setCommentTarget(isAuthor, commentBody)
        val container = binding?.flContainer?.id ?: return
        commentFragment.show(supportFragmentManager, container)
    }

    /**
     * 检查并提示评价.
     */
    private fun showRatingIfNeeded() {
        // Runs only after the first successful load; EnterWorksTracker alone decides whether the
        // dialog appears.
        if (EnterWorksTracker.INSTANCE.checkVideoTimes()) {
            RatingDialogFragment.show(supportFragmentManager)
        }
    }


    /**
     * 收藏/取消收藏切换.
     */
    private fun toggleFavorite() {
        // The current state is captured before the request, and both callbacks use that captured
        // value. On success, the flag and the icon are set to its negation on whatever body
        // worksDetail holds by then; on failure, only a toast is shown and the state stays as it
        // was.
        val body = worksDetail ?: return
        val alreadyFavorite = body.hasFavorite
        favoriteController.setFavorite(
            body.materialId,
            1,
            alreadyFavorite,
            object : Consumer<Any?> {
                override fun accept(t: Any?) {
                    val toastRes =
                        if (alreadyFavorite) R.string.favorite_cancelled else R.string.favorite_added
                    ToastUtils.showStringRes(toastRes)
                    worksDetail!!.hasFavorite = !alreadyFavorite
                    binding?.includedBottom?.ivCollect?.setImageResource(
                        if (!alreadyFavorite) R.mipmap.ic_favorite_checked else R.mipmap.ic_favorite
                    )
                }
            },
            object : Consumer<Throwable?> {
                override fun accept(t: Throwable?) {
                    val errorRes = if (alreadyFavorite) {
                        R.string.favorite_cancel_failed
                    } else {
                        R.string.favorite_add_failed
                    }
                    PaperToast.showStringRes(errorRes)
                }
            }
        )
    }

    override fun onBackPressed() {
        binding?.videoView?.let {
            // The video view is asked first; if it reports the press as handled, the activity
            // stays open.
            if (it.onBackPressed()) {
                return
            }
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()

        // The player is released and the activity leaves EventBus only after super.onDestroy; no
        // further login reloads arrive after this.
        binding?.videoView?.releasePlayer()

        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(loginEvent: LoginEvent) {
        // The reload uses isLoadMore=true, so the state view is untouched and neither
        // recommendations nor the rating check run again; only a non-null body is re-rendered.
        initData(isLoadMore = true)
    }

    override fun onPause() {
        super.onPause()
        // Playback pauses whenever the activity leaves the foreground; onResume does not restart
        // it.
        binding?.videoView?.pause()
    }

    override fun onResume() {
        super.onResume()
        // Event "15" with type 视频 is sent on every resume, including each return from another
        // screen, not just the first open.
        AnalyticsHelper.trackEvent(
            "15",
            hashMapOf("type" to "视频")
        )
    }
}
