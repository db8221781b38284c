/*
 * Drives ImagePickerFragment in a Robolectric host screen over MediaDataSourceTest's fake media
 * store, filled with two pictures in a temporary Camera folder. One test passes an already chosen,
 * non-editable picture with a limit of one. It checks that the picture counts on the done button,
 * that choosing another shows the limit toast, and that tapping the chosen one leaves it chosen.
 * The others check that the folder list still opens a tapped folder after the fragment's view is
 * rebuilt, and that a later onImagesLoaded batch updates each folder's count.
 */
package cn.daltefen.paper.lib.mediapicker.ui

import android.content.ContentUris
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.ui.awaitMain
import cn.daltefen.ipshanghai.ui.hostScreen
import cn.daltefen.ipshanghai.ui.laidOut
import cn.daltefen.ipshanghai.utils.PermissionsKt
import cn.daltefen.paper.lib.mediapicker.bean.ImageFolder
import cn.daltefen.paper.lib.mediapicker.bean.ImageItem
import cn.daltefen.paper.lib.mediapicker.data.MediaDataSourceTest
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The media picker's selection: a picture already chosen counts toward the limit and stays chosen;
 * its folder list follows the device scan's batches and opens a folder tapped.
 */
@RunWith(RobolectricTestRunner::class)
class ImageSelectionScreenTest {
    @get:Rule val tmp = TemporaryFolder()

    /** Opens the picker with [args] over two pictures in the device's Camera folder. */
    private fun openPicker(args: Bundle): Pair<FragmentActivity, ImagePickerFragment> {
        // Granted before the fragment is added, so the permissions are in place when the picker
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*PermissionsKt.storagePermissions)
        val camera = tmp.newFolder("Camera")
        MediaDataSourceTest.Images.ROWS.clear()
        listOf("a.jpg", "b.jpg").forEachIndexed { i, name ->
            val file = File(camera, name).apply { writeBytes(byteArrayOf(1)) }
            // Rows follow MediaDataSourceTest.row's column order: a.jpg gets id 1 and DATE_ADDED
            // 1000, b.jpg gets id 2 and 999.
            MediaDataSourceTest.Images.ROWS.add(arrayOf(name, file.path, 1L, 8, 8, "image/jpeg", 1000L - i, 0, i + 1L))
        }
        Robolectric.setupContentProvider(MediaDataSourceTest.Images::class.java, "media")
        val picker = ImagePickerFragment.newInstance(args)
        val host = hostScreen()
        // commitNow adds the fragment synchronously, so its views exist for the lookup that
        // follows.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, picker).commitNow()
        val list = host.findViewById<RecyclerView>(R.id.picker_image_list)
        // Three cells are awaited: the two pictures plus one more at index 0, which is why the
        // taps below use positions 1 and 2.
        awaitMain { laidOut(host.window.decorView); list.childCount == 3 }
        return host to picker
    }

    /**
     * The item carries only a content URI built from the row's _ID, so picture(1) points at
     * a.jpg's row.
     */
    private fun picture(id: Long) = ImageItem().apply { uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id) }

    @Test
    fun aLockedPictureFillsTheLimitAndCannotBeUnchosen() {
        val chosen = picture(1)
        val (host, picker) = openPicker(Bundle().apply {
            putParcelableArrayList(ImagePickerFragment.ALREADY_KEY, arrayListOf(chosen))
            putInt(ImagePickerFragment.LIMIT_KEY, 1)
            putBoolean(ImagePickerFragment.CAN_EDIT_ALREADY_KEY, false)
        })
        val list = host.findViewById<RecyclerView>(R.id.picker_image_list)
        // Clicks the S1 view inside the cell at that position, laying the list out again first.
        fun tapPicture(position: Int) = laidOut(list).getChildAt(position).findViewById<View>(R.id.S1).performClick()

        // Before any tap, the pre-chosen picture already counts as one on the done button.
        assertEquals(host.getString(R.string.image_picker_done_count, "1"), picker.binding!!.ok.text.toString())
        // Position 2 is b.jpg; with the limit of one already filled, choosing it is refused with a
        // toast.
        tapPicture(2)
        assertEquals("最多选择1张图片", ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message).text.toString())
        // Position 1 is the locked a.jpg; with CAN_EDIT_ALREADY_KEY false the tap must not
        // unchoose it.
        tapPicture(1)
        assertEquals(listOf(chosen), picker.imageAdapter.selectedItems)
    }

    @Test
    fun aPickerWhoseViewIsMadeAgainStillOpensTheFolderTapped() {
        val (host, picker) = openPicker(Bundle().apply { putInt(ImagePickerFragment.LIMIT_KEY, 9) })
        // Detaching and then attaching destroys and recreates the fragment's view while the same
        // fragment instance stays.
        host.supportFragmentManager.beginTransaction().detach(picker).commitNow()
        host.supportFragmentManager.beginTransaction().attach(picker).commitNow()
        val folders = host.findViewById<RecyclerView>(R.id.picker_folder_list)
        // Two folder rows are expected, all pictures and Camera, once the rebuilt view's list is
        // filled again.
        awaitMain { laidOut(folders).adapter!!.itemCount == 2 }
        // Row 1 is Camera, so the title changing to Camera shows the tap reached the picker
        // through the new view.
        laidOut(folders).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("Camera", host.findViewById<TextView>(R.id.picker_title).text.toString())
    }

    @Test
    fun aFurtherBatchOfTheScanShowsEachFolderWithItsNewCount() {
        val (host, picker) = openPicker(Bundle().apply { putInt(ImagePickerFragment.LIMIT_KEY, 9) })
        val folders = host.findViewById<RecyclerView>(R.id.picker_folder_list)
        fun counts() = laidOut(folders).let { list ->
            (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.L1).text.toString() }
        }
        // Both folders start at two, since all pictures and Camera each hold a.jpg and b.jpg.
        assertEquals(listOf("（2）", "（2）"), counts())
        // the scan's next batch: all pictures and the Camera folder again, the first grown, then a new folder
        fun folder(path: String, vararg pictures: ImageItem) =
            ImageFolder().apply { name = File(path).name; this.path = path; images = arrayListOf(*pictures); cover = pictures[0] }
        // Picture 3 is added to the all-pictures folder, which keeps path "/" and the R0 string as
        // its name.
        val all = folder("/", picture(1), picture(2), picture(3)).apply { name = host.getString(R.string.R0) }
        val camera = File(tmp.root, "Camera").path
        // Calling onImagesLoaded directly stands for the scan's next batch. The Camera path
        // matches the first batch's, and a third folder with one picture follows.
        picker.onImagesLoaded(arrayListOf(all, folder(camera, picture(1), picture(2)), folder(camera + "2", picture(3))))
        assertEquals(listOf("（3）", "（2）", "（1）"), counts())
    }
}
