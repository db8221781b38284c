package cn.bratetia.android.logger

import android.util.Log
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's log front: hands each message to every added adapter. Kotlin calls it as
 * `Logger.x(...)`, `Logger.Companion.x(...)` or `Logger.instance.x(...)`, Java as `Logger.x(...)`
 * or `Logger.INSTANCE.x(...)`; all reach the companion, so DTree skips these frames for its tag.
 * With no adapter added nothing is printed.
 */
class Logger private constructor() {

    companion object {

        @JvmField
        val INSTANCE: Companion = this

        val instance: Companion
            get() = this

        private val adapters = CopyOnWriteArrayList<AbstractLogger>()

        @JvmStatic
        fun addAdapter(adapter: AbstractLogger) {
            adapters.add(adapter)
        }

        /**
         * Sets the tag of the next message logged on this thread, on every adapter.
         */
        @JvmStatic
        fun tag(tag: String?): Companion {
            adapters.forEach { it.explicitTag.set(tag) }
            return this
        }

        @JvmStatic
        fun t(tagName: String?): Companion = tag(tagName)

        private fun println(priority: Int, msg: String?) {
            adapters.forEach { it.log(priority, msg) }
        }

        private fun println(priority: Int, tr: Throwable?) {
            adapters.forEach { it.log(priority, tr) }
        }

        @JvmStatic
        fun log(msg: String?) = println(Log.DEBUG, msg)

        @JvmStatic
        fun log(tagName: String?, msg: String?) = tag(tagName).log(msg)

        @JvmStatic
        fun print(msg: String?) = println(Log.DEBUG, msg)

        @JvmStatic
        fun a(msg: String?) = println(Log.DEBUG, msg)

        @JvmStatic
        fun d(msg: String?) = println(Log.DEBUG, msg)

        @JvmStatic
        fun debug(msg: String?) = println(Log.DEBUG, msg)

        @JvmStatic
        fun i(msg: String?) = println(Log.INFO, msg)

        @JvmStatic
        fun info(msg: String?) = println(Log.INFO, msg)

        @JvmStatic
        fun w(msg: String?) = println(Log.WARN, msg)

        @JvmStatic
        fun e(msg: String?) = println(Log.ERROR, msg)

        @JvmStatic
        fun e(tagName: String?, msg: String?) = tag(tagName).e(msg)

        @JvmStatic
        fun e(tr: Throwable?) = println(Log.ERROR, tr)

        @JvmStatic
        fun E(msg: String?) = println(Log.ERROR, msg)

        @JvmStatic
        fun error(msg: String?) = println(Log.ERROR, msg)

        @JvmStatic
        fun error(tr: Throwable?) = println(Log.ERROR, tr)
    }
}
