/*
 * Android logger that, when no explicit tag is set, derives one from the first stack frame outside
 * the logging classes, and writes through android.util.Log, splitting long messages into pieces
 * Log can accept.
 */
package cn.bratetia.android.logger

import android.os.Build
import android.util.Log
import java.util.regex.Pattern
import kotlin.math.min

open class DTree : AbstractLogger() {

    private val ignoredClassNames: List<String> = listOf(
        Logger::class.java.name,
        AbstractLogger::class.java.name,
        DTree::class.java.name,
        Logger.Companion::class.java.name
    )

    protected open fun createTag(element: StackTraceElement): String? {
        // Example: "a.b.MainActivity$1$2" becomes "MainActivity$1$2", the pattern strips the
        // anonymous-class suffix to leave "MainActivity", and below API 26 the result is cut to 23
        // characters.
        val tag = element.className.substringAfterLast('.')
        val matcher = STACK_SUFFIX_PATTERN.matcher(tag)
        val v = if (matcher.find()) {
            matcher.replaceAll("")
        } else tag
        return if (v.length > MAX_TAG_LENGTH && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            v.substring(0, MAX_TAG_LENGTH)
        } else v
    }

    override val tag: String?
        get() = super.tag ?: Throwable().stackTrace
            .first { it.className !in ignoredClassNames }
            .let { createTag(it) }

    override fun println(priority: Int, tag: String?, message: String, tr: Throwable?) {
        if (message.length < MAX_MESSAGE_LENGTH) {
            if (priority == Log.ASSERT) {
                Log.wtf(tag, message)
            } else {
                Log.println(priority, tag, message)
            }
            return
        }
        // Longer text is split at each newline and each line into chunks of at most 4000
        // characters; a 9000-character line goes out as 4000, 4000 and 1000, and i++ skips the
        // newline itself.
        var i = 0
        val length = message.length
        while (i < length) {
            var newline = message.indexOf('\n', i)
            newline = if (newline != -1) newline else length
            do {
                val end = min(newline, i + MAX_MESSAGE_LENGTH)
                val part = message.substring(i, end)
                if (priority == Log.ASSERT) {
                    Log.wtf(tag, part)
                } else {
                    Log.println(priority, tag, part)
                }
                i = end
            } while (i < newline)
            i++
        }
    }

    companion object {

        private val STACK_SUFFIX_PATTERN = Pattern.compile("(\\$\\d+)+$")

        private const val MAX_TAG_LENGTH = 23

        private const val MAX_MESSAGE_LENGTH = 4000
    }
}
