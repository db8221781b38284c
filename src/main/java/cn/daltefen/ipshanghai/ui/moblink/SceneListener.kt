/*
 * Receives MobLink scene-restore callbacks. The completion and not-found callbacks only log the
 * scene parameters. willRestoreScene logs them too and returns MoblinkActivity as the activity to
 * open for every scene, including a null one.
 */
package cn.daltefen.ipshanghai.ui.moblink

import android.app.Activity
import android.util.Log
import com.mob.moblink.RestoreSceneListener
import com.mob.moblink.Scene

class SceneListener : RestoreSceneListener {

    override fun completeRestore(scene: Scene?) {
        Log.d(TAG, "completeRestore, ${scene?.params}")
    }

    override fun notFoundScene(scene: Scene?) {
        Log.d(TAG, "notFoundScene, ${scene?.params}")
    }

    override fun willRestoreScene(scene: Scene?): Class<out Activity> {

        Log.d(TAG, "willRestoreScene, ${scene?.params}")

        return MoblinkActivity::class.java
    }

    companion object SceneListenerCompanion {
        const val TAG = "SceneListener"
    }
}
