/*
 * Reports granted policy consent to the Mob SDK, then registers SceneListener for MobLink scene
 * restores.
 */
package cn.daltefen.ipshanghai.ui.moblink

import android.app.Application
import com.mob.MobSDK
import com.mob.moblink.MobLink

object MobLinkInitializer {
    fun initialize(context: Application) {
        MobSDK.submitPolicyGrantResult(true)
        MobLink.setRestoreSceneListener(SceneListener())
    }
}
