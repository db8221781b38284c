/*
 * Hosts an H5 page in a WebView built at runtime and exposes a JavaScript bridge named
 * "iPShanghai", through which the page can close the screen, restyle the status bar, request the
 * user, open an AI picture route and start sharing. onSaveState builds the view first, then loads
 * the "webUrl" extra with status bar height, user id and, when present, the user token added to
 * its query. One WebViewClient keeps two flags that decide when stateLayout is switched and when
 * the top bar comes back. Bridge methods are called on a WebView background thread, so closeH5,
 * statusBarDarkUp and getUserInfo post their work to the main thread.
 */
package cn.daltefen.ipshanghai.ui.web.smartmedia

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.Lifecycle
import cn.bratetia.android.logger.Logger
import cn.bratetia.android.toast.ToastUtils
import cn.bratetia.android.viewbinding.activity.VBSwipeCompatActivity
import cn.bratetia.gson.GsonUtils
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.AIPictureContentInfoBody
import cn.daltefen.ipshanghai.data.AIPictureInfoBody
import cn.daltefen.ipshanghai.data.H5StatusBarBean
import cn.daltefen.ipshanghai.data.ShareBody
import cn.daltefen.ipshanghai.data.UploadAIDrawImageBody
import cn.daltefen.ipshanghai.data.UserBody
import cn.daltefen.ipshanghai.databinding.ActivitySmartMediaAiBinding
import cn.daltefen.ipshanghai.share.helper.ShareSmartMediaAIHelper
import cn.daltefen.ipshanghai.share.listener.BottomSheetListener
import cn.daltefen.ipshanghai.store.AppSettingsDataStore
import cn.daltefen.ipshanghai.store.UserBodyDataStore
import cn.daltefen.ipshanghai.ui.AppRouter
import cn.daltefen.ipshanghai.ui.act.helper.ShareDisplayer
import cn.daltefen.ipshanghai.ui.mine.helper.PendingActionHolder
import cn.daltefen.ipshanghai.ui.mine.helper.PendingLoginHelper
import cn.daltefen.ipshanghai.ui.web.LifecycleWebBridge
import cn.daltefen.ipshanghai.utils.click.ClickFilter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.JsonObject
import com.gyf.immersionbar.ImmersionBar
import org.json.JSONObject
import app.ui.view.ThreadUtils
import websettings.applyDefaults
import java.net.URI
import java.net.URISyntaxException

class SmartMediaAIActivity : VBSwipeCompatActivity<ActivitySmartMediaAiBinding>() {

    /**
     * Created once in initViews; the `!!` uses below rely on initViews having run before them.
     */
    private var webView: WebView? = null
    /**
     * Starts as the URL built by appendSafeParams and is replaced on each http(s) navigation;
     * closeH5 also uses it as its ClickFilter key.
     */
    private var currentUrl: String? = null
    /**
     * Matched against the error description, together with ERROR_HOST_LOOKUP, to pick out the
     * offline case in onReceivedError.
     */
    private val networkErrorText: String = "net::ERR_INTERNET_DISCONNECTED"

    override fun getGenericClass(): Class<ActivitySmartMediaAiBinding> =
        ActivitySmartMediaAiBinding::class.java

    override fun getLayoutResId(): Int {
        return R.layout.activity_smart_media_ai
    }

    /**
     * The order matters: initViews creates webView, which appendSafeParams and loadInitialUrl
     * dereference.
     */
    override fun onSaveState(savedInstanceState: Bundle?) {
        initViews()
        loadInitialUrl()
    }

    /**
     * The status bar height in pixels is divided by the WebView scale so the page gets CSS pixels.
     * For example, 72 px at scale 3.0 gives safeStatusBarHeight=24.0. With a token "t", user id 5
     * and an existing query "a=1", the result's query is
     * "a=1&h5Token=t&safeStatusBarHeight=24.0&userId=5".
     */
    private fun appendSafeParams(uriStr: String): String {
        val safeTop = ImmersionBar.getStatusBarHeight(this) / webView!!.scale
        val safeTopStr = "safeStatusBarHeight=${safeTop}"
        var params = safeTopStr + "&userId=${AppSettingsDataStore.getUserId()}"
        // A malformed string throws URISyntaxException here, and loadInitialUrl catches it.
        val uri = URI(uriStr)
        val afterQurey = uri.query
        val token = AppSettingsDataStore.getUserToken()

        if (AppSettingsDataStore.hasUserToken() && !TextUtils.isEmpty(token)) {
            val safeToken = "h5Token=$token"
            if (afterQurey != null) {
                params = "$afterQurey&$safeToken&$params"
            } else {
                params = "$safeToken&$params"
            }
        } else if (afterQurey != null) {
            params = "$afterQurey&$params"
        }
        // The five-argument constructor quotes any characters that are illegal in the rebuilt
        // query, while scheme, authority, path and fragment are kept.
        return URI(uri.scheme, uri.authority, uri.path, params, uri.fragment).toString()
    }

    /**
     * Also the retry action of the state layout, so every retry reads the extra again and
     * recomputes the token and status bar parameters.
     */
    private fun loadInitialUrl() {
        val srcUrl = intent.getStringExtra("webUrl") ?: ""
        try {
            currentUrl = appendSafeParams(srcUrl)
            // the query carries the h5 token, so it is left out of the log
            Logger.d("initData , contUrl:${currentUrl?.substringBefore('?')}")
        } catch (e: URISyntaxException) {
            e.printStackTrace()
            Logger.d("initData , error:${e.message}")
            // On a parse failure nothing is loaded; stateLayout's r() is called and the method
            // returns.
            binding?.stateLayout?.r()
            return
        }
        webView!!.loadUrl(currentUrl ?: "")
    }

    private fun initViews() {
        ImmersionBar.with(this, false)
            .keyboardEnable(true)
            .statusBarDarkFont(true)
            .init()

        binding?.run {
            // Guards against adding a second WebView if initViews runs again.
            if (webView == null) {
                webView = WebView(this@SmartMediaAIActivity)
                webView!!.layoutParams =
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                webContainer.addView(webView!!)
                configureWebView(webView!!)
            }

            toolbarBinding.backImage.setOnClickListener {
                // Steps back through the page history first and only finishes the activity when
                // there is none.
                if (webView?.canGoBack() == true) webView?.goBack() else finish()
            }
            stateLayout.setErrorClickListener { loadInitialUrl() }
        }
    }

    private fun configureWebView(wv: WebView) {
        wv.settings.applyDefaults()
        wv.webChromeClient = WebChromeClient()
        wv.webViewClient = object : WebViewClient() {
            // True until the first page finishes without an error, and set again after an offline
            // error. This way q() runs on the first load and on loads after a failure, not on
            // every later navigation.
            var showContent: Boolean = true
            // Cleared at each page start and set only by the offline error branch, so one failed
            // load does not block o() on the next one.
            var hasError: Boolean = false
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                hasError = false
                Logger.d("onPageStarted , onPageStarted, $showContent")
                if (showContent) {
                    binding?.stateLayout?.q()
                }
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                Logger.d("onPageFinished , onPageFinished, $showContent")
                // Trace: start calls q(); an offline error calls r() and sets showContent; the
                // finish that follows skips o() because hasError is set. A retry clears hasError
                // and calls q() again.
                if (!hasError && showContent) {
                    binding?.stateLayout?.o()
                    showContent = false
                    Logger.d("onPageFinished , showContent, $showContent")
                }
            }

            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest?,
                error: WebResourceError
            ) {
                super.onReceivedError(view, request, error)
                // Errors other than the offline host-lookup one leave the state layout unchanged.
                if (error.errorCode == ERROR_HOST_LOOKUP
                    && TextUtils.equals(error.description, networkErrorText)
                ) {
                    Logger.d("onReceivedError , error:${error.description}")
                    hasError = true
                    binding?.stateLayout?.r()
                    showContent = true
                    // The top bar comes back so the back button is reachable even if the page had
                    // hidden the bar.
                    showTopBar()
                }
            }

            // Returning false lets the WebView load http(s) links itself while recording them. Any
            // other scheme returns true, so it is neither loaded nor handed on.
            override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
                return if (url != null && (url.startsWith("http") || url.startsWith("https"))) {
                    currentUrl = url
                    false
                } else {
                    // the query may carry the h5 token, so it is left out of the log
                    Logger.d("shouldOverrideUrlLoading :${currentUrl?.substringBefore('?')}")
                    true
                }
            }
        }
        // The bridge is tied to the activity lifecycle; the page reaches it as the global
        // JavaScript object "iPShanghai".
        wv.addJavascriptInterface(H5JavascriptInterface(lifecycle), "iPShanghai")
    }

    /**
     * When up is true, the page draws under a hidden top bar and bar picks the font. For example,
     * {up:true, bar:false} gives light status bar text. When up is false, the default top bar
     * comes back.
     */
    private fun updateStatusBar(bean: H5StatusBarBean) {
        val isBarBlack = if (bean.up) bean.bar else true
        if (bean.up) {
            ImmersionBar.with(this, false)
                .keyboardEnable(true)
                .statusBarDarkFont(isBarBlack)
                .init()
            binding?.toolbarBinding?.topBar?.visibility = View.GONE
        } else {
            showTopBar()
        }
    }

    private fun showTopBar() {
        binding?.run {
            toolbarBinding.topBar.visibility = View.VISIBLE
            ImmersionBar.with(this@SmartMediaAIActivity, false)
                .titleBar(toolbarBinding.topBar)
                .keyboardEnable(true)
                .statusBarDarkFont(true)
                .init()
        }
    }

    /**
     * An inner class, so the bridge can reach finish, webView, currentUrl and the activity's
     * fragment manager.
     */
    internal inner class H5JavascriptInterface(lifecycle: Lifecycle) : LifecycleWebBridge(lifecycle) {
        @JavascriptInterface
        fun closeH5() {
            if (ClickFilter.isRapidClick(currentUrl)) return
            ThreadUtils.runOnMainThread(this@H5JavascriptInterface) {
                finish()
            }
        }


        @JavascriptInterface
        fun statusBarDarkUp(command: String) {
            Logger.d("statusBarDarkUp , command:$command")
            ThreadUtils.runOnMainThread(this@H5JavascriptInterface) {
                // JSON that does not deserialize to a bean is ignored.
                GsonUtils.deserialize(command, H5StatusBarBean::class.java)?.let {
                    updateStatusBar(it)
                }
            }
        }

        @JavascriptInterface
        fun getUserInfo(type: String?) {
            // Throttled on the type string; if the user is not logged in, the notification is
            // handed to PendingLoginHelper.runWhenLoggedIn instead of being sent now.
            if (ClickFilter.isRapidClick(type)) return
            ThreadUtils.runOnMainThread(this@H5JavascriptInterface) {
                //用户信息通知
                val isLogged = PendingActionHolder.checkLoggedIn(false)
                if (isLogged) {
                    notifyUserInfo(type)
                } else {
                    PendingLoginHelper.instance.runWhenLoggedIn {
                        notifyUserInfo(type)
                    }
                }
            }
        }


        @JavascriptInterface
        fun uploadAIDrawImage(command: String?) {
            Logger.d("uploadAIDrawImage , command:$command")
            if (ClickFilter.isRapidClick(command)) return
            // Width, height and url from the page are wrapped in AIPictureInfoBody, and the
            // serialized JSON is pushed as a route path. An empty serialization is not routed.
            GsonUtils.deserialize(command, UploadAIDrawImageBody::class.java)
                ?.let { it ->
                    GsonUtils.serialize(AIPictureInfoBody(AIPictureContentInfoBody(it.width,it.height,it.url)))
                        .takeIf { !it.isNullOrEmpty() }
                        ?.let { AppRouter.pushRoutePath(it) }
                }
        }

        @JavascriptInterface
        fun commonShare(json: String?) {
            Logger.d("commonShare , command:$json")
            if (ClickFilter.isRapidClick(json)) return
            try {
                json?.let { it ->
                    val sMobShareBeanJSON = JSONObject(it)
                    // getString throws JSONException when a key is missing, so the catch below
                    // shows the toast in that case; a null json shows the same toast through the
                    // elvis branch.
                    val shareTitle = sMobShareBeanJSON.getString("title") ?: ""
                    val shareText = sMobShareBeanJSON.getString("summary") ?: ""
                    val shareUrl = sMobShareBeanJSON.getString("shareUrl") ?: ""
                    val shareImagePath = sMobShareBeanJSON.getString("sharePic") ?: ""
                    val sharePicUrl = shareImagePath
                    val bean = ShareBody()
                    bean.shareUrl = shareUrl
                    bean.sharePic = sharePicUrl
                    bean.abstractInfo = shareText
                    bean.title = shareTitle
                    // The common share fills only URL, picture, summary and title.
                    shareDialogHelper.show(bean, supportFragmentManager, false)
                } ?: ToastUtils.show("服务异常，请稍后重试")
            } catch (ignore: Exception) {
                ignore.printStackTrace()
                ToastUtils.show("服务异常，请稍后重试")
            }
        }

        //AI 绘图海报分享
        @JavascriptInterface
        fun aidrawPosterShare(json: String?) {
            Logger.d("aidrawPosterShare , command:$json")
            if (ClickFilter.isRapidClick(json)) return
            try {
                json?.let { it ->
                    val sMobShareBeanJSON = JSONObject(it)
                    val shareTitle = sMobShareBeanJSON.getString("title") ?: ""
                    val shareText = sMobShareBeanJSON.getString("summary") ?: ""
                    val shareUrl = sMobShareBeanJSON.getString("shareUrl") ?: ""
                    val shareImagePath = sMobShareBeanJSON.optString("sharePic")
                    // coverPic fills both sharePic and bigPicCoverUrl, and qrCodeShareUrl goes
                    // into the field of the same name.
                    val sharePicUrl = sMobShareBeanJSON.getString("coverPic") ?: ""
                    val bigPicCoverUrl = sMobShareBeanJSON.getString("qrCodeShareUrl") ?: ""
                    val bean = ShareBody()
                    bean.shareUrl = shareUrl
                    bean.sharePic = sharePicUrl
                    bean.abstractInfo = shareText
                    bean.title = shareTitle
                    bean.qrCodeShareUrl = bigPicCoverUrl
                    bean.bigPicCoverUrl = sharePicUrl
                    // Each item click dismisses the sheet, and dismissal itself has no side effect
                    // here.
                    shareHelper1.share(bean, supportFragmentManager, object : BottomSheetListener {
                        override fun onSheetItemClick(dialog: BottomSheetDialogFragment, view: View) {
                            dialog.dismiss()
                        }

                        override fun onDismiss() {
                        }
                    })
                } ?: ToastUtils.show("服务异常，请稍后重试")
            } catch (ignore: Exception) {
                ignore.printStackTrace()
                ToastUtils.show("服务异常，请稍后重试")
            }
        }

        /**
         * Both helpers are created on their first share call and reused by later calls on this
         * bridge.
         */
        private val shareHelper1 by lazy {
            ShareSmartMediaAIHelper()
        }

        private val shareDialogHelper by lazy {
            ShareDisplayer()
        }
    }

    /**
     * Sends the stored user to the page by calling its userInfoCallback function; without a stored
     * UserBody nothing is sent.
     */
    fun notifyUserInfo(functionType: String?) {
        // Only the host the app opened (whose query already carries the h5 token) gets the user.
        val openedHost = Uri.parse(intent.getStringExtra("webUrl").orEmpty()).host
        // If the WebView has navigated to another host than the one in the original extra, the
        // user data is not sent.
        if (Uri.parse(webView?.url.orEmpty()).host != openedHost) return
        UserBodyDataStore.getUserBody()?.let { userBean: UserBody ->
            val h5UserBean = JsonObject()
            h5UserBean.addProperty("userId", userBean.userId)
            h5UserBean.addProperty("userName", userBean.userName)
            h5UserBean.addProperty("userImgUrl", userBean.headImg)
            h5UserBean.addProperty("h5Token", userBean.token)
            h5UserBean.addProperty("functionType", functionType)
            // JsonObject's string form is a JSON object literal, so it can be placed directly as
            // the argument in the javascript: URL.
            webView!!.loadUrl("javascript:userInfoCallback($h5UserBean)")
        }
    }
}
