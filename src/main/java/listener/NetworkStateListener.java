package listener;

/**
 * Told when the device's connection changes (NetworkMonitorManager).
 */
public interface NetworkStateListener {

    void onWifiConnect();

    void onMobileConnect();

    void onNetDisconnect();
}
