package cn.daltefen.ipshanghai.ui.publish.dialog

import android.text.InputFilter
import android.text.Spanned

/** Drops emoji (surrogate pairs and other symbols) from typed text: tags and names are plain text. */
class EmojiFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val kept = source.subSequence(start, end).filterNot {
            Character.isSurrogate(it) || Character.getType(it) == Character.OTHER_SYMBOL.toInt()
        }
        return if (kept.length == end - start) null else kept
    }
}

/** The group name dialogs take the same plain text as tags. */
typealias TextInputFilter = EmojiFilter

/** Drops whitespace from typed text. */
class SpaceFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val kept = source.subSequence(start, end).filterNot { it.isWhitespace() }
        return if (kept.length == end - start) null else kept
    }
}
