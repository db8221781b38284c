package cn.daltefen.ipshanghai.ui.photo

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import cn.daltefen.ipshanghai.ui.awaitMain
import cn.daltefen.ipshanghai.ui.publish.VideoPickerActivity
import java.io.File
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The publish screen's video picker lists the device's videos from the media store. */
@RunWith(RobolectricTestRunner::class)
class VideoPickerScreenTest {

    /** The device's media store: one video row, no thumbnails. */
    class Media : ContentProvider() {
        override fun onCreate() = true
        /**
         * Builds the cursor on the requested projection and looks up each column in ROW; columns
         * ROW lacks come back as null.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
            MatrixCursor(projection).apply {
                // Thumbnail queries get an empty cursor. A query without a projection throws at
                // `projection!!`.
                if (!uri.path!!.contains("thumbnails")) addRow(projection!!.map { ROW[it] })
            }
        /**
         * Writes and type lookups do nothing, since the picker only reads.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Test
    fun thePickerListsTheDevicesVideos() {
        val app = RuntimeEnvironment.getApplication()
        val clip = File(app.filesDir, "clip.mp4").apply { writeBytes(ByteArray(64) { 1 }) }
        // ROW is filled before the provider and the activity exist, so the picker's first query
        // already sees the row.
        ROW.putAll(mapOf("_display_name" to "clip.mp4", "_data" to clip.path, "_size" to 64L, "width" to 640,
            "height" to 360, "mime_type" to "video/mp4", "date_added" to 1000L, "duration" to 5000L, "_id" to 1L))
        Robolectric.setupContentProvider(Media::class.java, "media")
        // Both the newer per-media permissions and the legacy storage ones are granted, so
        // whichever set the picker checks is held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val picker = Robolectric.buildActivity(VideoPickerActivity::class.java).setup().get()
        val fragment = picker.supportFragmentManager.fragments.filterIsInstance<VideoPickerFragment>().single()
        // the grid holds its "take a video" cell, then the device's video
        awaitMain { fragment.adapter!!.itemCount == 2 }
        // Different view types show that the first cell is not a video cell like the second.
        assertNotEquals(fragment.adapter!!.getItemViewType(0), fragment.adapter!!.getItemViewType(1))
    }

    companion object {
        /**
         * The provider is instantiated from its class by Robolectric, so its data lives here
         * rather than being passed in.
         */
        private val ROW = mutableMapOf<String, Any?>()
    }
}
