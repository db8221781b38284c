/*
 * Builds one map of request headers when the object is first used, and getHeaders hands back that
 * same map on every call. Values mix strings and numbers: app version and build type, channel, OS
 * level and release, screen resolution, device model and a device id. Resolution and device id are
 * computed inside init, so reading the settings store and the window service happens on first
 * access.
 */
package cn.daltefen.ipshanghai.network.helper

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.collection.ArrayMap
import cn.bratetia.android.util.AppUtils
import cn.daltefen.ipshanghai.store.AppSettingsDataStore
import cn.daltefen.ipshanghai.utils.ChannelUtil
import java.util.UUID

/**
 * A util class to provide request headers.
 */
object HeaderUtils {

    /**
     * Callers of getHeaders receive this very instance, so any change they make is seen by every
     * later caller.
     */
    private val headers = ArrayMap<String, Any>()

    init {
        headers["IP_CLIENT_TYPE"] = "1"
        // Android -> 04
        headers["PAPER-CLIENT-TYPE"] = "04"
        headers["IP_VERSION_NAME"] = AppUtils.getAppVersionName()
        headers["IP_VERSION_CODE"] = AppUtils.getAppLongVersionCode()
        headers["IP_BUILD"] = ChannelUtil.getVersionType()
        headers["IP_CHANNEL"] = ChannelUtil.getChannel()
        // Stored as an Int, not a string, unlike most other values here.
        headers["IP_OS"] = Build.VERSION.SDK_INT
        headers["IP_OSV"] = Build.VERSION.RELEASE
        // 宽x高
        headers["IP_RESOLUTION"] = getResolution()
        // 设备唯一ID
        headers["IP_UUID"] = getDeviceId()
        // Network type and user agent are set to empty strings here and are not updated anywhere
        // in this object.
        headers["IP_NET_TYPE"] = ""
        // User-Agent
        headers["IP_UA"] = ""
        headers["IP_MODEL"] = Build.MODEL
    }

    /**
     * Falls back to "0x0" when the system service is not a WindowManager; otherwise the full real
     * display size is returned, for example "1080x2400".
     */
    private fun getResolution(): String {
        val windowManager =
            AppUtils.getApp().getSystemService(Context.WINDOW_SERVICE) as? WindowManager
                ?: return "0x0"
        val outMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getRealMetrics(outMetrics)
        return "${outMetrics.widthPixels}x${outMetrics.heightPixels}"
    }

    /**
     * 获取请求头
     * @return
     */
    fun getHeaders(): ArrayMap<String, Any> {
        return headers
    }

    fun getDeviceId(): String {
        var uuid = AppSettingsDataStore.getUuid()
        // isEmpty is true for both null and "", so a missing stored id makes a new one, which is
        // saved so later calls return the same value.
        if (TextUtils.isEmpty(uuid)) {
            uuid = "Android_${UUID.randomUUID()}"
            AppSettingsDataStore.putUuid(uuid)
        }
        return uuid
    }

}
