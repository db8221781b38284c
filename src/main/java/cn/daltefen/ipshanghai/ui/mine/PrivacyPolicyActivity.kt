/*
 * Shows the privacy policy in a WebView under a titled action bar, switching a state view between
 * loading, error and content. The page URL comes from ProtoLoadConfigStore and is fetched without
 * cache. PrivacyPolicyWebViewClient records failures in a flag: onPageStarted clears it and shows
 * loading, the error callbacks set it, and onPageFinished reads it to pick error or content.
 * Tapping the error view reloads the WebView, which runs the same cycle again.
 */
package cn.daltefen.ipshanghai.ui.mine

import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.view.View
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
import cn.daltefen.ipshanghai.databinding.ActivityPrivacyPolicyBinding
import cn.daltefen.ipshanghai.store.ProtoLoadConfigStore
import com.gyf.immersionbar.ImmersionBar
import viewholder.ItemViewHolder

class PrivacyPolicyActivity : VBSwipeCompatActivity<ActivityPrivacyPolicyBinding>() {

    companion object {
        private fun onBackClick(activity: PrivacyPolicyActivity, v: View) {
            activity.finish()
        }

        private fun onReloadClick(binding: ActivityPrivacyPolicyBinding, v: View) {
            binding.mWebView.reload()
        }

        /**
         * One instance serves the WebView; loadFailed carries state between the callbacks of a
         * single page load.
         */
        private class PrivacyPolicyWebViewClient(private val binding: ActivityPrivacyPolicyBinding) :
            WebViewClient() {

            var loadFailed = false

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Reset here so a reload after an error starts clean; without it an earlier
                // failure would keep showing the error view.
                loadFailed = false
                binding.stateSwitch.showLoading()
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                // This fires for subresources as well as the main page; only a main-frame
                // failure shows the error state.
                if (request?.isForMainFrame == true) loadFailed = true
            }

            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                super.onReceivedHttpError(view, request, errorResponse)
                // An HTTP error status on the main document counts as a failure even though the
                // page still finishes loading.
                if (request?.isForMainFrame == true) loadFailed = true
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                // The base implementation cancels the request, and unlike the other error
                // callbacks this marks failure for any frame.
                super.onReceivedSslError(view, handler, error)
                loadFailed = true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // The final state is decided once per load; with no recorded failure the content
                // view is shown.
                if (loadFailed) {
                    binding.stateSwitch.showError()
                } else {
                    binding.stateSwitch.showContent()
                }
            }
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.z
    }

    override fun onSaveState(savedInstanceState: Bundle?) {
        ImmersionBar.with(this,false).run {
            fitsSystemWindows(true)
            statusBarColor(R.color.t)
            statusBarDarkFont(true)
        }.init()
        binding?.run {
            ItemViewHolder(actionBar.root).also {
                it.setTitle(getString(R.string.j3))
                it.setBackClickListener { v -> onBackClick(this@PrivacyPolicyActivity, v) }
                it.setBackVisible(true)
            }
            stateSwitch.setErrorClickListener { v -> onReloadClick(this, v) }

            // 使用 ViewBinding 访问 WebView
            WebViewHelper.instance.configure(this@PrivacyPolicyActivity, mWebView)
            // Set after WebViewHelper's configuration, so this cache mode is the one in force for
            // the load.
            mWebView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
            // The client is installed before loadUrl so the first load's callbacks drive the state
            // view.
            mWebView.webViewClient = PrivacyPolicyWebViewClient(this)
            // A null URL falls back to an empty string rather than skipping the load.
            mWebView.loadUrl(ProtoLoadConfigStore.getPrivacyPolicyUrl() ?: "")
        }
    }

    override fun getGenericClass(): Class<ActivityPrivacyPolicyBinding> {
        return ActivityPrivacyPolicyBinding::class.java
    }
}
