/*
 * Opens a share sheet for a daily sign, called from either the splash screen or the daily sign
 * page. share logs an analytics event tagged with the source. On a main-thread coroutine it then
 * builds the WeChat, Weibo and save bodies and shows the sheet at once. When the poster image is
 * generated, share adds that local file to the sheet. If anything fails before the sheet appears,
 * the callback hears of it through onDismiss.
 */
package cn.daltefen.ipshanghai.ui.splash.helper

import android.text.SpannableStringBuilder
import android.util.Log
import androidx.fragment.app.FragmentManager
import cn.bratetia.android.util.AppUtils
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.DailySignBody
import cn.daltefen.ipshanghai.share.ShareBuilder
import cn.daltefen.ipshanghai.share.SharePreviewCardDialogFragment
import cn.daltefen.ipshanghai.share.listener.BottomSheetListener
import cn.daltefen.ipshanghai.share.poster.getShareSplashScreenPoster
import cn.daltefen.ipshanghai.store.ProtoLoadConfigStore
import app.analytics.AnalyticsHelper
import app.model.text.Description
import app.model.text.ListState
import app.model.text.Result
import app.model.text.TripleText
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class DailySharePosterHelper {

    companion object {
        // 开屏页
        const val SOURCE_SPLASH = 0

        // 日签
        const val SOURCE_DAILY_SIGN = 1
    }

    /**
     * The SupervisorJob keeps one failed launch from cancelling the scope, so later share calls
     * still run.
     */
    private val scope by lazy {
        CoroutineScope(Dispatchers.Main + SupervisorJob())
    }

    fun share(
        dailySignBody: DailySignBody,
        fm: FragmentManager,
        source: Int,
        callback: BottomSheetListener? = null
    ) {
        val eventBody = HashMap<String, String>().apply {
            // Any source other than SOURCE_SPLASH, including an unknown value, is tagged as the
            // daily sign page.
            this["source"] = if (source == SOURCE_SPLASH) "开屏" else "日签页"
        }
        // The event is sent before the coroutine starts, so it is recorded even when building the
        // sheet fails.
        AnalyticsHelper.trackEvent("19", eventBody)
        scope.launch {
            // Set right after show(). An exception thrown later, for example by the poster
            // request, is then only logged while the sheet stays open.
            var shown = false
            try {
                // 微信分享
                val wechatBody = ListState().apply {
                    this.cover = ""
                }
                // 微博分享
                val dailySign = dailySignBody
                // When dateInfo is null the title is empty, and the Weibo text is still built with
                // it.
                val shareTitle =
                    dailySign.dateInfo?.let {
                        "我的上海 | ${it.year}年${it.month}月${it.day}日"
                    } ?: ""
                // 准备微博分享的数据
                val weiboShareText = SpannableStringBuilder().apply {
                    // 摘要部分
                    dailySign.abstractInfo?.toList()?.forEachIndexed { _, it ->
                        append(it).append(" ") // 添加内容和空格
                    }

                    // shareInfo must be non-null. Otherwise this throws before the sheet is shown,
                    // and the catch below logs the error and reports a dismiss.
                    append(dailySign.shareInfo!!.qrCodeShareUrl)
                }
                // The Weibo text fills a format resource with the title, the space-separated
                // abstract items followed by the QR share URL, and the download link.
                val sinaBody = TripleText().apply {
                    this.alpha = AppUtils.getApp().getString(
                        R.string.daily_sign_weibo_share,
                        shareTitle,
                        weiboShareText.toString(),
                        ProtoLoadConfigStore.getShareDownloadApkUrl()
                    )
                }
                // 保存分享的数据模型
                val share = Description()

                // 创建分享构建器
                val shareBuilder = ShareBuilder().withSaveBody(share).withWechatBody(wechatBody)
                    .withSinaBody(sinaBody)


                // If createFragment(2) returns another fragment type, the cast throws before
                // show(), so the catch reports a dismiss.
                val shareFragment: SharePreviewCardDialogFragment =
                    shareBuilder.createFragment(2) as SharePreviewCardDialogFragment

                shareFragment.eventListener = callback

                // The sheet appears before the poster request starts. Until that request succeeds,
                // it carries only the text bodies built above.
                shareFragment.show(fm, "share")
                shown = true

                // 获取开屏分享海报
                when (val result = dailySignBody.getShareSplashScreenPoster()) {
                    is Result.Success -> {
                        // 收到请求后，设置图片的本地地址到分享构建器，支持菜单操作分享
                        val img = result.data as File
                        // result.data must be a File, or the cast throws while the sheet is open.
                        // The file's path becomes the image URL, the save body name, the WeChat
                        // link and the Weibo beta field.
                        shareBuilder.withImageUrl(img.absolutePath)
                        val saveBody = Description().apply {
                            this.name = img.absolutePath
                        }
                        shareBuilder.withSaveBody(saveBody)

                        wechatBody.apply {
                            this.link = img.absolutePath
                        }

                        sinaBody.apply {
                            this.beta = img.absolutePath
                        }

                        shareBuilder.withWechatBody(wechatBody)
                        shareBuilder.withSinaBody(sinaBody)

                        // 更新分享菜单数据
                        shareFragment.setShareListener(shareBuilder)
                    }

                    // A failed poster closes the sheet, which tells the caller through onDismiss.
                    else -> shareFragment.dismissAllowingStateLoss()
                }
            } catch (e: Exception) {
                Log.e("DailySharePosterHelper", "share failed", e)
                // A sheet that never showed never dismisses, so the caller hears of it here.
                if (!shown) callback?.onDismiss()
            }
        }
    }
}
