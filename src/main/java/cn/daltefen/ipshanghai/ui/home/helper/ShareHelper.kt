/*
 * Opens a share dialog for a user's page and then fills it with a generated poster image. Both
 * entry points build a ShareBuilder from the title, share URL and download link, and show the
 * dialog straight away. They then suspend on the main dispatcher while the poster is produced. On
 * success the poster's file path is written into the builder, and only then is the builder set as
 * the dialog's share listener. shareTrophy reads its body from ShareBodyDataStore and uses the
 * preview dialog (builder type 2). shareUser takes the body as a parameter and uses the multi-card
 * dialog (type 1).
 */
package cn.daltefen.ipshanghai.ui.home.helper

import androidx.fragment.app.FragmentManager
import app.model.text.Description
import app.model.text.ListState
import app.model.text.Result
import app.model.text.TripleText
import app.model.text.Title
import cn.bratetia.android.util.AppUtils
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.ShareBody
import cn.daltefen.ipshanghai.share.ShareBuilder
import cn.daltefen.ipshanghai.share.ShareMoreCardDialogFragment
import cn.daltefen.ipshanghai.share.SharePreviewCardDialogFragment
import cn.daltefen.ipshanghai.share.poster.obtainPersonalPoster
import cn.daltefen.ipshanghai.share.poster.obtainPersonalUserPoster
import cn.daltefen.ipshanghai.store.ProtoLoadConfigStore
import cn.daltefen.ipshanghai.store.ShareBodyDataStore
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class ShareHelper {

    /**
     * The SupervisorJob keeps one failed share coroutine from cancelling the scope, so later calls
     * can still launch.
     */
    private val scope by lazy {
        CoroutineScope(Dispatchers.Main + SupervisorJob())
    }

    fun shareTrophy(fm: FragmentManager) {
        // Nothing is launched when the store holds no share body.
        val shareBody = ShareBodyDataStore.getShareBody() ?: return
        scope.launch {
            var shownFragment: SharePreviewCardDialogFragment? = null
            try {
                var shareTitle: String? = if (shareBody.channelName.isNullOrEmpty()) {
                    shareBody.title
                } else {
                    "${shareBody.title} | ${shareBody.channelName}"
                }
                shareTitle = "${shareBody.authorName} | 主页"
                // link is left empty here and is filled with the poster path once the poster
                // exists.
                val wechatBody = ListState().apply {
                    cover = shareTitle
                    desc = shareBody.shareUrl
                    count = shareBody.shareType
                }
                // alpha is formatted from R.string.e2 with the title, share URL and APK download
                // URL. beta is set to the poster path later.
                val sinaBody = TripleText().apply {
                    alpha = AppUtils.app.getString(
                        R.string.e2,
                        shareTitle,
                        shareBody.shareUrl,
                        ProtoLoadConfigStore.getShareDownloadApkUrl()
                    )
                }
                val shareBuilder = ShareBuilder()
                    .withSaveBody(Description())
                    .withWechatBody(wechatBody)
                    .withSinaBody(sinaBody)
                    .withLikeBody(Title().apply {
                        title = shareBody.shareUrl
                    })
                // If the builder returns another fragment type, this cast throws. The catch below
                // then has no fragment to dismiss.
                val shareFragment =
                    shareBuilder.createFragment(2) as SharePreviewCardDialogFragment

                shareFragment.show(fm, "share")
                // This is assigned only after show, so the catch dismisses a dialog only if one
                // was actually shown.
                shownFragment = shareFragment

                // Suspends on the main scope. A failed result dismisses the dialog.
                val result = obtainPersonalPoster(shareBody = shareBody)
                if (result is Result.Success) {
                    val filePath = result.data as File
                    shareBuilder.imageUrl = filePath.absolutePath
                    // A fresh Description that carries the poster path replaces the empty one
                    // passed at build time.
                    val saveBody2 = Description()
                    saveBody2.name = filePath.absolutePath
                    shareBuilder.withSaveBody(saveBody2)
                    wechatBody.link = filePath.absolutePath
                    sinaBody.beta = filePath.absolutePath
                    shareBuilder.withWechatBody(wechatBody)
                    shareBuilder.withSinaBody(sinaBody)
                    // The listener is attached only after every body holds the poster path. Until
                    // then this code gives the dialog no listener.
                    shareFragment.setShareListener(shareBuilder)
                } else {
                    // dismissAllowingStateLoss still works if the host's state was saved during
                    // the suspension, where dismiss would throw.
                    shareFragment.dismissAllowingStateLoss()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                shownFragment?.dismissAllowingStateLoss()
            }
        }
    }

    fun shareUser(shareBody: ShareBody, fm: FragmentManager) {
        scope.launch {
            var shownFragment: ShareMoreCardDialogFragment? = null
            try {
                var shareTitle: String? = if (shareBody.channelName.isNullOrEmpty()) {
                    shareBody.title
                } else {
                    "${shareBody.title} | ${shareBody.channelName}"
                }
                shareTitle = "${shareBody.authorName} | 主页"
                val shareBuilder = ShareBuilder()
                    .withSelectedIndex(1)
                    .withLikeBody(Title())
                    .withSaveBody(Description())
                val wechatBody = ListState().apply {
                    cover = shareTitle
                    // The author's head image fills link and beta here. The poster goes to
                    // imageUrls instead.
                    link = shareBody.authorHeadImg
                    desc = shareBody.shareUrl
                    count = shareBody.shareType
                }
                shareBuilder.withWechatBody(wechatBody)
                val sinaBody = TripleText().apply {
                    alpha = AppUtils.app.getString(
                        R.string.e2,
                        shareTitle,
                        shareBody.shareUrl,
                        ProtoLoadConfigStore.getShareDownloadApkUrl()
                    )
                    beta = shareBody.authorHeadImg
                }
                shareBuilder.withSinaBody(sinaBody)
                shareBuilder.withLikeBody(Title().apply {
                    title = shareBody.shareUrl
                })

                val shareFragment = shareBuilder.createFragment(1) as ShareMoreCardDialogFragment
                shareFragment.show(fm, "share")
                shownFragment = shareFragment

                // If the poster fails, the dialog is dismissed.
                val result = obtainPersonalUserPoster(shareBody = shareBody)
                if (result is Result.Success) {
                    val filePath = result.data as File
                    // Only the poster path goes into imageUrls, as a one-item list. The wechat and
                    // sina bodies keep the head image.
                    shareBuilder.imageUrls = arrayListOf(filePath.absolutePath)
                    shareFragment.setShareListener(shareBuilder)
                } else {
                    // A failed poster closes the dialog, which never had a listener set.
                    shareFragment.dismissAllowingStateLoss()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                shownFragment?.dismissAllowingStateLoss()
            }
        }
    }
}
