/*
 * Runs the startup screen. It first requires acceptance of the user agreement, then loads remote
 * config and shows either a welcome ad with a once-per-second skip countdown or a daily-sign view
 * with a millisecond timer, and finally moves on to the home screen. Control flows from
 * onSaveState through the agreement dialogs to showMainContent, then through ConfigCallback,
 * AdInfoCallback or FlagCallback, then to a countdown, and ends in navigateToNext. The callbacks
 * share adInfo, loadConfig, delay, countDownTimer and disposables. EventBus events received
 * between onStart and onStop set flags that navigateToNext acts on.
 */
package cn.daltefen.ipshanghai.ui.splash

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import cn.bratetia.android.util.AppUtils
import cn.bratetia.android.viewbinding.activity.VBSwipeCompatActivity
import cn.daltefen.ipshanghai.MainActivity
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.AdInfo
import cn.daltefen.ipshanghai.data.DailySignBody
import cn.daltefen.ipshanghai.data.LoadConfigBody
import cn.daltefen.ipshanghai.databinding.ActivitySplashBinding
import cn.daltefen.ipshanghai.push.UmengPushHelper
import cn.daltefen.ipshanghai.share.listener.BottomSheetListener
import cn.daltefen.ipshanghai.store.ProtoLoadConfigStore
import cn.daltefen.ipshanghai.ui.AppRouter
import cn.daltefen.ipshanghai.ui.OnContextReadyListener
import cn.daltefen.ipshanghai.ui.advertise.view.WelcomeAdvertiseView
import cn.daltefen.ipshanghai.ui.dialog.AgreementDialog
import cn.daltefen.ipshanghai.ui.dialog.AgreementTipDialog
import cn.daltefen.ipshanghai.ui.home.controller.ConfigLoader
import cn.daltefen.ipshanghai.ui.mine.controller.AdInfoController
import cn.daltefen.ipshanghai.ui.moblink.LinkBody
import cn.daltefen.ipshanghai.ui.moblink.MobLinkHelper
import cn.daltefen.ipshanghai.ui.moblink.MobLinkInitializer
import cn.daltefen.ipshanghai.ui.photo.utils.PhotoBeanFactory
import cn.daltefen.ipshanghai.ui.splash.helper.AiGcKeyInitializer
import cn.daltefen.ipshanghai.ui.splash.helper.DailySharePosterHelper
import cn.daltefen.ipshanghai.ui.splash.helper.DailySignImageHelper
import cn.daltefen.ipshanghai.ui.splash.widget.DailySignViewFactory
import cn.daltefen.ipshanghai.utils.AdInfoChecker
import cn.daltefen.ipshanghai.utils.EnterWorksTracker
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import callback.Consumer1
import callback.Consumer2
import app.ui.view.ThreadUtils
import java.util.concurrent.TimeUnit

/**
 * 闪屏页：处理用户协议、开屏广告、每日签到及后续跳转。
 */
class SplashActivity :
    VBSwipeCompatActivity<ActivitySplashBinding>(),
    SplashCallback {



    companion object {
        /**
         * Reads the stored agreement state on every access, so it changes as soon as
         * acceptAgreement runs.
         */
        val isAdPermitted: Boolean
            get() = ProtoLoadConfigStore.isAcceptAgreement()
    }

    /**
     * Every countdown end and the skip text lead here, so they all share one exit path.
     */
    @SuppressLint("CheckResult")
    private fun proceedToNext() {
        navigateToNext()
    }

    private var countDownTimer: CountDownTimer? = null
    private var adInfo: AdInfo? = null
    /**
     * Set only by advertiseClickJump. navigateToNext reads it to forward the clicked ad.
     */
    private var adClicked = false
    private var h5Jumped = false
    private var h5JumpUrls: ArrayList<String>? = null
    private var unusedFlag = false
    private var loadConfig: LoadConfigBody? = null
    private val splashHelper by lazy { DailySharePosterHelper() }
    private var linkBody: LinkBody? = null
    /**
     * delay holds the milliseconds still left on the timer. onTick lowers it, so a timer restarted
     * after cancelCountdown resumes where it stopped. For example, a timer cancelled at 1800 ms
     * left restarts with 1800 ms rather than 3000.
     */
    private val defaultDelay = 3000L
    private var delay = defaultDelay
    private val disposables by lazy { CompositeDisposable() }
    private val mineController by lazy { AdInfoController() }
    private val widgetFactory by lazy { DailySignViewFactory() }

    override fun getGenericClass(): Class<ActivitySplashBinding> {
        return ActivitySplashBinding::class.java
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_splash
    }

    fun getCountDownTimer(): CountDownTimer? {
        return countDownTimer
    }

    fun setCountDownTimer(timer: CountDownTimer?) {
        countDownTimer = timer
    }

    override fun onSaveState(savedInstanceState: Bundle?) {
        // When the task holds screens other than splash and link screens, the activity finishes
        // here and shows no agreement, config or ad.
        if (!MobLinkHelper.instance.isTaskStackTop()) {
            finish()
            return
        }
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_STATUS_BAR).init()
        // The link body is read again in onNewIntent, so the latest intent's body is the one
        // forwarded by navigateToNext.
        linkBody = intent?.getParcelableExtra<LinkBody>("SPLASH_LINK_BODY")
        if (isAdPermitted) {
            showMainContent()
        } else {
            showAgreementDialog()
        }
    }

    /**
     * Starts the config load and sets the click handlers. Tapping the background retries the load
     * when nothing ended up running, and tapping the countdown text skips ahead.
     */
    private fun showMainContent() {
        ConfigLoader.loadConfig(
            configAction,
            flagAction
        )
        getBinding()?.let { safeBinding ->
            safeBinding.root.setOnClickListener { onRootClick(this) }
            safeBinding.countDownText.setOnClickListener { onSkipClick(this) }
        }
    }

    private fun onRootClick(activity: SplashActivity) {
        // The reload is skipped once a config timer exists or an ad countdown subscription has
        // been added. CompositeDisposable keeps completed entries until it is cleared, so after
        // any ad countdown the size stays above zero. A null ad result starts neither, which
        // leaves the tap as the way to retry.
        if (activity.countDownTimer != null || activity.disposables.size() > 0) return
        ConfigLoader.loadConfig(
            activity.configAction,
            activity.flagAction
        )
    }

    private fun onSkipClick(activity: SplashActivity) {
        // Skipping is ignored until the agreement has been accepted.
        if (isAdPermitted) activity.proceedToNext()
    }

    /**
     * Accepting stores the acceptance and starts the push and link SDKs before content loads.
     * Declining opens a tip dialog whose policy link reopens this dialog, so the user can only
     * proceed by agreeing in one of them.
     */
    private fun showAgreementDialog() {
        AgreementDialog.create().setListener(
            object : AgreementDialog.Listener {
                override fun onAgree() {
                    ProtoLoadConfigStore.acceptAgreement()
                    UmengPushHelper.initAsync(AppUtils.getApp())
                    MobLinkInitializer.initialize(AppUtils.getApp())
                    showMainContent()
                }

                override fun onDisagree() {
                    AgreementTipDialog.create()
                        .setListener(AgreementTipListener())
                        .show(supportFragmentManager, "AgreementTipDialog")
                }
            }
        ).show(supportFragmentManager, "AgreementDialog")
    }

    /**
     * Runs the same steps as the main dialog's onAgree, but initializes the SDKs before the
     * acceptance is stored.
     */
    private inner class AgreementTipListener : AgreementTipDialog.Listener {
        override fun onAgree() {
            UmengPushHelper.initAsync(AppUtils.getApp())
            MobLinkInitializer.initialize(AppUtils.getApp())
            ProtoLoadConfigStore.acceptAgreement()
            showMainContent()
        }

        override fun onPolicyClick() {
            showAgreementDialog()
        }
    }

    /**
     * With config present, the skip text is hidden and the daily-sign view fills the ad container.
     * The timer starts even when config is null, so the screen still moves on after the delay.
     */
    private fun showConfigAd() {
        val p = loadConfig
        if (p != null) {
            DailySignImageHelper.setSignInfo(p.dailySignInfo)
            getBinding()?.countDownText?.visibility = View.GONE
            val d = widgetFactory.create(this, p)
            addViewToContainer(d?.view)
        }
        startCountdown()
    }

    private fun startCountdown() {
        // The previous timer is cancelled first, so two timers cannot both reach proceedToNext.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(delay, 100L) {
            override fun onFinish() {
                proceedToNext()
            }

            override fun onTick(l: Long) {
                delay = l
            }
        }.also { it.start() }
    }

    private fun cancelCountdown() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    private fun addViewToContainer(v: View?) {
        // addView throws if the view already has a parent, so the view is detached from any old
        // parent first.
        if (v == null) return
        if (v.parent is ViewGroup) {
            val parent = v.parent as ViewGroup
            parent.removeView(v)
        }
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        getBinding()?.advertiseViewContainer?.addView(v, params)
    }

    /**
     * These are created lazily and only once. Being inner classes, they can read and write this
     * activity's fields.
     */
    private val adAction: Consumer1<AdInfo?> by lazy { AdInfoCallback() }
    private val flagAction: Consumer2<String, Boolean> by lazy { FlagCallback() }
    private val configAction: Consumer1<LoadConfigBody> by lazy { ConfigCallback() }

    private inner class AdInfoCallback : Consumer1<AdInfo?> {
        /**
         * A null ad does nothing here and starts no timer. A non-null ad whose isDaily value fails
         * isOneText gets the welcome ad. Otherwise the daily-sign view is shown, or, without
         * config, the screen moves straight on.
         */
        override fun accept(info: AdInfo?) {
            adInfo = info
            info?.let {
                EnterWorksTracker.INSTANCE.setWelcomeAdId(it.ad)
                if (!AdInfoChecker.INSTANCE.isOneText(it.isDaily)) {
                    showWelcomeAd(it)
                } else if (loadConfig != null) {
                    showConfigAd()
                } else {
                    proceedToNext()
                }
            }
        }
    }

    private inner class FlagCallback : Consumer2<String, Boolean> {
        /**
         * Both arguments are ignored. This is the fallback path: show the config view if config
         * has loaded, otherwise move on.
         */
        override fun accept(s: String?, b: Boolean?) {
            if (loadConfig != null) showConfigAd() else proceedToNext()
        }
    }

    private inner class ConfigCallback : Consumer1<LoadConfigBody> {
        /**
         * The body is stored before branching, because showConfigAd and AdInfoCallback read
         * loadConfig later. With no boot ad URL there is nothing to fetch, so the config view is
         * shown at once. If handleConfig returns true, it has taken over and will call onLoaded
         * through the lambda.
         */
        override fun accept(body: LoadConfigBody?) {
            AiGcKeyInitializer(body)
            loadConfig = body
            if (body?.bootAdUrl != null) {
                if (SplashConfigHandler2().handleConfig(body, this@SplashActivity) { onLoaded(it) }) return
                onLoaded(body)
            } else {
                showConfigAd()
            }
        }

        fun onLoaded(t: LoadConfigBody) {
            // On the direct path, the non-null assertion follows the bootAdUrl check in accept.
            mineController.fetchAdInfo(t.bootAdUrl!!, adAction, flagAction)
        }
    }

    /**
     * interval emits 0, 1, 2, and so on, and take keeps seconds + 1 of them, which the mapper
     * turns into seconds down to 0. For example, 6 shows 6, 5, 4, 3, 2, 1, 0 over about six
     * seconds, and onComplete then moves on. Errors are swallowed. The subscription is added to
     * disposables so onDestroy can stop it.
     */
    private fun startAdCountdown(seconds: Int) {
        val mapper = CountdownMapper(seconds)
        Observable.interval(0L, 1L, TimeUnit.SECONDS)
            .take((seconds + 1).toLong())
            .map(mapper)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                object : Observer<Long> {
                    override fun onNext(l: Long) {
                        updateCountdownText(l)
                    }

                    override fun onComplete() {
                        proceedToNext()
                    }

                    override fun onSubscribe(d: Disposable) {
                        disposables.add(d)
                    }

                    override fun onError(e: Throwable) {
                    }
                }
            )
    }

    private inner class CountdownMapper(private val time: Int) : (Long) -> Long {
        override fun invoke(l: Long): Long {
            return (time - l)
        }
    }

    /**
     * The text only appears once an ad result has been stored.
     */
    fun updateCountdownText(second: Long) {
        if (adInfo != null) {
            getBinding()?.countDownText?.let {
                it.visibility = View.VISIBLE
                it.text = getString(R.string.splash_countdown_skip, second)
            }
        }
    }

    fun showWelcomeAd(adInfo: AdInfo) {
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        val view = WelcomeAdvertiseView(this)
        getBinding()?.advertiseViewContainer?.addView(view, params)
        view.showAd(adInfo, "advertising_welcome_type",   true)
        // The ad's duration string is read as whole seconds. When it is null or empty, the
        // countdown uses 6.
        val time = if (!adInfo.duration.isNullOrEmpty()) adInfo.duration!!.toInt() else 6
        startAdCountdown(time)
    }

    /**
     * Disposing the ad countdown and cancelling the timer ensures neither calls proceedToNext
     * after the activity is destroyed. delay goes back to its 3000 ms default.
     */
    override fun onDestroy() {
        if (!disposables.isDisposed) {
            disposables.dispose()
            disposables.clear()
        }
        delay = defaultDelay
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    /**
     * For forward type "18", home opens with mode 0. Once its context is ready, the click URL is
     * sent as webUrl 500 ms later and this screen finishes. For other types, the click counts only
     * when the link check fails and the ad has a click URL or forward type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun advertiseClickJump(event: PhotoBeanFactory.LoadingItem) {
        val flag = AdInfoChecker.isInternalLinkType2(adInfo)
        if ("18" == adInfo?.forwardType) {
            AppRouter.openHomeWithModeAndCallback(this, 0,
                object : OnContextReadyListener {
                    override fun onContextReady(context: Context?) {
                        ThreadUtils.runOnMainThreadDelayed(this, 500L) {
                            val map = HashMap<String, String>()
                            map["webUrl"] = adInfo?.click ?: ""
                            AppRouter.dispatchForward(18, map)
                            finish()
                        }
                    }
                })
        } else {
            // If adInfo is null, both isEmpty checks are true and the condition is false. So
            // adClicked is only set when adInfo is non-null, which the assertion in navigateToNext
            // relies on.
            if (!flag && (!TextUtils.isEmpty(adInfo?.click) || !TextUtils.isEmpty(adInfo?.forwardType))) {
                adClicked = true
                navigateToNext()
            }
        }
    }

    /**
     * A failure reported through SplashCallback falls back to the config timer, resumed from the
     * current delay.
     */
    override fun onError(e: Throwable) {
        startCountdown()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        linkBody = intent?.getParcelableExtra<LinkBody>("SPLASH_LINK_BODY")
    }

    override fun onStart() {
        super.onStart()
        // Events are only received while the activity is started, and onStop unregisters before
        // the next start registers again.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onH5ClickJumpEvent(event: PhotoBeanFactory.PathListItem) {
        // Stores the event's URL list and sets h5Jumped, so navigateToNext forwards the list right
        // away.
        h5JumpUrls = event.parameters
        h5Jumped = true
        navigateToNext()
    }

    /**
     * If MainActivity is not in the stack, home is opened and this screen finishes 500 ms after
     * home's context is ready. Otherwise it finishes after 300 ms. The link, ad and H5 forwards
     * below run immediately, before that delayed finish.
     */
    fun navigateToNext() {
        if (!AppUtils.isActivityClassInStack(MainActivity::class.java)) {
            AppRouter.openHomeWithCallback(
                object : OnContextReadyListener {
                    override fun onContextReady(context: Context?) {
                        ThreadUtils.runOnMainThreadDelayed(this, 500L) { finish() }
                    }
                })
        } else {
            ThreadUtils.runOnMainThreadDelayed(this, 300L) { finish() }
        }
        MobLinkHelper.navigateFromForwardType(linkBody)
        if (adClicked) AppRouter.handleAdClick(adInfo!!)
        if (h5Jumped) AppRouter.handleForwardList(h5JumpUrls)
    }

    /**
     * The timer is stopped first so it cannot call navigateToNext a second time. The daily detail
     * opens only when the sign body has dateInfo.
     */
    override fun onSigned(dailySignBody: DailySignBody?) {
        cancelCountdown()
        navigateToNext()
        dailySignBody?.let { signBody ->
            signBody.dateInfo?.let { AppRouter.openDailyDetail(it) }
        }
    }

    /**
     * Unlike a plain restart, this resets delay so the timer runs the full 3000 ms again.
     */
    override fun onFinish2() {
        cancelCountdown()
        delay = defaultDelay
        startCountdown()
    }

    /**
     * The timer is paused while the share sheet is open. The close button restarts it from the
     * remaining delay. onDismiss restarts it only when no timer exists, so the close path, which
     * has already started one, does not start a second.
     */
    override fun onSuccess(dailySignBody: DailySignBody) {
        cancelCountdown()
        splashHelper.share(
            dailySignBody,
            supportFragmentManager,
            0,
            object : BottomSheetListener {
                override fun onSheetItemClick(dialog: BottomSheetDialogFragment, v: View) {
                    if (v.id == R.id.close) {
                        dialog.dismiss()
                        startCountdown()
                    }
                }

                override fun onDismiss() {
                    if (getCountDownTimer() == null) startCountdown()
                }
            }
        )
    }
}
