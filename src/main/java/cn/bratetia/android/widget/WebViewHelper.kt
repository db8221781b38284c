package cn.bratetia.android.widget

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView

/**
 * Sets up a WebView for the app's pages: JavaScript and DOM storage on, pages fitted to the
 * screen's width, mixed content allowed, and a chrome client so that alerts and titles work.
 */
object WebViewHelper {

    val instance: WebViewHelper get() = this

    @SuppressLint("SetJavaScriptEnabled")
    fun configure(context: Context, webView: WebView) {
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            textZoom = 100
        }
        webView.webChromeClient = WebChromeClient()
    }
}
