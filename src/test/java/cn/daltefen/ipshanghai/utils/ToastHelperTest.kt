/*
 * Checks that ToastHelper.showRes shows the string resource's text inside the toast's own view,
 * read back through Robolectric's latest-toast shadow.
 */
package cn.daltefen.ipshanghai.utils

import android.app.Application
import android.widget.TextView
import cn.bratetia.android.toast.Toaster
import cn.bratetia.android.util.AppUtils
import cn.daltefen.ipshanghai.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** The app's toasts show the resource's text in their own message layout. */
@RunWith(RobolectricTestRunner::class)
class ToastHelperTest {

    @Test
    fun resourceMessageIsShownInTheMessageLayout() {
        val app = RuntimeEnvironment.getApplication()
        AppUtils.init(app)
        // AppUtils and Toaster are both initialised with the application before the first toast.
        Toaster.init(app)
        ToastHelper.showRes(R.string.favorite_success)
        val toast = ShadowToast.getLatestToast()
        // The message is looked up by android.R.id.message in the toast's custom view, so the test
        // fails if the toast has no view or its layout lacks that id.
        val message = toast.view!!.findViewById<TextView>(android.R.id.message)
        assertEquals(app.getString(R.string.favorite_success), message.text.toString())
    }
}
