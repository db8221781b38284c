/*
 * Opens the share sheet for an activity, taking one of two paths depending on whether the
 * ShareBody has a custom cover URL. Without one, share hands off to a lazily created
 * ShareDisplayer. With one, it fills the share payloads inside a main-dispatcher coroutine and
 * shows dialog index 1. It then builds a poster, and only if that yields a path does it attach the
 * image list and the builder as the dialog's share listener. The scope uses a SupervisorJob, so
 * one failed launch does not cancel its siblings.
 */
package cn.daltefen.ipshanghai.ui.act.helper

import androidx.fragment.app.FragmentManager
import cn.bratetia.android.util.AppUtils
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.ShareBody
import cn.daltefen.ipshanghai.share.ShareBuilder
import cn.daltefen.ipshanghai.share.ShareMoreCardDialogFragment
import cn.daltefen.ipshanghai.share.poster.buildShareActDetailPoster
import cn.daltefen.ipshanghai.store.ProtoLoadConfigStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.model.text.Description
import app.model.text.ListState
import app.model.text.Result
import app.model.text.Title
import app.model.text.TripleText
import java.io.File

class ActShareHelper {
    private val scope by lazy {
        CoroutineScope(Dispatchers.Main + SupervisorJob())
    }

    private val displayer by lazy {
        ShareDisplayer()
    }

    private fun display(body: ShareBody, fm: FragmentManager) {
        displayer.show(body, fm)
    }

    fun share(shareBody: ShareBody, fm: FragmentManager) {
        if (shareBody.customCoverUrl.isNullOrEmpty().not()) {
            scope.launch {
                try {
                    // The channel is appended after " | " when present, so title "Expo" with
                    // channel "Art" gives "Expo | Art".
                    val shareTitle = if (shareBody.channelName.isNullOrEmpty()) {
                        shareBody.title
                    } else {
                        "${shareBody.title} | ${shareBody.channelName}"
                    }
                    val builder = ShareBuilder()
                        .withSelectedIndex(1)
                        .withLikeBody(Title())
                        .withSaveBody(Description())
                        .withWechatBody(ListState().apply {
                            this.cover = shareTitle
                            this.url = shareBody.authorName
                            this.link = shareBody.sharePic
                            this.desc = shareBody.shareUrl
                            this.count = shareBody.shareType
                        })
                        .withSinaBody(TripleText().apply {
                            this.alpha = AppUtils.getApp().getString(
                                R.string.e2,
                                shareTitle,
                                shareBody.shareUrl,
                                ProtoLoadConfigStore.getShareDownloadApkUrl()
                            )
                            this.beta = shareBody.watermarkCoverUrl
                        })
                        .withLikeBody(Title().apply {
                            this.title = shareBody.shareUrl
                        })
                    // If index 1 yields another fragment type, the cast throws, and the catch
                    // below only logs it.
                    val fragment = builder.createFragment(1) as ShareMoreCardDialogFragment
                    fragment.show(fm, "share")
                    val resultList = arrayListOf<String>()
                    // The poster is built after fragment.show is called.
                    val shareImage = buildShareActDetailPoster(shareBody)
                    if (shareImage is Result.Success) {
                        // A successful result whose data is not a File still adds an empty string.
                        resultList.add((shareImage.data as? File)?.absolutePath ?: "")
                    }
                    if (resultList.isNotEmpty()) {
                        builder.withImageUrls(resultList)
                        // On poster failure the dialog is left showing without this builder set as
                        // its listener.
                        fragment.setShareListener(builder)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            display(shareBody, fm)
        }
    }
}
