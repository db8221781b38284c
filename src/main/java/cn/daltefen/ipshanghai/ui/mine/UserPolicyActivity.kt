/*
 * Shows the user agreement in a WebView inside a state layout that switches between loading,
 * content and error. The URL comes from ProtoLoadConfigStore, and caching is off, so each load
 * fetches again. PolicyWebViewClient keeps a loadFailed flag: it is reset when a page starts, set
 * by main-frame network or HTTP errors or by any SSL error, and read when the page finishes to
 * choose error or content. Tapping the error state reloads the page, which restarts the cycle.
 */
package cn.daltefen.ipshanghai.ui.mine

import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import cn.bratetia.android.viewbinding.activity.VBSwipeCompatActivity
import cn.bratetia.android.widget.WebViewHelper
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.databinding.ActivityUserPolicyBinding
import cn.daltefen.ipshanghai.store.ProtoLoadConfigStore
import com.gyf.immersionbar.ImmersionBar
import titlebar.TitleBarHelper

class UserPolicyActivity : VBSwipeCompatActivity<ActivityUserPolicyBinding>() {
    override fun getLayoutResId(): Int {
        return R.layout.activity_user_policy
    }

    override fun onSaveState(savedInstanceState: Bundle?) {
        ImmersionBar.with(this, false).apply {
            fitsSystemWindows(true)
            statusBarColor(R.color.status_bar_bg)
            statusBarDarkFont(true)
            init()
        }
        binding?.let { binding ->
            TitleBarHelper(binding.actionBarBinding.root).apply {
                setTitleText("用户协议")
                setOnBackClickListener { finish() }
                setBackVisible(true)
            }
            binding.stateLayout.setErrorClickListener {
                binding.mWebView.reload()
            }
            // The cache mode and client are assigned after configure, so these two take effect
            // whatever configure set for them.
            WebViewHelper.configure(this, binding.mWebView)
            binding.mWebView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
            binding.mWebView.webViewClient = PolicyWebViewClient(binding)
            binding.mWebView.loadUrl(ProtoLoadConfigStore.getUserAgreementUrl() ?: "")
        }
    }

    override fun getGenericClass(): Class<ActivityUserPolicyBinding> {
        return ActivityUserPolicyBinding::class.java
    }

    private class PolicyWebViewClient(
        private val binding: ActivityUserPolicyBinding
    ) : WebViewClient() {
        /**
         * Covers one page load: onPageStarted clears it, the error callbacks set it, and
         * onPageFinished reads it.
         */
        var loadFailed = false

        /**
         * The finish callback runs for failed loads too, so the flag collected since onPageStarted
         * decides between error and content.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            if (loadFailed) {
                binding.stateLayout.showError()
            } else {
                binding.stateLayout.showContent()
            }
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            loadFailed = false
            binding.stateLayout.showLoading()
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            // This also fires for subresources; only a main-frame failure shows the error state.
            if (request?.isForMainFrame == true) loadFailed = true
        }

        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) {
            super.onReceivedHttpError(view, request, errorResponse)
            // An HTTP error status such as 404 counts only for the main document, not for images
            // or scripts.
            if (request?.isForMainFrame == true) loadFailed = true
        }

        override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler?,
            error: SslError?
        ) {
            // Unlike the other two error paths, this one does not check the frame, so an SSL error
            // on any resource marks the page failed; the default super call cancels the request.
            super.onReceivedSslError(view, handler, error)
            loadFailed = true
        }
    }
}
