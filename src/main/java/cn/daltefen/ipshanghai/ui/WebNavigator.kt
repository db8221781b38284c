package cn.daltefen.ipshanghai.ui

import android.content.Intent
import cn.bratetia.android.util.AppUtils
import cn.daltefen.ipshanghai.ui.declaration.DeclarationRecordActivity

/**
 * Opens the web pages and web-backed screens named by the dialogs and the activity detail.
 */
object WebNavigator {

    /** A titled web page (privacy policy, user agreement). */
    fun toWebPage(title: String?, url: String?) {
        AppRouter.openWebView(title, url)
    }

    /** The publish form for an activity, behind the creator gate; link is the JSON of its id and name. */
    fun openUrl(link: String) {
        AppRouter.publish(link)
    }

    /** The declaration records of an activity. */
    fun collect(activityId: Long?) {
        val context = AppUtils.getTopActivityOrApp()
        val intent = Intent(context, DeclarationRecordActivity::class.java)
            .putExtra("activityId", activityId ?: -1L)
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
