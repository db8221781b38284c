/*
 * Lists activities by their display name and marks the one whose id equals the activityId fixed at
 * construction. convert sets the marker's visibility in both branches, so a recycled row never
 * keeps an earlier row's mark.
 */
package cn.daltefen.ipshanghai.ui.publish.adapter

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.ActivityBody
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class SelectActAdapter(private val activityId: Long) :
    BaseQuickAdapter<ActivityBody, BaseViewHolder>(R.layout.I3) {

    override fun convert(helper: BaseViewHolder, item: ActivityBody) {
        val selectView = helper.itemView.findViewById<View>(R.id.y9)
        if (activityId == item.activityId) {
            selectView.isVisible = true
        } else {
            selectView.isVisible = false
        }
        helper.itemView.findViewById<TextView>(R.id.n8).text = item.activityShowName
    }
}
