/*
 * Shows a share preview dialog at once, then builds a poster image and fills the share bodies with
 * the poster's file path. share launches on a main-thread scope backed by a SupervisorJob, so one
 * failed share does not cancel others in the same scope. The ShareBuilder is changed after the
 * fragment is shown, and the fragment receives it through setShareListener only once the poster
 * file exists. A failed poster or any exception dismisses the dialog.
 */
package cn.daltefen.ipshanghai.share.helper

import androidx.fragment.app.FragmentManager
import app.model.text.Description
import app.model.text.ListState
import app.model.text.Result
import app.model.text.TripleText
import cn.bratetia.android.util.AppUtils
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.ShareBody
import cn.daltefen.ipshanghai.share.ShareBuilder
import cn.daltefen.ipshanghai.share.SharePreviewCardDialogFragment
import cn.daltefen.ipshanghai.share.listener.BottomSheetListener
import cn.daltefen.ipshanghai.share.poster.getShareSmartMediaPoster
import cn.daltefen.ipshanghai.store.ProtoLoadConfigStore
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class ShareSmartMediaAIHelper {

    private val scope by lazy { CoroutineScope(Dispatchers.Main + SupervisorJob()) }

    fun share(shareBody: ShareBody, fm: FragmentManager, callback: BottomSheetListener? = null) {
        scope.launch {
            var shownFragment: SharePreviewCardDialogFragment? = null
            try {
                val wechatBody = ListState().apply {
                    cover = shareBody.title
                }
                val sinaBody = TripleText().apply {
                    // The Sina text is formatted from the title, the share URL and the configured
                    // APK download URL.
                    alpha = AppUtils.getApp().getString(
                        R.string.f2,
                        shareBody.title,
                        shareBody.shareUrl,
                        ProtoLoadConfigStore.getShareDownloadApkUrl()
                    )
                }
                var saveBody = Description()
                val shareBuilder = ShareBuilder().withSaveBody(saveBody).withWechatBody(wechatBody).withSinaBody(sinaBody)
                // The result is cast straight to SharePreviewCardDialogFragment; any other type
                // throws ClassCastException, which is caught below before a dialog is shown.
                val fragment = shareBuilder.createFragment(2) as SharePreviewCardDialogFragment
                fragment.eventListener = callback
                fragment.show(fm, "share")
                // This is set only after show, so the catch dismisses only a dialog that was
                // actually shown.
                shownFragment = fragment
                // This suspends while the poster is produced, and the dialog stays visible
                // meanwhile.
                val imageResult = shareBody.getShareSmartMediaPoster()
                if (imageResult is Result.Success) {
                    val imageFile = imageResult.data as File
                    shareBuilder.withImageUrl(imageFile.absolutePath)

                    // A new Description replaces the empty one, whereas the wechat and sina bodies
                    // are updated in place and set on the builder again.
                    saveBody = Description().apply {
                        name = imageFile.absolutePath
                    }
                    shareBuilder.withSaveBody(saveBody)

                    wechatBody.link = imageFile.absolutePath
                    shareBuilder.withWechatBody(wechatBody)

                    sinaBody.beta = imageFile.absolutePath
                    shareBuilder.withSinaBody(sinaBody)

                    // The share listener is attached only when the poster succeeds, so after a
                    // failure the dialog is dismissed.
                    fragment.setShareListener(shareBuilder)
                } else {
                    fragment.dismissAllowingStateLoss()
                }
            } catch (e: Exception) {
                // Errors are printed, and any dialog already shown is dismissed.
                e.printStackTrace()
                shownFragment?.dismissAllowingStateLoss()
            }
        }
    }
}
