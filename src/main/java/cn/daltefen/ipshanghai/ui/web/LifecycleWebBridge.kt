package cn.daltefen.ipshanghai.ui.web

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * Base of the objects a page's JavaScript calls through addJavascriptInterface. It follows the
 * screen's lifecycle and lets go of it when the screen is destroyed, since the WebView may outlive
 * the screen and call in later.
 */
open class LifecycleWebBridge(lifecycle: Lifecycle) : DefaultLifecycleObserver {

    private var lifecycle: Lifecycle? = lifecycle

    init {
        lifecycle.addObserver(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        lifecycle = null
    }
}
