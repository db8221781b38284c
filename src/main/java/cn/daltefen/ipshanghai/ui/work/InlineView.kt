/*
 * Fills a LinearLayout with one inflated row per activity, each opening that activity's detail
 * when tapped, with blank 8dp views between rows. A null or empty list hides the container and
 * adds nothing; otherwise the container is shown and rebuilt from scratch on each call.
 */
package cn.daltefen.ipshanghai.ui.work

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.display.ScreenUtils
import cn.daltefen.ipshanghai.data.ActivityBody
import cn.daltefen.ipshanghai.databinding.ItemWorksDetailActivityHolderBinding

fun bindActivity(root: LinearLayout, list: ArrayList<ActivityBody>?) {
    if (list.isNullOrEmpty()) {
        if (root.visibility != View.GONE) {
            root.visibility = View.GONE
        }
        return
    }
    if (root.visibility != View.VISIBLE) {
        root.visibility = View.VISIBLE
    }
    // Clearing first means a repeated call replaces the rows rather than appending to them.
    if (root.childCount > 0) {
        root.removeAllViews()
    }
    val count = list?.size ?: 0
    val dividerHeight = ScreenUtils.dpToPx(8f, root.context)
    val inflater = LayoutInflater.from(root.context)
    for (i in 0..<count) {
        val binding =
            ItemWorksDetailActivityHolderBinding.inflate(inflater)
        val body = list!![i]
        binding.text.text = body.activityName ?: ""
        binding.root.setOnClickListener(ActivityClickListener(body))
        root.addView(binding.root)
        //分割线
        if (i != count - 1) {
            val lp = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dividerHeight)
            val divider = View(root.context)
            divider.layoutParams = lp
            root.addView(divider)
        }
    }
}
