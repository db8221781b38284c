package cn.daltefen.ipshanghai.ui

import android.app.Activity
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.databinding.DialogDownloadWorksBinding
import cn.daltefen.ipshanghai.ui.dialog.DownloadWorksDialog
import cn.daltefen.ipshanghai.ui.work.download.DownLoadDialogFragment
import cn.daltefen.ipshanghai.utils.DownloadStorage
import cn.daltefen.ipshanghai.utils.PermissionHelper
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Resumes a plain screen for the router to start the next one from: AppUtils keeps the last resumed
 * activity, and one left over from an earlier test would start it in that test's application.
 */
fun hostScreen(): FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

/** Builds and starts the screen the app asked for last, with the intent it asked with. */
fun openStartedScreen(): Activity {
    val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    @Suppress("UNCHECKED_CAST")
    return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
}

/** The simple class name of the screen the app asked for last, or null. */
fun nextScreenName(): String? =
    shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className?.substringAfterLast('.')

/** Measures and lays out [view] at phone size, so a list binds its rows. */
fun <T : View> laidOut(view: T): T = view.also { it.measure(1080, 1920); it.layout(0, 0, 1080, 1920) }

/** [view] and its descendants of type [type]. */
fun <T : View> findViews(view: View, type: Class<T>): List<T> = when {
    type.isInstance(view) -> listOf(type.cast(view)!!)
    view is ViewGroup -> (0 until view.childCount).flatMap { findViews(view.getChildAt(it), type) }
    else -> emptyList()
}

/** The texts shown in [view] and below it. */
fun texts(view: View): List<String> = findViews(view, TextView::class.java).map { it.text.toString() }


/** The address Glide was last asked to load into [view] (its request's model), or null. */
fun loadedImage(view: ImageView): String? =
    view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)?.toString()?.substringAfter("[model=", "")?.substringBefore(", transcodeClass")

/** Taps [button] and picks an option of its download sheet, with the storage permission granted. */
fun downloadOption(screen: AppCompatActivity, button: View, option: (DialogDownloadWorksBinding) -> View) {
    grantStorage()
    button.performClick()
    shadowOf(Looper.getMainLooper()).idle()
    option((screen.supportFragmentManager.findFragmentByTag("DownloadWorksDialog") as DownloadWorksDialog).binding!!).performClick()
}

/** The storage permission granted, and room on the device for a download (OkDownload checks before it writes). */
fun grantStorage() {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*PermissionHelper.permissions())
    ShadowStatFs.registerStats(DownloadStorage.getDownloadDir(), 1000, 1000, 1000)
}

/** Waits for the download dialog to close on its own success toast (a small file may come and go within one wait). */
fun awaitDownload(screen: AppCompatActivity, toast: String = screen.getString(R.string.download_success)) {
    val toasts = ShadowToast.shownToastCount()
    awaitMain { ShadowToast.shownToastCount() > toasts && screen.supportFragmentManager.fragments.none { it is DownLoadDialogFragment } }
    assertTrue(texts(ShadowToast.getLatestToast().view).contains(toast))
}
