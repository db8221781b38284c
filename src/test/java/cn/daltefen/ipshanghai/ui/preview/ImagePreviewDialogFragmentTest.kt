/*
 * Shows ImagePreviewDialogFragment in an activity built for each test and idles the main looper so
 * the fragment transaction runs. The counter test checks the page text. The empty test checks that
 * the banner stays invisible and that a tap on the root removes the dialog.
 */
package cn.daltefen.ipshanghai.ui.preview

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import cn.daltefen.ipshanghai.data.ImageBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The image preview: its counter follows the start page; with no image it is a placeholder closed by a tap. */
@RunWith(RobolectricTestRunner::class)
class ImagePreviewDialogFragmentTest {

    /**
     * JUnit makes a new test-class instance per test, so each test gets its own host activity.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun counterShowsTheStartPageOfTheImages() {
        val images = MutableList(3) { ImageBody().apply { src = "https://img.example/$it.png" } }
        // Start index 1 is zero-based, so the counter reads "2/3" for three images.
        val dialog = ImagePreviewDialogFragment.newInstance().setImages(images, 1)
        dialog.showDialog(activity.supportFragmentManager)
        // Runs the pending fragment transaction so that the binding exists before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("2/3", dialog.binding!!.tvNumber.text.toString())
    }

    @Test
    fun withoutImagesTheDialogIsAPlaceholderThatATapCloses() {
        val dialog = ImagePreviewDialogFragment.newInstance()
        dialog.showDialog(activity.supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()
        val binding = dialog.binding!!
        assertEquals(View.INVISIBLE, binding.bannerPreview.visibility)
        assertTrue(dialog.isAdded)
        // Idling after the tap lets the dismissal transaction finish before isAdded is checked.
        binding.root.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isAdded)
    }
}
