package cn.daltefen.ipshanghai.ui.work.audio

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.bratetia.android.logger.Logger
import cn.bratetia.android.toast.ToastUtils
import cn.bratetia.android.util.TimeFormatUtil
import cn.bratetia.android.viewbinding.activity.VBSwipeCompatActivity
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.ActivityBody
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.data.CommentBody
import cn.daltefen.ipshanghai.data.GroupMaterialBody
import cn.daltefen.ipshanghai.data.MusicBody
import cn.daltefen.ipshanghai.data.TagItemBody
import cn.daltefen.ipshanghai.data.WorksDetailBody
import cn.daltefen.ipshanghai.databinding.ActivityAudioWorksDetailBinding
import cn.daltefen.ipshanghai.databinding.ItemWorksDetailActivityHolderBinding
import cn.daltefen.ipshanghai.event.LoginEvent
import cn.daltefen.ipshanghai.store.UserBodyDataStore
import cn.daltefen.ipshanghai.ui.AppRouter
import cn.daltefen.ipshanghai.ui.dialog.DownloadWorksDialog
import cn.daltefen.ipshanghai.ui.dialog.RatingDialogFragment
import cn.daltefen.ipshanghai.ui.mine.helper.PendingActionHolder
import cn.daltefen.ipshanghai.ui.mine.helper.PendingLoginHelper
import cn.daltefen.ipshanghai.ui.work.ActivityClickListener
import cn.daltefen.ipshanghai.ui.work.RelatedSuggestionAdapter
import cn.daltefen.ipshanghai.ui.work.WorksDetailTagAdapter
import cn.daltefen.ipshanghai.ui.work.audio.adapter.AudioCollectionAdapter
import cn.daltefen.ipshanghai.ui.work.comment.CommentFragment
import cn.daltefen.ipshanghai.ui.work.comment.DetailsCommentAdapter
import cn.daltefen.ipshanghai.ui.work.controller.DownLoadController
import cn.daltefen.ipshanghai.ui.work.controller.FavoriteController
import cn.daltefen.ipshanghai.ui.work.controller.WorksDetailController
import cn.daltefen.ipshanghai.ui.work.helper.DownloadHelper
import cn.daltefen.ipshanghai.ui.work.helper.ShareWorksHelper
import cn.daltefen.ipshanghai.ui.work.helper.WorksDetailHelper
import cn.daltefen.ipshanghai.ui.work.helper.WorksDownloadHelper
import cn.daltefen.ipshanghai.utils.AdInfoChecker
import cn.daltefen.ipshanghai.utils.EnterWorksTracker
import cn.daltefen.ipshanghai.utils.ImageLoader
import cn.daltefen.ipshanghai.utils.ToastHelper
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.gyf.immersionbar.ImmersionBar
import com.lzx.starrysky.SongInfo
import com.lzx.starrysky.c_2
import com.lzx.starrysky.f_2
import com.lzx.starrysky.utils.b_2
import app.analytics.AnalyticsHelper
import app.display.ScreenUtils
import app.popup.ReportPopupWindow
import org.greenrobot.eventbus.ThreadMode

class AudioWorksDetailActivity :
    VBSwipeCompatActivity<ActivityAudioWorksDetailBinding>(),
    SeekBar.OnSeekBarChangeListener {

    /**
     * Work id read from the intent extra "contId" in onSaveState, or 0 when the extra is missing;
     * it goes to every load, feedback, comment and recommendation call, and is compared as a
     * string with player song ids.
     */
    var contId = 0L
    /**
     * Set from the "isComment" extra; bindData opens the comment panel once when this is true and
     * then clears it, so a later rebind after login does not open the panel again.
     */
    var openComment = false

    // 构造
    private val worksDetailControllerLazy: WorksDetailController by lazy { WorksDetailController() }
    /**
     * This and the neighbouring lazy fields are created on first use through the getters near the
     * end of the class; the download and favorite controllers receive this activity's lifecycle.
     */
    private val worksDetailHelperLazy: WorksDetailHelper by lazy { WorksDetailHelper(this) }
    private val downloadControllerHelper: DownloadHelper by lazy { DownloadHelper(this, DownLoadController(lifecycle)) }
    private val favoriteControllerLazy: FavoriteController by lazy { FavoriteController(lifecycle) }
    private val shareHelperLazy by lazy { ShareWorksHelper() }
    private val commentAdapterLazy by lazy { DetailsCommentAdapter() }
    /**
     * Created in onSaveState with contId, so showComment must not run before that.
     */
    private lateinit var commentFragment: CommentFragment

    /**
     * Last non-null body passed to bindData; it stays null until a load succeeds, and most click
     * handlers that read it return early while it is null.
     */
    var worksDetail: WorksDetailBody? = null
    /**
     * Created on the first startRotation call and cached, so one animator drives the disc for the
     * rest of the activity's life.
     */
    private var rotateAnimator: ObjectAnimator? = null
    /**
     * Notice view for error code 10312; keeping it here means repeated failures add it to
     * parentContainer only once.
     */
    private var noticeView: View? = null

    // SeekBar 拖动状态
    var seeking = false
    /**
     * Seek bar scale: progress runs from 0 to 10000, so a position of 30000 out of 120000 maps to
     * 2500, and onProgressChanged maps it back the other way; seeking, set by the touch callbacks,
     * suspends the automatic updates while the thumb is held.
     */
    val maxProgress = 10000

    override fun getLayoutResId(): Int = R.layout.g

    override fun getGenericClass(): Class<ActivityAudioWorksDetailBinding> =
        ActivityAudioWorksDetailBinding::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * The intent is read first because commentFragment, the listeners and loadData all depend on
     * contId; bindListeners runs before loadData so that the retry listener and the comment
     * adapter are in place before the load starts.
     */
    override fun onSaveState(savedInstanceState: Bundle?) {
        contId = intent.getLongExtra("contId", 0L)
        openComment = intent.getBooleanExtra("isComment", false)
        commentFragment = CommentFragment.newInstance(contId)

        bindListeners()
        loadData()
        // This is paired with unregister(this) in onDestroy. onLoginEvent is the annotated handler
        // on this instance and runs on the main thread.
        org.greenrobot.eventbus.EventBus.getDefault().register(this)
        f_2.j0().l0(200, false)
        // 动态设置状态栏间距，兼容不同设备
        binding.takeIf { it != null }?.let {
            ImmersionBar.with(this, false)
                .titleBar(it.bar.topBar)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.N)
                .navigationBarColor(R.color.k)
                .init()
        }
    }

    /**
     * 绑定音频播放起、进度、状态显示等
     */
    private fun initAudio(body: WorksDetailBody) {
        // musicInfo may be null; the duration is then formatted from 0 and onPlayClick ignores
        // taps.
        val musicInfo = body.musicExtraInfo
        binding?.let { binding ->
            binding.audioControl.apply {
                tvProgressTime.text = "00:00"
                tvDuration.text = TimeFormatUtil.formatDuration(musicInfo?.duration ?: 0L)
                // The max is set to maxProgress so the values written by the progress callback and
                // those read in onProgressChanged share one scale.
                ppProgress.max = maxProgress
                ppProgress.setOnSeekBarChangeListener(this@AudioWorksDetailActivity)
            }
            // 观察播放状态，及时更新UI
            f_2.j0().U().removeObservers(this)
            // Maps stage.d() strings to the UI: BUFFERING and PLAYING keep the button selected,
            // with the loading view shown only for BUFFERING; PLAYING also starts the rotation;
            // PAUSE, IDLE and ERROR deselect the button and stop the rotation, and ERROR also
            // shows a toast; SWITCH and any other string change nothing.
            f_2.j0().U().observe(this) { stage ->
                when (stage.d()) {
                    "BUFFERING" -> {
                        binding.audioControl.ivAudioPlay.isSelected = true
                        binding.audioControl.avgLoading.isVisible = true
                    }

                    "PLAYING" -> {
                        startRotation()
                        binding.audioControl.ivAudioPlay.isSelected = true
                        binding.audioControl.avgLoading.isVisible = false
                    }

                    "PAUSE", "IDLE" -> {
                        stopRotation()
                        binding.audioControl.ivAudioPlay.isSelected = false
                        binding.audioControl.avgLoading.isVisible = false
                    }

                    "ERROR" -> {
                        stopRotation()
                        ToastUtils.showText("播放异常")
                        binding.audioControl.ivAudioPlay.isSelected = false
                        binding.audioControl.avgLoading.isVisible = false
                    }

                    "SWITCH" -> {}
                }
            }
            // 播放按钮交互
            binding.audioControl.ivAudioPlay.setOnClickListener {
                // Uses the musicInfo captured at bind time; a later bind replaces this listener
                // with one that holds the newer body.
                onPlayClick(musicInfo, binding)
            }
        }
    }

    /**
     * Returns at once when there is no music info. When f_2.j0().K() is true, it calls O() and
     * stops there. Otherwise it first installs a progress callback, then calls g0() when v()
     * already holds this work's URL and id, or else passes a new one-item SongInfo list to P
     * starting at index 0.
     */
    private fun onPlayClick(musicInfo: MusicBody?, binding: ActivityAudioWorksDetailBinding) {
        if (musicInfo == null) return

        if (f_2.j0().K()) {
            f_2.j0().O()
        } else {
            // The callback writes into the binding captured here, and only when the id returned by
            // u() equals this activity's contId, so progress reported for another work leaves this
            // screen's bar alone.
            f_2.j0().k0(object : c_2 {
                @SuppressLint("SetTextI18n")
                override fun a(currPos: Long, duration: Long) {
                    Logger.log("onPlayProgress , currPos:$currPos , duration:$duration")
                    val playContId = f_2.j0().u()
                    if (!seeking && TextUtils.equals(playContId, contId.toString())) {
                        // Example: currPos 30000 and duration 120000 give 0.25 * 10000 = 2500 on
                        // the bar; the float division keeps the fraction before scaling.
                        binding.audioControl.ppProgress.progress =
                            (currPos.toFloat() / duration * maxProgress).toInt()
                        binding.audioControl.tvProgressTime.text = b_2.c(currPos)
                    }
                }
            })
            val data = f_2.j0().v()
            // Both the URL and the song id must match; a matching URL under a different id still
            // builds a new SongInfo.
            if (data != null && data.songUrl == musicInfo.playUrl &&
                TextUtils.equals(data.songId, contId.toString())
            ) {
                // 已是同一曲目，直接播放
                f_2.j0().g0()
            } else {
                // songId is contId written as a string, the same form that the progress callback
                // and onResume compare against.
                val songInfo = SongInfo().let {
                    it.songId = contId.toString()
                    it.songUrl = musicInfo.playUrl
                    it
                }
                // 加载音频曲目列表
                f_2.j0().P(mutableListOf(songInfo), 0)
            }
        }
    }

    /**
     * 绑定组合作品区域
     */
    private fun initCollection(body: WorksDetailBody) {
        // The collection container is hidden when groupMaterialList is null or empty, but the
        // title and the more-link are still set; the adapter is attached for any non-null list, so
        // an empty list still gets one inside the hidden container.
        binding?.apply {
            body.groupMaterialList.let {
                llCollectionContainer.isGone = it.isNullOrEmpty()
            }
            tvCollection.text = getString(R.string.q, body.groupTitle)
            llCollectionMore.setOnClickListener {
                onCollectionClick(body)
            }
            body.groupMaterialList?.run {
                rvCollection.layoutManager = LinearLayoutManager(this@AudioWorksDetailActivity)
                rvCollection.adapter = AudioCollectionAdapter(this)
            }
        }
    }

    private fun onCollectionClick(body: WorksDetailBody) {
        // Opens the collection by the groupId of the body captured when the listener was set, not
        // by contId.
        AppRouter.openAudioCollection(body.groupId)
    }

    // 加载作品详情
    private fun loadData(isLogin: Boolean = false) {
        // Two modes. The first load and retries (isLogin false) drive the state view: q() first,
        // then p() for a null body, o() on success or r() on failure. The login refresh (isLogin
        // true) leaves the state view alone and only rebinds a non-null body, with no
        // recommendations and no rating dialog.
        if (!isLogin) {
            binding?.stateView?.q()
        }
        getWorksDetailController().loadWorksDetail(contId, { body ->
            if (!isLogin) {
                if (isBodyNull(body)) {
                    binding?.stateView?.p()
                } else {
                    // bindData and requestRecommend run before stateView.o(), and showRatingDialog
                    // comes last.
                    bindData(body)
                    if (body != null) {
                        requestRecommend(body.groupMaterialList)
                    }
                    binding?.stateView?.o()
                    showRatingDialog()
                }
            } else {
                if (body == null) return@loadWorksDetail
                bindData(body)
            }
        }, { error ->
            when (error?.code) {
                // Error 10312 is handled in both modes: it calls o() instead of r() and adds a
                // notice layout to parentContainer, and noticeView keeps that to a single instance
                // across repeated errors.
                10312 -> {
                    binding?.stateView?.o()
                    if (noticeView == null) {
                        val view = LayoutInflater.from(this)
                            .inflate(R.layout.i3, null)
                        noticeView = view
                        binding?.parentContainer?.addView(view)
                    }
                }

                else -> {
                    // Other codes, and a null error whose code is therefore null, land here; in
                    // login mode they are ignored without any UI change.
                    if (!isLogin) {
                        binding?.stateView?.r()
                    }
                }
            }
        })
    }

    /**
     * 展示相关推荐内容
     */
    private fun showRecommend(cardBodyList: ArrayList<CardBody>?) {
        // Hides the whole related block for a null or empty list; a non-empty list gets a
        // two-column vertical staggered grid and a fresh adapter on each call.
        binding?.apply {
            includedRelatedSuggestion.relatedContainer.isGone = cardBodyList.isNullOrEmpty()
            cardBodyList?.run {
                includedRelatedSuggestion.relatedSuggestionList.layoutManager =
                    StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                includedRelatedSuggestion.relatedSuggestionList.adapter =
                    RelatedSuggestionAdapter(this)
            }
        }
    }

    /**
     * 展示作品Tag
     */
    private fun showTags(tagsItems: List<TagItemBody>?) {
        binding?.run {
            rvTag.isGone = tagsItems.isNullOrEmpty()
            if (!tagsItems.isNullOrEmpty()) {
                // With ROW_REVERSE, the main start is the right edge in a left-to-right layout, so
                // FLEX_START packs the tags from the right with the first tag rightmost; FLEX_END
                // aligns the items in each line to its bottom.
                rvTag.layoutManager =
                    FlexboxLayoutManager(this@AudioWorksDetailActivity).apply {
                        justifyContent = JustifyContent.FLEX_START
                        flexDirection = FlexDirection.ROW_REVERSE
                        alignItems = AlignItems.FLEX_END
                    }
                rvTag.adapter = WorksDetailTagAdapter(tagsItems)
            }
        }
    }

    /**
     * 绑定各类控件监听器
     */
    private fun bindListeners() {
        // Called once from onSaveState and never repeated, so these listeners read worksDetail
        // when clicked instead of capturing a body.
        binding?.run {
            bar.backImage.setOnClickListener { onBackClick(it) }
            bar.moreImage.setOnClickListener { onMoreClick(it) }
            // barBottom 区域
            barBottom.tvDownloadWorks.setOnClickListener { onDownloadClick(it) }
            barBottom.ivCollect.setOnClickListener { onFavoriteClick(it) }
            ivCopyright.setOnClickListener { onCopyrightClick(it) }
            barBottom.ivShare.setOnClickListener { onShareClick(it) }
            includedAuthor.ivAvatar.setOnClickListener { onAuthorClick(it) }
            // The name and the avatar open the same personal page.
            includedAuthor.tvName.setOnClickListener { onAuthorAvatarClick(it) }
            // 评论
            includedComment.rvComment.adapter = getCommentAdapter()
            includedComment.rvComment.layoutManager = LinearLayoutManager(this@AudioWorksDetailActivity)
            includedComment.tvMoreComment.setOnClickListener { onCommentSwitchClick(it) }
            includedComment.authorComment.setOnClickListener { onCommentClick(it) }
            // Tapping a listed comment opens the panel aimed at that comment, but only when
            // checkLoggedIn(true) returns true; a false result leaves the panel closed.
            getCommentAdapter().clickListener = { body ->
                if (PendingActionHolder.Companion.checkLoggedIn(true)) {
                    showComment(true, body)
                }
            }
            // 评论区
            barBottom.flSwitchComment.setOnClickListener { onCommentListClick(it) }
            // 根据封面高度设置评论容器的上边距
            flContainer.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener removes itself on the first layout pass, so the margin is set
                    // only once.
                    flContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // The cover is treated as a 16:9 area across the screen width; for example, a
                    // width of 1080 px gives 607.5, and adding a 72 px status bar gives 679.5,
                    // which is truncated to a 679 px top margin.
                    val coverHeight = ScreenUtils.getScreenWidth(this@AudioWorksDetailActivity) * 9f / 16f
                    val statusBarHeight = ImmersionBar.getStatusBarHeight(this@AudioWorksDetailActivity)
                    val topMargin = coverHeight + statusBarHeight
                    val layoutParams = flContainer.layoutParams
                    if (layoutParams is ViewGroup.MarginLayoutParams) {
                        layoutParams.topMargin = topMargin.toInt()
                    }
                    // Assigning layoutParams again makes the changed margin take effect; when the
                    // params are not MarginLayoutParams, nothing changes.
                    flContainer.layoutParams = layoutParams
                }
            })

            stateView.setErrorClickListener { onErrorRetryClick(it) }
        }
    }

    // === 控件点击回调及辅助方法===
    private fun onBackClick(view: View) {
        finish()
    }

    private fun onMoreClick(view: View) {
        // The popup's report callback opens feedback with type 2 and this contId.
        val popupWindow = ReportPopupWindow(this, reportListener = ::onReportClick)
        popupWindow.showAtAnchor(view)
    }

    private fun onReportClick(view: View) {
        AppRouter.openFeedback(2, contId)
    }

    private fun onDownloadClick(view: View) {
        // A new dialog is created on each tap, and worksDetail is read when an option is picked,
        // not when the dialog opens.
        DownloadWorksDialog.newInstance().setListener(object : DownloadWorksDialog.OptionListener {
            override fun onOptionSelected(option: Int) {
                if (option == 2) {
                    // Option 2 goes to downloadBodyMaterial. Every other option goes through
                    // downloadFromWorksDetail, which also receives the tapped view.
                    WorksDownloadHelper.downloadBodyMaterial(getDownloadController(), worksDetail, 3)
                } else {
                    WorksDownloadHelper.downloadFromWorksDetail(
                        this@AudioWorksDetailActivity,
                        getDownloadController(),
                        getWorksDetailHelper(),
                        worksDetail,
                        view,
                        3
                    )
                }
            }
        }).showDialog(this@AudioWorksDetailActivity.supportFragmentManager)
    }

    private fun onFavoriteClick(view: View) {
        PendingLoginHelper.Companion.getInstanceLazy().apply {
            runWhenLoggedIn {
                onFavoriteLoginResult()
            }
        }
    }

    private fun onFavoriteLoginResult() {
        toggleFavorite()
    }

    private fun toggleFavorite() {
        // Returns when no body is loaded. The current flag is read once: it is sent as cancel and
        // chooses the success and error toasts, and its inverse becomes the stored flag and icon
        // only after setFavorite reports success, so a failure leaves both unchanged.
        val currentFavorite = worksDetail?.hasFavorite ?: return
        val targetStatus = !currentFavorite

        getFavoriteController().setFavorite(
            materialId = worksDetail!!.materialId,
            cardType = 1,
            cancel = currentFavorite,
            success = {
                ToastHelper.show(
                    if (currentFavorite) R.string.x else R.string.r0
                )
                worksDetail!!.hasFavorite = targetStatus
                binding?.barBottom?.ivCollect?.setImageResource(
                    if (targetStatus) R.mipmap.q1 else R.mipmap.p1
                )
            },
            error = {
                ToastUtils.showRes(
                    if (currentFavorite) R.string.q0 else R.string.y
                )
            }
        )
    }

    private fun onCopyrightClick(view: View) {
        worksDetail?.let {
            getWorksDetailHelper().showDetailDialog(
                activity = this@AudioWorksDetailActivity,
                body = it
            )
        }
    }

    private fun onShareClick(view: View) {
        worksDetail?.shareInfo?.run {
            // The shareInfo object of worksDetail is changed in place to width 1, height 1 and
            // shareType 3 before sharing; nothing happens while worksDetail or its shareInfo is
            // null.
            width = 1
            height = 1
            shareType = 3
            getShareHelper().share(this, supportFragmentManager)
        }
    }

    private fun onAuthorClick(view: View) {
        // A missing userId opens the personal page for id 0.
        worksDetail?.userInfo?.run { AppRouter.openPersonal(userId ?: 0L) }
    }

    private fun onAuthorAvatarClick(view: View) {
        worksDetail?.userInfo?.run { AppRouter.openPersonal(userId ?: 0L) }
    }

    private fun onCommentSwitchClick(view: View) {
        // The more-comments text and the bottom-bar switch both open the panel with no reply
        // target and no login check.
        showComment()
    }

    private fun onCommentClick(view: View) {
        // Writing a comment requires the login check; the same check gates replies to a listed
        // comment in bindListeners.
        if (PendingActionHolder.Companion.checkLoggedIn(true)) {
            showComment(true)
        }
    }

    private fun onCommentListClick(view: View) {
        showComment()
    }

    private fun onErrorRetryClick(view: View) {
        // Retry reloads in first-load mode, so the state view goes through q() again.
        loadData()
    }

    // 判空
    private fun isBodyNull(t: WorksDetailBody?): Boolean = t == null

    // 展示内容数据
    private fun bindData(body: WorksDetailBody?) {
        // A null body is ignored, so it never clears what is already shown. Each step below
        // overwrites what the previous call set, because this method runs again for the login
        // refresh.
        if (body == null) return
        worksDetail = body
        binding?.apply {
            // 封面
            ImageLoader.loadWithOptions(body.coverUrl, ivCover)

            // 音频控制区初始化
            initAudio(body)
            // 标题
            tvTitle.text = body.title
            // 描述
            expandLayout.isGone = body.abstractInfo.isNullOrEmpty()
            expandLayout.content = body.abstractInfo
            expandLayout.vShadow?.setBackgroundResource(R.drawable.s)

            // 点赞
            barBottom.likeView.setData(body)
            // 标签
            showTags(body.tagsItems)
            // 作者区
            includedAuthor.apply {
                tvName.text = body.userInfo?.nickName
                ImageLoader.load(
                    body.userInfo?.headImg,
                    ivAvatar
                )
                followView.userBody = body.userInfo
            }
            // 作者
            llAuthor.isGone = body.materialAuthor.isNullOrEmpty()
            tvAuthorName.text = getString(R.string.o, body.materialAuthor)
            // 版权
            ivCopyright.isVisible = body.empowerType == 1 || body.empowerType == 3
            // empowerType 1 and 3 use fixed strings and show ivCopyright; type 2 shows priceText,
            // or an empty value, with the icon hidden; any other type leaves an empty value inside
            // the formatted text.
            val copyrightText = when (body.empowerType) {
                1 -> getString(R.string.B1)
                2 -> body.priceText ?: ""
                3 -> getString(R.string.Q)
                else -> ""
            }
            tvCopyright.text = getString(R.string.U, copyrightText)
            // 大小
            tvSize.isVisible = false
            // tvSize shows the formatted duration from musicExtraInfo and stays hidden when there
            // is none.
            body.musicExtraInfo?.let {
                tvSize.isVisible = true
                tvSize.text = getString(R.string.i, TimeFormatUtil.formatDuration(it.duration))
            }
            // 创作时间
            tvCreationTime.isVisible = body.materialTime > 0
            // A materialTime of 0 or less hides the creation time and leaves its old text in
            // place.
            if (body.materialTime > 0) {
                tvCreationTime.text = getString(R.string.V, TimeFormatUtil.formatDate(body.materialTime))
            }

            // 组合作品
            initCollection(body)

            val container: LinearLayout = activityContainer

            val activityList: ArrayList<ActivityBody>? = body.activityList
            // The activity links are rebuilt from scratch: existing children are removed, then
            // each item view is added, with an 8 dp spacer only between neighbours; for example, 3
            // activities give 3 items and 2 spacers, 5 children in total.
            if (!activityList.isNullOrEmpty()) {
                // 显示容器
                if (container.visibility != View.VISIBLE) {
                    container.visibility = View.VISIBLE
                }
                // 清空原有内容
                if (container.childCount > 0) {
                    container.removeAllViews()
                }
                val size = activityList.size
                val dp8 = ScreenUtils.dpToPx(8f, container.context)
                val inflater = LayoutInflater.from(container.context)
                for (i in 0 until size) {
                    val binding = ItemWorksDetailActivityHolderBinding.inflate(inflater)
                    val model = activityList[i]
                    // 设置文本
                    binding.text.text = model.activityName ?: ""

                    // 设置点击事件
                    binding.root.setOnClickListener(ActivityClickListener(model))

                    // 添加到父容器
                    container.addView(binding.root)

                    // 非最后一个，添加分隔线
                    if (i != size - 1) {
                        val dividerParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            dp8
                        )
                        val divider = View(container.context).apply {
                            layoutParams = dividerParams
                        }
                        container.addView(divider)
                    }
                }
            } else {
                // 隐藏容器
                if (container.visibility != View.GONE) {
                    container.visibility = View.GONE
                }
            }

            // 收藏icon
            barBottom.ivCollect.setImageResource(
                if (body.hasFavorite) R.mipmap.q1 else R.mipmap.p1
            )
            val shouldShowComments = !body.commentList.isNullOrEmpty()

            // 设置评论头像
            includedComment.userAvatar.let {
                // The avatar beside the comment prompt comes from UserBodyDataStore, not from the
                // work's author, and is reloaded on every bind, so the refresh after login picks
                // up the user's avatar.
                ImageLoader.load(
                    UserBodyDataStore.getUserBody()?.headImg,
                    it
                )
            }
            // With comments, the list is shown and filled through updateComments with true, and
            // the write prompt is hidden; with none, the prompt is shown and the adapter keeps
            // whatever it held before.
            if (shouldShowComments) {
                includedComment.commentList.visibility = View.VISIBLE
                includedComment.authorComment.visibility = View.GONE
                getCommentAdapter().updateComments(body.commentList, true)
            } else {
                includedComment.authorComment.visibility = View.VISIBLE
                includedComment.commentList.visibility = View.GONE
            }

            // 评论图标 + 评论数
            barBottom.tvSwitchComment.let {
                // A count of 0 hides the number but its text is still set; the icon switches
                // between two images at the same threshold.
                it.isVisible = body.commentCount > 0
                it.text = "${body.commentCount}"
            }

            barBottom.ivSwitchComment.setImageResource(
                if (body.commentCount > 0) R.mipmap.Z else R.mipmap.Y
            )

            // 打开评论弹窗
            if (openComment) {
                // Runs after everything else is bound; clearing openComment means only the first
                // successful bind opens the panel.
                showComment()
                openComment = false
            }
        }
    }

    // 辅助方法
    private fun showComment(isComment: Boolean = false, commentBody: CommentBody? = null) {
        binding?.apply {
            // Returns when the fragment is already added, so repeated taps do not show it twice;
            // the target is set on the same instance each time, and the panel is shown into
            // flContainer, whose top margin bindListeners placed below the cover.
            if (commentFragment.isAdded) return
            commentFragment.setCommentTarget(isComment, commentBody)
            commentFragment.show(supportFragmentManager, flContainer.id)
        }
    }

    private fun showRatingDialog() {
        // The rating dialog appears only when the tracker's audio check returns true, and it is
        // only reached after a successful first load.
        if (EnterWorksTracker.INSTANCE.checkAudioTimes()) {
            RatingDialogFragment.show(this.supportFragmentManager)
        }
    }

    private fun startRotation() {
        binding?.let { bind ->
            val animator = rotateAnimator ?: ObjectAnimator.ofFloat(bind.ivCd, "rotation", 0f, 360f).apply {
                duration = 3000
                interpolator = LinearInterpolator()
                repeatCount = ObjectAnimator.INFINITE
                repeatMode = ObjectAnimator.RESTART
                rotateAnimator = this
            }
            // The running check stops repeated PLAYING stages from restarting the turn at 0
            // degrees.
            if (!animator.isRunning) {
                animator.start()
            }
        }
    }

    private fun stopRotation() {
        // cancel leaves the disc at its current angle; the next start begins again from 0 degrees
        // because the animator's values are fixed at 0f to 360f.
        rotateAnimator?.cancel()
    }

    private fun requestRecommend(groupMaterials: List<GroupMaterialBody>?) {
        // The id list starts with this work and then adds each group member's materialId in order;
        // for example, contId 5 with members 7 and 9 sends [5, 7, 9]. Ids are not de-duplicated,
        // so a member equal to contId appears twice.
        val materialIdList = ArrayList<Long>()
        materialIdList.add(contId)
        groupMaterials?.forEach { groupMaterial ->
            materialIdList.add(groupMaterial.materialId)
        }
        // showRecommend runs in the callback; a null or empty result hides the related block.
        getWorksDetailController().loadRecommendedCards(contId, materialIdList) { recommendedCards ->
            showRecommend(recommendedCards)
        }
    }

    private fun handleBuyClick(view: View) {
        val body = worksDetail ?: return
        if (!PendingActionHolder.Companion.checkLoggedIn(true)) return
        when {
            AdInfoChecker.isTwoCode(body.empowerType.toString()) -> {
                view.isClickable = false
                getDownloadController().buyMaterial(
                    body.payUrl,
                    body.materialId,
                    3,
                    null,
                    null,
                    onFinish = {
                        view.isClickable = true
                    }
                )
            }

            AdInfoChecker.isThreeCode(body.empowerType.toString()) -> {
                getWorksDetailHelper().showDetailDialog(
                    activity = this@AudioWorksDetailActivity,
                    body = body
                )
            }

            else -> {
                getDownloadController().downloadMaterial(
                    body.materialId,
                    3,
                )
            }
        }
    }

    /**
     * The rest of the class reaches each lazy field only through these getters, so each one is
     * created on its first call.
     */
    private fun getDownloadController(): DownloadHelper = downloadControllerHelper

    private fun getFavoriteController(): FavoriteController = favoriteControllerLazy

    private fun getWorksDetailHelper(): WorksDetailHelper = worksDetailHelperLazy

    private fun getWorksDetailController(): WorksDetailController = worksDetailControllerLazy

    private fun getCommentAdapter(): DetailsCommentAdapter = commentAdapterLazy

    private fun getShareHelper(): ShareWorksHelper = shareHelperLazy

    // 生命周期
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(loginEvent: LoginEvent) {
        // Reloads in login mode, which rebinds the returned body, including hasFavorite and the
        // comment avatar, without showing the loading state.
        loadData(isLogin = true)
    }

    override fun onDestroy() {
        super.onDestroy()
        f_2.j0().m()
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this)
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Only user drags act, and only when K() or J() returns true; the position is duration *
        // progress / 10000 in Long arithmetic, so duration 200000 with progress 2500 gives 50000,
        // which is passed to i0 with true.
        if (fromUser && (f_2.j0().K() || f_2.j0().J())) {
            val duration = f_2.j0().s()
            val position = duration * progress / maxProgress
            f_2.j0().i0(position, true)
        }
    }

    override fun onResume() {
        super.onResume()
        // Every resume records analytics event "15" with the type attribute set to the audio
        // label.
        val attach = HashMap<String, String>()
        attach["type"] = "声音"
        AnalyticsHelper.trackEvent("15", attach)
        // When D() returns false for this work's id string, the bar and the time text are reset to
        // 0 and 00:00, so a position from earlier playback is not left on screen.
        if (!f_2.j0().D(contId.toString())) {
            binding?.let {
                it.audioControl.ppProgress.progress = 0
                it.audioControl.tvProgressTime.text = "00:00"
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        // seeking is set while the thumb is held and cleared on release; the seek itself is sent
        // from onProgressChanged during the drag.
        seeking = true
    }

    override fun onStop() {
        super.onStop()
        // The rotation stops on every onStop, then s0() is called on the player.
        stopRotation()
        f_2.j0().s0()
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        seeking = false
    }
}
