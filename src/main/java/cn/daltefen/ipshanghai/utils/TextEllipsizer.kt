package cn.daltefen.ipshanghai.utils

import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint

/**
 * The part of a text that fits in the first maxLines lines of the given width.
 */
object TextEllipsizer {

    fun ellipsize(text: String, paint: TextPaint, maxLines: Int, width: Int): String {
        if (maxLines <= 0 || width <= 0) return ""
        val layout = StaticLayout.Builder.obtain(text, 0, text.length, paint, width)
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .build()
        if (layout.lineCount <= maxLines) return text
        return text.substring(0, layout.getLineEnd(maxLines - 1))
    }
}
