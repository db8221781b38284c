/*
 * Opens the work detail screens through AppRouter.dispatchForward, against one local backend
 * server the class shares, and drives them under Robolectric. open() builds the activity AppRouter
 * started and records its controller in opened. tearDown pauses, stops and destroys every recorded
 * screen, and one test destroys a screen early and removes it. signIn adds a user with a password
 * at the server and logs in through UserApi, storing the user returned. Downloads need the
 * OkDownload provider set up, storage granted and an option chosen in the download dialog;
 * awaitDownload and the download directory are then checked.
 */
package cn.daltefen.ipshanghai.ui.work

import android.app.Activity
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import android.provider.MediaStore
import android.view.View
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api.CommentApi2
import cn.daltefen.ipshanghai.data.CommentBody
import cn.daltefen.ipshanghai.databinding.ItemRelatedSuggestionChildBinding
import cn.daltefen.ipshanghai.ui.loadedImage
import java.util.concurrent.CopyOnWriteArrayList
import androidx.appcompat.app.AppCompatActivity
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import app.api.UserApi
import backend.BackendServer
import cn.bratetia.android.util.AppUtils
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.UserBody
import cn.daltefen.ipshanghai.store.UserBodyDataStore
import cn.daltefen.ipshanghai.data.VideoBody
import cn.daltefen.ipshanghai.databinding.DialogWorksDetailNormalBinding
import cn.daltefen.ipshanghai.databinding.DialogDownloadWorksBinding
import cn.daltefen.ipshanghai.databinding.ItemCommentContentBinding
import cn.daltefen.ipshanghai.ui.AppRouter
import cn.daltefen.ipshanghai.ui.awaitDownload
import cn.daltefen.ipshanghai.ui.downloadOption
import cn.daltefen.ipshanghai.ui.grantStorage
import cn.daltefen.ipshanghai.ui.comment.CommentBaseInputFragment
import cn.daltefen.ipshanghai.ui.dialog.DownloadWorksDialog
import cn.daltefen.ipshanghai.ui.findViews
import cn.daltefen.ipshanghai.ui.laidOut
import cn.daltefen.ipshanghai.ui.texts
import cn.daltefen.ipshanghai.ui.work.comment.CommentFragment
import cn.daltefen.ipshanghai.ui.work.video.videoview.NormalMediaController
import cn.daltefen.ipshanghai.utils.DownloadStorage
import cn.daltefen.ipshanghai.utils.PermissionHelper
import cn.daltefen.ipshanghai.ui.hostScreen
import cn.daltefen.ipshanghai.ui.awaitMain
import cn.daltefen.ipshanghai.ui.dialog.WebPayDialog
import cn.daltefen.ipshanghai.ui.dialog.base.PositiveDialogFragment
import cn.daltefen.ipshanghai.ui.work.download.DownLoadDialogFragment
import cn.daltefen.ipshanghai.ui.work.american.AmericanActivity
import cn.daltefen.ipshanghai.ui.work.audio.AudioWorksDetailActivity
import cn.daltefen.ipshanghai.ui.work.video.VideoWorksDetailActivity
import com.liulishuo.okdownload.OkDownloadProvider
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import cn.daltefen.ipshanghai.utils.RsaEncryptor
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL

/** The work detail screens, opened as AppRouter opens them, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class WorkScreensTest {

    @Before
    fun setUp() {
        // AppUtils needs the application before any screen or helper here uses it.
        AppUtils.init(RuntimeEnvironment.getApplication())
    }

    /**
     * Controllers in the order open() built them; each test starts with an empty list, so index 1
     * in the comment test is the second screen opened there.
     */
    private val opened = mutableListOf<ActivityController<Activity>>()

    /** Closes the screens, so that AppRouter starts the next test's from the application. */
    @After
    fun tearDown() {
        // Each screen is paused and stopped before it is destroyed, in lifecycle order.
        opened.forEach { it.pause().stop().destroy() }
    }

    @Test
    fun eachDetailScreenShowsTheTitleOfItsWork() {
        val author = server.addUser("13900000221", null)
        // Forward types paired with the screen each must open: 1 image, 7 video, 8 audio, 9
        // AmericanActivity.
        listOf(1 to ImageWorksDetailActivity::class.java, 7 to VideoWorksDetailActivity::class.java,
            8 to AudioWorksDetailActivity::class.java, 9 to AmericanActivity::class.java).forEach { (type, screen) ->
            val work = server.addWork("作品$type", author, forwardType = type)
            val activity = open(type, work.materialId)
            assertEquals(screen, activity.javaClass)
            // The title arrives after the detail request and may sit anywhere in the window, so
            // the wait reads all texts of the decor view.
            awaitMain { texts(activity.window.decorView).contains("作品$type") }
        }
    }

    @Test
    fun anArticleLeavesLoadingOnceItsTextPageIsReadyAndItsAttachmentDownloadsUnderItsName() {
        val work = server.addWork("文章", server.addUser("13900000212", null), forwardType = 9, content = "正文".toByteArray())
        // The attachment has its own name and bytes, distinct from the article body, so the checks
        // below can tell the two files apart.
        server.addAttachment(work, "附件.pdf", "附件内容".toByteArray())
        signIn("13900000215")
        // Sets up the OkDownload provider for the attachment download below.
        Robolectric.setupContentProvider(OkDownloadProvider::class.java)
        val screen = open(9, work.materialId) as AmericanActivity
        // The text page's WebView is added after the work loads, so the test waits for it before
        // taking the single one.
        awaitMain { findViews(screen.window.decorView, WebView::class.java).isNotEmpty() }
        val page = findViews(screen.window.decorView, WebView::class.java).single()
        // The shadow WebView does not run the client's page callbacks, so the test reports the
        // finished page to the client itself, with a null URL.
        shadowOf(page).webViewClient.onPageFinished(page, null)
        assertTrue(screen.binding!!.stateView.i())
        // the attachment's row downloads the attachment's own file under its name
        grantStorage()
        // laidOut gives the attachment's text views a layout, and the wait lasts until the name
        // appears.
        awaitMain { findViews(laidOut(screen.window.decorView), TextView::class.java).any { it.text.toString() == "附件.pdf" } }
        val name = findViews(screen.window.decorView, TextView::class.java).first { it.text.toString() == "附件.pdf" }
        // The name has no listener of its own: walking up the parents finds the first view with a
        // click listener, the row, and taps it.
        generateSequence(name as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        awaitDownload(screen, toast = "附件.pdf")
        // The file is stored under the attachment's own name with exactly its bytes.
        assertTrue(DownloadStorage.getDownloadDir().listFiles().orEmpty().any { it.name == "附件.pdf" && it.readBytes().contentEquals("附件内容".toByteArray()) })
        val downloads = screen.contentResolver.query(MediaStore.Downloads.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), null, null, null, null)
        // One row in MediaStore Downloads: the attachment is entered there once.
        assertEquals(1, downloads!!.use { it.count })
    }

    @Test
    fun aLikeAndAFavouriteMadeOnTheScreenAreStoredAndShownOnReopening() {
        val work = server.addWork("收藏的作品", server.addUser("13900000222", null))
        signIn("13900000203")
        val first = open(1, work.materialId) as ImageWorksDetailActivity
        awaitMain { first.worksDetailLoaded() }
        first.binding!!.includedBottom.likeView.performClick()
        first.binding!!.includedBottom.ivCollect.performClick()
        // Both the server's count and the view must show the like, so the wait covers the request
        // and the screen's own state.
        awaitMain { server.details.getValue(work.materialId).likeCount == 1 && first.binding!!.includedBottom.likeView.hasLike }
        awaitMain { favouriteIcon(first) == R.mipmap.ic_favorite_selected }
        // A second screen loads everything from the server again, so its like count and icon prove
        // the state was stored.
        val again = open(1, work.materialId) as ImageWorksDetailActivity
        awaitMain { again.worksDetailLoaded() }
        assertEquals("1", again.binding!!.includedBottom.likeView.binding.tvLikeNumber.text.toString())
        assertTrue(again.binding!!.includedBottom.likeView.hasLike)
        assertEquals(R.mipmap.ic_favorite_selected, favouriteIcon(again))
    }

    @Test
    fun aCommentWrittenOnTheScreenIsListedRepliedToAndDeletedAndAnEmptyOneIsNotSent() {
        val author = server.addUser("13900000206", null)
        val work = server.addWork("评论的作品", author)
        val me = signIn("13900000207")
        // Sending needs a network the screens see as online, so it is set up before the screen
        // opens.
        connectNetwork()
        val screen = open(1, work.materialId) as ImageWorksDetailActivity
        awaitMain { screen.worksDetailLoaded() }
        screen.binding!!.includedComment.authorComment.performClick()
        val input = awaitInput(screen)
        // With no text the send button is disabled, and tapping it sends nothing: the server list
        // below holds only 好看.
        assertFalse(input.binding!!.confirm.isEnabled)
        input.binding!!.confirm.performClick()
        send(input, "好看")
        // laidOut makes the panel's rows exist; list is reassigned once the panel is reopened.
        var list = laidOut(commentPanel(screen).binding!!.recycler)
        awaitMain { texts(laidOut(list)).contains("好看") }
        assertEquals(listOf("好看"), server.comments.getValue(work.materialId).map { it.content })
        val time = ItemCommentContentBinding.bind(list.getChildAt(0)).timeText.text.toString()
        // Times show a four-digit year, then two digits each for month, day, hour and minute; the
        // text itself is the failure message.
        assertTrue(time, time.matches(Regex("""\d{4}-\d{2}-\d{2} \d{2}:\d{2}""")))
        // closed and opened again, the panel lists the comments anew; a reopened screen shows them inline
        commentPanel(screen).binding!!.closeImage.performClick()
        // Idling the main looper lets the close, and then the reopening, finish before the next
        // step.
        shadowOf(Looper.getMainLooper()).idle()
        screen.binding!!.includedBottom.flSwitchComment.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        list = commentPanel(screen).binding!!.recycler
        awaitMain { texts(laidOut(list)).contains("好看") }
        val again = open(1, work.materialId) as ImageWorksDetailActivity
        awaitMain { texts(laidOut(again.binding!!.includedComment.rvComment)).contains("好看") }
        // The second screen is destroyed and removed from opened, so tearDown does not destroy it
        // again.
        opened.removeAt(1).pause().stop().destroy()
        opened.single().pause().resume() // the first screen is in front again

        // The reply starts from the first row of the first screen's panel list.
        ItemCommentContentBinding.bind(list.getChildAt(0)).replyText.performClick()
        send(awaitInput(screen), "同意")
        awaitMain { texts(laidOut(list)).any { "同意" in it } }
        // Destructuring takes the first two stored entries, the comment and its reply; the reply
        // must point at the comment by parentId.
        val (comment, reply) = server.comments.getValue(work.materialId)
        assertEquals(comment.commentId, reply.parentId)

        // A long press opens a popup whose first item starts the delete; the alert's positive
        // button confirms it.
        ItemCommentContentBinding.bind(list.getChildAt(0)).contentLayout.performLongClick()
        (shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ViewGroup).getChildAt(0).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitMain { texts(laidOut(list)).none { "好看" in it } }
        // After the comment is deleted, no comment or reply is left for the work at the server.
        assertTrue(server.comments.getValue(work.materialId).isEmpty())

        // The author's comment carries 作者; two of its four replies show, the others on 展开更多回复.
        val other = server.addWork("作者评论的作品", author)
        // A top-level comment by the work's author: parentId 0, with the author as userInfo.
        val said = CommentBody(clientType = 2, commentFloor = 1, commentId = 990_206L, content = "作者的话", parentId = 0, quoteId = 0,
            quoteUserInfo = null, userInfo = author, materialId = other.materialId, createTime = "2026-12-17 10:00")
        // The four replies get ids one to four above the comment's and point at it; the last
        // entry, by the signed-in user, is top level.
        server.comments[other.materialId] = CopyOnWriteArrayList(listOf(said) + (1..4).map { said.copy(commentId = 990_206L + it, content = "回复$it", parentId = said.commentId, userInfo = me) }
            + said.copy(commentId = 990_211L, content = "路过", userInfo = me)) // a newer comment, listed above it
        val third = open(1, other.materialId) as ImageWorksDetailActivity
        val inline = third.binding!!.includedComment.rvComment
        // Inline, the comment shows its first two replies and the expand label, not the rest.
        awaitMain { texts(laidOut(inline)).containsAll(listOf("作者的话", "回复1", "回复2", "展开更多回复")) }
        assertFalse(texts(inline).contains("回复3"))
        // The row holding the author's comment, found among the list's current children by its
        // texts.
        val row = (0 until inline.childCount).map { inline.getChildAt(it) }.first { "作者的话" in texts(it) }
        assertEquals(View.VISIBLE, ItemCommentContentBinding.bind(row).authorTag.visibility)
        findViews(row, TextView::class.java).single { it.text.toString() == "展开更多回复" }.performClick()
        // Expanded, replies three and four show and the label is gone.
        awaitMain { texts(laidOut(inline)).containsAll(listOf("回复3", "回复4")) && !texts(inline).contains("展开更多回复") }
        // Tapped, it opens the panel with it first and the reply to its author begun; the reply lands under it.
        row.performClick()
        // The lambda's last line is the condition; the first only lays out the panel's list when
        // exactly one panel exists, so its rows are ready for the checks after.
        awaitMain {
            third.supportFragmentManager.fragments.filterIsInstance<CommentFragment>().singleOrNull()?.binding?.let { laidOut(it.recycler) }
            third.supportFragmentManager.fragments.any { it is CommentBaseInputFragment && it.binding != null }
        }
        // The tapped comment is the panel's first row.
        assertEquals("作者的话", ItemCommentContentBinding.bind(commentPanel(third).binding!!.recycler.getChildAt(0)).contentText.text.toString())
        val answer = awaitInput(third)
        // The input replies to the author, who is named by nickName in the hint.
        assertEquals("回复 ${author.nickName}", answer.binding!!.input.hint.toString())
        send(answer, "谢谢")
        // The new reply is stored with the author's comment as its parent.
        assertEquals(said.commentId, server.comments.getValue(other.materialId).single { it.content == "谢谢" }.parentId)
    }

    @Test
    fun aGroupedWorkShowsItsGroupItsFollowedAuthorAndOtherWorksWithTheirCovers() {
        val author = server.addUser("13900000217", null)
        signIn("13900000218")
        var followed = false
        // Follows the author through the API before the screen opens; success and error both end
        // the wait, and the screen's follow state is asserted after it loads.
        CommentApi2.submitComment(JSONObject(mapOf("followUserId" to author.userId)).toString().toRequestBody("application/json".toMediaType()))
            .subscribe({ followed = true }, { followed = true })
        awaitMain { followed }
        val (first, second) = listOf("组图一", "组图二").map { server.addWork(it, author) }
        // A cover URL and size are set so the related card has a cover to load.
        val other = server.addWork("另一作品", author).apply { coverUrl = "${server.url}/files/other.png"; coverWidth = 4; coverHeight = 3 }
        // Group type 0 holds the first two works; the other work stays outside it.
        val group = server.addGroup("外滩组", 0, first.materialId, second.materialId)
        val screen = open(1, first.materialId) as ImageWorksDetailActivity
        awaitMain { screen.worksDetailLoaded() }
        // the author is shown followed
        assertTrue(screen.binding!!.includedTopContent.includedAuthor.followView.findViewById<TextView>(R.id.Wa).isSelected)
        // the group's strip holds its works, and the related works leave them out and show their covers
        val strip = screen.binding!!.includedCollection
        assertEquals(View.VISIBLE, strip.collectionContainer.visibility)
        assertTrue("外滩组" in strip.collectionText.text)
        // The strip lists both works of the group.
        assertEquals(2, strip.collectionList.adapter!!.itemCount)
        val related = screen.binding!!.includedRelatedSuggestion.relatedSuggestionList
        awaitMain { related.adapter != null }
        // every related card, made as the list makes it (other tests' works are listed too), then its footer
        @Suppress("UNCHECKED_CAST") val adapter = related.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Positions up to itemCount - 1 leave out the last item; each card gets its own holder,
        // created and bound directly.
        val cards = (0 until adapter.itemCount - 1).map { adapter.createViewHolder(related, adapter.getItemViewType(it)).also { h -> adapter.bindViewHolder(h, it) }.itemView }
        // The group's other work is not among the related cards.
        assertTrue(cards.none { "组图二" in texts(it) })
        val card = cards.first { "另一作品" in texts(it) }
        // The card's cover loads the other work's cover URL.
        assertEquals(other.coverUrl, loadedImage(ItemRelatedSuggestionChildBinding.bind(card).cover))
        strip.moreContainer.performClick()
        val collection = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("ImageCollectionActivity", collection.component!!.className.substringAfterLast('.'))
        // More opens the group's collection by the group's id.
        assertEquals(server.groupId(group), collection.getLongExtra("contId", 0))
    }

    @Test
    fun aFreeWorkDownloadsItsFileFromTheDownloadButton() {
        val content = "原图".toByteArray()
        val work = server.addWork("免费作品", server.addUser("13900000208", null), content = content)
        val user = signIn("13900000209")
        // what the manifest's OkDownload provider does when the app starts (Robolectric starts no providers)
        Robolectric.setupContentProvider(OkDownloadProvider::class.java)
        val screen = open(1, work.materialId) as ImageWorksDetailActivity
        awaitMain { screen.worksDetailLoaded() }
        // Picks the original in this screen's download dialog.
        downloadOriginal(screen)
        awaitDownload(screen)
        assertTrue(DownloadStorage.getDownloadDir().listFiles().orEmpty().any { it.readBytes().contentEquals(content) })
        // The server records exactly this work as the user's one download.
        assertEquals(listOf(work.materialId), server.userDownloads[user.userId!!])
        // the picture is entered in the gallery under its own type
        val gallery = screen.contentResolver.query(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), null, null, null, null)
        // One gallery entry: the picture is registered once.
        assertEquals(1, gallery!!.use { it.count })
        // a video is saved as a video
        val video = server.addWork("免费视频", server.addUser("13900000216", null), forwardType = 7, content = "视频".toByteArray())
        val player = open(7, video.materialId) as VideoWorksDetailActivity
        awaitMain { texts(player.window.decorView).contains("免费视频") }
        // The generic helper takes the video screen's own download button and chooses the
        // original.
        downloadOption(player, player.binding!!.includedBottom.tvDownloadWorks) { it.downloadOriginalLayout }
        awaitDownload(player)
        // The saved video file ends in .mp4 and holds the video's bytes.
        assertTrue(DownloadStorage.getDownloadDir().listFiles().orEmpty().any { it.name.endsWith(".mp4") && it.readBytes().contentEquals("视频".toByteArray()) })
    }

    @Test
    fun aDownloadThatEndsAfterItsScreenHasStoppedStillClosesItsDialog() {
        grantStorage()
        Robolectric.setupContentProvider(OkDownloadProvider::class.java)
        // a file that is sent only once the screen has stopped
        val stopped = CountDownLatch(1)
        // Port 0 lets the system pick a free loopback port, which is read back from files.address.
        val files = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // Every request, HEAD or not, first waits on the latch, so nothing is sent before the
        // screen stops.
        files.createContext("/") { exchange ->
            stopped.await()
            // A HEAD request gets a Content-Length of 2 and no body, since -1 tells HttpServer
            // there is none.
            if (exchange.requestMethod == "HEAD") {
                exchange.responseHeaders.add("Content-Length", "2")
                exchange.sendResponseHeaders(200, -1)
            } else {
                // Any other request gets the same 2 bytes as a body.
                exchange.sendResponseHeaders(200, 2)
                exchange.responseBody.write(byteArrayOf(1, 2))
            }
            exchange.close()
        }
        // Handlers block on the latch; a cached pool gives each request its own thread, where the
        // default executor would run them one at a time on the server's own thread.
        files.executor = Executors.newCachedThreadPool()
        files.start()
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        DownLoadDialogFragment.showDownloadDialog(screen.get().supportFragmentManager,
            "http://localhost:${files.address.port}/a.jpg", "jpg", DownLoadDialogFragment.TYPE_IMAGE)
        // Idling adds the dialog fragment before the screen is paused and stopped.
        shadowOf(Looper.getMainLooper()).idle()
        screen.pause().stop()
        // Releasing the latch only after stop makes the download end on a stopped screen.
        stopped.countDown()
        // The dialog must still be removed even though the screen stopped before the download
        // ended.
        awaitMain { screen.get().supportFragmentManager.fragments.none { it is DownLoadDialogFragment } }
        // Stops the file server at once, with no wait for open exchanges.
        files.stop(0)
    }

    @Test
    fun theVideoPlayerPlaysPausesAndGoesFullScreen() {
        val work = server.addWork("视频作品", server.addUser("13900000210", null), forwardType = 7)
        // The video's play URL points at the server's file for this work.
        work.videoExtraInfo = VideoBody().apply { playUrl = "${server.url}/files/${work.materialId}" }
        val screen = open(7, work.materialId) as VideoWorksDetailActivity
        val player = screen.binding!!.videoView
        awaitMain { texts(screen.window.decorView).contains("视频作品") }
        // The controller view is found inside the player by type; single() also asserts there is
        // exactly one.
        val controls = findViews(player, NormalMediaController::class.java).single()
        controls.isShowNetWarning = true // the mobile-data warning was answered
        controls.findViewById<View>(R.id.iv_video_play).performClick()
        assertTrue(player.playWhenReady)
        assertEquals(1, player.currentState)
        controls.findViewById<View>(R.id.iv_video_pause).performClick()
        assertFalse(player.playWhenReady)
        assertEquals(4, player.currentState)
        // Full screen moves the player into the window's content view, and back.
        controls.findViewById<View>(R.id.ivFullscreen).performClick()
        assertTrue(player.isFullScreen())
        // Full screen moves playerContainer into the window's android.R.id.content view; small
        // screen puts it back under the player itself.
        assertEquals(screen.findViewById<View>(android.R.id.content), player.playerContainer.parent)
        controls.findViewById<View>(R.id.iv_smallscreen).performClick()
        assertFalse(player.isFullScreen())
        assertEquals(player, player.playerContainer.parent)
    }

    @Test
    fun anOfflineWorkShowsTheOfflineStateWhoseButtonClosesTheScreen() {
        val work = server.addWork("下线作品", server.addUser("13900000211", null))
        // Marking the work offline at the server makes the screen show its offline state.
        server.offlineWorks.add(work.materialId)
        val screen = open(1, work.materialId)
        // tv_retry exists only once the offline state view is shown, hence the wait for it.
        awaitMain { screen.findViewById<View>(R.id.tv_retry) != null }
        screen.findViewById<View>(R.id.tv_retry).performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aPaidWorkGivesItsPriceAndSampleToAllAndItsOriginalOnlyToABuyer() {
        val content = "付费原图".toByteArray()
        val work = server.addWork("付费作品", server.addUser("13900000204", null), empowerType = 2, content = content)
        val user = signIn("13900000205")
        Robolectric.setupContentProvider(OkDownloadProvider::class.java)
        val screen = open(1, work.materialId) as ImageWorksDetailActivity
        awaitMain { screen.worksDetailLoaded() }
        assertTrue("¥100" in screen.binding!!.includedTopContent.tvCopyright.text)
        downloadOriginal(screen)
        // Without a purchase, asking for the original opens the pay dialog: no download dialog, no
        // download record at the server, and a direct fetch of the file gets HTTP 403.
        awaitMain { screen.supportFragmentManager.fragments.any { it is WebPayDialog } }
        assertTrue(screen.supportFragmentManager.fragments.none { it is DownLoadDialogFragment })
        assertTrue(server.userDownloads.values.none { work.materialId in it })
        assertEquals(403, (URL("${server.url}/files/${work.materialId}").openConnection() as HttpURLConnection).responseCode)

        // Files present before the sample, so the sample is found as the single new file.
        val before = DownloadStorage.getDownloadDir().listFiles().orEmpty().toSet()
        downloadOption(screen) { it.downloadSampleLayout }
        awaitDownload(screen)
        val sample = (DownloadStorage.getDownloadDir().listFiles().orEmpty().toSet() - before).single().readBytes()
        // The sample is non-empty and differs from the original's bytes.
        assertFalse(sample.isEmpty() || sample.contentEquals(content))

        // Records the purchase at the server directly; the next request for the original then
        // downloads it.
        server.purchases[user.userId!!] = mutableSetOf(work.materialId)
        downloadOriginal(screen)
        awaitDownload(screen)
        // Now a file with the original's bytes is in the download directory.
        assertTrue(DownloadStorage.getDownloadDir().listFiles().orEmpty().any { it.readBytes().contentEquals(content) })
    }

    @Test
    fun theLicenceIconOfAFreeLicenceWorkOpensTheLicenceDialogWithItsPolicyLink() {
        val author = server.addUser("13900000212", null)
        listOf(7, 8).forEach { type ->
            val work = server.addWork("免费授权$type", author, forwardType = type, empowerType = 1)
            val screen = open(type, work.materialId) as AppCompatActivity
            awaitMain { texts(screen.window.decorView).contains("免费授权$type") }
            // The licence icon sits in the top content on the video screen and directly on the
            // audio screen's binding.
            when (screen) {
                is VideoWorksDetailActivity -> screen.binding!!.includedTopContent.ivCopyright
                else -> (screen as AudioWorksDetailActivity).binding!!.ivCopyright
            }.performClick()
            val dialog = screen.supportFragmentManager.findFragmentByTag("PositiveDialogFragment") as PositiveDialogFragment
            val content = DialogWorksDetailNormalBinding.bind(dialog.childView!!).contentText.text as Spanned
            // Exactly one clickable span, the policy link, whose text must be 《》.
            val link = content.getSpans(0, content.length, ClickableSpan::class.java).single()
            assertEquals("《》", content.substring(content.getSpanStart(link), content.getSpanEnd(link)))
            dialog.dismiss()
        }
    }

    @Test
    fun aLinkInTheAuthorsContactInfoOpensItsOwnAddress() {
        val work = server.addWork("联系作者", server.addUser("13900000213", null))
        // The contact text mixes plain text with an HTML link, which the dialog shows as a
        // clickable span.
        work.contactInfo = "电话 123，<a href=\"https://contact.example/card\">名片</a>"
        val screen = open(1, work.materialId) as ImageWorksDetailActivity
        awaitMain { screen.worksDetailLoaded() }
        screen.binding!!.includedTopContent.ivCopyright.performClick()
        val dialog = screen.supportFragmentManager.findFragmentByTag("PositiveDialogFragment") as PositiveDialogFragment
        val text = DialogWorksDetailNormalBinding.bind(dialog.childView!!).contentText
        (text.text as Spanned).getSpans(0, text.length(), ClickableSpan::class.java).single().onClick(text)
        // Clicking the only span started WebActivity, whose webUrl must be the link's own href.
        val page = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("WebActivity", page.component!!.className.substringAfterLast('.'))
        assertEquals("https://contact.example/card", page.getStringExtra("webUrl"))
    }

    /**
     * contId on the like view is 0 until the detail has loaded and been bound, so a non-zero value
     * means loaded.
     */
    private fun ImageWorksDetailActivity.worksDetailLoaded() = binding!!.includedBottom.likeView.contId != 0L

    /**
     * The favourite icon is compared by the resource id its drawable was created from.
     */
    private fun favouriteIcon(screen: ImageWorksDetailActivity) =
        shadowOf(screen.binding!!.includedBottom.ivCollect.drawable).createdFromResId

    /** Taps the download button and picks the original, with the storage permission granted. */
    private fun downloadOriginal(screen: ImageWorksDetailActivity) = downloadOption(screen) { it.downloadOriginalLayout }

    /**
     * For the image screen the download button is the bottom bar's tvDownloadWorks.
     */
    private fun downloadOption(screen: ImageWorksDetailActivity, option: (DialogDownloadWorksBinding) -> View) =
        downloadOption(screen, screen.binding!!.includedBottom.tvDownloadWorks, option)

    /**
     * Exactly one comment panel must be added; single() fails on none or several.
     */
    private fun commentPanel(screen: ImageWorksDetailActivity) =
        screen.supportFragmentManager.fragments.filterIsInstance<CommentFragment>().single()

    /** The comment input the screen opened last. */
    private fun awaitInput(screen: ImageWorksDetailActivity): CommentBaseInputFragment {
        awaitMain { screen.supportFragmentManager.fragments.any { it is CommentBaseInputFragment && it.binding != null } }
        // single() also fails if more than one input fragment is present.
        return screen.supportFragmentManager.fragments.filterIsInstance<CommentBaseInputFragment>().single()
    }

    /** Types [text] and taps send, once the send button takes taps again; waits until the input closes. */
    private fun send(input: CommentBaseInputFragment, text: String) {
        input.binding!!.input.setText(text)
        Thread.sleep(650)
        input.binding!!.confirm.performClick()
        awaitMain { !input.isAdded }
    }

    /** The device is online: the screens check this before sending. */
    private fun connectNetwork() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // The active network gets internet capability over Wi-Fi, which the screens take as
        // online.
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        })
    }

    private fun signIn(mobile: String): UserBody {
        // The server holds the user with password "pw"; the login below sends the same password
        // RSA-encrypted.
        val user = server.addUser(mobile, "pw")
        var done = false
        // The returned user info is stored as logged in; an error ends the wait too, leaving no
        // user stored.
        UserApi.updateUser(JSONObject(mapOf("mobile" to mobile, "pwd" to RsaEncryptor.encrypt("pw"))).toString()
            .toRequestBody("application/json".toMediaType()))
            .subscribe({ UserBodyDataStore.loginUpdate(it?.userInfo); done = true }, { done = true })
        awaitMain { done }
        // Returns the server's record of the user, whose userId keys the server's download and
        // purchase maps.
        return user
    }

    private fun open(forwardType: Int, materialId: Long): Activity {
        hostScreen()
        AppRouter.dispatchForward(forwardType, mapOf("contId" to materialId))
        // The intent AppRouter started, taken off the application's queue.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // The activity class is loaded by the name the intent targets, so whichever screen
        // AppRouter chose is the one built.
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(intent.component!!.className) as Class<Activity>
        // Each controller is kept in opened for tearDown.
        return Robolectric.buildActivity(screen, intent).setup().also { opened.add(it) }.get()
    }

    companion object {
        /**
         * One server, started once and shared by all tests of the class; each test adds its own
         * users and works to it.
         */
        private val server = BackendServer.startLocal()
    }
}
