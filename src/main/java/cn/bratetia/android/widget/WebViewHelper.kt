/*
 * Deprecated helper that sets up a WebView for an activity. It enables JavaScript, zoom, wide
 * viewport, DOM storage and cookies, hands downloads to an external app through an ACTION_VIEW
 * intent, and registers a JavaScript bridge object under a fixed name.
 */
package cn.bratetia.android.widget

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import cn.bratetia.android.logger.Logger

@Deprecated("已放弃，请自行定义")
object WebViewHelper {

    val instance: WebViewHelper get() = this

    fun configure(activity: Activity, webView: WebView) {
        val weSettings = webView.settings
        // 设置编码方式
        weSettings.defaultTextEncodingName = "utf-8"
        // 设置JavaScript状态
        weSettings.javaScriptCanOpenWindowsAutomatically = true
        weSettings.javaScriptEnabled = true
        // 设置是否支持缩放
        weSettings.setSupportZoom(true)
        // 设置自适应屏幕
        weSettings.useWideViewPort = true
        weSettings.loadWithOverviewMode = true
        // 支持dom storage
        weSettings.domStorageEnabled = true
        // 避开密码保存的弹窗
        weSettings.savePassword = false
        CookieManager.getInstance().setAcceptCookie(true)
        val userAgent: String = weSettings.userAgentString
        // A plain WebViewClient keeps link navigation inside this WebView instead of launching
        // another app.
        webView.webViewClient = WebViewClient()
        // Only the url reaches the intent; the other download details are passed along but not
        // used.
        webView.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            openInBrowser(
                activity, url, userAgent, contentDisposition, mimetype, contentLength
            )
        }
        webView.addJavascriptInterface(NewsJsInterface(), "thepaper")
    }

    private fun openInBrowser(
        activity: Activity,
        url: String,
        userAgent: String,
        contentDisposition: String,
        mimeType: String,
        contentLength: Long
    ) {
        // If no app can handle the URL, startActivity throws and the error is only printed.
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.data = Uri.parse(url)
            activity.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    class NewsJsInterface internal constructor() {
        /**
         * This annotation is what makes the method callable from page JavaScript through the
         * registered bridge.
         */
        @JavascriptInterface
        fun newsClicked(command: String?) {
            Logger.log("newsClicked , command:$command")
        }
    }
}
