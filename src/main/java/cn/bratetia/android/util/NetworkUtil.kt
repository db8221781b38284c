/*
 * Classifies the active network through ConnectivityManager and finds this device's address
 * through the Java NetworkInterface list. getNetworkType checks the active network's transports
 * and, for cellular, maps the subtype reported by the older NetworkInfo to a generation.
 * getIpAddress does not depend on the active network and returns the first matching address on any
 * interface that is up.
 */
package cn.bratetia.android.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager
import java.net.Inet4Address
import java.net.NetworkInterface

/**
 * The kind of the active network and this device's address on it.
 */
object NetworkUtil {

    enum class NetworkType { NETWORK_NO, NETWORK_WIFI, NETWORK_2G, NETWORK_3G, NETWORK_4G, NETWORK_5G, NETWORK_ETHERNET, NETWORK_UNKNOWN }

    @JvmStatic
    @Suppress("DEPRECATION")
    fun getNetworkType(): NetworkType {
        val app = AppUtils.getApp()
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return NetworkType.NETWORK_NO
        // A missing service, no active network or no capabilities all count as no network.
        val caps = cm.getNetworkCapabilities(cm.activeNetwork ?: return NetworkType.NETWORK_NO)
            ?: return NetworkType.NETWORK_NO
        // Transports are tested in order, so a network that has both Wi-Fi and cellular is
        // reported as Wi-Fi.
        return when {
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkType.NETWORK_WIFI
            caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NetworkType.NETWORK_ETHERNET
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                // The generation comes from the NetworkInfo subtype. When that info is null, or
                // the subtype is not listed below, the result is NETWORK_UNKNOWN.
                val info = cm.activeNetworkInfo
                when (info?.subtype) {
                    TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE,
                    TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_1xRTT,
                    TelephonyManager.NETWORK_TYPE_IDEN -> NetworkType.NETWORK_2G
                    TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0,
                    TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_HSDPA,
                    TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA,
                    TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD,
                    TelephonyManager.NETWORK_TYPE_HSPAP -> NetworkType.NETWORK_3G
                    TelephonyManager.NETWORK_TYPE_LTE -> NetworkType.NETWORK_4G
                    TelephonyManager.NETWORK_TYPE_NR -> NetworkType.NETWORK_5G
                    else -> NetworkType.NETWORK_UNKNOWN
                }
            }
            else -> NetworkType.NETWORK_UNKNOWN
        }
    }

    /** The first non-loopback address of an up interface, IPv4 or IPv6 as asked; "" when none. */
    @JvmStatic
    fun getIpAddress(useIPv4: Boolean): String {
        try {
            for (nif in NetworkInterface.getNetworkInterfaces()) {
                if (!nif.isUp || nif.isLoopback) continue
                for (address in nif.inetAddresses) {
                    if (address.isLoopbackAddress) continue
                    val isIPv4 = address is Inet4Address
                    if (useIPv4 == isIPv4) {
                        val host = address.hostAddress ?: continue
                        // IPv6 text can carry a zone suffix, which is cut off at the percent sign
                        // and the rest upper-cased. For example, "fe80::1%wlan0" becomes
                        // "FE80::1".
                        return if (isIPv4) host else host.substringBefore('%').uppercase()
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure while listing interfaces is printed and the method returns "".
            e.printStackTrace()
        }
        return ""
    }
}
