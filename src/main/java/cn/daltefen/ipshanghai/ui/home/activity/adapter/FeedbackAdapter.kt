/*
 * Shows an image grid where each item is either the upload placeholder or an image loaded by Glide
 * with a delete button. Clicks on R.id.f0 are reported through the adapter's child-click listener.
 */
package cn.daltefen.ipshanghai.ui.home.activity.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import cn.daltefen.ipshanghai.R
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class FeedbackAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.v0) {
    override fun convert(helper: BaseViewHolder, item: Any) {
        helper.addOnClickListener(R.id.f0)
        val imageView = helper.itemView.findViewById<ImageView>(R.id.T1)
        val picView = helper.itemView.findViewById<ImageView>(R.id.p)
        val uploadView = helper.itemView.findViewById<ViewGroup>(R.id.q)
        val deleteView = helper.itemView.findViewById<View>(R.id.f0)
        // Because item is Any, this is true only for an Int equal to that resource id; every other
        // value goes to Glide as the image source, and the upload panel is hidden.
        if (item == R.mipmap.j) {
            picView.setImageResource(R.mipmap.j)
            deleteView.visibility = View.GONE
            uploadView.visibility = View.VISIBLE
            imageView.visibility = View.GONE
        } else {
            Glide.with(helper.itemView.context).load(item).into(imageView)
            deleteView.visibility = View.VISIBLE
            uploadView.visibility = View.GONE
            imageView.visibility = View.VISIBLE
        }
    }
}
