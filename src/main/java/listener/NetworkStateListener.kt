package listener

/** The network change callback (network.NetworkStateListener) under this package name. */
typealias NetworkStateListener = network.NetworkStateListener
