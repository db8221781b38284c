/*
 * Handles a share panel's actions for WeChat Moments, WeChat chat, Sina Weibo and copying text to
 * the clipboard. Each share action reads its data from the ShareProvider and launches a coroutine
 * on a main-thread scope. That coroutine downloads an image or icon, fills a ShareSDK
 * Platform.ShareParams and hands it to the platform, with ShareBuilder.listenerLazy as the result
 * listener. The dismiss callback runs right after the launch, so the panel closes before the
 * download or share finishes. In the WeChat paths a failed download is reported through the same
 * listener's onError with code -1, and missing provider data shows a toast instead.
 */
package cn.daltefen.ipshanghai.share.listener

import cn.bratetia.android.toast.ToastUtils
import cn.bratetia.android.util.AppUtils
import cn.bratetia.android.util.ClipboardUtils
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.sina.weibo.SinaWeibo
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.share.ShareBuilder
import cn.daltefen.ipshanghai.share.ShareProvider
import cn.daltefen.ipshanghai.share.download.downloadIcon
import cn.daltefen.ipshanghai.share.download.downloadShareImage
import app.model.text.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import callback.DismissCallback
import java.io.File

/**
 *  微信朋友圈分享，复制链接，微信分享，微博分享
 */
 class ShareMoreListener(
    private val shareProxy: ShareProvider,
    private val consumer0: DismissCallback
) : ShareActionListener {

    /**
     * The scope is built on the first share click. With a SupervisorJob, one failing share
     * coroutine does not cancel the others launched later.
     */
    private val scope by lazy {
        CoroutineScope(Dispatchers.Main + SupervisorJob())
    }

    override fun onShareStart() {
    }

    override fun onClickWechatMoments() {
        //点击微信朋友圈
        //检测微信是否安装
        if (!AppUtils.isAppInstalled("com.tencent.mm")) {
            // The early return skips the download and leaves the panel open, because dismiss is
            // never reached.
            ToastUtils.showShort(R.string.d2)
            return
        }
        // When getShareImage returns null, only the "分享失败" toast is shown and the panel stays
        // open.
        shareProxy.getShareImage()?.let {
            scope.launch {
                // downloadShareImage suspends inside the coroutine, and the result decides between
                // reporting an error and sharing.
                when (val imageResult = downloadShareImage(it.link)) {
                    is Result.Error -> {
                        //下载过程中出现了问题
                        ShareBuilder.listenerLazy.onError(
                            WechatMoments(), -1, imageResult.error
                        )
                    }

                    is Result.Success -> {
                        // The cast expects success data to be a File. Any other type would throw
                        // ClassCastException inside the coroutine, and no error would be reported.
                        val file = imageResult.data as File
                        val actionPlatform = ShareSDK.getPlatform(WechatMoments.NAME)
                        val shareParams = Platform.ShareParams()
                        //分享的标题
                        shareParams.title = it.cover
                        //分享的描述
                        if (!it.url.isNullOrEmpty()) {
                            // The text is set only for a non-empty url, so a null or empty value
                            // leaves the ShareParams default in place.
                            shareParams.text = it.url
                        }
                        shareParams.url = it.desc
                        //图片地址
                        shareParams.imagePath = file.absolutePath
                        //设置分享类型
                        shareParams.shareType = if (it.count == 2 || it.count == 6) {
                            6
                        } else {
                            4
                        }
                        //设置监听
                        actionPlatform.platformActionListener = ShareBuilder.listenerLazy
                        //分享
                        actionPlatform.share(shareParams)
                    }
                }
            }
            // This runs as soon as the coroutine is launched, not after the share completes.
            consumer0.dismiss()
        } ?: ToastUtils.showShort("分享失败")
    }

    /**
     * Mirrors onClickWechatMoments step for step but targets the Wechat platform, so changes to
     * one usually need the same change in the other.
     */
    override fun onClickWechat() {
        //点击微信
        //检测微信是否安装
        if (!AppUtils.isAppInstalled("com.tencent.mm")) {
            ToastUtils.showShort(R.string.d2)
            return
        }
        shareProxy.getShareImage()?.let {
            scope.launch {
                when (val imageResult = downloadShareImage(it.link)) {
                    is Result.Error -> {
                        //下载过程中出现了问题
                        ShareBuilder.listenerLazy.onError(
                            Wechat(), -1, imageResult.error
                        )
                    }

                    is Result.Success -> {
                        val file = imageResult.data as File
                        val actionPlatform = ShareSDK.getPlatform(Wechat.NAME)
                        val shareParams = Platform.ShareParams()
                        //分享的标题
                        shareParams.title = it.cover
                        //分享的描述
                        if (!it.url.isNullOrEmpty()) {
                            shareParams.text = it.url
                        }
                        shareParams.url = it.desc
                        //图片地址
                        shareParams.imagePath = file.absolutePath
                        //设置分享类型
                        shareParams.shareType = if (it.count == 2 || it.count == 6) {
                            6
                        } else {
                            4
                        }
                        //设置监听
                        actionPlatform.platformActionListener = ShareBuilder.listenerLazy
                        //分享
                        actionPlatform.share(shareParams)
                    }
                }
            }
            consumer0.dismiss()
        } ?: ToastUtils.showShort("分享失败")
    }


    /**
     * Copies the title of the getShareQrCode result. The panel is dismissed only when that result
     * is non-null.
     */
    override fun onShareCancel() {
        //复制链接
        val copyUrl = shareProxy.getShareQrCode()
        if (copyUrl != null) {
            ClipboardUtils.copyText(copyUrl.title)
            ToastUtils.showShort(R.string.c2)
            consumer0.dismiss()
        } else {
            ToastUtils.showShort("链接复制失败")
        }
    }

    /**
     * Unlike the WeChat paths, no app-installed check is made before sharing.
     */
    override fun onClickSina() {
        //点击微博
        val channelText = shareProxy.getShareChannel()
        if (channelText != null) {
            scope.launch {
                // 没有图片链接时才下载本地图标
                val file = if (channelText.beta.isNullOrEmpty()) {
                    // A failed icon download gives a null file. The share still goes ahead with a
                    // null imagePath, and no error is reported.
                    when (val iconResult = downloadIcon()) {
                        is Result.Success -> {
                            iconResult.data as File
                        }

                        else -> {
                            //下载过程中出现了问题
                            null
                        }
                    }
                } else {
                    null
                }
                val actionPlatform = ShareSDK.getPlatform(SinaWeibo.NAME)
                val shareParams = Platform.ShareParams()
                // A non-empty beta is shared by URL. Otherwise the downloaded local icon path is
                // used.
                if (!channelText.beta.isNullOrEmpty()) {
                    shareParams.imageUrl = channelText.beta
                } else {
                    shareParams.imagePath = file?.absolutePath
                }
                shareParams.text = channelText.alpha
                //设置分享类型
                shareParams.shareType = 2
                //设置监听
                actionPlatform.platformActionListener = ShareBuilder.listenerLazy
                //分享
                actionPlatform.share(shareParams)
            }
            // As in the WeChat paths, the panel closes before the coroutine finishes.
            consumer0.dismiss()
        } else {
            ToastUtils.showShort("分享失败")
        }
    }

}
