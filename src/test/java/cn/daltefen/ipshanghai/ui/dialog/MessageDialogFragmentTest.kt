/*
 * Shows MessageDialogFragment on a bare AppCompatActivity and drives it through its buttons and
 * through the activity being recreated. The main looper is idled after each step, since fragment
 * transactions are committed asynchronously. The first test gives the positive button an action
 * with a counter and checks that the dialog stays added after it runs. The negative button, given
 * no listener, must remove it. The second test recreates the activity and expects the fragment
 * manager to restore the dialog as its only fragment.
 */
package cn.daltefen.ipshanghai.ui.dialog

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import cn.bratetia.android.util.AppUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The two-button message dialog: a button with a listener runs it and stays open, one without closes. */
@RunWith(RobolectricTestRunner::class)
class MessageDialogFragmentTest {

    @Test
    fun actionRunsItsListenerAndAButtonWithoutOneDismisses() {
        AppUtils.init(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var confirmed = 0
        val dialog = MessageDialogFragment(activity)
            .addAction("确认") { confirmed++ }
            .showDialog(activity.supportFragmentManager)
        // The binding exists only once the show transaction has run on the looper.
        shadowOf(Looper.getMainLooper()).idle()
        val binding = dialog.binding!!
        assertEquals("确认", binding.mPositiveBtn.text.toString())

        binding.mPositiveBtn.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, confirmed)
        assertTrue(dialog.isAdded)

        binding.mNegativeBtn.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isAdded)
    }

    @Test
    fun aShownDialogComesBackWhenItsActivityIsRecreated() {
        AppUtils.init(RuntimeEnvironment.getApplication())
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        MessageDialogFragment(screen.get()).showDialog(screen.get().supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // single() also fails if recreation left a second copy of the dialog.
        assertTrue(screen.get().supportFragmentManager.fragments.single() is MessageDialogFragment)
    }
}
