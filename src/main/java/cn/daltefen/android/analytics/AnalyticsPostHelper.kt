/*
 * Buffers analytics events in memory, saves each one to the DAO with status 0, and posts them in
 * batches through AnalyticsApiClient, setting stored rows to status 1 when a post succeeds.
 * collectLog stamps an event and queues it, then launches a coroutine that saves it and calls
 * sendLogs. initLog runs cleanUp, reloads the stored rows and tries to send them. sendLogs waits
 * until the buffer holds sendLogSize events (or sends at once on quit), takes at most
 * maxSendLogSize of them, and puts them back if the post fails. The synchronized collectLog and
 * the launched coroutines all share the logList buffer.
 */
package cn.daltefen.android.analytics

import android.text.TextUtils
import cn.daltefen.android.analytics.body.NewLogList
import cn.daltefen.android.analytics.body.NewLogObject
import cn.daltefen.android.analytics.database.DataLoggerDao
import cn.daltefen.android.analytics.database.DataLoggerTable
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import network.AnalyticsApiClient
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody

class AnalyticsPostHelper constructor(
    private val database: DataLoggerDao,
    config: AnalyticsConfig?
) {

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope's other launches.
     */
    private val scope = lazy {
        CoroutineScope(Dispatchers.IO + SupervisorJob())
    }
    private val gson = Gson()
    private val httpClient = lazy {
        AnalyticsApiClient(config)
    }

    /**
     * collectLog caps this buffer at 1000 entries, but a batch put back after a failure is
     * appended without that check.
     */
    private val logList: ArrayList<NewLogObject> = arrayListOf()

    /**
     * With the default of 1, every collected event starts a send.
     */
    private var sendLogSize: Int = config?.sendLogSize ?: 1

    private var maxSendLogSize: Int = config?.maxSendLogSize ?: 20


    private fun saveToDatabase(logObject: NewLogObject) {
        // Status 0 marks a row as unsent; markLogsAsSent later finds the row again by log_time.
        database.insert(DataLoggerTable(logId = logObject.log_time, content = gson.toJson(logObject), status = 0))
    }

    private val scopeInstance
        get() = scope.value

    private val httpClientInstance
        get() = httpClient.value


    private fun sendLogs(isQuit: Boolean) {
        val finalList = ArrayList<NewLogObject>(maxSendLogSize)
        synchronized(this) {
            // For example, with sendLogSize 5, three buffered events and isQuit false, the method
            // returns here. With isQuit true it posts even an empty list.
            if (!isQuit && logList.size < sendLogSize) {
                return
            }

            val logSendTime = System.currentTimeMillis().toString()
            val size = logList.size
            // For example, with 25 buffered events and a maximum of 20, the first 20 are sent and 5
            // stay for a later call.
            if (size > maxSendLogSize) {
                for (i in 0 until maxSendLogSize) {
                    finalList.add(logList[i])
                }
            } else {
                finalList.addAll(logList)
            }
            finalList.forEach {
                it.log_send_time = logSendTime
            }
            // This removes every buffered element equal to a batch member, so the batch is not sent
            // twice.
            logList.removeAll(finalList.toSet())
        }

        try {
            val logList = NewLogList().apply {
                this.logList = finalList
            }
            val jsonAll =
                Gson().toJson(logList)
            AnalyticsLogger.log("sendLog ,jsonAll before :$jsonAll")
            val requestBody =
                RequestBody.create("text/plain".toMediaType(), jsonAll ?: "")
            val response =
                httpClientInstance.postLogs(requestBody).execute()
            AnalyticsLogger.log("sendLog ,jsonAll :$jsonAll ,response :${response.isSuccessful}")
            if (response.isSuccessful) {
                markLogsAsSent(finalList)
            } else {
                // A failed batch goes to the end of the buffer, behind any events collected while
                // the post was in flight.
                synchronized(this) { this.logList.addAll(finalList) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            synchronized(this) { this.logList.addAll(finalList) }
        }
    }

    private fun markLogsAsSent(logs: List<NewLogObject>) {
        // Events with no log_time, or with no matching row, are skipped; update still runs even
        // when nothing matched.
        logs.mapNotNull {
            it.log_time?.let { logTime ->
                database.queryByLogTime(logTime)
            }?.apply {
                status = 1
            }
        }.let {
            database.update(*it.toTypedArray())
        }
    }

    @Suppress("RedundantNullableReturnType")
    @Synchronized
    fun collectLog(logObject: NewLogObject, isQuit: Boolean = false) {
        // Past 1000 buffered entries the event is not queued, but the launch below still saves it
        // to the database.
        if (logList.size < 1000) {
            logList.add(logObject)
        }
        // These fields are stamped after the add, on the same object, so the buffered entry
        // carries them too. log_time has millisecond precision and serves as the database lookup
        // key.
        logObject.apply {
            p_event_code = null
            log_id = "log_" + System.nanoTime()
            log_time = System.currentTimeMillis().toString()
        }
        AnalyticsLogger.logWithTag("newCollectLog", Gson().toJson(logObject))


        // Each call launches its own coroutine, which saves the event before trying to send.
        scopeInstance.launch {
            saveToDatabase(logObject)
            sendLogs(isQuit)
        }
    }

    fun initLog() {

        scopeInstance.launch {

            database.cleanUp()
            // Rows with empty content are dropped instead of parsed.
            val remainLogs = database.queryAll().mapNotNull {
                if (!TextUtils.isEmpty(it.content)) {
                    gson.fromJson(it.content, NewLogObject::class.java)
                } else {
                    null
                }
            }
            synchronized(this@AnalyticsPostHelper) { logList.addAll(remainLogs) }
            // Passing false means the reloaded events are posted only if they reach sendLogSize.
            sendLogs(false)
        }

    }
}
