/*
 * A popup anchored to a view that shows one of two layouts with cancel and confirm actions, passes
 * each tap to an optional callback and then dismisses itself. The constructor measures both
 * layouts and picks one by comparing the anchor's offset below the parent with the first layout's
 * height. showAtAnchor offsets the popup differently for the two cases. Set actionCallback before
 * the user taps, or the tap only dismisses.
 */
package app.popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import app.display.ScreenUtils
import cn.bratetia.android.logger.Logger
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.ui.popup.base.BasePopupWindow

class MyWorksPopupWindow(val context: Context,
                         isMyWorksPage: Boolean,
                         parentLocation: IntArray, location: IntArray)
    : BasePopupWindow(context) {

    val duration = 100L
    private var contentWidth = 0
    private var contentHeight = 0
    private var compact = false

    var actionCallback: ActionCallback? = null

    init {
        Logger.log(
            "parentLocation： " + parentLocation[0] + "," + parentLocation[1] +
                    ", location:" + location[0] +
                    ", " + location[1]
        )
        // This is the vertical pixel gap between the parent's location and the anchor's location,
        // e.g. 300 - 100 = 200.
        val parentOffset = location[1] - parentLocation[1]

        // 加载
        val view1 = LayoutInflater.from(context).inflate(R.layout.F3, null, false)
        // On the my-works page, i7 and v3 are hidden in both layouts, so the cancel listener bound
        // to i7 in setupViews can't be tapped there.
        view1?.findViewById<View>(R.id.i7)?.visibility = if (isMyWorksPage) View.GONE else View.VISIBLE
        view1?.findViewById<View>(R.id.v3)?.visibility = if (isMyWorksPage) View.GONE else View.VISIBLE

        val view2 = LayoutInflater.from(context).inflate(R.layout.G3, null, false)
        view2?.findViewById<View>(R.id.i7)?.visibility = if (isMyWorksPage) View.GONE else View.VISIBLE
        view2?.findViewById<View>(R.id.v3)?.visibility = if (isMyWorksPage) View.GONE else View.VISIBLE

        // UNSPECIFIED specs let each layout report its natural size, which is needed before
        // showing for the choice below and for the offsets in showAtAnchor.
        view1.measure(
            View.MeasureSpec.makeMeasureSpec(
                0,
                View.MeasureSpec.UNSPECIFIED
            ), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )

        view2.measure(
            View.MeasureSpec.makeMeasureSpec(
                0,
                View.MeasureSpec.UNSPECIFIED
            ), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        // For example, with a gap of 200 and a view1 height of 250, the gap is too small, so the
        // compact view1 is used.
        if (parentOffset < view1.measuredHeight) { // 显示在下面
            compact = true
            contentView = view1
            contentWidth = view1.measuredWidth
            contentHeight = view1.measuredHeight
        } else {
            compact = false
            contentView = view2
            contentWidth = view2.measuredWidth
            contentHeight = view2.measuredHeight
        }
        // This must follow the contentView assignment, because it looks up the buttons inside the
        // chosen layout.
        setupViews()
    }

    private fun setupViews() {
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isFocusable = true
        isOutsideTouchable = true

        contentView.findViewById<View>(R.id.i7)?.setOnClickListener {
            actionCallback?.onCancel()
            dismiss()
        }
        contentView.findViewById<View>(R.id.Ia)?.setOnClickListener {
            actionCallback?.onConfirm()
            dismiss()
        }
    }

    fun showAtAnchor(v: View) {
        if (!compact) {
            // The x offset of -(width - 36dp) puts the popup's right edge 36dp right of the
            // anchor's left edge. The y offset of -(height + 8dp) lifts the popup so its bottom
            // sits 8dp above the anchor's bottom.
            showAsDropDown(
                v,
                -(contentWidth - ScreenUtils.dpToPx(36f, context)),
                -(contentHeight + ScreenUtils.dpToPx(8f, context))
            )
        } else {
            // Compact uses the same x offset but only a 6dp lift, so the popup hangs below the
            // anchor instead of above it.
            showAsDropDown(
                v,
                0 - (contentWidth - ScreenUtils.dpToPx(36f, context)),
                -ScreenUtils.dpToPx(6f, context)
            )
        }
    }


    /**
     * onConfirm follows a tap on Ia and onCancel a tap on i7; the popup dismisses itself after
     * either.
     */
    interface ActionCallback {
        fun onConfirm()
        fun onCancel()
    }
}
