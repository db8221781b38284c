package cn.bratetia.android.util

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.Intent
import android.provider.Settings

/**
 * Application-wide shortcuts beside AppUtils: the context, a device id and the app's settings
 * page.
 */
object AppUtil {

    @JvmStatic
    fun getApp(): Application = AppUtils.getApp()

    @JvmStatic
    fun getContext(): Context = AppUtils.getApp()

    /** The device's ANDROID_ID (stable per app signing key and user), or "" when it has none. */
    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getDeviceId(): String =
        Settings.Secure.getString(getApp().contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    @JvmStatic
    fun settingsIntent(): Intent = AppUtils.getSettingsIntent()

    @JvmStatic
    fun openSettings(intent: Intent) = AppUtils.startActivity(intent)
}
