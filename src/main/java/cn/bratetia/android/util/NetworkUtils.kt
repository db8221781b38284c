/*
 * Reads the active network's capabilities through ConnectivityManager. With no service, no active
 * network or no capabilities, capabilities() returns null and both checks answer false.
 */
package cn.bratetia.android.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * The state of the active network.
 */
object NetworkUtils {

    private fun capabilities(): NetworkCapabilities? {
        val cm = AppUtils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return null
        return cm.getNetworkCapabilities(cm.activeNetwork ?: return null)
    }

    /**
     * This checks that the network claims internet access, which is not the same as access that
     * has been verified.
     */
    @JvmStatic
    fun isAvailable(): Boolean =
        capabilities()?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

    @JvmStatic
    fun isWifiConnected(): Boolean =
        capabilities()?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
}
