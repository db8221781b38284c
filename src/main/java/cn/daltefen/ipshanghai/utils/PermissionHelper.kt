package cn.daltefen.ipshanghai.utils

import android.app.Activity
import androidx.core.util.Consumer

/**
 * Storage permission requests of the download helpers.
 */
object PermissionHelper {

    fun request(activity: Activity?, @ValueType type: String, consumer: Consumer<Boolean>) =
        PermissionsKt.requestPermissions(activity, type, consumer)

    /** The permissions a type "3" request asks for. */
    fun permissions(): Array<String> = PermissionsKt.storagePermissions
}
