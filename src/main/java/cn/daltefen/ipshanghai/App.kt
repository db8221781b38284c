/*
 * Application class that sets up process-wide libraries at startup. The init block registers
 * SmartRefreshLayout defaults during construction, and attachBaseContext installs MultiDex.
 * onCreate stores the application context in the companion, then initializes utilities and push
 * setup. The full push SDK and deep links start only after the splash policy has been agreed.
 * onCreate then sets up network monitoring, Stetho, state-page layouts, a log-only RxJava error
 * handler and analytics whose debug and log switches follow DebugUtils. Last, it registers the
 * activity lifecycle tracker.
 */
package cn.daltefen.ipshanghai

import android.content.Context

import androidx.multidex.MultiDex

import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout

import cn.bratetia.android.logger.DefaultLogAdapter
import cn.bratetia.android.logger.Logger
import cn.bratetia.android.toast.ToastUtils
import cn.bratetia.android.util.AppUtils
import cn.bratetia.android.util.ScreenUtils
import cn.daltefen.android.analytics.AnalyticsConfig
import cn.daltefen.android.analytics.AnalyticsManager
import cn.daltefen.icppcc.anallytics.ActivityLifecycleTracker
import cn.daltefen.ipshanghai.push.UmengPushHelper
import cn.daltefen.ipshanghai.ui.moblink.MobLinkInitializer
import cn.daltefen.ipshanghai.ui.splash.SplashActivity
import cn.daltefen.ipshanghai.ui.work.utils.PlayerLayoutUtils
import cn.daltefen.ipshanghai.utils.CalligraphyInitializer
import cn.daltefen.ipshanghai.utils.ContextHelper
import cn.daltefen.ipshanghai.utils.DebugUtils
import cn.daltefen.ipshanghai.utils.GlobalConfig
import cn.daltefen.ipshanghai.utils.network.NetworkMonitorManager
import cn.daltefen.ipshanghai.widget.smart.PaperClassicsFooter
import cn.daltefen.ipshanghai.widget.smart.PaperRefreshHeader

import com.facebook.stetho.Stetho
import com.jsheng.stateswitchlayout.StateSwitchLayout
import com.mob.MobApplication
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.umeng.commonsdk.UMConfigure

import io.reactivex.plugins.RxJavaPlugins

class App : MobApplication() {
    /**
     * Process-wide values. context stays null until onCreate assigns it, so any read before then
     * sees null.
     */
    companion object {
        @JvmField
        var isDebug = false

        @JvmStatic
        var context: Context? = null

        var channel = "aigc_h5"
    }

    /**
     * Passed to SmartRefreshLayout as the default initializer, so these settings apply to every
     * refresh layout in the app.
     */
    private fun initRefreshLayout(context: Context, layout: RefreshLayout) {
        layout.setEnableAutoLoadMore(true)
        layout.setEnableOverScrollDrag(false)
        layout.setEnableOverScrollBounce(true)
        layout.setEnableLoadMoreWhenContentNotFull(true)
        layout.setEnableScrollContentWhenRefreshed(true)
        layout.setHeaderMaxDragRate(4f)
        layout.setFooterHeight(45f)
    }

    /**
     * Besides returning PaperRefreshHeader as the default header, this also calls D(true) on the
     * layout it is given.
     */
    private fun createRefreshHeader(context: Context, layout: RefreshLayout): RefreshHeader {
        layout.setEnableHeaderTranslationContent(true)
        return PaperRefreshHeader(context)
    }

    private fun createRefreshFooter( context: Context,  f: RefreshLayout): RefreshFooter {
        return PaperClassicsFooter(context)
    }

    /**
     * Runs during construction, before attachBaseContext and onCreate, so the refresh defaults are
     * registered before any layout is inflated.
     */
    init {
        SmartRefreshLayout.setDefaultRefreshInitializer(::initRefreshLayout)
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(::createRefreshHeader)
        SmartRefreshLayout.setDefaultRefreshFooterCreator(::createRefreshFooter)
        /*设置 SmartRefreshLayout 的默认配置以及默认刷新头部和底部*/
        PlayerLayoutUtils.initPlayer()
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // MultiDex must be installed here, before onCreate, so that classes in secondary dex files
        // can be loaded by the startup code.
        MultiDex.install(this)
        // 必须在 attachBaseContext 初始化！
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned before any other initialization so that App.context is already set during the
        // calls below.
        context = this
        Logger.addAdapter(DefaultLogAdapter())
        // 初始化工具类
        AppUtils.init(this)
        CalligraphyInitializer.initCalligraphy()
        // 初始化Push
        UmengPushHelper.apply {
            // Pre-initialization runs on every launch. Full push setup and MobLinkManager run only
            // when hasAgreedPolicy returns true; otherwise they are skipped for this process
            // start.
            UMConfigure.preInit(this@App, "YOUR_UMENG_APPKEY", channel)
            if (SplashActivity.isAdPermitted) {
                initAsync(this@App)
                MobLinkInitializer.initialize(this@App)
            }
        }
        ContextHelper.init(this)
        ToastUtils.init(this)

        NetworkMonitorManager.getInstance().init2(this)
        // 初始化Stetho
        Stetho.initializeWithDefaults(this)
        com.lzx.starrysky.f_2.J(this).s()
        GlobalConfig.init()
        // 加载状态页配置
        StateSwitchLayout.setBarUtils {
            // Gives StateSwitchLayout a function that supplies the status bar height on demand.
            ScreenUtils.statusBarHeight
        }
        StateSwitchLayout.setLayoutFactory(StateLayoutFactory())
        // 设置 RxJava 全局错误处理器
        RxJavaPlugins.setErrorHandler { RxErrorHandler(it) }

        // 埋点 sdk
        val config = AnalyticsConfig()
        // One flag drives both debug mode and logging, so they are always switched on or off
        // together.
        val debug = DebugUtils.isDebug()
        config.isDebug = debug
        config.openLog = debug
        AnalyticsManager.init(this, config)

        // 全局监听activity 可见日志
        registerActivityLifecycleCallbacks(ActivityLifecycleTracker())
    }

    /**
     * 错误处理回调
     */
    private object RxErrorHandler : (Throwable) -> Unit {
        /**
         * Logs only the message at debug level. The stack trace is dropped, and the error does not
         * crash the app.
         */
        override fun invoke(e: Throwable) {
            Logger.d("RxJava 异常捕获: ${e.message}")
        }
    }

    // 加载状态页配置
    class StateLayoutFactory : com.jsheng.stateswitchlayout.d() {
        /**
         * Supplies layout resource ids to StateSwitchLayout. b and c both return k3, so those two
         * states share one layout.
         */
        override fun a(): Int {
            return R.layout.j3
        }

        override fun b(): Int {
            return R.layout.k3
        }

        override fun c(): Int {
            return R.layout.k3
        }

        override fun d(): Int {
            return R.layout.l3
        }
    }

}
