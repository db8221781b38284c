/*
 * Builds and shows the standard share dialog for a ShareBody in one builder chain. Each channel's
 * payload is filled from the body, then fragment 3 is created and shown under the tag "share".
 */
package cn.daltefen.ipshanghai.ui.act.helper

import androidx.fragment.app.FragmentManager
import cn.bratetia.android.util.AppUtils
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.ShareBody
import cn.daltefen.ipshanghai.share.ShareBuilder
import cn.daltefen.ipshanghai.store.ProtoLoadConfigStore
import app.model.text.Description
import app.model.text.ListState
import app.model.text.Title
import app.model.text.TripleText

class ShareDisplayer {

    /**
     * cover chooses between string resources e2 and f2 for the Sina text; both are formatted with
     * the title, shareUrl and download APK URL.
     */
    fun show(shareBody: ShareBody, fm: FragmentManager, cover: Boolean = true) {
        val shareTitle = if (shareBody.channelName.isNullOrEmpty()) {
            shareBody.title
        } else {
            "${shareBody.title} | ${shareBody.channelName}"
        }
        // Only customCoverUrl decides the index: any non-empty URL gives 2, while null or "" gives
        // 1.
        val selectedIndex = if (!shareBody.customCoverUrl.isNullOrEmpty()) {
            2
        } else {
            1
        }

        ShareBuilder()
            .withSelectedIndex(selectedIndex)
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
                    if (cover) R.string.e2 else R.string.f2,
                    shareTitle,
                    shareBody.shareUrl,
                    ProtoLoadConfigStore.getShareDownloadApkUrl()
                )
                // Falls back to sharePic when watermarkCoverUrl is null or empty, so "" with
                // sharePic "a.jpg" yields "a.jpg".
                this.beta = shareBody.watermarkCoverUrl.takeIf { it.isNullOrEmpty().not() } ?: shareBody.sharePic
            })
            .withLikeBody(Title().apply {
                this.title = shareBody.shareUrl
            })
            .createFragment(3).show(fm, "share")
    }
}
