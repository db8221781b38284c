/*
 * Feeds SplashConfigHandler2.handleConfig a LoadConfigBody whose Android version entry is forced
 * or optional, with an update version above or not above the app's, then checks what the activity
 * shows. The upgrade prompt is the fragment tagged VersionUpdateHelper. A forced prompt hides its
 * close button, stays up through back presses and never runs the go-home callback. A version not
 * above the app's is not handled and shows nothing. An optional prompt's download button queues a
 * DownloadManager request, and once that request completes an installer activity is started.
 */
package cn.daltefen.ipshanghai.ui.splash

import android.app.Application
import android.app.DownloadManager
import android.content.Intent
import android.os.Environment
import java.io.File
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import cn.bratetia.android.util.AppUtils
import cn.daltefen.ipshanghai.data.AndroidVersionBody
import cn.daltefen.ipshanghai.data.LoadConfigBody
import cn.daltefen.ipshanghai.ui.upgrade.UpgradeAppFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The splash's version check (SplashConfigHandler2 → VersionUpdateChecker) and the upgrade prompt
 * it shows.
 */
@RunWith(RobolectricTestRunner::class)
class VersionUpdateCheckerTest {

    private lateinit var activity: AppCompatActivity

    /**
     * Each test gets a freshly initialised AppUtils and an activity driven through its lifecycle,
     * so fragments can be shown on it.
     */
    @Before
    fun setUp() {
        AppUtils.init(RuntimeEnvironment.getApplication())
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    /**
     * Only the forced flag and update version vary between tests; the last argument is the APK URL
     * the download test checks.
     */
    private fun config(forced: Boolean, updateVersion: String) = LoadConfigBody().apply {
        androidVersion = AndroidVersionBody(forced, "fixes", updateVersion, "9.9", "http://127.0.0.1/app.apk")
    }

    /**
     * Idles first so anything posted to the main looper, such as a pending fragment commit, has
     * run; returns null when no fragment has the tag.
     */
    private fun prompt(): UpgradeAppFragment? {
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentByTag("VersionUpdateHelper") as UpgradeAppFragment?
    }

    @Test
    fun forcedUpgradeBlocksAndNeverGoesHome() {
        var wentHome = false
        // A true result means the prompt was shown instead of the splash continuing; the lambda is
        // the go-home step and must stay unrun.
        val handled = SplashConfigHandler2().handleConfig(config(true, "100"), activity) { wentHome = true }
        assertTrue(handled)
        val dialog = prompt()!!.dialog!!
        assertTrue(dialog.isShowing)
        // No close button, and neither back nor a touch outside ends it.
        assertEquals(View.GONE, prompt()!!.binding!!.closeImage.visibility)
        // Back is tried as a raw down/up key pair and again through onBackPressed, so blocking
        // only one path would fail.
        dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        dialog.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialog.isShowing)
        assertFalse(wentHome)
    }

    @Test
    fun serverVersionNotAboveTheAppsLetsTheSplashGoOn() {
        // Server version 1 counts as not above the app's, so the forced flag is ignored and the
        // splash goes on.
        val handled = SplashConfigHandler2().handleConfig(config(true, "1"), activity) {}
        assertFalse(handled)
        assertNull(prompt())
    }

    @Test
    fun anOptionalUpgradeDownloadsTheApkAndOpensItsInstaller() {
        SplashConfigHandler2().handleConfig(config(false, "100"), activity) {}
        assertEquals(View.VISIBLE, prompt()!!.binding!!.closeImage.visibility)
        prompt()!!.binding!!.downloadButton.performClick()
        val app = RuntimeEnvironment.getApplication()
        val downloads = shadowOf(app.getSystemService(DownloadManager::class.java))
        // The test does not know the request id, so it takes the first id from 0 to 9 that has a
        // request on the shadow DownloadManager.
        val id = (0L..9L).first { downloads.getRequest(it) != null }
        assertEquals("http://127.0.0.1/app.apk", shadowOf(downloads.getRequest(id)).uri.toString())
        // the system finishes the download into the app's Download folder and announces it
        File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "ipshanghai.apk").writeText("apk")
        // The test then plays the system: it marks the request successful and broadcasts
        // completion with that id.
        shadowOf(downloads.getRequest(id)).status = DownloadManager.STATUS_SUCCESSFUL
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        shadowOf(Looper.getMainLooper()).idle()
        // The installer is the next activity the application started, and its data is a content
        // URI from the app's FileProvider authority.
        val install = shadowOf(app).nextStartedActivity
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("cn.daltefen.ipshanghai.fileProvider", install.data!!.authority)
    }
}
