/*
 * Maps a type code to a group of Android runtime permissions, requests the group through
 * RxPermissions and reports the result either to a Consumer or to an ActivityHost. Before the
 * system prompt, hasPermissions decides whether the explanatory dialog or host callback is needed.
 * It uses the platform rationale flag and a log row keyed by the group's concatenated names. Each
 * completed request writes that row, so later checks for the same group find it.
 */
package cn.daltefen.ipshanghai.utils

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.util.Consumer
import cn.bratetia.android.logger.Logger
import cn.daltefen.ipshanghai.database.PermissionLogHelper
import cn.daltefen.ipshanghai.database.PermissionLogTable
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.disposables.Disposable

object PermissionsKt {

    /** 定位权限 */
    @JvmField
    val LOCATION_PERMISSIONS = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    /** 存储权限 */
    @JvmField
    val STORAGE_PERMISSIONS = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

    /** 媒体读取权限 */
    @JvmField
    val MEDIA_PERMISSIONS = arrayOf(
        Manifest.permission.READ_MEDIA_IMAGES,
        Manifest.permission.READ_MEDIA_AUDIO,
        Manifest.permission.READ_MEDIA_VIDEO
    )


    /** 相机权限 */
    @JvmField
    val CAMERA_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)


    /** 麦克风权限 */
    @JvmField
    val AUDIO_PERMISSIONS = arrayOf(Manifest.permission.RECORD_AUDIO)


    /** 电话权限 */
    @JvmField
    val PHONE_PERMISSIONS = arrayOf(Manifest.permission.READ_PHONE_STATE)

    /** 将权限列表拼接成一个字符串 */
    private fun Array<out String>.concatPermissions(): String {
        // Joins names in array order with no separator, so LOCATION_PERMISSIONS gives
        // "android.permission.ACCESS_COARSE_LOCATIONandroid.permission.ACCESS_FINE_LOCATION". This
        // string is the key written by logPermission and read by
        // PermissionLogHelper.hasPermissions, so reordering an array changes the key and existing
        // log rows stop matching.
        val builder = StringBuilder()
        this.forEach {
            builder.append(it)
        }
        return builder.toString()
    }

    /** 按系统版本选择存储权限或媒体权限 */
    @JvmStatic
    val storagePermissions: Array<String>
        get() = if (AndroidVersionUtil.isAndroidTiramisuOrAbove()) {
            MEDIA_PERMISSIONS
        } else {
            STORAGE_PERMISSIONS
        }

    /** 如果你的权限不在参数 type 枚举范围内 需要手动添加 type */
    @JvmStatic
    fun requestPermissions(
        activity: Activity?,
        @ValueType type: String,
        consumer: Consumer<Boolean>
    ) {
        // A null activity returns before any request, and consumer is never called.
        activity ?: return
        // 1 定位，2 相机，3 存储，4 麦克风，5 电话
        val permissions: Array<String> = when (type) {
            "1" -> LOCATION_PERMISSIONS
            "2" -> CAMERA_PERMISSIONS
            "3" -> storagePermissions
            "4" -> AUDIO_PERMISSIONS
            "5" -> PHONE_PERMISSIONS
            else -> arrayOf()
        }
        // Any type outside "1" to "5" maps to an empty array and also returns without calling
        // consumer. A new group needs a branch in both when blocks.
        if (permissions.isEmpty()) {
            return
        }
        // RxPermissions emits one Boolean for the whole group, true only when every permission in
        // it is granted, and then completes.
        RxPermissions(activity)
            .request(*permissions)
            .subscribe(object : BaseObserver<Boolean>() {

                override fun onSubscribe(disposable: Disposable) {
                    super.onSubscribe(disposable)
                    // Runs as the subscription starts. For example, if camera is not granted,
                    // shouldShowRequestPermissionRationale is false and no log row exists yet,
                    // hasPermissions returns true and the dialog for type "2" is shown.
                    if (activity.hasPermissions(permissions)) {
                        PermissionDialogHelper.showPermissionDialog(activity, type)
                    }
                }

                override fun onNext(t: Boolean) {
                    super.onNext(t)
                    // The consumer receives the combined grant result; on error it receives false
                    // instead.
                    consumer.accept(t)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    consumer.accept(false)
                    PermissionDialogHelper.dismissPermissionDialog(activity)
                }

                override fun onComplete() {
                    super.onComplete()
                    // Recording the group after completion makes later hasPermissions calls return
                    // false for denied permissions without a rationale, so the dialog is not shown
                    // again for this group.
                    PermissionLogHelper.logPermission(
                        PermissionLogTable(null, permissions.concatPermissions())
                    )
                    PermissionDialogHelper.dismissPermissionDialog(activity)
                }
            })
    }

    /** 如果你的权限不在参数 type 枚举范围内 需要手动添加 type */
    @JvmStatic
    fun requestPermissions(
        proxy: ActivityHost,
        @ValueType type: String
    ) {
        // 1 定位，2 相机，3 存储，4 麦克风，5 电话
        val permissions: Array<String> = when (type) {
            "1" -> LOCATION_PERMISSIONS
            "2" -> CAMERA_PERMISSIONS
            "3" -> storagePermissions
            "4" -> AUDIO_PERMISSIONS
            "5" -> PHONE_PERMISSIONS
            else -> arrayOf()
        }
        if (permissions.isEmpty()) {
            return
        }
        // Same flow as the Consumer overload, but results go to proxy: setLoading gets the grant
        // flag, and onFinish follows either error or completion.
        val activity = proxy.activity
        RxPermissions(activity)
            .request(*permissions)
            .subscribe(object : BaseObserver<Boolean>() {

                override fun onSubscribe(disposable: Disposable) {
                    super.onSubscribe(disposable)
                    // Where the other overload shows a dialog, this one calls proxy.onDismiss when
                    // hasPermissions is true.
                    if (activity.hasPermissions(permissions)) {
                        proxy.onDismiss()
                    }
                }

                override fun onNext(t: Boolean) {
                    super.onNext(t)
                    proxy.setLoading(t)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    proxy.setLoading(false)
                    proxy.onFinish()
                }

                override fun onComplete() {
                    super.onComplete()
                    PermissionLogHelper.logPermission(
                        PermissionLogTable(null, permissions.concatPermissions())
                    )
                    proxy.onFinish()
                }
            })
    }

    /**
     * Skips granted permissions and returns true at the first one that is not granted when either
     * the platform says a rationale should be shown or no log row exists for the whole group. A
     * null receiver, a null array or an empty array returns false.
     */
    @JvmStatic
    fun Activity?.hasPermissions(permissions: Array<String>?): Boolean {
        if (this == null) return false
        //参数合法性判断
        if (permissions == null || permissions.isEmpty())
            return false
        // Stays false when every permission is already granted, so the final return then yields
        // false.
        var hasPermissions = false
        //遍历请求的权限
        permissions.forEach {
            //如果已经获得了该权限，跳过该权限，继续遍历后续权限
            if (ContextCompat.checkSelfPermission(
                    this,
                    it
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                Logger.E("权限已经被授予, $it")
            } else {//如果没有被授予这个权限
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, it)) {
                    Logger.E("用户从未拒绝过权限请求，或者勾选了“不再询问”选项, $it")
                    hasPermissions = true
                } else {
                    //如果用户拒绝过权限请求，已有记录时不再弹框
                    val logged = PermissionLogHelper.hasPermissions(permissions.concatPermissions())
                    Logger.E("用户曾经拒绝过权限请求, 在这里处理拒绝权限后的逻辑,hasPermissions:hasPermissions, $it")
                    // The lookup uses the whole group's key, not the single permission "it". For
                    // location, either missing permission therefore checks the same row, and a row
                    // exists once a request for this group has completed.
                    hasPermissions = !logged
                }
            }
            // 需要弹框时结束遍历
            if (hasPermissions) return hasPermissions
        }
        return hasPermissions
    }
}
