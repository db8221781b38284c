/*
 * Click listener that opens the detail screen for the activity it was built with, passing only
 * that activity's activityId to the shared router.
 */
package cn.daltefen.ipshanghai.ui.work

import android.view.View
import cn.daltefen.ipshanghai.data.ActivityBody
import cn.daltefen.ipshanghai.ui.AppRouter

class ActivityClickListener(private val body: ActivityBody) : View.OnClickListener {
    override fun onClick(view: View) {
        AppRouter.instance.openActDetail(body.activityId)
    }
}
