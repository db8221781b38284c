package cn.bratetia.android.util

import android.app.Activity
import androidx.core.app.ActivityCompat

/**
 * Permission checks beside PermissionUtils.
 */
object PermissionUtil {

    /** Whether the system asks to explain any of the permissions before requesting them again. */
    @JvmStatic
    fun shouldShowRationale(activity: Activity, vararg permissions: String): Boolean =
        permissions.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
}
