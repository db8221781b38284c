/*
 * Drives Android runtime-permission requests from an Activity through one shared singleton state.
 * startRequest stores the request code and callback, narrows the list to permissions not yet
 * granted, and then does one of three things: it calls onGranted at once, hands off to a
 * PermissionRequest so a rationale can be shown, or asks the system directly. The host Activity
 * must pass its own onRequestPermissionsResult to this object, which matches the stored code and
 * checks the permissions again to call onGranted or onDenied. Only one pending request is kept, so
 * a new startRequest replaces the code and callback of the previous one.
 */
package cn.bratetia.android.util

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object PermissionUtils {

    /**
     * -1 means no request has started yet, and every result is ignored while it holds that value.
     */
    private var pendingRequestCode = -1
    private var callback: PermissionCallback? = null

    @TargetApi(Build.VERSION_CODES.M)
    fun startRequest(
            context: Context?,
            requestCode: Int,
            permissions: Array<String>,
            callback: PermissionCallback?,
            request: PermissionRequest?
    ) {
        // This check runs before any state is stored, so a non-Activity context leaves the
        // previous pending request unchanged.
        if (context !is Activity) throw RuntimeException("Context must be an Activity")
        this.pendingRequestCode = requestCode
        this.callback = callback
        val deniedPermissions = getDeniedPermissions(context, permissions)
        if (deniedPermissions.isNotEmpty()) {
            // The rationale path runs only when a handler was passed and the system reports a
            // rationale for at least one denied permission; with a null request, the code always
            // asks the system directly.
            if (shouldShowRationale(context, *deniedPermissions) && request != null) {
                request.start(context, requestCode, deniedPermissions)
            } else {
                context.requestPermissions(deniedPermissions, requestCode)
            }
        } else {
            this.callback?.onGranted()
        }
    }

    fun onRequestPermissionsResult(
            context: Activity,
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray?
    ) {
        // A result is dropped unless its code equals the one stored by the latest startRequest.
        if (pendingRequestCode == -1 || requestCode != pendingRequestCode) return

        callback?.let { cb ->
            val deniedPermissions = getDeniedPermissions(context, permissions)
            if (deniedPermissions.isNotEmpty()) {
                cb.onDenied(deniedPermissions)
            } else {
                cb.onGranted()
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    fun requestPermissions(
            context: Context?,
            requestCode: Int,
            permissions: Array<String>,
            callback: PermissionCallback?
    ) {
        startRequest(context, requestCode, permissions, callback, null)
    }

    @JvmStatic
    fun isAllGranted(context: Context?, vararg permissions: String): Boolean {
        var accum = true
        // Because && short-circuits, checks stop after the first permission that is not granted;
        // an empty vararg returns true.
        permissions.forEach { accum = accum && ContextCompat.checkSelfPermission(context!!, it) == PackageManager.PERMISSION_GRANTED }
        return accum
    }

    @JvmStatic
    fun isAnyPermanentlyDenied(context: Context, vararg deniedPermissions: String): Boolean {
        if (deniedPermissions.isEmpty()) return false
        deniedPermissions.forEach { perm ->
            if (shouldShowRationale(context, perm).not()) {
                return true
            }
        }
        return false
    }

    private fun getDeniedPermissions(
            context: Context,
            permissions: Array<out String>
    ) = mutableListOf<String>().also {
        // Keeps the input order, so the denied array follows the order of the permissions passed
        // in.
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(
                            context,
                            permission
                    ) == PackageManager.PERMISSION_DENIED
            ) {
                it.add(permission)
            }
        }
    }.toTypedArray()

    // context must be an Activity here
    private fun shouldShowRationale(context: Context, vararg deniedPermissions: String): Boolean {
        deniedPermissions.forEach { dp ->
            if (ActivityCompat.shouldShowRequestPermissionRationale(context as Activity, dp)) {
                return true
            }
        }
        return false
    }


    /**
     * start stores the arguments and then calls showRationale; the subclass calls requestNow after
     * the user has seen the rationale, which asks the system using the stored code.
     */
    abstract class PermissionRequest {
        private lateinit var permissions: Array<String>
        private var requestCode = 0
        private var context: Context? = null

        protected abstract fun showRationale()

        fun start(context: Context?, requestCode: Int, permissions: Array<String>) {
            this.context = context
            this.requestCode = requestCode
            this.permissions = permissions
            showRationale()
        }

        @TargetApi(Build.VERSION_CODES.M)
        fun requestNow() {
            (context as? Activity)?.requestPermissions(permissions, requestCode)
        }
    }

    interface PermissionCallback {

        fun onGranted()

        /**
         * Receives only the permissions still denied after the system dialog, never the ones that
         * were granted.
         */
        fun onDenied(deniedPermissions: Array<out String>?)
    }
}
