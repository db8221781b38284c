package network

/** Hears the device's network change: to Wi-Fi, to mobile data, or lost. */
interface NetworkStateListener {
    fun onWifiConnect()

    fun onMobileConnect()

    fun onNetDisconnect()
}
