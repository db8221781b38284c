/*
 * Shows a PositiveDialogFragment that was given only a content view, in an activity built by
 * Robolectric. It checks that the view is placed in the binding's container, that the button has
 * no text, and that clicking the button with no listener removes the fragment.
 */
package cn.daltefen.ipshanghai.ui.dialog.base

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The one-button dialog: its content view goes in the container, a button without a listener closes it. */
@RunWith(RobolectricTestRunner::class)
class PositiveDialogFragmentTest {

    @Test
    fun contentIsShownAndTheButtonWithoutAListenerDismisses() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val content = TextView(activity)
        val dialog = PositiveDialogFragment.newInstance()
        dialog.withContentView(content)
        dialog.show(activity.supportFragmentManager, "positive")
        // show() only commits a transaction, so idling the paused main looper lets it run and
        // gives the dialog its view and binding.
        shadowOf(Looper.getMainLooper()).idle()
        val binding = dialog.binding!!
        assertSame(binding.container, content.parent)
        // No label was set, so the button text is expected to be empty.
        assertEquals("", binding.mPositiveBtn.text.toString())

        binding.mPositiveBtn.performClick()
        // Dismissing also goes through a fragment transaction, so the looper is drained again
        // before isAdded is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isAdded)
    }
}
