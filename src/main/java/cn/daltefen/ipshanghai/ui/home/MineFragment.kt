/*
 * Home-tab "mine" screen that shows either a logged-in profile header or a login prompt, sends
 * each menu row to a router destination and keeps a message badge in step with a listener supplied
 * by the host. On resume and on pull-to-refresh it asks AccountController for user info, and the
 * callback ends the refresh and re-runs refreshUi, which reads the stored token and UserBody to
 * decide what is shown. refreshUi also asks MineController for points, whose results come back
 * through two small consumer classes that write the listener's count and the badge. Most menu
 * actions are wrapped in PendingLoginHelper.runWhenLoggedIn, and cache clearing runs in a
 * main-thread coroutine scope owned by the fragment and cancelled in onDestroy.
 */
package cn.daltefen.ipshanghai.ui.home

import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import app.analytics.AnalyticsHelper
import callback.Consumer1
import callback.Consumer2
import cn.bratetia.android.logger.Logger
import cn.bratetia.android.toast.PaperToast
import cn.bratetia.android.util.AppStoreUtils
import cn.bratetia.android.util.AppUtils
import cn.bratetia.android.viewbinding.fragment.VBCompatFragment
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.ShareBody
import cn.daltefen.ipshanghai.data.UserBody
import cn.daltefen.ipshanghai.databinding.FragmentHomeMineBinding
import cn.daltefen.ipshanghai.debug.SwitchFlavorDialogFragment
import cn.daltefen.ipshanghai.store.AppSettingsDataStore
import cn.daltefen.ipshanghai.store.UserBodyDataStore
import cn.daltefen.ipshanghai.ui.AppRouter
import cn.daltefen.ipshanghai.ui.home.controller.MineController
import cn.daltefen.ipshanghai.ui.home.helper.ShareHelper
import cn.daltefen.ipshanghai.ui.mine.controller.AccountController
import cn.daltefen.ipshanghai.ui.mine.helper.PendingLoginHelper
import cn.daltefen.ipshanghai.ui.mine.onekeylogin.OneKeyLoginUtils
import cn.daltefen.ipshanghai.utils.ChannelUtil
import cn.daltefen.ipshanghai.utils.FileHelper
import cn.daltefen.ipshanghai.utils.ImageLoader
import cn.daltefen.ipshanghai.utils.ToastUtils
import cn.daltefen.ipshanghai.widget.smart.PaperMaterialHeader
import com.gyf.immersionbar.ImmersionBar
import app.display.ScreenUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import listener.MineListener

/**
 * 首页--我的
 *
 */
class MineFragment : VBCompatFragment<FragmentHomeMineBinding>() {

    companion object {
        /**
         * A getter, not a stored value, so each access builds a new fragment instance.
         */
        val createMesh get() = MineFragment()
    }

    /**
     * Host-supplied holder of the shared message count, read in refreshUi and written by both
     * consumers; when it is null the count reads as 0 and writes are skipped.
     */
    private var listener: MineListener? = null

    //  屏幕代理者
    private val controller by lazy {
        MineController()
    }

    //  个人信息逻辑处理
    private val dataController by lazy {
        AccountController()
    }

    private val scope by lazy {
        // The Main dispatcher lets launched work touch views, and SupervisorJob keeps one failed
        // child from cancelling the others; after onDestroy cancels it, coroutines launched here
        // are cancelled at once.
        CoroutineScope(Dispatchers.Main + SupervisorJob())
    }
    /**
     * Created once on first use and reused for every loadPoints call made by refreshUi.
     */
    private val messageCountConsumer by lazy {
        MessageCountConsumer(this)
    }
    private val clearBadgeConsumer by lazy {
        BadgeClearConsumer(this)
    }
    private val helper by lazy {
        ShareHelper()
    }

    /**
     * 已登录时触发下拉刷新
     */
    fun refreshIfLoggedIn() {
        // Only fires with a stored token, matching refreshUi, which disables refresh when logged
        // out; autoRefresh triggers the listener that calls onRefresh, and a null binding makes
        // this do nothing.
        if (AppSettingsDataStore.hasUserToken()) {
            binding?.smartRefresh?.autoRefresh()
        }
    }

    fun setListener(listener: MineListener?) {
        this.listener = listener
    }

    fun loadHelperFragment() {
        // Same trophy share as the trophy icon, but gated only on the stored token and called from
        // outside the fragment.
        if (AppSettingsDataStore.hasUserToken()) {
            helper.shareTrophy(childFragmentManager)
        }
    }
    override fun getLayoutResId(): Int {
        return R.layout.fragment_home_mine
    }

    override fun getGenericClass(): Class<FragmentHomeMineBinding> =
        FragmentHomeMineBinding::class.java

    override fun onAfterViewCreated(view: View, savedInstanceState: Bundle?) {
        // Inside apply the receiver is the binding, which is why onLogoClick and onScrollChanged
        // are handed this.
        binding?.apply {
            // 初始化 状态栏
            ImmersionBar.with(this@MineFragment, false)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init()
            smartRefresh.setRefreshHeader(PaperMaterialHeader(requireContext()))

            // 1.一键登录
            btnLogin.setOnClickListener { view -> onOneKeyLoginClick(view) }
            // 2.消息按钮
            textMessage.setOnClickListener { view -> onLogoClick(this, view) }
            // The message count label forwards here, so both views share one login check and
            // destination.
            iconMessage.setOnClickListener { view -> onCollectClick(view) }
            // 3.快捷功能
            btnMineDownload.setOnClickListener { view -> onHistoryClick(view) }
            btnMineCollection.setOnClickListener { view -> onSubscribeClick(view) }
            // 4.系列功能
            btnAboutUs.setOnClickListener { view -> onSettingsClick(view) }
            // The long-press flavor switch is registered only on the preview channel; elsewhere a
            // long press on about-us has no handler.
            if (ChannelUtil.isPreviewChannel()) {
                btnAboutUs.setOnLongClickListener { view -> onSwitchFlavorLongClick(view) }
            }
            btnUserProtocol.setOnClickListener { view -> onOrderClick(view) }
            btnSettingPrivacy.setOnClickListener { view -> onWalletClick(view) }
            btnEvaluate.setOnClickListener { view -> onShareClick(view) }
            btnAccountSecurity.setOnClickListener { view -> onVipClick(view) }
            btnSettingPush.setOnClickListener { view -> onPushSettingsClick(view) }
            btnMineProduction.setOnClickListener { view -> onCouponClick(view) }
            iconTrophy.setOnClickListener { view -> onMessageClick(view) }
            btnCleanCache.setOnClickListener { view -> onCacheClick(view) }
            btnIncomeCenter.setOnClickListener { view -> onFavoriteClick(view) }
            btnCommentsFeedback.setOnClickListener { view -> onDownloadClick(view) }

            // 下拉刷新
            smartRefresh.setOnRefreshListener {
                onRefresh()
            }

            // Overwrites the default threshold with 50dp in pixels before the scroll listener is
            // set, so the top background reaches full opacity after scrolling that distance.
            scrollThresholdPx = ScreenUtils.dpToPx(50f, requireContext())
            nestedScrollView.setOnScrollChangeListener(
                NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                    onScrollChanged(this, v, scrollX, scrollY, oldScrollX, oldScrollY)
                })
        }
    }
    /**
     * Divisor for the scroll alpha, so it must stay above zero; the default holds only until
     * onAfterViewCreated replaces it.
     */
    private var scrollThresholdPx = 120 // 滑动阈值

    override fun onResume() {
        super.onResume()
        // The fetch is asynchronous, so refreshUi draws the stored data right away and the fetch
        // callback draws it again when results arrive.
        loadUserInfo()
        refreshUi()
        AnalyticsHelper.trackSimpleEvent("18")
    }

    override fun onDestroy() {
        // Cancels pending cache-clearing coroutines before the fragment is torn down.
        scope.cancel()
        super.onDestroy()
    }

    /**
     * 一键登录
     * @param view
     */
    private fun onOneKeyLoginClick(view: View) {
        OneKeyLoginUtils.getInstance().startQuickLogin()
    }

    /**
     * 长按切换 flavor
     */
    private fun onSwitchFlavorLongClick(view: View): Boolean {
        SwitchFlavorDialogFragment.create().show(parentFragmentManager, "MineFragment")
        return true
    }
    /**
     * 1.User Protocol
     * @param view
     */
    private fun onOrderClick(view: View) {
        AppRouter.openUserPolicy()
    }

    /**
     * 2.Privacy Policy
     * @param view
     */
    private fun onWalletClick(view: View) {
        AppRouter.openPrivacySettings()
    }

    /**
     * 3.evaluate
     * @param view
     */
    private fun onShareClick(view: View) {
        AppStoreUtils.openAppStore(requireActivity(), AppUtils.getAppPackageName() ?: "")
    }

    /**
     * 4.Account Security
     * @param view
     */
    private fun onVipClick(view: View) {

        // openVip runs inside runWhenLoggedIn rather than being called directly.
        PendingLoginHelper.instanceLazy.runWhenLoggedIn {
            openVip()
        }
    }

    private fun openVip() {
        AppRouter.openAccountSetting()
    }

    /**
     * 5.Push Settings
     * @param view
     */
    private fun onPushSettingsClick(view: View) {
        AppUtils.startActivity(AppUtils.getSettingsIntent())
    }

    /**
     * 6.Mine Productions
     * @param view
     */
    private fun onCouponClick(view: View) {
        PendingLoginHelper.instanceLazy.runWhenLoggedIn {
            openCoupon()
        }
    }

    private fun openCoupon() {
        AppRouter.openMineWorks()
    }

    /**
     * 消息数字点击，转交给消息按钮
     * @param view
     */
    private fun onLogoClick(binding: FragmentHomeMineBinding, view: View) {
        // callOnClick runs iconMessage's own listener, so the label needs no login handling of its
        // own.
        binding.iconMessage.callOnClick()
    }

    /**
     * 7.Award band
     * @param view
     */
    private fun onMessageClick(view: View) {
        PendingLoginHelper.instanceLazy.runWhenLoggedIn {
            showMessageDialog()
        }
    }

    private fun showMessageDialog() {
        // with supplies childFragmentManager as this, so the trophy share is hosted by this
        // fragment's child manager.
        with(childFragmentManager){
            helper.shareTrophy(this)
        }
    }

    /**
     * 8.Clear Cache
     * @param view
     */
    private fun onCacheClick(view: View) {
        scope.launch {
            try {
                // Called from a coroutine on the main dispatcher; the returned size decides which
                // toast is shown.
                val cacheSize = FileHelper.clearCache()
                // Sizes of 0 or 1 count as empty: a result of 1 shows cache_empty, while 2048 is
                // formatted with formatSize and shown through cache_size_format.
                if (cacheSize <= 1L) {
                    PaperToast.showStringRes(R.string.cache_empty)
                } else {
                    ToastUtils.showMessage(
                        getString(
                            R.string.cache_size_format,
                            FileHelper.formatSize(cacheSize.toDouble())
                        )
                    )
                }
            } catch (e: Exception) {
                // Any exception is only printed, so the user sees no toast in that case.
                e.printStackTrace()
            }
        }
    }

    /**
     * Income Center
     */
    private fun onFavoriteClick(view: View) {
        PendingLoginHelper.instanceLazy.runWhenLoggedIn {
            openFavorite()
        }
    }

    private fun openFavorite() {
        AppRouter.openIncomeCenter()
    }

    /**
     * Feedback
     */
    private fun onDownloadClick(view: View) {
        AppRouter.openFeedback()
    }

    /**
     * 下拉刷新
     */
    private fun onRefresh() {
        // Pull-to-refresh only refetches; the refresh indicator is stopped in the fetch callback.
        loadUserInfo()
    }
    private fun onScrollChanged(binding: FragmentHomeMineBinding,view: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        Logger.d("scrollY：$scrollY , oldScrollY:$oldScrollY")
        // Maps scroll distance to opacity and clamps it to 0..1, e.g. with a 150px threshold
        // scrollY 75 gives 0.5, scrollY 300 gives 1 and a negative overscroll value gives 0.
        var alpha: Float = (scrollY.toFloat() / scrollThresholdPx)
        if (alpha > 1) {
            alpha = 1f
        } else if (alpha < 0) {
            alpha = 0f
        }

        binding.topBg.alpha = alpha
    }

    /**
     * Message
     */
    private fun onCollectClick(view: View) {
        PendingLoginHelper.instanceLazy.runWhenLoggedIn {
            openCollect()
        }
    }

    private fun openCollect() {
        AppRouter.openMineMessage()
    }

    /**
     * Downloads
     */
    private fun onHistoryClick(view: View) {
        PendingLoginHelper.instanceLazy.runWhenLoggedIn {
            openHistory()
        }
    }

    private fun openHistory() {
        AppRouter.openMineDownloads()
    }

    /**
     * My collection（收藏）
     */
    private fun onSubscribeClick(view: View) {
        PendingLoginHelper.instanceLazy.runWhenLoggedIn {
            openSubscribe()
        }
    }

    private fun openSubscribe() {
        AppRouter.openMineCollection()
    }

    /**
     * 关于我们
     * @param view
     */
    private fun onSettingsClick(view: View) {
        AppRouter.openAbout()
    }

    /**
     * 请求用户信息刷新页面
     */
    private fun loadUserInfo() {
        // The callback ignores both returned bodies; refreshUi reads the token and UserBody from
        // the stores instead.
        dataController.fetchUserInfo(object : Consumer2<UserBody?, ShareBody?> {
            override fun accept(userBody: UserBody?, shareBody: ShareBody?) {
                // 结束刷新
                binding?.smartRefresh?.finishRefresh()
                // 刷新页面
                refreshUi()
            }
        })
    }

    /**
     * Zero or negative counts hide the badge with INVISIBLE, keeping its layout space; counts are
     * capped in text, e.g. 5 shows "5" and 150 shows "99+".
     */
    private fun showMessageCount(messageCount: Long) {
        binding?.apply {
            if (messageCount <= 0L) {
                textMessage.isInvisible = true
            } else {
                textMessage.isVisible = true
                textMessage.text = if (messageCount > 99L) "99+" else "$messageCount"
            }
        }
    }

    private fun refreshUi() {
        binding?.apply {
            // Token presence alone picks the branch; the UserBody store is read separately and may
            // still be null.
            if (AppSettingsDataStore.hasUserToken()) {
                // 启用智能刷新
                smartRefresh.setEnableRefresh(true)
                userLoginContainer.isVisible = true
                // 用户已经登录
                userUnLoginContainer.isVisible = false
                // 消息按钮
                val messageCount = listener?.getMessageCount() ?: 0L
                showMessageCount(messageCount)

                controller.loadPoints(messageCountConsumer, clearBadgeConsumer)
                // 用户信息
                val userBody = UserBodyDataStore.getUserBody()
                userBody?.let {
                    ImageLoader.load(it.headImg, userLogo)
                    userName.text = it.nickName
                    // 个人描述
                    if (!it.profile.isNullOrBlank()) {
                        userDesc.text = it.profile
                        userDesc.isVisible = true
                    } else {
                        userDesc.isVisible = false
                    }
                }

                // The click handler captures the body read above and is replaced on each
                // refreshUi, so a null body opens the personal page with id 0.
                userLoginContainer.setOnClickListener { userView ->
                    onProfileClick(
                        userBody,
                        userView
                    )
                }
                // authType 2 shows the income center row and its divider, any other value hides
                // both, and a null body leaves their visibility unchanged.
                val userBodyData = UserBodyDataStore.getUserBody()
                userBodyData?.let {
                    if (it.authType == 2) {
                        btnIncomeCenter.visibility = View.VISIBLE
                        incomeCenterLine.viewLine.visibility = View.VISIBLE
                    } else {
                        btnIncomeCenter.visibility = View.GONE
                        incomeCenterLine.viewLine.visibility = View.GONE
                    }
                }
            } else {
                // User not login
                userLoginContainer.isInvisible = true
                userUnLoginContainer.isVisible = true
                // 默认消息按钮
                textMessage.isInvisible = true
                textMessage.isInvisible = true
                btnIncomeCenter.visibility = View.GONE
                incomeCenterLine.viewLine.visibility = View.GONE
                // Disable pull-down refresh
                smartRefresh.setEnableRefresh(false)
            }
        }
    }

    /**
     * 个人信息页面
     */
    private fun onProfileClick(userBody: UserBody?, userView: View) {
        val userId = userBody?.userId ?: 0L
        AppRouter.openPersonal(userId)
    }

    private class MessageCountConsumer(private val fragment: MineFragment) :
        Consumer1<Long?> {
        /**
         * The listener receives the count even when it is null, while the badge is hidden for null
         * and otherwise follows showMessageCount's rules.
         */
        override fun accept(messageCount: Long?) {
            fragment.listener?.setMessageCount(messageCount)
            if (messageCount != null) {
                fragment.showMessageCount(messageCount)
            } else {
                fragment.binding?.textMessage?.isInvisible = true
            }
        }
    }

    private class BadgeClearConsumer(private val fragment: MineFragment) :
        Consumer2<String?, Boolean?> {
        /**
         * Both arguments are ignored; any call resets the shared count to 0 and hides the badge.
         */
        override fun accept(string: String?, isClear: Boolean?) {
            fragment.listener?.setMessageCount(0L)
            fragment.binding?.textMessage?.isInvisible = true
        }
    }
}
