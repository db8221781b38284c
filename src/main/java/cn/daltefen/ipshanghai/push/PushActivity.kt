/*
 * Opens the in-app page named by a push notification's forward type and id, then closes itself.
 * Payloads arrive either as a JSON string in the intent's extra (read in onCreate) or as a
 * UMessage extra map (passed to onMessage). Both paths end in openLink, which hands a LinkBody to
 * MobLinkHelper. Each entry point, and onPause, schedules finish one second later. Only one timer
 * handle is kept at a time, and onDestroy disposes it.
 */
package cn.daltefen.ipshanghai.push

import android.content.Intent
import android.os.Bundle
import cn.bratetia.android.logger.Logger
import cn.daltefen.ipshanghai.ui.moblink.LinkBody
import cn.daltefen.ipshanghai.ui.moblink.MobLinkHelper
import com.umeng.message.UmengNotifyClickActivity
import com.umeng.message.entity.UMessage
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import java.util.concurrent.TimeUnit

/**
 *  推送
 */

class PushActivity : UmengNotifyClickActivity() {

    companion object {
        val tag: String = "PushActivity"
        val FORWARD_TYPE_KEY: String = "forwardType"
        val FORWARD_ID_KEY: String = "forwardId"
        val EXTRA_KEY: String = "extra"
    }

    private var disposable: Disposable? = null

    /**
     * 调度 finish
     *
     * @param seconds 定时
     */
    private fun scheduleFinish(seconds: Int) {
        // The handle is kept so onDestroy can dispose it. A later call disposes the stored handle
        // before replacing it.
        disposable?.dispose()
        // observeOn routes the timer's callback to the main thread, so finish() runs on the UI
        // thread.
        disposable = Single.timer(seconds.toLong(), TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { _ -> finish() }
    }

    /**
     * 调用 openLink()
     *
     * @param json intent data json
     */
    private fun handleIntentJson(json: String) {
        Logger.tag(tag).debug("json:$json")
        try {
            val jsonObject = JSONObject(json)
            // getJSONObject throws when extra is absent or is not an object. The catch swallows
            // that, so no page opens, but onCreate still schedules the finish.
            val extra = jsonObject.getJSONObject(EXTRA_KEY)
            // opt returns null for a missing forwardType or forwardId.
            openLink(
                hashMapOf(
                    FORWARD_TYPE_KEY to extra.opt(FORWARD_TYPE_KEY),
                    FORWARD_ID_KEY to extra.opt(FORWARD_ID_KEY)
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 打开对应页面
     *
     * @param extra
     */
    private fun openLink(extra: Map<String, Any?>) {
        try {
            // Missing values fall back to type "0" and an empty id. toString also turns a JSON
            // number such as 3 into "3".
            val forwardType = extra[FORWARD_TYPE_KEY]?.toString() ?: "0"
            val forwardId = extra[FORWARD_ID_KEY]?.toString() ?: ""
            MobLinkHelper.instance.executeJumpFromLinkBody(
                LinkBody().apply {
                    this.forwardType = forwardType
                    this.forwardId = forwardId
                }
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.getStringExtra(EXTRA_KEY)?.let {
            handleIntentJson(it)
        }
        scheduleFinish(1)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (disposable?.isDisposed == false) disposable?.dispose()
    }

    override fun onMessage(msg: UMessage?) {
        super.onMessage(msg)
        msg?.extra?.let {
            openLink(it)
        }
        scheduleFinish(1)
    }

    override fun onPause() {
        super.onPause()
        // Leaving the foreground restarts the one-second countdown, replacing any pending timer.
        scheduleFinish(1)
    }
}
