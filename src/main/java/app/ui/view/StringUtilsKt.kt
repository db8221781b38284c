/*
 * Null-tolerant String helpers: blank and length checks, default substitution, first-letter case
 * changes, full-width and half-width conversion, whitespace removal, and number parsing with
 * fallbacks. Most return an empty string or a default rather than null, so callers rarely need
 * their own null checks.
 */
package app.ui.view

/** Returns `true` if this string is not blank and has at least [length] characters. */
fun String?.isLengthAtLeast(length: Int): Boolean {
    return !this.isNullOrBlank() && this.length >= length
}

/**
 * The lambda runs only when the receiver is null or blank, so a costly default is never built
 * otherwise; a value made only of spaces counts as blank.
 */
inline fun <T : CharSequence> T?.returnDefaultIfBlank(defaultValue: () -> CharSequence): CharSequence {
    return if (isNullOrBlank()) defaultValue() else this
}

/**
 * Unlike returnDefaultIfBlank, a value made only of spaces such as " " is returned unchanged.
 */
inline fun <T : CharSequence> T?.returnDefaultIfEmpty(defaultValue: () -> CharSequence): CharSequence {
    return if (isNullOrEmpty()) defaultValue() else this
}

/** map the first character of this [CharSequence] to uppercase if it is currently lowercase */
fun String?.capitalize(): String {
    return this?.let { string ->
        if (!string.isNullOrBlank() && string[0].isLowerCase())
            string.replaceFirstChar(Char::uppercaseChar)
        else
            string
    } ?: ""
}

/**
 * 全角文字を半角文字へ変換する
 *
 * @return 半角文字へ変換後の文字列
 */
fun String?.toHalfWidth(): String {
    return this?.let { text ->
        when {
            // A string made only of ideographic spaces is also blank, so it becomes "" rather than
            // ASCII spaces.
            text.isNullOrBlank() -> ""
            else -> {
                val builder = text.toCharArray()
                for (index in builder.indices) {
                    val charData = builder[index]
                    builder[index] = when (charData) {
                        /**
                         * 半角スペースへ変換する
                         */
                        (0x3000).toChar() -> (0x20).toChar()
                        /**
                         * "！"から"～"の符号
                         */
                        in (0xFF01).toChar()..(0xFF5E).toChar() -> {
                            // Full-width forms sit a fixed 0xFEE0 above ASCII, so 0xFF01 minus
                            // 0xFEE0 gives 0x21, the ASCII "!".
                            charData - 0xFEE0
                        }
                        else -> charData
                    }
                }
                String(builder)
            }
        }
    } ?: ""
}

/**
 * 半角文字を全角文字へ変換する
 *
 * @return 全角文字へ変換後の文字列
 */
fun String?.toFullWidth(): String {
    return this?.let { text ->
        when {
            text.isNullOrBlank() -> ""
            else -> {
                val builder = text.toCharArray()
                for (index in builder.indices) {
                    val charData = builder[index]
                    builder[index] = when (charData) {
                        /**
                         * 半角スペースから全角スペースへ変換する
                         */
                        (0x20).toChar() -> (0x3000).toChar()
                        /**
                         * "!"から"~"の符号
                         */
                        in (0x21).toChar()..(0x7E).toChar() -> charData + 0xFEE0
                        else -> charData
                    }
                }
                String(builder)
            }
        }
    } ?: ""
}

fun String?.parseFloatOrZero() = parseFloatOrDefault()

/**
 * Any parse failure, such as "1,5", returns the default instead of throwing.
 */
fun String?.parseFloatOrDefault(defaultValue: Float = 0.0F): Float = if (this.isNullOrBlank()) defaultValue
        else try {
            this.toFloat()
        } catch (e: Exception) {
            defaultValue
        }

fun String?.parseIntOrZero() = parseIntOrDefault()

fun String?.parseIntOrDefault(defaultValue: Int = 0): Int = if (this.isNullOrBlank()) defaultValue
else try {
    // toInt rejects text such as " 12" or "3000000000", and both give the default.
    this.toInt()
} catch (e: Exception) {
    defaultValue
}

fun String?.parseLongOrZero() = parseLongOrDefault()

fun String?.parseLongOrDefault(defaultValue: Long = 0L): Long = if (this.isNullOrBlank()) defaultValue
else try {
    this.toLong()
} catch (e: Exception) {
    defaultValue
}

/**
 * \s matches only ASCII whitespace, so full-width spaces survive; a null receiver stays null.
 */
fun String?.removeWhitespace(): String? = this?.replace("\\s".toRegex(), "")

/** map the first character of this [CharSequence] to lowercase if it is currently uppercase */
fun String?.decapitalize(): String {
    return this?.let { string ->
        if (!string.isNullOrBlank() && string[0].isUpperCase())
            string.replaceFirstChar(Char::lowercaseChar)
        else
            string
    } ?: ""
}
