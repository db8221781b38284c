package websettings

import android.annotation.SuppressLint
import android.webkit.WebSettings

/**
 * The settings the app's pages need: scripts and DOM storage on, pages fitted to the screen,
 * zoom controls hidden, and HTTPS pages allowed to load HTTP resources.
 */
@SuppressLint("SetJavaScriptEnabled")
fun WebSettings.applyDefaults() {
    javaScriptEnabled = true
    domStorageEnabled = true
    useWideViewPort = true
    loadWithOverviewMode = true
    setSupportZoom(false)
    builtInZoomControls = false
    displayZoomControls = false
    mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
}
