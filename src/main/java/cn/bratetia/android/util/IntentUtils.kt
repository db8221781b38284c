package cn.bratetia.android.util

import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import java.io.File

/**
 * Intents for installing and launching apps.
 */
object IntentUtils {

    /**
     * Opens the installer for an apk; from Android 7 the file is shared through the FileProvider
     * of the given authority.
     */
    @JvmStatic
    fun getInstallAppIntent(file: File?, authority: String?): Intent {
        val intent = Intent(Intent.ACTION_VIEW)
        val uri = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N || authority == null) {
            Uri.fromFile(file)
        } else {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            FileProvider.getUriForFile(AppUtils.getApp(), authority, file!!)
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive")
        return intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    /**
     * The launcher intent of a package, or null when it has none.
     */
    @JvmStatic
    fun getLaunchAppIntent(packageName: String): Intent? {
        return AppUtils.getApp().packageManager.getLaunchIntentForPackage(packageName)
            ?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    /**
     * The launcher activity of an installed package, or null when it is not installed.
     */
    @JvmStatic
    fun resolvePackage(packageName: String): ResolveInfo? {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName)
        return AppUtils.getApp().packageManager.queryIntentActivities(intent, 0).firstOrNull()
    }
}
