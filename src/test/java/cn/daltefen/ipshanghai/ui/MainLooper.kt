package cn.daltefen.ipshanghai.ui

import android.os.Looper
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** Runs the main looper, where the app's calls answer, until [done] holds (at most 10 s). */
fun awaitMain(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    assertTrue("no answer", done())
}

/**
 * Runs the main looper until no call of the app is under way on the IO threads (at most 10 s), so an
 * answer that an earlier test left on its way (the profile fetched after a login, which stores its
 * token again) has landed before a test sets up its own state.
 */
fun settleCalls() {
    fun busy() = Thread.getAllStackTraces().keys.any { it.name.startsWith("RxCachedThreadScheduler") && it.state == Thread.State.RUNNABLE }
    val deadline = System.currentTimeMillis() + 10_000
    while (busy() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    shadowOf(Looper.getMainLooper()).idle()
}
