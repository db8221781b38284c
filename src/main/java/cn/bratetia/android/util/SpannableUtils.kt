package cn.bratetia.android.util

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan

/**
 * Builds text piece by piece; a span set after append covers the piece just appended.
 */
class SpannableUtils {

    private val builder = SpannableStringBuilder()
    private var pieceStart = 0

    fun append(text: CharSequence): SpannableUtils {
        pieceStart = builder.length
        builder.append(text)
        return this
    }

    fun setClickSpan(span: ClickableSpan): SpannableUtils {
        builder.setSpan(span, pieceStart, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    fun create(): SpannableStringBuilder = builder
}
