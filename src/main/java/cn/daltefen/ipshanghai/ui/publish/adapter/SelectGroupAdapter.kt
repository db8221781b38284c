/*
 * Lists groups by title, marks the one that matches the groupId given at construction, and shows a
 * delete control on rows. addOnClickListener sends taps on that control to the adapter's child
 * click listener rather than the row click.
 */
package cn.daltefen.ipshanghai.ui.publish.adapter

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.GroupBody
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class SelectGroupAdapter(private val groupId: Int) :
    BaseQuickAdapter<GroupBody, BaseViewHolder>(R.layout.O3) {

    override fun convert(helper: BaseViewHolder, item: GroupBody) {
        helper.addOnClickListener(R.id.H0)
        val selectView = helper.itemView.findViewById<View>(R.id.y9)
        val deleteView = helper.itemView.findViewById<View>(R.id.H0)
        if (groupId == item.groupId) {
            selectView.isVisible = true
        } else {
            selectView.isVisible = false
        }
        // A group with id 0 hides the delete control, and every other id shows it.
        if (item.groupId != 0) {
            deleteView.isVisible = true
        } else {
            deleteView.isVisible = false
        }
        helper.itemView.findViewById<TextView>(R.id.n8).text = item.title
    }
}
