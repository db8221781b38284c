/*
 * A short-lived activity that receives link intents and MobLink scene callbacks and then closes
 * itself. onCreate, onNewIntent, onPause and onReturnSceneData all call scheduleFinish, which
 * replaces any pending timer, so the activity finishes one second after the last of these events.
 * A returned scene is turned into a LinkBody and handed to MobLinkHelper. The timer delivers
 * finish on the main thread through observeOn, and onDestroy disposes it.
 */
package cn.daltefen.ipshanghai.ui.moblink

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import cn.bratetia.android.logger.Logger
import com.mob.moblink.MobLink
import com.mob.moblink.Scene
import com.mob.moblink.SceneRestorable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class MoblinkActivity : Activity(), SceneRestorable {
    companion object {
        const val TAG = "MoblinkActivity"
    }

    private var timerDisposable: Disposable? = null

    /**
     * Disposing the previous timer first means only the latest call counts, so after repeated
     * calls the activity finishes one second after the last one.
     */
    private fun scheduleFinish(delayTime: Int) {
        timerDisposable?.dispose()
        timerDisposable = Single.timer(delayTime.toLong(), TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { _ -> finish() }
    }

    private fun handleIntent(intent: Intent) {
        intent.data.let {
            if (it != null) {
                Log.d(TAG,
                    "handlerIntent" +
                            ", scheme:" + it.scheme +
                            ", authority:" + it.authority +
                            ", uri:" + it
                )
                // no scheme-specific handling
                when (it.scheme) {
                    "thepapercn", "feedback.app", "native.app", "cn.daltefen.ipshanghai" -> {}
                }
                scheduleFinish(1)
            } else {
                scheduleFinish(1)
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(TAG, "onCreate, $intent")
        intent?.let {
            handleIntent(it)
        } ?: scheduleFinish(1)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that later getIntent calls see the new one rather than the
        // launching intent.
        this.intent = intent
        MobLink.updateNewIntent(intent, this)
        Log.d(TAG, "onNewIntent, $intent")
        intent?.let {
            handleIntent(it)
        } ?: scheduleFinish(1)
    }

    /**
     * Leaving the foreground also arms the one-second finish.
     */
    override fun onPause() {
        super.onPause()
        scheduleFinish(1)
    }

    /**
     * A null scene skips the jump, but the finish is still scheduled.
     */
    override fun onReturnSceneData(scene: Scene?) {
        Log.d(TAG, "onReturnSceneData,scene:$scene")
        scene?.let {
            LinkBody.fromScene(it).apply {
                Logger.log("linkBody = $this")
                MobLinkHelper.instance.executeJumpFromLinkBody(this)
            }
        }
        scheduleFinish(1)
    }

    /**
     * Disposing here stops a pending timer from calling finish on a destroyed activity.
     */
    override fun onDestroy() {
        timerDisposable?.dispose()
        timerDisposable = null
        super.onDestroy()
    }

}
