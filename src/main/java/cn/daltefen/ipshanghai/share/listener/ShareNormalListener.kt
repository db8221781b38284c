/*
 * Reacts to share-sheet taps by building ShareSDK parameters from the models in shareProxy and
 * passing them to the WeChat, WeChat Moments or Weibo platform, with ShareBuilder.listenerLazy
 * getting each outcome. The WeChat paths download the share image, then share a video or webpage.
 * The Weibo path shares an image by URL or by a downloaded icon, and the cancel path copies text
 * to the clipboard. Downloads run in coroutines, while consumer0.dismiss() is called at once on
 * the calling thread. A missing model shows a toast and leaves the sheet open.
 */
package cn.daltefen.ipshanghai.share.listener

import callback.DismissCallback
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
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.model.text.Result

class ShareNormalListener(
    private val shareProxy: ShareProvider,
    private val consumer0: DismissCallback
) : ShareActionListener {

    /**
     * Created on first use. Dispatchers.Main runs the share calls after each suspending download
     * on the main thread, and SupervisorJob keeps one failed launch from cancelling the others.
     * Nothing here ever cancels this scope.
     */
    private val scope: CoroutineScope by lazy {
        CoroutineScope(Dispatchers.Main + SupervisorJob())
    }

    override fun onShareStart() {
    }

    override fun onClickWechatMoments() {
        // Both WeChat paths stop here with a toast when the checked package is not installed, so
        // neither a download nor a dismiss happens.
        if (!AppUtils.isAppInstalled("com.tencent.mm")) {
            ToastUtils.showShort(R.string.d2)
            return
        }
        shareProxy.shareImage?.let {
            scope.launch {
                // A download error goes to the shared listener with code -1 and a new
                // WechatMoments instance, and nothing is shared.
                when (val result = downloadShareImage(it.link)) {
                    is Result.Error -> ShareBuilder.listenerLazy.onError(
                        WechatMoments(),
                        -1,
                        result.error
                    )

                    is Result.Success -> {
                        // The cast assumes a successful download carries a File; any other type
                        // throws inside the coroutine.
                        val file = result.data as File
                        val platform =
                            ShareSDK.getPlatform(WechatMoments.NAME)
                        // Fields are mapped as they stand: cover becomes the title, url becomes
                        // the text only when non-empty, and desc becomes the link. A count of 2 or
                        // 6 selects SHARE_VIDEO; any other value, say 3, gives SHARE_WEBPAGE.
                        val shareParam = Platform.ShareParams().apply {
                            title = it.cover
                            if (!it.url.isNullOrEmpty()) {
                                setText(it.url)
                            }
                            url = it.desc
                            imagePath = file.absolutePath
                            shareType =
                                if (it.count == 2 || it.count == 6) Platform.SHARE_VIDEO else Platform.SHARE_WEBPAGE
                        }
                        // The listener is set before share() so that this share's callbacks reach
                        // ShareBuilder.listenerLazy.
                        platform.platformActionListener =
                            ShareBuilder.listenerLazy
                        platform.share(shareParam)
                    }
                }
            }
            // Runs as soon as the coroutine is launched, before the download finishes.
            consumer0.dismiss()
        } ?: ToastUtils.showText("分享失败")
    }

    override fun onShareCancel() {
        // Copies the title of shareQrCode and dismisses the sheet; a null model only shows a
        // toast.
        shareProxy.shareQrCode?.let {
            ClipboardUtils.copyText(it.title)
            ToastUtils.showShort(R.string.c2)
            consumer0.dismiss()
        } ?: ToastUtils.showText("链接复制失败")
    }

    override fun onClickWechat() {
        if (!AppUtils.isAppInstalled("com.tencent.mm")) {
            ToastUtils.showShort(R.string.d2)
            return
        }
        shareProxy.shareImage?.let {
            scope.launch {
                // Same flow as the Moments path, but for the Wechat platform.
                when (val result = downloadShareImage(it.link)) {
                    is Result.Error -> ShareBuilder.listenerLazy.onError(
                        Wechat(),
                        -1,
                        result.error
                    )

                    is Result.Success -> {
                        val file = result.data as File
                        val platform = ShareSDK.getPlatform(Wechat.NAME)
                        val shareParam = Platform.ShareParams().apply {
                            title = it.cover
                            if (!it.url.isNullOrEmpty()) {
                                setText(it.url)
                            }
                            url = it.desc
                            imagePath = file.absolutePath
                            shareType =
                                if (it.count == 2 || it.count == 6) Platform.SHARE_VIDEO else Platform.SHARE_WEBPAGE
                        }
                        platform.platformActionListener =
                            ShareBuilder.listenerLazy
                        platform.share(shareParam)
                    }
                }
            }
            consumer0.dismiss()
        } ?: ToastUtils.showText("分享失败")
    }

    override fun onClickSina() {
        shareProxy.shareChannel?.let { model ->
            scope.launch {
                // Stays null when beta is set, or when the icon download fails; in that case
                // imagePath is set to null.
                var file: File? = null
                // Without an image URL, fall back to the downloaded icon file
                if (model.beta.isNullOrEmpty()) {
                    val result = downloadIcon()
                    if (result is Result.Success) {
                        file = result.data as File
                    }
                }
                val platform = ShareSDK.getPlatform(SinaWeibo.NAME)
                val shareParam = Platform.ShareParams().apply {
                    // A non-empty beta is shared as a remote imageUrl, and no download is made;
                    // otherwise the local icon path is used.
                    if (!model.beta.isNullOrEmpty()) {
                        imageUrl = model.beta
                    } else {
                        imagePath = file?.absolutePath
                    }
                    text = model.alpha
                    shareType = Platform.SHARE_IMAGE
                }
                platform.platformActionListener =
                    ShareBuilder.listenerLazy
                platform.share(shareParam)
            }
            // As in the WeChat paths, the sheet closes before the coroutine finishes.
            consumer0.dismiss()
        } ?: ToastUtils.showText("分享失败")
    }
}
