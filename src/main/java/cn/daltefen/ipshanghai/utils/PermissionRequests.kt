package cn.daltefen.ipshanghai.utils

import android.app.Activity
import androidx.core.util.Consumer

/*
 * Top-level forms of the permission sets and requests of PermissionsKt.
 */

val STORAGE_PERMISSIONS: Array<String> get() = PermissionsKt.storagePermissions

val CAMERA_PERMISSIONS: Array<String> get() = PermissionsKt.CAMERA_PERMISSIONS

val AUDIO_PERMISSIONS: Array<String> get() = PermissionsKt.AUDIO_PERMISSIONS

/** Media permissions from Android 13 on, storage permissions before. */
fun getStoragePermissions(): Array<String> = PermissionsKt.storagePermissions

/** type: 1 location, 2 camera, 3 storage, 4 microphone, 5 phone. */
fun requestPermissions(activity: Activity?, @ValueType type: String, consumer: Consumer<Boolean>) =
    PermissionsKt.requestPermissions(activity, type, consumer)

fun requestPermission(activity: Activity?, @ValueType type: String, consumer: Consumer<Boolean>) =
    PermissionsKt.requestPermissions(activity, type, consumer)

@JvmName("requestPermissionsFor")
fun Activity.requestPermissions(@ValueType type: String, consumer: Consumer<Boolean>) =
    PermissionsKt.requestPermissions(this, type, consumer)
