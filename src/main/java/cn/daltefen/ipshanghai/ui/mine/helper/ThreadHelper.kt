package cn.daltefen.ipshanghai.ui.mine.helper

import android.os.Handler
import android.os.Looper

/**
 * Runs submitted tasks one after another on the main thread, after the caller's frame returns.
 */
class ThreadHelper private constructor() {

    private val handler = Handler(Looper.getMainLooper())

    fun submit(task: Runnable) {
        handler.post(task)
    }

    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ThreadHelper()
        }
    }
}
