/*
 * Shows one web page in an activity whose page address and title come from the launching intent's
 * "url" and "title" extras. onSaveState styles the status bar, sets up the title bar with a close
 * action, configures the web view and loads the page. LoadStateClient tracks whether the current
 * main-frame load failed. When loading finishes it calls r on the state view after a failure or o
 * on success, and each new page start resets the flag and calls q.
 */
package cn.daltefen.ipshanghai.paper.common

import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import cn.bratetia.android.logger.Logger
import cn.bratetia.android.viewbinding.activity.VBSwipeCompatActivity
import cn.bratetia.android.widget.WebViewHelper
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.databinding.ActivityWebViewBinding
import com.gyf.immersionbar.ImmersionBar
import viewholder.ItemViewHolder

class WebViewActivity : VBSwipeCompatActivity<ActivityWebViewBinding>() {

    private var url: String = ""

    class LoadStateClient(private val binding: ActivityWebViewBinding) : WebViewClient() {

        /**
         * Written by the error callbacks during a load and read in onPageFinished. Main-frame
         * request and HTTP errors set it, and so does every SSL error.
         */
        var hasError = false

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            if (hasError) {
                binding.state.r()
            } else {
                binding.state.o()
            }
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Reset at each page start so an error from the previous page does not carry over.
            hasError = false
            binding.state.q()
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            // Errors from subresources such as images or scripts, or with a null request, leave
            // the flag unchanged.
            if (request?.isForMainFrame == true) hasError = true
        }

        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) {
            super.onReceivedHttpError(view, request, errorResponse)
            if (request?.isForMainFrame == true) hasError = true
        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            super.onReceivedSslError(view, handler, error)
            // Set for every SSL error, whatever frame it comes from; the default super call
            // cancels the request rather than proceeding.
            hasError = true
        }
    }

    private fun onCloseClick(v: View) {
        finish()
    }

    override fun getLayoutResId(): Int = R.layout.activity_web_view

    override fun onSaveState(savedInstanceState: Bundle?) {
        ImmersionBar.with(this, false)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.status_bar_color)
            .statusBarDarkFont(true).init()
        // Nothing below runs when binding2 is null.
        binding2?.apply {
            ItemViewHolder(bar.root).apply {
                setTitle(intent.getStringExtra("title") ?: "")
                setActionClickListener {
                    onCloseClick(it)
                }
                setActionVisible(true)
            }

            //webView
            WebViewHelper.configure(this@WebViewActivity, mWebView)
            // Assigned after configure, so this client replaces any client configure may have set.
            mWebView.webViewClient = LoadStateClient(this)
            // A missing extra becomes an empty string, which is still passed to loadUrl.
            url = intent.getStringExtra("url") ?: ""
            Logger.log("url:$url")
            mWebView.loadUrl(url)
        }
    }

    override fun getGenericClass() = ActivityWebViewBinding::class.java
}
