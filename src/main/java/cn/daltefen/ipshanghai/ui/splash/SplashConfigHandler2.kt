/*
 * Implements SplashConfigHandler by passing the config, activity and home callback to a new
 * VersionUpdateChecker and returning its Boolean result unchanged.
 */
package cn.daltefen.ipshanghai.ui.splash

import androidx.appcompat.app.AppCompatActivity
import cn.daltefen.ipshanghai.data.LoadConfigBody
import cn.daltefen.ipshanghai.ui.splash.helper.VersionUpdateChecker

class SplashConfigHandler2() : SplashConfigHandler {
    override fun handleConfig(
        t: LoadConfigBody,
        activity: AppCompatActivity,
        goHome: (data: LoadConfigBody) -> Unit
    ): Boolean {
        val checker = VersionUpdateChecker()
        return checker.handleConfig(t, activity, goHome)
    }
}
