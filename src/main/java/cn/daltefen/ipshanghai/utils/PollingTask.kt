/*
 * Runs callback repeatedly on the IO dispatcher, waiting interval milliseconds after each run,
 * until stopPolling cancels the job.
 */
package cn.daltefen.ipshanghai.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class PollingTask {

    private var job: Job? = null

    var callback: (() -> Unit)? = null

    fun startPolling(interval: Long) {
        // Cancelling first means a restart does not leave the earlier loop polling alongside the
        // new one.
        stopPolling() // 确保之前的任务已经停止

        job = CoroutineScope(Dispatchers.IO).launch {
            while (isActive) {
                callback?.invoke()
                delay(interval)
            }
        }
    }

    fun stopPolling() {
        job?.cancel()
    }
}
