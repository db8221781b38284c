/*
 * Funnels every leveled logging overload into one private routine that picks the tag, asks
 * isLoggable, builds the message text and hands it to the abstract println that subclasses
 * implement. A tag placed in the thread-local explicitTag applies to exactly one log call on that
 * thread, because reading tag clears it. Messages are run through String.format only when
 * arguments are given, and a throwable's stack trace is either appended to the message or used as
 * the whole message.
 */
package cn.bratetia.android.logger

import android.util.Log
import java.io.PrintWriter
import java.io.StringWriter

/**
 * Abstract logger.
 */
abstract class AbstractLogger {

    /**
     * Being a ThreadLocal, a tag set on one thread never reaches log calls made on another.
     */
    val explicitTag = ThreadLocal<String>()

    /**
     * 取出并清除当前线程上显式设置的标签。
     */
    open val tag: String?
        get() {
            val tag = explicitTag.get()
            if (tag != null) {
                // Removing it makes the tag one-shot: the next read on this thread returns null
                // unless a subclass override supplies a tag.
                explicitTag.remove()
            }
            return tag
        }

    private fun stackTraceToString(tr: Throwable): String {
        val sw = StringWriter(256)
        val pw = PrintWriter(sw, false)
        tr.printStackTrace(pw)
        pw.flush()
        return sw.toString()
    }

    private fun logInternal(
        priority: Int, tr: Throwable?, msg: String?, vararg args: Any?
    ) {
        // The tag is read before the isLoggable check, so an explicit tag is used up even when the
        // call is filtered out.
        val tag = this.tag
        if (!isLoggable(tag, priority)) return
        val message = if (msg.isNullOrEmpty()) {
            // A null or empty message with no throwable logs nothing at all.
            if (tr == null) return
            stackTraceToString(tr)
        } else {
            // Example: msg "id=%d" with args (5) gives "id=5"; with no args, a message like "100%"
            // is passed on unformatted.
            var formatted = if (args.isNotEmpty()) formatMessage(msg, args) else msg
            if (tr != null) {
                formatted += "\n" + stackTraceToString(tr)
            }
            formatted
        }
        println(priority, tag, message, tr)
    }

    open fun wtf(tr: Throwable?) {
        this.logInternal(Log.ASSERT, tr, null)
    }

    open fun wtf(tr: Throwable?, msg: String?, vararg args: Any?) {
        this.logInternal(Log.ASSERT, tr, msg, *args)
    }

    open fun debug(msg: String?, vararg args: Any?) {
        this.logInternal(Log.DEBUG, null, msg, *args)
    }

    open fun debug(tr: Throwable?) {
        this.logInternal(Log.DEBUG, tr, null)
    }

    open fun debug(tr: Throwable?, msg: String?, vararg args: Any?) {
        this.logInternal(Log.DEBUG, tr, msg, *args)
    }

    open fun error(msg: String?, vararg args: Any?) {
        this.logInternal(Log.ERROR, null, msg, *args)
    }

    open fun error(tr: Throwable?) {
        this.logInternal(Log.ERROR, tr, null)
    }

    open fun error(tr: Throwable?, msg: String?, vararg args: Any?) {
        this.logInternal(Log.ERROR, tr, msg, *args)
    }

    /**
     * Kotlin's String.format uses the default locale and throws when the pattern does not match
     * the arguments.
     */
    protected open fun formatMessage(message: String, args: Array<out Any?>): String {
        return message.format(*args)
    }

    open fun info(msg: String?, vararg args: Any?) {
        this.logInternal(Log.INFO, null, msg, *args)
    }

    open fun info(tr: Throwable?) {
        this.logInternal(Log.INFO, tr, null)
    }

    open fun info(tr: Throwable?, msg: String?, vararg args: Any?) {
        this.logInternal(Log.INFO, tr, msg, *args)
    }

    protected open fun isLoggable(tag: String?, priority: Int): Boolean {
        return true
    }

    open fun log(priority: Int, msg: String?, vararg args: Any?) {
        this.logInternal(priority, null, msg, *args)
    }

    open fun log(priority: Int, tr: Throwable?) {
        this.logInternal(priority, tr, null)
    }

    open fun log(priority: Int, tr: Throwable?, msg: String?, vararg args: Any?) {
        this.logInternal(priority, tr, msg, *args)
    }

    protected abstract fun println(priority: Int, tag: String?, message: String, tr: Throwable?)

    open fun verbose(msg: String?, vararg args: Any?) {
        this.logInternal(Log.VERBOSE, null, msg, *args)
    }

    open fun verbose(tr: Throwable?) {
        this.logInternal(Log.VERBOSE, tr, null)
    }

    open fun verbose(tr: Throwable?, msg: String?, vararg args: Any?) {
        this.logInternal(Log.VERBOSE, tr, msg, *args)
    }

    open fun warn(msg: String?, vararg args: Any?) {
        this.logInternal(Log.WARN, null, msg, *args)
    }

    open fun warn(tr: Throwable?) {
        this.logInternal(Log.WARN, tr, null)
    }

    open fun warn(tr: Throwable?, msg: String?, vararg args: Any?) {
        this.logInternal(Log.WARN, tr, msg, *args)
    }

    open fun wtf(msg: String?, vararg args: Any?) {
        this.logInternal(Log.ASSERT, null, msg, *args)
    }

}
