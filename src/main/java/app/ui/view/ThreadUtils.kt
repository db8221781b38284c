/*
 * Sends Runnables to the main thread through one shared Handler bound to the main Looper. When the
 * caller is already on that thread, the Runnable runs inline.
 */
package app.ui.view

import android.os.Handler
import android.os.Looper

private val mainHandler = Handler(Looper.getMainLooper())

fun isMainThread(): Boolean =
    Looper.getMainLooper() == Looper.myLooper() || Looper.getMainLooper().thread == Thread.currentThread()

fun Any.runOnMainThread(runnable: Runnable) {
    if (isMainThread()) {
        runnable.run()
    } else {
        mainHandler.post(runnable)
    }
}

/**
 * Always posts, even from the main thread, and returns the postDelayed result, which is false when
 * the looper is quitting.
 */
fun Any.runOnMainThreadDelayed(delayMillis: Long = 0L, runnable: Runnable): Boolean =
    mainHandler.postDelayed(runnable, delayMillis)

/**
 * The same calls with the owner passed first, for callers that name them as ThreadUtils members.
 */
object ThreadUtils {
    fun runOnMainThread(owner: Any, runnable: Runnable) = owner.runOnMainThread(runnable)

    fun runOnMainThreadDelayed(owner: Any, delayMillis: Long, runnable: Runnable): Boolean =
        owner.runOnMainThreadDelayed(delayMillis, runnable)
}
