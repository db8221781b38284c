/*
 * Reads the active network from ConnectivityManager and reduces it to three integer codes, with
 * shortcuts that use the application context from AppUtils.
 */
package cn.daltefen.ipshanghai.utils.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import cn.bratetia.android.util.AppUtils

object NetworkStateUtils {

    const val TYPE_WIFI = 1
    const val TYPE_MOBILE = 2
    const val TYPE_NONE = 0

    /**
     * 获取当前网络类型：[TYPE_WIFI],[TYPE_MOBILE],[TYPE_NONE]
     */
    @JvmStatic
    fun getNetworkType(context: Context?): Int {
        // A null context, or a service that is not a ConnectivityManager, gives a null manager and
        // falls through to TYPE_NONE.
        val networkManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

        val activeNetworkInfo = networkManager?.activeNetworkInfo ?: return TYPE_NONE

        // Only Wi-Fi and mobile map to their own codes; any other transport, such as ethernet,
        // reports TYPE_NONE even while connected.
        return when (activeNetworkInfo.type) {
            ConnectivityManager.TYPE_WIFI -> TYPE_WIFI
            ConnectivityManager.TYPE_MOBILE -> TYPE_MOBILE
            else -> TYPE_NONE
        }
    }

    /** 是否移动网络,[AppUtils.getApp] 为上下文 */
    @JvmStatic
    fun isMobileConnected(): Boolean {
        return getNetworkType(AppUtils.getApp()) == TYPE_MOBILE
    }

    /** wifi 是否连接,[AppUtils.getApp] 为上下文 */
    @JvmStatic
    fun isWifiConnected(): Boolean {
        return getNetworkType(AppUtils.getApp()) == TYPE_WIFI
    }

    @JvmStatic
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            (AppUtils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)
                ?: return false
        val activeNetworkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
        // Unlike getNetworkType, this accepts any transport, so an ethernet connection gives true
        // here while isWifiConnected and isMobileConnected both give false.
        return activeNetworkInfo != null && activeNetworkInfo.isAvailable
    }
}
