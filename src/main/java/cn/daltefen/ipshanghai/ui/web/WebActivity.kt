/*
 * Hosts a WebView page whose URL, share flag and optional AdInfo come from intent extras, and
 * onCreate loads them through loadWebUrlFromIntent. The WebView's clients write back into activity
 * state: the chrome client records the page title and shows the close icon once history exists,
 * and the view client drives the state view through a per-load failed flag. Page JavaScript
 * reaches the activity through the bridge registered as iPShanghai. That bridge either loads a
 * signing-authorisation URL or starts polling the contract check, and polling stops only when the
 * check returns true or the activity is destroyed.
 */
package cn.daltefen.ipshanghai.ui.web

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.net.toUri
import androidx.lifecycle.Lifecycle
import cn.bratetia.android.toast.ToastUtils
import cn.bratetia.android.viewbinding.activity.VBSwipeCompatActivity
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.AdInfo
import cn.daltefen.ipshanghai.data.ShareBody
import cn.daltefen.ipshanghai.databinding.ActivityWebBinding
import cn.daltefen.ipshanghai.ui.AppRouter
import cn.daltefen.ipshanghai.ui.accredit.AccreditRepository
import cn.daltefen.ipshanghai.ui.act.helper.ShareDisplayer
import cn.daltefen.ipshanghai.utils.AdInfoChecker
import cn.daltefen.ipshanghai.utils.PollingTask
import com.gyf.immersionbar.ImmersionBar
import websettings.applyDefaults

class WebActivity : VBSwipeCompatActivity<ActivityWebBinding>() {

    /**
     * Set from onReceivedTitle and used as the share title when no AdInfo was passed.
     */
    var pageTitle: String? = null
    var webUrl: String? = null

    private var canGoBack = false
    /**
     * When present, it takes precedence over pageTitle and webUrl for sharing, and its
     * supportShare value decides whether the share icon is visible.
     */
    private var adInfo: AdInfo? = null

    /**
     * A new helper is created for each chooser request, so only the latest request receives
     * onActivityResult data or the cancel sent in onDestroy.
     */
    private var fileChooser: FileChooserHelper? = null
    /**
     * Lazy, so the callback is attached on first use; each tick runs checkAuditAndFinish until
     * stopPolling is called.
     */
    private val pollTimer by lazy {
        PollingTask().apply { callback = { checkAuditAndFinish() } }
    }
    private val accreditManager by lazy { AccreditRepository() }
    private val shareHelper by lazy { ShareDisplayer() }

    class WebJsBridge(private val activity: WebActivity, lifecycle: Lifecycle) :
        LifecycleWebBridge(lifecycle) {

        @JavascriptInterface
        fun accreditSucess() {
            // Called by the page after authorisation succeeds; the follow-up URL loads in this
            // same WebView.
            activity.loadSignAuthUrl()
        }

        @JavascriptInterface
        fun signContractSuccess() {
            // Starts the repeating contract-signed check, passing 2000 to startPolling.
            activity.pollTimer.startPolling(
                2000L
            )
        }
    }

    private fun loadSignAuthUrl() {
        // Both leading arguments are passed as null; a response with an empty or null url is
        // ignored, and a failure only shows its message, if it has one.
        accreditManager.requestSignAuth(null, null, { response ->
            if (TextUtils.isEmpty(response?.url)) return@requestSignAuth
            // The !! cannot throw here, because TextUtils.isEmpty returns true for a null url and
            // the line above has already returned.
            binding?.webView?.loadUrl(response?.url!!)
        }, { exception ->
            exception?.message?.let { ToastUtils.show(it) }
        })
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun configureWebView(webView: WebView) {
        webView.settings.applyDefaults()
        // Downloads are handed to an external browsable ACTION_VIEW activity; if no activity can
        // handle the intent, the exception is only printed.
        webView.setDownloadListener { url, _, _, _, _ ->
            try {
                val viewIntent = Intent(Intent.ACTION_VIEW)
                viewIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                viewIntent.addCategory(Intent.CATEGORY_BROWSABLE)
                viewIntent.data = url.toUri()
                startActivity(viewIntent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        webView.webChromeClient = object : WebChromeClient() {

            var customView: View? = null
            var customViewCallback: CustomViewCallback? = null

            // Adapts the single Uri from FileChooserHelper to the array that onShowFileChooser's
            // callback expects; a null uri still yields a one-element array, never null.
            private fun dispatch(callback: ValueCallback<Array<Uri>>?, uri: Uri?) {
                val uris = if (uri == null) {
                    arrayOf(Uri.parse(""))
                } else
                    arrayOf(uri)
                callback?.onReceiveValue(uris)
            }

            // Older-style overload that delegates down the chain to the three-argument version.
            fun openFileChooser(callback: ValueCallback<Uri>?) {
                openFileChooser(callback, "")
            }

            fun openFileChooser(callback: ValueCallback<Uri>?, acceptType: String?) {
                openFileChooser(callback, "", "filesystem")
            }

            override fun openFileChooser(
                callback: ValueCallback<Uri>?,
                acceptType: String?,
                capture: String?,
            ) {
                // Replaces any earlier helper, so a later request supersedes an unfinished one.
                fileChooser = FileChooserHelper(this@WebActivity)
                fileChooser?.open(callback, acceptType, capture)
            }

            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // canGoBack latches: once it turns true it is never reset, so after the first
                // navigation with history the close icon stays visible and the check stops
                // running.
                if (!canGoBack) {
                    canGoBack = view.canGoBack()
                    if (canGoBack) {
                        binding?.toolbar?.ivClose?.visibility = View.VISIBLE
                    }
                }
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                pageTitle = title
            }

            override fun onShowFileChooser(
                webView: WebView,
                callback: ValueCallback<Array<Uri>>?,
                params: FileChooserParams?,
            ): Boolean {
                val acceptList = params?.acceptTypes ?: arrayOf()
                var accept = ""
                for (a in acceptList) {
                    if (!a.isNullOrEmpty()) {
                        accept += "$a;"
                    }
                }
                if (accept.isEmpty()) {
                    accept = "*/*"
                }
                val resultListener: ValueCallback<Uri> = ValueCallback { dispatch(callback, it) }
                openFileChooser(resultListener, accept, "filesystem")
                // Returning true tells the WebView the app has taken the callback and will invoke
                // it.
                return true
            }
        }
        webView.webViewClient = object : WebViewClient() {
            // Per-load error flag: onPageStarted clears it, a main-frame error sets it, and
            // onPageFinished reads it to pick the state view call.
            var failed = false

            override fun onPageFinished(view: WebView?, url: String?) {
                failed.let {
                    binding?.stateView?.apply {
                        if (it) r() else o()
                    }
                }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                failed = false
                binding?.stateView?.q()
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError,
            ) {
                super.onReceivedError(view, request, error)
                // Subresources report here too; only a main-frame failure shows the error state.
                if (request?.isForMainFrame == true) failed = true
            }

            //屏蔽非http协议处理
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?,
            ): Boolean {
                // Schemes that are not http(s) are sent to an external app, and returning true
                // stops the WebView from trying to load them itself.
                if (request?.url?.toString()?.let { openNonHttpUrl(it) } == true) {
                    return true
                }
                return super.shouldOverrideUrlLoading(view, request)
            }
        }
        webView.addJavascriptInterface(WebJsBridge(this, lifecycle), "iPShanghai")
    }

    private fun openNonHttpUrl(string: String): Boolean {
        if (!string.startsWith("http") && !string.startsWith("https")) {
            try {
                val intent = Intent(Intent.ACTION_VIEW, string.toUri())
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return true
        }
        return false
    }

    private fun checkAuditAndFinish() {
        accreditManager.checkContractSigned(onSuccess = { result ->
            if (result == true) {
                pollTimer.stopPolling()
                finish()
                AppRouter.openHome(refresh = false)
            } else {
                ToastUtils.show("正在审核中，请稍后尝试")
            }
        }, onFailure = {
            it?.message?.run {
                ToastUtils.show(this)
            }
        })
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_web
    }

    override fun onSaveState(savedInstanceState: Bundle?) {
        // Configures the status bar, the WebView clients and bridge, and the toolbar and
        // state-view listeners.
        binding?.apply {
            ImmersionBar.with(this@WebActivity, false).run {
                titleBar(toolbar.clTopBar)
                keyboardEnable(true)
                statusBarDarkFont(true)
                statusBarColor(R.color.status_bar)
            }.init()
            configureWebView(webView)
            toolbar.ivBack.setOnClickListener {
                // Routes through onBackPressed so the WebView history is walked before the
                // activity closes.
                onBackPressed()
            }
            toolbar.ivClose.setOnClickListener {
                finish()
            }
            stateView.run {
                // Retrying rereads the intent extras and reloads the original URL.
                setErrorClickListener { loadWebUrlFromIntent() }
            }
            toolbar.ivShare.setOnClickListener {
                adInfo?.run {
                    ShareBody().apply {
                        title = this@run.title
                        shareUrl = click
                    }.let { body -> shareHelper.show(body, supportFragmentManager) }
                } ?: kotlin.run {
                    // Without AdInfo, sharing needs a received page title; otherwise the tap does
                    // nothing.
                    if (pageTitle != null) {
                        ShareBody().apply {
                            title = pageTitle
                            shareUrl = webUrl
                        }.let { body -> shareHelper.show(body, supportFragmentManager) }
                    }
                }
            }
        }
    }

    /**
     * Rereads every extra on each call, so an error retry reapplies the share-icon rules as well
     * as the URL.
     */
    fun loadWebUrlFromIntent() {
        binding?.apply {
            webUrl = intent.getStringExtra("webUrl")
            val needShare = intent.getBooleanExtra("web_is_share", true)
            adInfo = intent.getParcelableExtra("adInfo")
            // With no URL extra, nothing is loaded and the state view's p() is called instead.
            if (webUrl != null) {
                webView.loadUrl(webUrl!!)
            } else stateView.p()

            adInfo?.let { ad ->
                toolbar.ivShare.apply {
                    // An AdInfo whose supportShare fails isFlagOne hides the icon but keeps its
                    // layout space.
                    visibility = if (!AdInfoChecker.isFlagOne(ad.supportShare)) View.INVISIBLE else View.VISIBLE
                }
            }
            // web_is_share defaults to true; when it is false the icon is removed whatever AdInfo
            // says.
            if (!needShare) toolbar.ivShare.visibility = View.GONE
            else if (adInfo == null) toolbar.ivShare.visibility = View.VISIBLE
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // file chooser result
        if (requestCode == 4) {
            fileChooser?.onResult(resultCode, data)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back first steps through page history and only closes the activity when none remains.
        if (binding?.webView?.canGoBack() == true) {
            binding?.webView?.goBack()
        } else super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadWebUrlFromIntent()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops polling so checkAuditAndFinish cannot fire for a destroyed activity.
        pollTimer.stopPolling()
        fileChooser?.run {
            // A chooser still waiting gets a cancelled result, so the page's file callback is not
            // left pending.
            if (!isDone()) {
                onResult(Activity.RESULT_CANCELED, null)
                fileChooser = null
            }
        }
        binding?.webView?.apply {
            destroy()
        }
    }

    override fun onPause() {
        super.onPause()
        // Forwards activity pause and resume to the WebView so its page activity follows the
        // screen's lifecycle.
        binding?.webView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding?.webView?.onResume()
    }

    override fun getGenericClass(): Class<ActivityWebBinding> {
        // Gives the generic base class the binding type to inflate for this screen.
        return ActivityWebBinding::class.java
    }
}
