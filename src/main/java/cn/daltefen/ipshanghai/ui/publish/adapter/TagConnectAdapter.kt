/*
 * Lists tag suggestions and colours the part of each one that matches the text given to
 * setKeyword. The keyword is only read while rows bind, so setKeyword changes nothing on screen
 * until the caller refreshes the list.
 */
package cn.daltefen.ipshanghai.ui.publish.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import cn.daltefen.ipshanghai.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class TagConnectAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(
        R.layout.R3
    ) {

    private var keyword = ""

    override fun convert(helper: BaseViewHolder, item: String) {
        val textView = helper.getView<TextView>(R.id.n8)
        // Highlights the first occurrence of the current input
        val index = item.indexOf(keyword)
        // For example, the item "shanghai" with the keyword "hai" gives index 5, so characters 5
        // up to 8 are coloured.
        if (index != -1) {
            val span = SpannableString(item)
            span.setSpan(
                ForegroundColorSpan(textView.resources.getColor(R.color.m)),
                index,
                index + keyword.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            textView.text = span
        } else {
            textView.text = item
        }
    }

    fun setKeyword(curInput: String) {
        this.keyword = curInput
    }
}
