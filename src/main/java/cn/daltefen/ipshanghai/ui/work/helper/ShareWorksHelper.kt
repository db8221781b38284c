/*
 * Builds and shows a share dialog for a works item, then fills it with poster images produced in
 * the background. All work runs in one coroutine on the main dispatcher. The dialog is shown
 * first, and only afterwards are one or two posters generated. When at least one poster succeeds,
 * its file paths are added to the builder, and the builder is handed to the dialog as its share
 * listener. Any exception in the sequence is caught and printed.
 */
package cn.daltefen.ipshanghai.ui.work.helper

import androidx.fragment.app.FragmentManager
import app.model.text.Description
import app.model.text.ListState
import app.model.text.Result
import app.model.text.Title
import app.model.text.TripleText
import cn.bratetia.android.util.AppUtils
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.ShareBody
import cn.daltefen.ipshanghai.share.ShareBuilder
import cn.daltefen.ipshanghai.share.ShareMoreCardDialogFragment
import cn.daltefen.ipshanghai.share.poster.getShareNormalWorksDetailPoster
import cn.daltefen.ipshanghai.share.poster.getShareSpecialWorksDetailPoster
import cn.daltefen.ipshanghai.store.ProtoLoadConfigStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.io.File

class ShareWorksHelper {

    /**
     * The SupervisorJob keeps a failed share call from cancelling other launches in this scope.
     */
    private val scope by lazy { CoroutineScope(Dispatchers.Main + SupervisorJob()) }

    fun share(shareBody: ShareBody, fm: FragmentManager) {
        scope.launch {
            try {
                var shareTitle = shareBody.title

                // A null or empty channel leaves the title as it is; title "Spring" with channel
                // "Art" becomes "Spring | Art".
                if (!shareBody.channelName.isNullOrEmpty()) {
                    shareTitle += " | ${shareBody.channelName}"
                }

                // Index 2 is chosen exactly when a custom cover exists, which is the same
                // condition that triggers the special poster below.
                val shareBuilder: ShareBuilder = ShareBuilder()
                    .withSelectedIndex(if (!shareBody.customCoverUrl.isNullOrEmpty()) 2 else 1)
                    .withLikeBody(Title().apply { })
                    .withSaveBody(Description().apply { })
                    .withWechatBody(ListState().apply {
                        url = shareBody.authorName
                        desc = shareBody.shareUrl
                        cover = shareTitle
                        link = shareBody.sharePic
                        count = shareBody.shareType
                    }).withSinaBody(TripleText().apply {
                        // The Sina text is formatted from resource g2 with the title, author,
                        // share URL and download URL, in that order.
                        alpha = AppUtils.getApp().getString(
                            R.string.g2,
                            shareTitle,
                            shareBody.authorName,
                            shareBody.shareUrl,
                            ProtoLoadConfigStore.getShareDownloadApkUrl()
                        )
                        beta = shareBody.watermarkCoverUrl
                    }).withLikeBody(Title().apply {
                        title = shareBody.shareUrl
                    })

                // If the fragment is not a ShareMoreCardDialogFragment, the cast throws and the
                // catch below handles it.
                val morePosterFragment =
                    shareBuilder.createFragment(1) as ShareMoreCardDialogFragment
                morePosterFragment.show(fm, "share")


                val posterPaths: ArrayList<String> = arrayListOf()


                // Without a custom cover this stays null, so the Success check below fails and
                // only the normal poster can be added.
                val specialPosterResult = if (!shareBody.customCoverUrl.isNullOrEmpty()) {
                    getShareSpecialWorksDetailPoster(shareBody)
                } else {
                    null
                }

                val posterResult = getShareNormalWorksDetailPoster(shareBody)
                // The special poster path is added before the normal one; data that is not a File
                // adds an empty string.
                if (specialPosterResult is Result.Success) {
                    posterPaths.add((specialPosterResult.data as? File)?.absolutePath.orEmpty())
                }
                if (posterResult is Result.Success) {
                    posterPaths.add((posterResult.data as? File)?.absolutePath.orEmpty())
                }

                // If neither poster succeeds, the dialog stays open with no listener attached.
                if (posterPaths.isEmpty()) {
                    return@launch
                } else {
                    shareBuilder
                        .withImageUrls(posterPaths)
                    morePosterFragment.setShareListener(shareBuilder)
                }


            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
