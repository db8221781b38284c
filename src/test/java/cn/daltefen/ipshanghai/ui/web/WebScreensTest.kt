/*
 * Drives the app's web screens under Robolectric against a local backend server, starting each
 * flow through AppRouter and following the activities it starts. started() polls the application's
 * queue of started intents until one appears. open() checks that the intent names the expected
 * activity before building and setting it up, so a wrong route fails on the class name. The tests
 * cover the contract gate before publishing with WebActivity's iPShanghai bridge, an ad page's
 * share button, WebViewActivity and SmartMediaAIActivity with their token and user callback, and a
 * MobLink deep link that opens a work at its comments.
 */
package cn.daltefen.ipshanghai.ui.web

import android.content.Intent
import android.net.Uri
import android.view.View
import cn.daltefen.ipshanghai.MainActivity
import cn.daltefen.ipshanghai.ui.home.MineFragment
import android.webkit.WebView
import androidx.collection.ArrayMap
import backend.BackendServer
import cn.daltefen.ipshanghai.data.AdInfo
import cn.bratetia.android.util.AppUtils
import cn.daltefen.ipshanghai.databinding.ActivitySmartMediaAiBinding
import cn.daltefen.ipshanghai.paper.common.WebViewActivity
import cn.daltefen.ipshanghai.store.AppSettingsDataStore
import cn.daltefen.ipshanghai.ui.AppRouter
import cn.daltefen.ipshanghai.ui.accredit.AccreditOptionActivity
import cn.daltefen.ipshanghai.ui.dialog.ElectronicContractDialog
import cn.daltefen.ipshanghai.ui.findViews
import cn.daltefen.ipshanghai.ui.hostScreen
import cn.daltefen.ipshanghai.ui.moblink.MoblinkActivity
import cn.daltefen.ipshanghai.ui.moblink.MobLinkInitializer
import cn.daltefen.ipshanghai.ui.publish.await
import cn.daltefen.ipshanghai.ui.publish.server
import cn.daltefen.ipshanghai.ui.publish.signIn
import cn.daltefen.ipshanghai.ui.web.smartmedia.SmartMediaAIActivity
import cn.daltefen.ipshanghai.ui.work.ImageWorksDetailActivity
import cn.daltefen.ipshanghai.ui.work.comment.CommentFragment
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The web pages the app opens, the JS bridge of its contract page, and links into the app. */
@RunWith(RobolectricTestRunner::class)
class WebScreensTest {
    /**
     * Reading nextStartedActivity on this shadow hands out each started intent once and removes it
     * from the queue.
     */
    private val app = shadowOf(RuntimeEnvironment.getApplication())

    /** What the app started last, once it has (the gate asks the backend first). */
    private fun started(): Intent {
        var intent: Intent? = null
        // The first clause ends the polling once an intent is held, so a later poll cannot take
        // and drop a further started intent.
        await { intent != null || app.nextStartedActivity.also { intent = it } != null }
        return intent!!
    }

    private fun <T : android.app.Activity> open(type: Class<T>, intent: Intent): T {
        // Checked before building, so a route to the wrong screen fails here rather than inside
        // that screen's setup; setup() then runs the activity up to resumed.
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    @Test
    fun anUnsignedAuthorSignsTheContractOnTheWebBeforePublishing() {
        // The signed flag is false, so this user has no signed contract yet and publishing is
        // gated.
        signIn("13900000201", signed = false)
        hostScreen()
        AppRouter.publish()
        // The gate sends the author to choose a licence: paid, personal, then the contract.
        val option = open(AccreditOptionActivity::class.java, started())
        option.binding!!.apply { clPay.performClick(); tvPersonal.performClick(); tvSure.performClick() }
        // The dialog is added by a fragment transaction after the taps, so the test waits for its
        // tag before casting.
        await { option.supportFragmentManager.findFragmentByTag("ElectronicContractDialog") != null }
        val contract = option.supportFragmentManager.findFragmentByTag("ElectronicContractDialog") as ElectronicContractDialog
        contract.binding!!.agree.performClick()
        val web = open(WebActivity::class.java, started())
        val page = shadowOf(web.binding!!.webView)
        // WebActivity loads its own webUrl when set up; later contract loads are told apart from
        // it by comparing with this value.
        assertEquals(web.webUrl, page.lastLoadedUrl)

        // Until the contract is signed, publishing leads to the signing page again.
        hostScreen()
        AppRouter.publish()
        // Compared by class name only, without building a second WebActivity, so the first one
        // stays the page under test.
        assertEquals(WebActivity::class.java.name, started().component!!.className)

        // The page's bridge: accreditSucess loads a fresh contract; once it is signed at the server,
        // signContractSuccess tells the app.
        val bridge = page.getJavascriptInterface("iPShanghai") as WebActivity.WebJsBridge
        bridge.accreditSucess()
        // accreditSucess leads to a new load, so a URL other than webUrl means the fresh contract
        // page is in; its contractId query parameter is read next.
        await { page.lastLoadedUrl != web.webUrl }
        // Signs at the server as the page would, posting that contractId as a form, so the server
        // holds the contract signed before the bridge reports success; close() releases the
        // response.
        OkHttpClient().newCall(Request.Builder().url("${server.url}/h5/contract/sign")
            .post("contractId=${Uri.parse(page.lastLoadedUrl).getQueryParameter("contractId")}"
                .toRequestBody("application/x-www-form-urlencoded".toMediaType())).build()).execute().close()
        bridge.signContractSuccess()
        // signContractSuccess closes the web page and leads to MainActivity, which started() picks
        // up next.
        await { web.isFinishing }
        // signed on the paid licence, the author finds the income centre on Mine
        val home = open(MainActivity::class.java, started())
        home.binding!!.iconMine.performClick()
        // binding is null until the Mine tab's view exists, so the safe calls keep the wait
        // polling; the income centre follows from the paid licence chosen above.
        await { (home.supportFragmentManager.findFragmentByTag("tab3") as MineFragment).binding?.btnIncomeCenter?.visibility == View.VISIBLE }
        hostScreen()
        AppRouter.publish()
        // With the contract now signed, the same call reaches the publishing screen instead of the
        // signing page.
        assertEquals("PublishActivity", started().component!!.className.substringAfterLast('.'))
    }

    @Test
    fun anAdPageThatMayNotBeSharedHidesItsShareButton() {
        hostScreen()
        // supportShare is "0", so the page may not be shared, and the toolbar's share icon is
        // expected INVISIBLE rather than GONE.
        AppRouter.openWebWithAd("${BackendServer.startLocal().url}/h5/copyright", AdInfo(supportShare = "0"))
        assertEquals(View.INVISIBLE, open(WebActivity::class.java, started()).binding!!.toolbar.ivShare.visibility)
    }

    @Test
    fun theSimplePageAndTheAiMediaPageLoadTheirUrls() {
        hostScreen()
        // The address comes from startLocal() while the check below uses server.url, so both must
        // name the same server.
        AppRouter.openWebView("版权素材授权许可协议", "${BackendServer.startLocal().url}/h5/copyright")
        val simple = open(WebViewActivity::class.java, started())
        val view = shadowOf(simple.binding!!.mWebView)
        assertEquals("${server.url}/h5/copyright", view.lastLoadedUrl)
        // WebViewHelper set it up: utf-8, the page's "thepaper" bridge, downloads handed to a browser.
        assertEquals("utf-8", simple.binding!!.mWebView.settings.defaultTextEncodingName)
        assertTrue(view.getJavascriptInterface("thepaper") != null)
        // The download is handed on as a started intent whose data is the download's URL, which
        // the dataString check reads.
        view.downloadListener.onDownloadStart("${server.url}/files/1", "", "", "image/png", 1L)
        assertEquals("${server.url}/files/1", started().dataString)

        signIn("13900000202")
        hostScreen()
        // Forward type 18 opens SmartMediaAIActivity with the given webUrl, whose from parameter
        // must survive.
        AppRouter.dispatchForward(18, ArrayMap<String, Any?>().apply { put("webUrl", "${server.url}/h5/ai?from=app") })
        val ai = open(SmartMediaAIActivity::class.java, started())
        // The WebView is made inside webContainer, so it is found by type; single() also asserts
        // there is exactly one.
        val loaded = Uri.parse(shadowOf(findViews((ai.binding as ActivitySmartMediaAiBinding).webContainer, WebView::class.java)
            .single()).lastLoadedUrl)
        assertEquals("/h5/ai", loaded.path)
        assertEquals("app", loaded.getQueryParameter("from"))
        // Asserted non-empty first, so the equality below proves a real token was appended as
        // h5Token.
        assertTrue(AppSettingsDataStore.getUserToken()!!.isNotEmpty())
        assertEquals(AppSettingsDataStore.getUserToken(), loaded.getQueryParameter("h5Token"))
        // the page asks for the user: only a page of the host the app opened is told
        val page = findViews((ai.binding as ActivitySmartMediaAiBinding).webContainer, WebView::class.java).single()
        page.loadUrl("https://elsewhere.example/ai")
        ai.notifyUserInfo("login")
        // While another host is loaded, notifyUserInfo loads nothing, so the last loaded URL is
        // still that host's page.
        assertEquals("https://elsewhere.example/ai", shadowOf(page).lastLoadedUrl)
        page.loadUrl("${server.url}/h5/ai")
        ai.notifyUserInfo("login")
        // On the host the app opened, the user is passed by loading a javascript: URL that calls
        // userInfoCallback.
        assertTrue(shadowOf(page).lastLoadedUrl.startsWith("javascript:userInfoCallback"))
        // With no page to go back to, the top bar's back arrow closes the page.
        (ai.binding as ActivitySmartMediaAiBinding).toolbarBinding.backImage.performClick()
        assertTrue(ai.isFinishing)
    }

    @Test
    fun aDeepLinkToAWorkOnARunningAppOpensItDirectlyAtItsComments() {
        val id = server.addWork("链接的作品", server.addUser("13900000213", null)).materialId
        // Empties the activity list AppUtils keeps, dropping screens left by earlier tests before
        // this one sets up its own.
        AppUtils.getActivityList().clear()
        MobLinkInitializer.initialize(RuntimeEnvironment.getApplication())
        hostScreen()
        // The link carries forwardType 1, the work's id as forwardId and isCommentPush=true; only
        // the activity it starts is checked, so the controller is not kept.
        Robolectric.buildActivity(MoblinkActivity::class.java, Intent(Intent.ACTION_VIEW,
            Uri.parse("https://example.com/link/open?forwardType=1&forwardId=$id&isCommentPush=true"))).setup()
        val work = started()
        assertEquals("ImageWorksDetailActivity", work.component!!.className.substringAfterLast('.'))
        // 0 is the default when contId is missing, so a missing extra cannot pass for the added
        // work's id.
        assertEquals(id, work.getLongExtra("contId", 0))
        val screen = Robolectric.buildActivity(ImageWorksDetailActivity::class.java, work).setup().get()
        // isCommentPush makes the detail screen add a CommentFragment, which appears once the
        // screen has loaded.
        await { screen.supportFragmentManager.fragments.any { it is CommentFragment && it.isAdded } }
    }
}
