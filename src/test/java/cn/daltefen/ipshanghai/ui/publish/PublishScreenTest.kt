package cn.daltefen.ipshanghai.ui.publish

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.media.MediaMetadataRetriever
import android.os.Looper
import android.net.Uri
import android.database.MatrixCursor
import android.os.ParcelFileDescriptor
import android.provider.BaseColumns
import android.provider.MediaStore
import android.provider.MediaStore.MediaColumns
import android.view.View
import android.webkit.WebView
import cn.daltefen.ipshanghai.data.UploadConfigBody
import cn.daltefen.ipshanghai.databinding.ActivitySmartMediaAiBinding
import cn.daltefen.ipshanghai.ui.web.smartmedia.SmartMediaAIActivity
import cn.daltefen.ipshanghai.data.ActivityBody
import cn.daltefen.ipshanghai.ui.publish.dialog.ChangeCoverDialogFragment
import cn.daltefen.ipshanghai.ui.publish.dialog.InputSheetDialogFragment
import cn.daltefen.ipshanghai.ui.publish.dialog.SelectActSheetDialogFragment
import com.contrarywind.view.WheelView
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import android.view.ViewGroup
import cn.daltefen.ipshanghai.data.PhotoPathEvent
import androidx.core.view.children
import cn.daltefen.ipshanghai.ui.publish.dialog.SelectGroupSheetDialogFragment
import cn.daltefen.ipshanghai.widget.snaphelper.GravitySnapRecyclerView
import com.yalantis.ucrop.UCropActivity
import cn.daltefen.ipshanghai.ui.publish.view.grouppicture.GroupPictureItemView
import androidx.recyclerview.widget.RecyclerView
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.ui.findViews
import cn.daltefen.ipshanghai.ui.laidOut
import cn.daltefen.ipshanghai.ui.openStartedScreen
import cn.daltefen.paper.lib.mediapicker.ui.ImagePickerFragment
import android.widget.TextView
import androidx.activity.ComponentActivity
import app.api.WorksApi
import backend.BackendServer
import cn.daltefen.ipshanghai.data.MaterialBody
import cn.daltefen.ipshanghai.data.TagsItem
import cn.daltefen.ipshanghai.databinding.PublishAddTagDialogBinding
import cn.daltefen.ipshanghai.ui.texts
import cn.daltefen.ipshanghai.data.VideoPathEvent
import cn.daltefen.ipshanghai.ui.photo.module.VideoModule
import cn.daltefen.ipshanghai.ui.AppRouter
import cn.daltefen.ipshanghai.ui.nextScreenName
import cn.daltefen.ipshanghai.ui.publish.dialog.AddTagDialogFragment
import cn.daltefen.ipshanghai.utils.getStoragePermissions
import cn.daltefen.paper.lib.mediapicker.bean.ImageItem
import event.PublishEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import request.RequestParams
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL
import cn.daltefen.ipshanghai.ui.hostScreen
import cn.daltefen.ipshanghai.ui.loadedImage
import cn.daltefen.ipshanghai.ui.work.ImageWorksDetailActivity
import cn.daltefen.ipshanghai.ui.work.video.VideoWorksDetailActivity
import cn.daltefen.ipshanghai.ui.awaitDownload
import cn.daltefen.ipshanghai.ui.downloadOption
import cn.daltefen.ipshanghai.databinding.DialogDownloadWorksBinding
import cn.daltefen.ipshanghai.utils.DownloadStorage
import com.liulishuo.okdownload.OkDownloadProvider
import androidx.appcompat.app.AppCompatActivity
import java.nio.ByteBuffer
import java.time.Duration
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf

/** The publish screen as the router opens it behind the creator gate. */
@RunWith(RobolectricTestRunner::class)
class PublishScreenTest {

    @Test
    fun reEditingAWorkShowsItsSavedTitle() {
        val userId = signIn("13900000103")
        server.materials[901L] = BackendServer.Material(userId, MaterialBody(materialId = 901L, title = "外滩夜景",
            coverUrl = "ipshanghai/image/a.jpg", empowerType = 1, type = 2))
        val activity = open("{\"materialId\":901}")
        await { activity.binding!!.title.text.toString() == "外滩夜景" }
    }

    @Test
    fun aSignedAuthorPublishesAPhotoWithTitleAndTagIntoMyWorks() {
        val userId = signIn("13900000104")
        server.uploadConfig.openUploadSelectActivity = true
        server.joinActivities += ActivityBody(77L, "城市影像季")
        val activity = open()
        val binding = activity.binding!!
        // Two photos on the device; the picker lists both and the author picks the second.
        val photos = devicePhotos()
        binding.pic.performClick()
        val uploaded = Uploads().also { EventBus.getDefault().register(it) }
        val picked = pickPhoto(2)
        val photo = photos.single { it.path == picked.path }
        // The upload reports the stored key.
        await { uploaded.keys.isNotEmpty() }
        EventBus.getDefault().unregister(uploaded)
        binding.title.setText("外滩日落")
        binding.tagRoot.performClick()
        val tags = activity.supportFragmentManager.findFragmentByTag("AddTagDialogFragment") as AddTagDialogFragment
        tags.binding!!.inputEdit.setText("晚霞")
        tags.binding!!.confirmText.performClick()
        await { binding.tag.childCount == 1 }
        // The form's activity (offered by the config), date and author go with the work.
        assertEquals(View.VISIBLE, binding.actRoot.visibility)
        binding.actRoot.performClick()
        val acts = (activity.supportFragmentManager.findFragmentByTag("SelectActSheetDialogFragment") as SelectActSheetDialogFragment).binding!!
        await { acts.recyclerView.adapter!!.itemCount == 2 } // "不参加", then the campaign
        laidOut(acts.recyclerView).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        binding.dateRoot.performClick()
        findViews(ShadowDialog.getLatestDialog().window!!.decorView, WheelView::class.java)[0].currentItem = 2025 - 1900
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.picker_submit).performClick()
        binding.authorRoot.performClick()
        val author = (activity.supportFragmentManager.findFragmentByTag("InputSheetDialogFragment") as InputSheetDialogFragment).binding!!
        author.input.setText("老周")
        author.confirm.performClick()

        // A paid licence priced under 100 is refused on screen.
        binding.tvPayUse.performClick()
        binding.inputPrice.setText("50")
        Thread.sleep(650) // past the submit button's double-tap filter (an earlier test may have just tapped it)
        binding.submit.performClick()
        await { ShadowToast.getLatestToast() != null }
        assertEquals("定价需为100及以上整数", (ShadowToast.getLatestToast().view as? TextView)?.text?.toString() ?: ShadowToast.getTextOfLatestToast())
        assertTrue(server.materials.values.none { it.userId == userId })

        binding.tvFreeUse.performClick()
        Thread.sleep(600) // past the submit button's double-tap filter
        binding.submit.performClick()
        await { activity.isFinishing }
        val work = server.materials.values.single { it.userId == userId }.body
        assertEquals("外滩日落", work.title)
        assertEquals(listOf("晚霞"), work.tagsItems!!.map { it.tagName })
        assertEquals(listOf(77L, "老周"), listOf(work.activityId, work.materialAuthor))
        assertEquals(SimpleDateFormat("yyyy/MM/dd").parse(binding.date.text.toString())!!.time, work.materialTime)
        assertTrue(binding.date.text.startsWith("2025/"))
        assertEquals(uploaded.keys.single(), work.coverUrl)
        assertArrayEquals(photo.readBytes(), server.oss.file(work.coverUrl!!)!!.readBytes())
        // My works lists it.
        var titles: List<String?>? = null
        WorksApi.fetchCards(RequestParams.Builder().put("pageNum", 1).build())
            .subscribe({ page -> titles = page.list.orEmpty().map { it.title } }, { titles = emptyList() })
        await { titles != null }
        assertEquals(listOf("外滩日落"), titles)
        // Opened, it shows its picture, read from the storage, its author and its activity, and keeps a favourite.
        fun detail(): ImageWorksDetailActivity {
            hostScreen()
            AppRouter.dispatchForward(1, mapOf("contId" to work.materialId))
            return (openStartedScreen() as ImageWorksDetailActivity).also { screen -> await { screen.binding!!.includedBottom.likeView.contId != 0L } }
        }
        val screen = detail()
        val shown = screen.binding!!
        val picture = "${server.oss.url}/${server.oss.bucket}/${work.coverUrl}"
        assertEquals(picture, loadedImage(shown.ivSingleCover))
        assertArrayEquals(photo.readBytes(), URL(picture).readBytes())
        assertEquals(server.accounts.getValue(userId).user.nickName, shown.includedTopContent.includedAuthor.tvName.text.toString())
        assertEquals(View.VISIBLE, shown.includedTopContent.activityContainer.visibility)
        shown.includedBottom.ivCollect.performClick()
        await { shadowOf(shown.includedBottom.ivCollect.drawable).createdFromResId == R.mipmap.ic_favorite_selected }
        assertEquals(R.mipmap.ic_favorite_selected, shadowOf(detail().binding!!.includedBottom.ivCollect.drawable).createdFromResId)
        // Its original downloads as the uploaded photo under its own suffix, its sample as its cover (the photo).
        Robolectric.setupContentProvider(OkDownloadProvider::class.java)
        val original = download(screen, shown.includedBottom.tvDownloadWorks) { it.downloadOriginalLayout }
        assertArrayEquals(photo.readBytes(), original.readBytes())
        assertEquals(work.coverUrl!!.substringAfterLast('.'), original.extension)
        assertArrayEquals(photo.readBytes(), download(screen, shown.includedBottom.tvDownloadWorks) { it.downloadSampleLayout }.readBytes())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the cropped cover is shown from its file
    fun aVideoPublishUploadsTheFileAndItsCover() {
        val userId = signIn("13900000105")
        val activity = open()
        val binding = activity.binding!!
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*getStoragePermissions())
        binding.video.performClick()
        assertEquals("VideoPickerActivity", nextScreenName())
        // What the picker sends for the video chosen there; its first frame becomes the cover.
        Robolectric.setupContentProvider(DeviceMedia::class.java, "media")
        val video = File.createTempFile("clip", ".mp4").apply { writeBytes(mp4(timescale = 1000, duration = 5400)) }
        val frame = Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF3366CC.toInt()) }
        ShadowMediaMetadataRetriever.addFrame(RuntimeEnvironment.getApplication(), Uri.fromFile(video), 1, frame)
        val thumb = File.createTempFile("thumb", ".png").apply { outputStream().use { frame.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        EventBus.getDefault().post(VideoPathEvent(VideoModule().apply {
            path = video.path; name = "clip.mp4"; uri = Uri.fromFile(video); this.thumb = thumb.path; width = 640; height = 360
        }))
        binding.title.setText("外滩车流")
        // Once the video is up, the cover editor opens on its play URL and offers frames cut from it. It is
        // opened once to learn the URL, then again (past the tap filter) with that video's frames known.
        fun editor() = activity.supportFragmentManager.findFragmentByTag("ChangeCoverDialogFragment") as ChangeCoverDialogFragment?
        // A tap only while none is open: a slow first show could let a second tap past the tap filter.
        await(30_000) { editor() != null || binding.editCover.performClick() && false }
        val playUrl = editor()!!.requireArguments().getString("source")!!
        // the storage serves the uploaded video back at that address
        assertArrayEquals(video.readBytes(), URL(playUrl).readBytes())
        ShadowMediaMetadataRetriever.addMetadata(playUrl, MediaMetadataRetriever.METADATA_KEY_DURATION, "5400")
        (2..6).forEach { ShadowMediaMetadataRetriever.addFrame(playUrl, it * 900_000L, Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFFCC6633.toInt()) }) }
        editor()!!.binding!!.ivBack.performClick()
        await { editor() == null }
        Thread.sleep(650)
        binding.editCover.performClick()
        val editor = editor()!!.binding!!
        // Its strip holds the current cover, then the five frames; snapped to the first frame, it shows that.
        fun frames() = findViews(editor.recyclerView.getChildAt(0), GravitySnapRecyclerView::class.java).single()
        await { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); editor.recyclerView.childCount == 1 && frames().adapter!!.itemCount == 6 }
        frames().snapHelper.smoothScrollToPosition(1)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(0xFFCC6633.toInt(), (editor.cover.drawable as BitmapDrawable).bitmap.getPixel(0, 0))
        // Confirmed, it goes to the crop screen, whose result is uploaded as the cover.
        editor.confirm.performClick()
        val crop = shadowOf(activity).nextStartedActivityForResult
        val output = crop.intent.getParcelableExtra<Uri>("com.yalantis.ucrop.OutputUri")!!
        val cropped = Robolectric.buildActivity(UCropActivity::class.java, crop.intent).create().get()
        shadowOf(activity).receiveResult(crop.intent, shadowOf(cropped).resultCode, shadowOf(cropped).resultIntent)
        await { editor() == null }
        // Publish is pressed again while an upload still holds it back (every 3 s, well past an
        // accepted request's answer), until the work is accepted.
        var pressed = 0L
        await(30_000) {
            if (System.currentTimeMillis() - pressed > 3000) { binding.submit.performClick(); pressed = System.currentTimeMillis() }
            activity.isFinishing
        }
        val work = server.materials.values.single { it.userId == userId }.body
        assertEquals(1, work.type)
        assertArrayEquals(video.readBytes(), server.oss.file(work.videoExtraInfo!!.fileUrl.substringAfter("/${server.oss.bucket}/"))!!.readBytes())
        assertArrayEquals(File(output.path!!).readBytes(), server.oss.file(work.coverUrl!!)!!.readBytes())
        // Opened, its original downloads as the uploaded video under its own suffix, its sample as its cover.
        hostScreen()
        AppRouter.dispatchForward(7, mapOf("contId" to work.materialId))
        val detail = openStartedScreen() as VideoWorksDetailActivity
        await { texts(detail.window.decorView).contains("外滩车流") }
        Robolectric.setupContentProvider(OkDownloadProvider::class.java)
        val original = download(detail, detail.binding!!.includedBottom.tvDownloadWorks) { it.downloadOriginalLayout }
        assertArrayEquals(video.readBytes(), original.readBytes())
        assertEquals("mp4", original.extension)
        val sample = download(detail, detail.binding!!.includedBottom.tvDownloadWorks) { it.downloadSampleLayout }
        assertArrayEquals(File(output.path!!).readBytes(), sample.readBytes())
        assertEquals(work.coverUrl!!.substringAfterLast('.'), sample.extension)
    }

    @Test
    fun aSignedAuthorPublishesTwoPhotosAsAGroupIntoMyWorks() {
        val userId = signIn("13900000106")
        // Tags already given to a work.
        server.materials[902L] = BackendServer.Material(0L, MaterialBody(materialId = 902L,
            tagsItems = mutableListOf(TagsItem(null, "晚霞"), TagsItem(null, "外滩"))))
        val activity = open()
        val binding = activity.binding!!
        val photos = devicePhotos()
        // The group starts with one photo; its add tile, after it, picks the next.
        binding.groupPic.performClick()
        val first = pickPhoto(1)
        val row = activity.findViewById<ViewGroup>(R.id.rv_pics)
        await { row.childCount == 2 }
        row.getChildAt(1).performClick()
        val second = pickPhoto(2)
        val tiles = row.children.filterIsInstance<GroupPictureItemView>().toList()
        assertEquals(listOf(first.uri, second.uri, R.mipmap.ic_add_picture), tiles.map { it.data })
        await { tiles.count { it.pictureExtraInfo != null } == 2 }
        binding.title.setText("外滩组图")
        // The uploaded photos bring the tags in use as recommendations, and a typed word offers
        // those that start with it; the author takes one of each.
        lateinit var tags: PublishAddTagDialogBinding
        await {
            binding.tagRoot.performClick()
            tags = (activity.supportFragmentManager.findFragmentByTag("AddTagDialogFragment") as AddTagDialogFragment).binding!!
            (tags.recommendLayout.visibility == View.VISIBLE).also { if (!it) tags.cancelText.performClick() }
        }
        (0 until tags.recommendTagLayout.childCount).map { tags.recommendTagLayout.getChildAt(it) }
            .single { "外滩" in texts(it) }.performClick()
        tags.inputEdit.setText("晚")
        await { tags.connectRecycler.adapter!!.itemCount == 1 }
        laidOut(tags.connectRecycler).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        tags.confirmText.performClick()
        // A photo group is published into a group, here a new one.
        assertEquals(false, binding.submit.isEnabled)
        binding.groupRoot.performClick()
        val sheet = activity.supportFragmentManager.findFragmentByTag("SelectGroupSheetDialogFragment") as SelectGroupSheetDialogFragment
        sheet.addGroup("外滩合辑", "")
        await { sheet.adapter!!.getItem(0) != null }
        laidOut(sheet.binding!!.recyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        Thread.sleep(650) // past the submit button's double-tap filter
        binding.submit.performClick()
        await { activity.isFinishing }
        val works = server.materials.values.filter { it.userId == userId }.map { it.body }.sortedBy { it.materialId }
        assertEquals(listOf("外滩组图", "外滩组图"), works.map { it.title })
        assertEquals(listOf("外滩合辑", "外滩合辑"), works.map { it.groupTitle })
        assertEquals(listOf(listOf("外滩", "晚霞"), listOf("外滩", "晚霞")), works.map { w -> w.tagsItems!!.map { it.tagName } })
        assertEquals(listOf(first, second).map { p -> photos.single { it.path == p.path }.readBytes().toList() },
            works.map { server.oss.file(it.coverUrl!!)!!.readBytes().toList() })
        // My works lists both photos,
        var titles: List<String?>? = null
        WorksApi.fetchCards(RequestParams.Builder().put("pageNum", 1).build())
            .subscribe({ page -> titles = page.list.orEmpty().map { it.title } }, { titles = emptyList() })
        await { titles != null }
        assertEquals(listOf("外滩组图", "外滩组图"), titles)
        // and its groups list the new one with both.
        var groups: List<Pair<String, Int>>? = null
        WorksApi.fetchCardsPage(RequestParams.Builder().put("pageNum", 1).build())
            .subscribe({ page -> groups = page.list.orEmpty().map { it.title to it.materialCount } }, { groups = emptyList() })
        await { groups != null }
        assertEquals(listOf("外滩合辑" to 2), groups)
    }

    @Test
    fun aPhotoPickedAfterAClosedGroupPickerGoesToTheSinglePhoto() {
        signIn("13900000108")
        val activity = open()
        val binding = activity.binding!!
        devicePhotos()
        // the group's picker is closed with nothing picked
        binding.groupPic.performClick()
        val closed = openStartedScreen().apply { shadowOf(Looper.getMainLooper()).idle(); findViewById<View>(R.id.P0).performClick() }
        assertTrue(closed.isFinishing)
        binding.pic.performClick()
        val uploaded = Uploads().also { EventBus.getDefault().register(it) }
        val picked = pickPhoto(1)
        await { uploaded.keys.isNotEmpty() }
        EventBus.getDefault().unregister(uploaded)
        assertEquals(picked.uri, ModelStore.instance.get(PhotoPathEvent::class.java)?.imageInfo?.uri)
        assertEquals(0, activity.findViewById<ViewGroup>(R.id.rv_pics).childCount)
    }

    @Test
    fun aPictureDrawnOnTheAiPageIsPublishedIntoTheDesignChannel() {
        val userId = signIn("13900000107")
        Robolectric.buildActivity(ComponentActivity::class.java).setup()
        AppRouter.dispatchForward(18, mapOf("webUrl" to "${server.url}/h5/ai"))
        val ai = openStartedScreen() as SmartMediaAIActivity
        val page = shadowOf(findViews((ai.binding as ActivitySmartMediaAiBinding).webContainer, WebView::class.java).single())
        // The page hands over the picture it drew, as its script calls the bridge.
        val drawn = "${server.url}/files/ai-drawing.png"
        val bridge = page.getJavascriptInterface("iPShanghai")
        bridge.javaClass.getMethod("uploadAIDrawImage", String::class.java).invoke(bridge, "{\"url\":\"$drawn\",\"width\":512,\"height\":768}")
        val activity = started()
        activity.binding!!.title.setText("AI 外滩")
        await { ModelStore.instance.get(UploadConfigBody::class.java) != null }
        Thread.sleep(650) // past the submit button's double-tap filter (an earlier test may have just tapped it)
        activity.binding!!.submit.performClick()
        await { activity.isFinishing }
        val work = server.materials.values.single { it.userId == userId }
        assertEquals(listOf(drawn, 512, 768), listOf(work.body.coverUrl, work.body.coverWidth, work.body.coverHeight))
        assertEquals(server.uploadConfig.designChannelId?.toLong(), work.channelId)
    }

    /** Downloads the option of [button]'s download sheet and gives the file it added. */
    private fun download(screen: AppCompatActivity, button: View, option: (DialogDownloadWorksBinding) -> View): File {
        val before = DownloadStorage.getDownloadDir().listFiles().orEmpty().toSet()
        downloadOption(screen, button, option)
        awaitDownload(screen)
        return (DownloadStorage.getDownloadDir().listFiles().orEmpty().toSet() - before).single()
    }

    /** Two photos in the device's media store, readable by the picker. */
    private fun devicePhotos(): List<File> {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*getStoragePermissions())
        Robolectric.setupContentProvider(DeviceMedia::class.java, "media")
        return listOf(0xFFCC3333, 0xFF3366CC).map { color ->
            val photo = File.createTempFile("photo", ".png")
            photo.outputStream().use { Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(color.toInt()) }
                .compress(Bitmap.CompressFormat.PNG, 100, it) }
            RuntimeEnvironment.getApplication().contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
                put(MediaColumns.DISPLAY_NAME, photo.name); put(MediaColumns.DATA, photo.path); put(MediaColumns.SIZE, photo.length())
                put(MediaColumns.WIDTH, 80); put(MediaColumns.HEIGHT, 60); put(MediaColumns.MIME_TYPE, "image/png")
                put(MediaColumns.DATE_ADDED, photo.lastModified()); put(MediaColumns.ORIENTATION, 0)
            })
            photo
        }
    }

    /**
     * In the picker just opened, the photo at [position] (after the camera entry) is picked as its
     * check does (which first needs the thumbnail decoded, not done here), then done.
     */
    private fun pickPhoto(position: Int): ImageItem {
        val picker = openStartedScreen() as ImagePickerActivity
        val list = picker.supportFragmentManager.fragments.filterIsInstance<ImagePickerFragment>().single().imageAdapter!!
        await { list.itemCount == 3 }
        val item = laidOut(findViews(picker.window.decorView, RecyclerView::class.java).single { it.adapter === list })
            .findViewHolderForAdapterPosition(position)!!.itemView.tag as ImageItem
        // done with nothing picked yet keeps the picker open
        picker.findViewById<View>(R.id.X0).performClick()
        assertFalse(picker.isFinishing)
        list.selectedItems += item
        picker.findViewById<View>(R.id.X0).performClick()
        return item
    }

    /** The device's media store: rows as inserted, each with a file read and written through its content Uri. */
    class DeviceMedia : ContentProvider() {
        private val rows = ArrayList<Pair<String, ContentValues>>()
        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            val row = ContentValues(values ?: ContentValues()).apply { put(BaseColumns._ID, rows.size + 1L) }
            if (!row.containsKey(MediaColumns.DATA)) row.put(MediaColumns.DATA, File.createTempFile("media", ".jpg").path)
            rows += uri.path!! to row
            return ContentUris.withAppendedId(uri, rows.size.toLong())
        }
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(
            File(rows[ContentUris.parseId(uri).toInt() - 1].second.getAsString(MediaColumns.DATA)), ParcelFileDescriptor.parseMode(mode))
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
            MatrixCursor(projection).apply { rows.filter { it.first == uri.path }.forEach { (_, row) -> addRow(projection!!.map { row.get(it) }) } }
        override fun getType(uri: Uri) = "image/jpeg"
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 1
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    }

    /** An MP4 movie header box (mvhd, version 0) with this length. */
    private fun mp4(timescale: Int, duration: Int): ByteArray = ByteBuffer.allocate(32)
        .putInt(32).put("mvhd".toByteArray()).putInt(0).putInt(0).putInt(0)
        .putInt(timescale).putInt(duration).putInt(0x00010000).array()

    /** The stored keys of finished photo uploads. */
    class Uploads {
        val keys = mutableListOf<String>()
        @Subscribe
        fun onPublishEvent(event: PublishEvent) {
            if (event is PublishEvent.ImagesChanged) keys += event.sources()
        }
    }

    /** Opens the screen through AppRouter.publish, past the creator gate. */
    private fun open(ext: String = "{}"): PublishActivity {
        // Publish is tapped on a screen of this app: the router starts from it.
        Robolectric.buildActivity(ComponentActivity::class.java).setup()
        AppRouter.publish(ext)
        return started()
    }

    /** Builds the publish screen the app started, once the creator gate let it through. */
    private fun started(): PublishActivity {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var intent = app.nextStartedActivity
        await { intent != null || app.nextStartedActivity.also { intent = it } != null }
        assertEquals(PublishActivity::class.java.name, intent!!.component!!.className)
        return Robolectric.buildActivity(PublishActivity::class.java, intent).setup().also { opened += it }.get()
    }

    private val opened = mutableListOf<ActivityController<PublishActivity>>()

    /** Closes the screens, so that their cells stop taking the picker's events in later tests. */
    @After
    fun closeScreens() {
        opened.forEach { it.destroy() }
        server.uploadConfig.openUploadSelectActivity = false
    }
}
