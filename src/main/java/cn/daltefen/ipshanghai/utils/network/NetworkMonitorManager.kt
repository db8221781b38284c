/*
 * Keeps one process-wide connectivity watcher. Once init2 is given an Application, it registers a
 * ConnectivityManager callback and fans events out to weakly held NetworkStateListener objects.
 * The inner NetworkCallback turns onAvailable into a Wi-Fi or mobile connect event by asking
 * NetworkStateUtils for the active network type. It turns onLost into a disconnect event only if
 * no onAvailable arrives within three seconds. Listener events reach the main thread through
 * mainHandler or the RxJava main scheduler, and init2 must run before addListener or
 * removeListener, which otherwise throw.
 */
package cn.daltefen.ipshanghai.utils.network

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.os.Build
import android.os.Handler
import android.os.Looper
import cn.bratetia.android.logger.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import listener.NetworkStateListener
import java.lang.ref.WeakReference
import java.util.Vector
import java.util.concurrent.TimeUnit

class NetworkMonitorManager : NetworkStateListener {

    companion object {

        /**
         * Created once on first access under a lock, so concurrent first calls still share one
         * instance.
         */
        @get:JvmName("lazyInstance") private val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            NetworkMonitorManager()
        }

        @JvmStatic
        fun getInstance(): NetworkMonitorManager {
            return instance
        }
    }

    /**
     * Stays null until init2. It also acts as the initialized flag checked by addListener,
     * removeListener and both network callbacks.
     */
    private var application: Application? = null

    /** 存储监听类 */
    private val listeners = Vector<WeakReference<NetworkStateListener>>()

    /** 用于保证在主线程刷新 */
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * One callback object per manager, so its isConnected flag and pending timer are shared by
     * every network event.
     */
    private val networkCallback = NetworkCallback()
    private fun registerNetworkCallback() {
        application?.run {
            val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // From API 26 the callback follows the system default network; older versions register
            // with a request built with no added settings.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                connectivityManager.registerDefaultNetworkCallback(networkCallback)
            } else {
                val request = NetworkRequest.Builder().build()
                connectivityManager.registerNetworkCallback(request, networkCallback)
            }
        }
    }

    override fun onMobileConnect() {
        Logger.E("onMobileConnect")
        if (listeners.isEmpty()) {
            return
        }
        // Listeners whose referent was collected are skipped here but stay in the Vector until
        // removeListener prunes them.
        listeners.forEach {
            it.get()?.onMobileConnect()
        }
    }

    override fun onNetDisconnect() {
        Logger.E("onNetDisconnect")
        if (listeners.isEmpty()) {
            return
        }
        listeners.forEach {
            it.get()?.onNetDisconnect()
        }
    }

    override fun onWifiConnect() {
        Logger.E("onWifiConnect")
        if (listeners.isEmpty()) {
            return
        }
        listeners.forEach {
            it.get()?.onWifiConnect()
        }
    }

    /** 初始化并注册网络回调 */
    @Throws(NullPointerException::class)
    fun init2(application: Application?) {
        if (null == application) {
            throw NullPointerException("application can not be null")
        }
        this.application = application
        // Registration happens only here, so no events flow until a non-null Application has been
        // set.
        registerNetworkCallback()
    }

    /** 添加监听器，以弱引用保存，需先调用初始化 */
    @Throws(NullPointerException::class)
    fun addListener(listener: NetworkStateListener?) {
        if (null == application) {
            throw NullPointerException("application can not be null," +
                    "please call the method init(Application application) to add the Application")
        }
        // A null listener is ignored. Adding the same listener twice stores two references, and it
        // then receives each event twice.
        if (null != listener) {
            listeners.add(WeakReference(listener))
        }
    }

    /** 移除监听器，同时清理已被回收的监听 */
    @Throws(NullPointerException::class)
    fun removeListener(listener: NetworkStateListener?) {
        if (null == application) {
            throw NullPointerException("application can not be null," +
                    "please call the method init(Application application) to add the Application")
        }
        listeners.run {
            // Removing through the iterator keeps the walk valid while entries are dropped. Every
            // matching entry is removed, so a listener added twice goes in one call. A null
            // listener removes only cleared references, since live entries never equal null.
            var iterator = iterator()
            while (iterator.hasNext()) {
                val element = iterator.next()
                if (element.get() == null) {
                    iterator.remove()
                    continue
                }
                if (element.get() == listener) {
                    iterator.remove()
                }
            }
        }
    }

    inner class NetworkCallback : ConnectivityManager.NetworkCallback() {

        private var disposable: Disposable? = null

        private var isConnected = true

        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            // Setting the flag and disposing any pending timer cancels a disconnect notice. For
            // example, if the network is lost at 0 ms and available at 1000 ms, the 3000 ms timer
            // never fires and listeners get a connect event instead.
            isConnected = true
            disposable?.run {
                if (isDisposed.not()) {
                    dispose()
                }
            }
            application?.run {
                // The type comes from the active network, not from the network argument.
                // TYPE_NONE, as for ethernet, only logs, and no listener is told.
                val netWorkState = NetworkStateUtils.getNetworkType(application)
                Logger.E("onAvailable, netWorkState:" + netWorkState + ", network:" + network)
                // Listener calls are posted to the main looper instead of running on the thread
                // that delivers this callback.
                mainHandler.post {
                    when (netWorkState) {
                        NetworkStateUtils.TYPE_WIFI -> this@NetworkMonitorManager.onWifiConnect()

                        NetworkStateUtils.TYPE_MOBILE -> this@NetworkMonitorManager.onMobileConnect()

                        else -> Logger.E("onAvailable, network unknown Connect")
                    }
                }
            }
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            application?.run {
                Logger.E("onLost")
                isConnected = false
                // Cancelling the earlier timer means repeated losses restart the 3000 ms wait
                // instead of stacking several notices.
                disposable?.run {
                    if (isDisposed.not()) {
                        dispose()
                    }
                }
                // 断开 3 秒后仍未恢复连接才通知断网
                disposable = Observable.timer(3000, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        // The flag is checked when the timer fires, so an onAvailable in between,
                        // which sets it back to true, suppresses the disconnect event.
                        if (isConnected.not()) {
                            this@NetworkMonitorManager.onNetDisconnect()
                        }
                    }
            }
        }
    }
}
