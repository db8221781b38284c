/*
 * Handles the taps on each target of a share dialog. It reads its data from the ShareProvider, and
 * every path that gets past its checks ends by calling dismiss on the DismissCallback. Saving
 * copies the file named by the share info into the gallery and has the media scanner pick it up,
 * all before returning. The WeChat and Moments paths check that the package is installed, then
 * download the share image in a coroutine and pass a ShareSDK parameter set to the platform, or
 * report a download error to ShareBuilder.listenerLazy. The Weibo path uses a local icon path or
 * downloads an icon, builds an image JSON, and shares it.
 */
package cn.daltefen.ipshanghai.share.listener

import android.graphics.BitmapFactory
import cn.bratetia.android.toast.ToastUtils
import cn.bratetia.android.util.AppUtils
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
import cn.daltefen.ipshanghai.utils.FileHelper
import callback.DismissCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.model.text.Result
import org.json.JSONObject
import java.io.File

/**
 * 单个分享渠道的点击处理
 *
 * @property shareProxy 提供分享所需的数据
 * @property consumer0 分享操作发起后的回调
 */
class ShareSingleListener(
    private val shareProxy: ShareProvider,
    private val consumer0: DismissCallback
) : ShareActionListener {

    /**
     * The scope is built on first use and lives as long as the listener. SupervisorJob keeps one
     * failed share coroutine from cancelling later ones. Main runs the ShareSDK calls on the UI
     * thread once the suspending download returns.
     */
    private val scope: CoroutineScope by lazy {
        CoroutineScope(Dispatchers.Main + SupervisorJob())
    }

    /**
     * A missing share info and a blank name both show the same failure toast and leave the dialog
     * open. Only the save path dismisses it.
     */
    override fun onShareStart() {
        val shareInfo = shareProxy.getShareInfo()
        if (shareInfo == null) {
            ToastUtils.showToast("保存失败")
            return
        }
        val filePath = shareInfo.name
        if (filePath.isNullOrBlank()) {
            ToastUtils.showToast("保存失败")
            return
        }
        val file = File(filePath)
        // The gallery copy is prefixed with the current millis, so a.png is saved as 12345_a.png,
        // and repeated saves get distinct names. The returned uri is then passed to the scan.
        FileHelper.scanMediaFile(
            uri = FileHelper.saveImageToGallery(
                file,
                "${System.currentTimeMillis()}_${file.name}"
            )
        )
        ToastUtils.showToast("保存成功，请前往相册查看")
        consumer0.dismiss()
    }

    override fun onClickWechatMoments() {
        // 微信
        if (!AppUtils.isAppInstalled("com.tencent.mm")) {
            ToastUtils.showToast(R.string.d2)
            return
        }
        val image = shareProxy.getShareImage()
        if (image == null) {
            ToastUtils.showToast("分享失败")
            return
        }
        // dismiss below runs right after launch, so the dialog closes before the download ends.
        // From here on, the outcome reaches the user only through ShareBuilder.listenerLazy.
        scope.launch {
            when (val result = downloadShareImage(image.link)) {
                is Result.Error -> {
                    // A new WechatMoments instance is reported as the platform, with -1 as the
                    // action code.
                    ShareBuilder.listenerLazy.onError(
                        WechatMoments(),
                        -1,
                        result.error
                    )
                }
                is Result.Success -> {
                    val file = result.data as File
                    val platform = ShareSDK.getPlatform(WechatMoments.NAME)
                    val params = Platform.ShareParams()
                    // The title comes from cover and the url from desc. The text comes from url
                    // only when that is non-empty, so an empty url leaves text unset.
                    params.title = image.cover
                    if (!image.url.isNullOrEmpty()) {
                        params.text = image.url
                    }
                    params.url = image.desc
                    params.imagePath = file.absolutePath
                    params.shareType = 2
                    platform.platformActionListener = ShareBuilder.listenerLazy
                    platform.share(params)
                }
            }
        }
        consumer0.dismiss()
    }

    override fun onShareCancel() {
    }

    /**
     * This path is the same as onClickWechatMoments, except that it shares to Wechat.NAME and
     * passes a Wechat instance to onError.
     */
    override fun onClickWechat() {
        if (!AppUtils.isAppInstalled("com.tencent.mm")) {
            ToastUtils.showToast(R.string.d2)
            return
        }
        val image = shareProxy.getShareImage()
        if (image == null) {
            ToastUtils.showToast("分享失败")
            return
        }
        scope.launch {
            when (val result = downloadShareImage(image.link)) {
                is Result.Error -> {
                    ShareBuilder.listenerLazy.onError(
                        Wechat(),
                        -1,
                        result.error
                    )
                }
                is Result.Success -> {
                    val file = result.data as File
                    val platform = ShareSDK.getPlatform(Wechat.NAME)
                    val params = Platform.ShareParams()
                    params.title = image.cover
                    if (!image.url.isNullOrEmpty()) {
                        params.text = image.url
                    }
                    params.url = image.desc
                    params.imagePath = file.absolutePath
                    params.shareType = 2
                    platform.platformActionListener = ShareBuilder.listenerLazy
                    platform.share(params)
                }
            }
        }
        consumer0.dismiss()
    }

    override fun onClickSina() {
        // 微博
        val channel = shareProxy.getShareChannel()
        if (channel == null) {
            ToastUtils.showToast("分享失败")
            return
        }

        scope.launch {
            // When beta is null or empty, an icon is downloaded, and a failed download gives null.
            // Otherwise beta is taken as a local file path, and its existence is not checked.
            val iconPath = if (channel.beta.isNullOrEmpty()) {
                val result = downloadIcon()
                if (result is Result.Success) result.data as File else null
            } else {
                File(channel.beta!!)
            }
            val icon = JSONObject()
            val platform = ShareSDK.getPlatform(SinaWeibo.NAME)
            val params = Platform.ShareParams()
            // This branch is reached only when beta was null or empty and the icon download
            // failed. The JSON then gets that same url value and fixed 120x120 dimensions.
            if (iconPath == null) {
                params.imageUrl = channel.beta
                icon.put("url", channel.beta)
                icon.put("width", 120)
                icon.put("height", 120)
            } else {
                params.imagePath = iconPath.absolutePath
                // The image size is read from the decoded file. If it cannot be decoded, the
                // fixed 120x120 of the branch above is used.
                val bitmap = BitmapFactory.decodeFile(iconPath.absolutePath)
                icon.put("url", iconPath.absolutePath)
                icon.put("width", bitmap?.width ?: 120)
                icon.put("height", bitmap?.height ?: 120)
            }
            // Both branches fill the JSON with url, width and height before it is set. fileImage
            // then receives iconPath, which may be null.
            params.setLcImage(icon)
            params.text = channel.alpha
            params.shareType = 8
            platform.platformActionListener = ShareBuilder.listenerLazy
            params.fileImage = iconPath
            platform.share(params)
        }
        consumer0.dismiss()
    }
}
