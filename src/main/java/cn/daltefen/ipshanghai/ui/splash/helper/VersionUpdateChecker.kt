/*
 * Decides during splash whether the Android version entry in the config calls for an upgrade
 * dialog, and returns true only when it shows one. A dialog needs a digits-only updateVersion
 * above the installed long version code, a non-null installed version name that differs from the
 * server name, and a non-empty download address. A forced upgrade shows dialog type 0 with only
 * the address. An optional upgrade shows type 1 with the notes and version name, and its
 * confirmation leads to goHome.
 */
package cn.daltefen.ipshanghai.ui.splash.helper

import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import cn.bratetia.android.util.AppUtils
import cn.daltefen.ipshanghai.data.LoadConfigBody
import cn.daltefen.ipshanghai.store.ProtoLoadConfigStore
import cn.daltefen.ipshanghai.ui.splash.SplashConfigHandler
import cn.daltefen.ipshanghai.ui.upgrade.UpgradeAppFragment

class VersionUpdateChecker : SplashConfigHandler {
    /**
     * 处理应用版本更新逻辑
     *
     * 该方法根据启动配置对象中的信息检查是否需要更新，并根据更新类型进行相应处理。
     * 它首先比较当前应用版本和配置中指示的版本，如果需要更新，则显示更新提示界面。
     *
     * @param t 包含启动配置信息的对象，包括Android版本信息、升级选项等。
     * @param activity 当前的AppCompatActivity，用于管理FragmentManager。
     * @param goHome 函数类型参数，用于在非强制更新对话框回调时进入主页面。
     */
    override fun handleConfig(
        t: LoadConfigBody,
        activity: AppCompatActivity,
        goHome: (LoadConfigBody) -> Unit
    ): Boolean {
        // Example: with updateVersion "120", installed code 118 and name "1.1.8" against server
        // name "1.2.0", every check passes.
        val versionName = AppUtils.getAppVersionName()
        // 检查版本号是否为纯数字
        if (!t.androidVersion?.updateVersion.isNullOrEmpty() &&
            TextUtils.isDigitsOnly(t.androidVersion?.updateVersion)
        ) {
            // 检查本地版本号是否小于服务器版本号
            if (t.androidVersion?.updateVersion?.toInt()!! > AppUtils.getAppLongVersionCode()
                // 检查当前版本名称是否与服务器指定的版本名称不同
                && versionName != null && versionName != t.androidVersion?.versionName
            ) {
                val versionUrl: String = t.androidVersion?.downloadAddress ?: ""
                // 检查下载地址是否有效
                if (versionUrl.isNotEmpty()) {
                    // 根据是否强制升级显示不同的对话框
                    if (t.androidVersion?.forcedUpgrade == false) {
                        // This branch is reached only when forcedUpgrade is exactly false, so a
                        // null value takes the forced branch. If the stored leave version equals
                        // this version name, no dialog appears.
                        if (ProtoLoadConfigStore.getLeaveVersion() != t.androidVersion?.versionName) {
                            UpgradeAppFragment.newInstance(
                                1,
                                t.androidVersion?.downloadAddress ?: "",
                                t.androidVersion?.updateInfo ?: "",
                                t.androidVersion?.versionName ?: ""
                            ).setUpgradeListener(GoHomeUpgradeListener(goHome, t))
                                .show(activity.supportFragmentManager, "VersionUpdateHelper")
                            return true
                        }
                    } else {
                        // No listener is attached to this dialog, so goHome is never called from
                        // the forced dialog.
                        UpgradeAppFragment.newInstance(
                            0,
                            t.androidVersion?.downloadAddress ?: ""
                        )
                            .show(activity.supportFragmentManager, "VersionUpdateHelper")
                        return true
                    }
                }
            }
        }
        // Also returned for an optional update whose version matches the stored leave version.
        return false
    }

    /**
     * Passes the dialog's confirm callback to goHome with the same config body that was checked.
     */
    class GoHomeUpgradeListener(
        private val goHome: (LoadConfigBody) -> Unit,
        private val body: LoadConfigBody
    ) : UpgradeAppFragment.UpgradeListener {
        override fun onUpgradeConfirmed() {
            goHome(body)
        }
    }
}
