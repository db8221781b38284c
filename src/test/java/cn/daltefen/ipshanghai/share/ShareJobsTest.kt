/*
 * Robolectric tests, run with native graphics so posters are really drawn, cover the share sheets
 * and share posters. A sheet is shown either straight from ShareBuilder on a bare activity or by
 * tapping share buttons on real screens fed by one local backend held in the companion object.
 * Results are read from the Wechat platform's recorded shares, the clipboard, toasts, content
 * resolver inserts and QR codes decoded from poster images. Activities the tests build go into
 * opened so tearDown can destroy them, and runUntil drives the main looper with a 10 s real-time
 * limit while background work finishes.
 */
package cn.daltefen.ipshanghai.share

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.BitmapFactory
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.model.text.ListState
import app.model.text.Result
import app.model.text.Title
import cn.bratetia.android.util.AppUtils
import cn.bratetia.android.util.QrCodeUtils
import cn.daltefen.ipshanghai.data.ShareBody
import cn.daltefen.ipshanghai.data.DailySignBody
import cn.daltefen.ipshanghai.share.poster.buildShareActDetailPoster
import cn.daltefen.ipshanghai.share.poster.getShareNormalWorksDetailPoster
import cn.daltefen.ipshanghai.share.poster.getShareSplashScreenPoster
import backend.BackendServer
import cn.daltefen.ipshanghai.ui.AppRouter
import cn.daltefen.ipshanghai.ui.awaitMain
import cn.daltefen.ipshanghai.ui.hostScreen
import cn.daltefen.ipshanghai.ui.texts
import cn.daltefen.ipshanghai.ui.personal.PersonalActivity
import cn.daltefen.ipshanghai.ui.work.ImageWorksDetailActivity
import cn.sharesdk.framework.ShareSDK
import android.provider.MediaStore
import app.api.UserApi
import cn.daltefen.ipshanghai.MainActivity
import cn.daltefen.ipshanghai.store.ShareBodyDataStore
import cn.daltefen.ipshanghai.ui.home.MineFragment
import cn.daltefen.ipshanghai.utils.RsaEncryptor
import cn.daltefen.ipshanghai.utils.getStoragePermissions
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import cn.sharesdk.wechat.friends.Wechat
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.robolectric.android.controller.ActivityController
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** The share sheets and posters, through ShareBuilder and the sheet's own buttons. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShareJobsTest {

    /**
     * As a getter, it reads the application that Robolectric set up for the current test on each
     * use.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppUtils.init(app)
        // The platform object keeps its recorded shares across tests, and clearing it makes
        // shared.last() refer to this test's share.
        ShareSDK.getPlatform(Wechat.NAME).shared.clear()
    }

    /**
     * Controllers are added in build order, and tearDown destroys them newest first.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    /** The router opens screens from the foreground one, so a test's screens leave it when it ends. */
    @After
    fun tearDown() {
        // Reversing the list takes down the newest screen, the one in front, before those beneath
        // it.
        opened.reversed().forEach { it.pause().stop().destroy() }
    }

    @Test
    fun sharingToWechatHandsTheSdkTheTitleAndLink() {
        installWechat()
        // As the assertions below show, the ListState's cover is shared as the title and its desc
        // as the link.
        val sheet = showNormalSheet(ShareBuilder().withWechatBody(ListState().apply {
            cover = "Bund at night"
            desc = "https://share.example/material?materialId=7"
        }))
        sheet.binding!!.layoutShareMenu.mBtnLayoutWechat.performClick()
        val shared = ShareSDK.getPlatform(Wechat.NAME).shared
        // The share is not expected to be recorded by the time the click returns, so the check
        // loops on the looper.
        runUntil { shared.isNotEmpty() }
        assertEquals("Bund at night", shared.last().title)
        assertEquals("https://share.example/material?materialId=7", shared.last().url)
    }

    @Test
    fun sharingACreatorsPageToWechatHandsTheSdkTheirNameAndPageLink() {
        installWechat()
        val author = server.addUser("13900000089", "pw")
        // openPersonal only records an intent, and the test builds PersonalActivity from it by
        // hand.
        AppRouter.openPersonal(author.userId!!)
        val intent = shadowOf(app).nextStartedActivity
        val page = Robolectric.buildActivity(PersonalActivity::class.java, intent).setup().also { opened.add(it) }.get()
        // A set adapter on the recycler is taken as the page having loaded.
        awaitMain { page.binding2!!.recycler.adapter != null }
        page.binding2!!.toolbar.ivShare.performClick()
        awaitMain { page.supportFragmentManager.findFragmentByTag("share") != null }
        val sheet = page.supportFragmentManager.findFragmentByTag("share") as ShareMoreCardDialogFragment
        // the page's poster carries a QR code of the page's address
        runUntil { sheet.getShareContent()?.imageUrls != null }
        // single() also checks that the poster is exactly one image.
        val poster = BitmapFactory.decodeFile(sheet.getShareContent()!!.imageUrls!!.single())
        // The QR text must equal the page's h5 address, built from the server URL and the user id.
        assertEquals("${server.url}/h5/personal?userId=${author.userId}", QrCodeUtils.decodeQrText(poster))
        sheet.binding!!.layoutShareMenu.mBtnLayoutWechat.performClick()
        val shared = ShareSDK.getPlatform(Wechat.NAME).shared
        runUntil { shared.isNotEmpty() }
        assertEquals("${author.nickName} | 主页", shared.last().title)
        assertEquals("${server.url}/h5/personal?userId=${author.userId}", shared.last().url)
    }

    @Test
    fun sharingAWorkFromItsScreenToWechatHandsTheSdkItsTitleAndLink() {
        installWechat()
        val work = server.addWork("Bund at dawn", server.addUser("13900000082", "pw"))
        // A local PNG as the big cover gives the poster an image file it can draw.
        work.shareInfo!!.bigPicCoverUrl = pngFile("work-cover.png").absolutePath
        hostScreen()
        // Type 1 with a contId is expected to start ImageWorksDetailActivity, which is then read
        // back as the next intent.
        AppRouter.dispatchForward(1, mapOf("contId" to work.materialId))
        val intent = shadowOf(app).nextStartedActivity
        val page = Robolectric.buildActivity(ImageWorksDetailActivity::class.java, intent).setup().also { opened.add(it) }.get()
        // Waiting until the title appears among the screen's texts shows that the work details
        // have loaded.
        awaitMain { texts(page.window.decorView).contains("Bund at dawn") }
        page.binding!!.includedBottom.ivShare.performClick()
        // the sheet shows at once; its share buttons work once the poster is drawn
        awaitMain { (page.supportFragmentManager.findFragmentByTag("share") as? ShareMoreCardDialogFragment)?.getShareContent() != null }
        (page.supportFragmentManager.findFragmentByTag("share") as ShareMoreCardDialogFragment).binding!!.layoutShareMenu.mBtnLayoutWechat.performClick()
        val shared = ShareSDK.getPlatform(Wechat.NAME).shared
        runUntil { shared.isNotEmpty() }
        assertEquals("Bund at dawn", shared.last().title)
        // The shared link is the work's shareUrl as the server gave it.
        assertEquals(work.shareInfo!!.shareUrl, shared.last().url)
    }

    @Test
    fun copyingTheLinkPutsItOnTheClipboard() {
        // The Title's title field carries the link that copying should place on the clipboard.
        val sheet = showNormalSheet(ShareBuilder().withLikeBody(Title().apply { title = "https://share.example/g/3" }))
        sheet.binding!!.layoutShareMenu.mBtnLayoutLink.performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("https://share.example/g/3", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun aShareWithoutItsBodyShowsTheFailureToast() {
        installWechat()
        // The builder gets no body, so both the share and the copy are expected to fail and show
        // their own failure toasts.
        val sheet = showNormalSheet(ShareBuilder())
        sheet.binding!!.layoutShareMenu.mBtnLayoutWechat.performClick()
        assertEquals("分享失败", latestToast())
        sheet.binding!!.layoutShareMenu.mBtnLayoutLink.performClick()
        assertEquals("链接复制失败", latestToast())
    }

    @Test
    fun theWorkPosterCarriesAQrCodeOfTheWorksLink() {
        val body = ShareBody().apply {
            title = "Bund at night"
            bigPicCoverUrl = pngFile("cover.png").absolutePath
            qrCodeShareUrl = "https://share.example/material?materialId=7"
        }
        // The QR code drawn into the work poster must decode to the body's qrCodeShareUrl.
        assertEquals(body.qrCodeShareUrl, posterQrText { getShareNormalWorksDetailPoster(body) })
    }

    @Test
    fun theActivityPosterCarriesAQrCodeOfTheActivitysLink() {
        val body = ShareBody().apply {
            customCoverTitle = "城市影像"
            customCoverUrl = pngFile("act-cover.png").absolutePath
            qrCodeShareUrl = "https://share.example/activity?activityId=71"
        }
        assertEquals(body.qrCodeShareUrl, posterQrText { buildShareActDetailPoster(body) })
    }

    @Test
    fun theDailySignPosterCarriesAQrCodeOfItsLink() {
        val sign = DailySignBody(authorName = "摄影师", bootImgMid = pngFile("daily.png").absolutePath,
            shareInfo = ShareBody().apply { qrCodeShareUrl = "https://share.example/daily?date=2025-06-10" })
        assertEquals(sign.shareInfo!!.qrCodeShareUrl, posterQrText { sign.getShareSplashScreenPoster() })
    }

    /** Makes a poster off the main thread, as the share helpers do, and reads the QR code drawn in it. */
    private fun posterQrText(make: suspend () -> Result): String? {
        // The worker thread writes this value, and runUntil polls it from the test thread until it
        // is set.
        var result: Result? = null
        // runBlocking on a separate thread leaves the main looper free, so any step the poster
        // code posts to the main thread can run while runUntil idles the looper.
        Thread { result = runBlocking { make() } }.start()
        runUntil { result != null }
        // A Success carrying the poster file is expected, and any other result fails the cast.
        val poster = ((result as Result.Success).data as File).readBytes()
        return QrCodeUtils.decodeQrText(BitmapFactory.decodeByteArray(poster, 0, poster.size))
    }

    @Test
    fun theMinePosterIsSavedAsAPngOrSharedUnderTheUsersName() {
        installWechat()
        val me = server.addUser("13900000083", "pw", "海报作者")
        var signedIn = false
        // The request sends the mobile number and the password encrypted with RsaEncryptor.
        // Success and error both set signedIn, so the wait ends either way, and the later checks
        // show whether the sign-in took.
        UserApi.updateUser(JSONObject(mapOf("mobile" to me.mobile, "pwd" to RsaEncryptor.encrypt("pw"))).toString()
            .toRequestBody("application/json".toMediaType())).subscribe({ signedIn = true }, { signedIn = true })
        runUntil { signedIn }
        // Tapping the mine icon is expected to make the app store the user's share body. The wait
        // ends when its shareUrl matches the page address.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { opened.add(it) }.get()
        main.binding!!.iconMine.performClick()
        val pageUrl = "${server.url}/h5/personal?userId=${me.userId}"
        runUntil { ShareBodyDataStore.getShareBody()?.shareUrl == pageUrl }
        val mine = main.supportFragmentManager.findFragmentByTag("tab3") as MineFragment
        // Storage permissions are granted before the save, so saving the poster is not held up by
        // a permission request.
        shadowOf(app).grantPermissions(*getStoragePermissions())
        // Each call taps the trophy icon and waits until the newest preview sheet's share info
        // carries a name, then returns that newest sheet.
        fun poster(): SharePreviewCardDialogFragment {
            mine.binding!!.iconTrophy.performClick()
            runUntil { mine.childFragmentManager.fragments.filterIsInstance<SharePreviewCardDialogFragment>().lastOrNull()?.getShareInfo()?.name.isNullOrEmpty() == false }
            return mine.childFragmentManager.fragments.filterIsInstance<SharePreviewCardDialogFragment>().last()
        }
        poster().binding!!.layoutShareMenu.mBtnLayoutSaveLocal.performClick()
        // Saving to the gallery goes through the content resolver, and its recorded insert shows
        // the MIME type.
        runUntil { shadowOf(app.contentResolver).insertStatements.isNotEmpty() }
        assertEquals("image/png", shadowOf(app.contentResolver).insertStatements.last().contentValues.getAsString(MediaStore.MediaColumns.MIME_TYPE))
        // A new preview sheet is opened for sharing rather than reusing the one that saved.
        poster().binding!!.layoutShareMenu.mBtnLayoutWechat.performClick()
        val shared = ShareSDK.getPlatform(Wechat.NAME).shared
        runUntil { shared.isNotEmpty() }
        assertEquals("海报作者 | 主页", shared.last().title)
        // The shared image is the poster file, and its QR code must hold the user's page address.
        assertEquals(pageUrl, QrCodeUtils.decodeQrText(BitmapFactory.decodeFile(shared.last().imagePath)))
    }

    /** The app's toasts carry their text in a custom view. */
    private fun latestToast(): String? = ShadowToast.getLatestToast()?.view?.let {
        ((it as? TextView) ?: it.findViewById<TextView>(android.R.id.message))?.text?.toString()
    }

    /**
     * Idling runs the show transaction, so the sheet's binding exists when it is returned.
     */
    private fun showNormalSheet(builder: ShareBuilder): ShareNormalDialogFragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().also { opened.add(it) }.get()
        val sheet = builder.createFragment(ShareBuilder.TYPE_NORMAL) as ShareNormalDialogFragment
        sheet.show(activity.supportFragmentManager, "share")
        shadowOf(Looper.getMainLooper()).idle()
        return sheet
    }

    /**
     * Writes a blank 400 by 300 PNG to the cache directory, and a repeated name overwrites the
     * earlier file.
     */
    private fun pngFile(name: String) = File(app.cacheDir, name).apply {
        outputStream().use { android.graphics.Bitmap.createBitmap(400, 300, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * Adds a launcher activity for the Wechat package to the shadow package manager, so a check
     * for that installed app finds it.
     */
    private fun installWechat() {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.tencent.mm")
        shadowOf(app.packageManager).addResolveInfoForIntent(intent, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply {
                packageName = "com.tencent.mm"
                name = "com.tencent.mm.ui.LauncherUI"
            }
        })
    }

    private fun runUntil(done: () -> Boolean) {
        // The limit is ten seconds of real time. Each round idles the main looper, then sleeps 10
        // ms so background threads can make progress.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Checking once more after the loop makes a timeout fail with this message instead of
        // letting the test go on.
        assertTrue("timed out", done())
    }

    companion object {
        /**
         * One server starts for the whole class and is shared by every test, so data one test adds
         * stays for the rest. This is why the tests register users under different numbers.
         */
        private val server = BackendServer.startLocal()
    }
}
