/*
 * Keeps shared state for daily-sign boot images and downloads the images for future days into a
 * local cache directory. Callers store the sign info with setSignInfo, which also clears the
 * loading flag, and then call startPrefetch, which does nothing while loading is set. The prefetch
 * picks the image variant that matches the screen's aspect ratio. It then downloads each image not
 * yet cached, one after another, on the IO dispatcher inside a Main-based supervisor scope, and
 * names each cached file by the URL's hashCode.
 */
package cn.daltefen.ipshanghai.ui.splash.helper

import app.display.ScreenUtils
import cn.bratetia.android.logger.Logger
import cn.bratetia.android.util.AppUtils
import cn.bratetia.android.util.FileUtils
import cn.daltefen.ipshanghai.ImageLoader
import cn.daltefen.ipshanghai.data.DailySignBody
import cn.daltefen.ipshanghai.data.DailySignInfoBody
import cn.daltefen.ipshanghai.utils.FileHelper
import java.io.File
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object DailySignImageHelper {
    /**
     * Logs uncaught exceptions from launched coroutines. A failing download ends that launch's
     * whole loop, so later items wait for the next prefetch; SupervisorJob keeps the scope usable
     * for later launches.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable: Throwable ->
        Logger.d("coroutineExceptionHandler ,type :$throwable")
    }
    @get:JvmName("lazyScope")
    private val scope by lazy {
        CoroutineScope(Dispatchers.Main + SupervisorJob() + exceptionHandler)
    }
    private var cacheDir = File(FileHelper.getExternalCacheDir2(), "daily")
    private var signInfo: DailySignInfoBody? = null
    /**
     * Set by prefetchFutureSigns and cleared only through setSignInfo or setLoading.
     */
    private var loading = false

    /**
     * 获取缓存目录
     *
     * @return File
     */
    fun getCacheDir(): File {
        return cacheDir
    }

    /**
     * 获取签到信息
     *
     * @return DailySignInfoBody?
     */
    fun getSignInfo(): DailySignInfoBody? {
        return signInfo
    }

    /**
     * 是否加载中
     *
     * @return Boolean
     */
    fun isLoading(): Boolean {
        return loading
    }

    /**
     * android日常签到 开始预加载
     */
    fun startPrefetch() {
        if (loading) return
        prefetchFutureSigns()
    }

    /**
     * 设置缓存目录
     *
     * @param cacheDir File
     */
    fun setCacheDir(cacheDir: File) {
        this.cacheDir = cacheDir
    }

    /**
     * 设置签到信息
     *
     * @param signInfo DailySignInfoBody?
     */
    fun setSignInfo(signInfo: DailySignInfoBody?) {
        this.signInfo = signInfo
        this.loading = false
    }

    /**
     * 设置加载状态
     *
     * @param loading Boolean
     */
    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    private fun getScope(): CoroutineScope {
        return scope
    }

    /**
     * Buckets by height/width: 2400x1080 gives 2.22 and tier 1, 1920x1080 gives 1.778 and tier 2,
     * 800x480 gives 1.67 and tier 3; landscape sizes give ratios below 1 and so tier 3.
     */
    private fun getScreenTier(): Int {
        val screenWidth = ScreenUtils.getScreenWidth(AppUtils.getApp())
        val screenHeight = ScreenUtils.getScreenHeight(AppUtils.getApp())
        val ratio = screenHeight.toFloat() / screenWidth
        return when {
            ratio > 2.16 -> 1  // 全面屏 → big
            ratio <= 1.77 -> 3 // 旧式屏 → small
            else -> 2          // 中间    → mid
        }
    }

    private fun pickBootImage(body: DailySignBody?): String? {
        return when (getScreenTier()) {
            1 -> body?.bootImgBig
            2 -> body?.bootImgMid
            else -> body?.bootImgSmall
        }
    }

    private fun prefetchFutureSigns() {
        // The flag is set before the empty check, so it stays true even when there is nothing to
        // fetch.
        loading = true

        val futureSigns = signInfo?.dailySignFuture
        if (futureSigns.isNullOrEmpty()) {
            return
        }

        // Filtering with the same picker means each url used in the loop is non-empty, though the
        // tier is recomputed on every call.
        val signs =
            futureSigns.filter { !pickBootImage(it).isNullOrEmpty() }
        getScope().launch {
            for (item in signs) {
                withContext(Dispatchers.IO) {
                    val coverUrl = pickBootImage(item)
                    val target = File(cacheDir, "${coverUrl?.hashCode() ?: 0}")
                    // An existing file means the image was cached by an earlier prefetch, so it is
                    // not downloaded again.
                    if (target.exists()) {
                        return@withContext
                    }
                    Logger.a("loadDailySign, download ， coverUrl:$coverUrl")
                    // get() blocks the IO thread until the download finishes, which keeps the
                    // downloads sequential.
                    val coverFile = ImageLoader.with(AppUtils.getApp())
                        .downloadOnly()
                        .load(coverUrl)
                        .submit().get()
                    FileUtils.copy(
                        coverFile,
                        target,
                        object : FileUtils.OnReplaceListener {
                            // Answers true whenever FileUtils asks about replacing the target.
                            override fun onReplace(): Boolean {
                                return true
                            }
                        },
                    )
                }
            }
        }
    }
}
