/*
 * A focusable popup with a transparent background that holds one report text view and can be
 * dismissed by touching outside it. Tapping the view forwards the click to the listener first and
 * then dismisses the popup. showAtAnchor places it below the anchor, shifted 17dp left and 8dp up.
 */
package app.popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.display.ScreenUtils
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.ui.popup.base.BasePopupWindow

class ReportPopupWindow(val context: Context, reportListener: View.OnClickListener)
    : BasePopupWindow(context) {

    init {
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isFocusable = true
        isOutsideTouchable = true
        contentView = LayoutInflater.from(context).inflate(R.layout.H3, null)
        val report = contentView.findViewById<TextView>(R.id.Cb)
        report.setOnClickListener {
            reportListener.onClick(it)
            dismiss()
        }
    }


    fun showAtAnchor(anchor: View) {
        showAsDropDown(
            anchor,
            -ScreenUtils.dpToPx(17f, context),
            -ScreenUtils.dpToPx(8f, context)
        )
    }

}
