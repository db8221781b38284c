/*
 * Defers collapsing a TextView until its first pre-draw, when lineCount and layout width are
 * known, then rewrites its text from TextEllipsizer's result.
 */
package cn.daltefen.ipshanghai.ex

import android.view.ViewTreeObserver
import android.widget.TextView

import cn.daltefen.ipshanghai.utils.TextEllipsizer

/**
 * Cuts the text to [maxLines] lines once laid out, drops [removeCount] trailing
 * characters and appends [suffix]; reports whether the text was collapsed.
 */
inline fun TextView.ellipsizeToMaxLines(
    maxLines: Int,
    removeCount: Int = 0,
    suffix: String? = "",
    crossinline collapsedChange: (Boolean) -> Unit,
) {
    // crossinline is needed because collapsedChange is called inside this anonymous listener, not
    // directly in the inlined body.
    this.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            // Removed first so the check runs once; the setText below causes a new layout and
            // would otherwise repeat the cut.
            this@ellipsizeToMaxLines.viewTreeObserver.removeOnPreDrawListener(this)

            if (this@ellipsizeToMaxLines.lineCount > maxLines) {
                val str = TextEllipsizer.ellipsize(
                    this@ellipsizeToMaxLines.text.toString(),
                    this@ellipsizeToMaxLines.paint,
                    maxLines,
                    this@ellipsizeToMaxLines.layout.width,
                )
                // With a 20-character result, removeCount 3 and suffix "more", the text becomes
                // the first 17 characters plus "more"; removeCount must not exceed the result's
                // length.
                setText(
                    str.substring(
                        0, str.length - removeCount
                    ) + suffix
                )
                collapsedChange.invoke(true)
            } else {
                collapsedChange.invoke(false)
            }
            // Returning true lets the current frame draw.
            return true
        }
    })
}
