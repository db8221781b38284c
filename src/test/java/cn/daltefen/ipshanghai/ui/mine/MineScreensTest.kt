/*
 * Opens the Mine tab and the account-related screens the way the app does, each against one local
 * BackendServer shared through the companion object. Each test seeds that server directly: users,
 * works, messages, incomes, groups and signed users. It then signs in or sends setup calls through
 * the app's API objects, using send, which waits until the subscriber's onSuccess runs. Screens
 * come up through open, which makes a host screen, runs the AppRouter call and builds the newly
 * started activity with started; each one is kept in built for tearDown. Results are checked on
 * laid-out views, on the next started intent and on the server's own records.
 */
package cn.daltefen.ipshanghai.ui.mine

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.provider.MediaStore
import cn.daltefen.ipshanghai.ui.publish.PublishScreenTest
import cn.daltefen.ipshanghai.utils.PermissionsKt
import android.app.Activity
import android.view.View
import app.api.CommentApi2
import callback.Consumer1
import callback.Consumer2
import cn.daltefen.ipshanghai.ui.mine.controller.AccountController
import app.api.ContentApi
import app.api.MaterialApi
import app.api.WorksApi
import cn.daltefen.ipshanghai.data.GroupBody
import cn.bratetia.android.util.TimeFormatUtil
import cn.daltefen.ipshanghai.ui.loadedImage
import cn.daltefen.ipshanghai.ui.mine.adapter.holder.ItemMineMessageViewHolder
import cn.daltefen.ipshanghai.ui.work.viewholder.ItemRelatedSuggestionChildNoPaddingViewHolder
import org.junit.Assert.assertTrue
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import cn.daltefen.ipshanghai.ui.findViews
import org.json.JSONArray
import app.api.DownloadApi
import app.api.FavoriteApi
import app.api.UserApi
import cn.daltefen.ipshanghai.store.UserBodyDataStore
import backend.BackendServer
import cn.bratetia.android.util.AppUtils
import cn.daltefen.ipshanghai.MainActivity
import cn.daltefen.ipshanghai.network.response.ResponseUserBody
import cn.daltefen.ipshanghai.ui.AppRouter
import cn.daltefen.ipshanghai.ui.awaitMain
import cn.daltefen.ipshanghai.ui.hostScreen
import cn.daltefen.ipshanghai.ui.laidOut
import cn.daltefen.ipshanghai.ui.nextScreenName
import cn.daltefen.ipshanghai.ui.texts
import cn.daltefen.ipshanghai.ui.home.MineFragment
import cn.daltefen.ipshanghai.ui.mine.income.IncomeCenterActivity
import cn.daltefen.ipshanghai.ui.mine.fragment.MyWorksFragment
import cn.daltefen.ipshanghai.ui.publish.dialog.NewGroupSheetDialogFragment
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.data.MaterialBody
import cn.daltefen.ipshanghai.data.MessageBody
import cn.daltefen.ipshanghai.store.ShareBodyDataStore
import cn.daltefen.ipshanghai.ui.publish.PublishActivity
import android.os.Looper
import cn.daltefen.ipshanghai.R
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog
import cn.daltefen.ipshanghai.utils.ObserverSubscriber
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Before
import org.robolectric.android.controller.ActivityController
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import cn.daltefen.ipshanghai.utils.RsaEncryptor

/** The account and Mine screens opened the way the program opens them, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MineScreensTest {

    @Before
    fun setUp() {
        // The application context is handed to AppUtils before each test, ahead of any API or
        // screen.
        AppUtils.init(RuntimeEnvironment.getApplication())
    }

    /** The screens built here, paused after each test so the router starts the next from the app. */
    private val built = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() {
        // Each screen built during the test is paused, stopped and destroyed after it.
        built.forEach { it.pause().stop().destroy() }
    }

    @Test
    fun mineTabShowsTheUserAndTheUnreadCountReachesTheBadge() {
        // The fan comments toward the second user, so that user has one unread item when signed
        // in.
        val fan = server.addUser("13900000032", "a")
        val me = server.addUser("13900000033", "b", "小明")
        signIn(fan.mobile!!, "a")
        // The comment body carries only the followed user's id; send waits for the call to
        // succeed.
        send { done -> CommentApi2.submitComment(json("followUserId" to me.userId)).subscribe(done) }
        signIn(me.mobile!!, "b")
        // MainActivity is built directly rather than through the router, and kept for tearDown.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { built.add(it) }.get()
        main.binding!!.iconMine.performClick()
        // The Mine tab's fragment is found under the tag "tab3" after its icon is clicked.
        val mine = main.supportFragmentManager.findFragmentByTag("tab3") as MineFragment
        // The badge and the user's name both load asynchronously, so the wait covers both before
        // the checks.
        awaitMain { main.binding!!.textMessage.visibility == View.VISIBLE && mine.binding!!.userName.text == "小明" }
        assertEquals("小明", mine.binding!!.userName.text.toString())
        assertEquals("1", main.binding!!.textMessage.text.toString())
        // This user has no authType set, so the income centre button stays hidden; the income test
        // sets authType 2 to show it.
        assertEquals(View.GONE, mine.binding!!.btnIncomeCenter.visibility)
        // Selecting Mine again, with the user's share page known, opens no share sheet.
        awaitMain { ShareBodyDataStore.getShareBody() != null }
        main.binding!!.iconHome.performClick()
        main.binding!!.iconMine.performClick()
        // Idling after the second tap lets a share sheet be added if one were going to open,
        // before its absence is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, mine.childFragmentManager.findFragmentByTag("share"))
    }

    @Test
    fun aMessageAskingToEditAWorkOpensItOnThePublishForm() {
        val me = server.addUser("13900000047", "m")
        // the app itself holds the session, as its login screens leave it: the message's edit runs behind the login gate
        send { done -> UserApi.updateUser(json("mobile" to "13900000047", "pwd" to RsaEncryptor.encrypt("m"))).doOnNext { UserBodyDataStore.loginUpdate(it.userInfo) }.subscribe(done) }
        server.signedUsers.add(me.userId!!)
        // The message below points to this material id; the work belongs to the signed-in user and
        // has type 2.
        server.materials[990_042L] = BackendServer.Material(me.userId!!, MaterialBody(materialId = 990_042L, title = "待修改的作品", type = 2))
        // 21 older unread messages, then the newest: a page holds 20
        repeat(21) { n -> server.messages.getOrPut(me.userId!!) { mutableListOf() }.add(MessageBody().apply { msgId = 990_100L + n; title = "旧消息$n"; redDot = "1" }) }
        server.messages.getOrPut(me.userId!!) { mutableListOf() }.add(MessageBody().apply {
            msgId = 990_042L; title = "作品需修改"; objType = 1; optType = 2; linkType = 1; objId = 990_042L
        })
        // Each message carries objType 1, optType 2, linkType 1 and objId set to the material; the
        // list is expected to show an edit action for it.
        val messages = open<MineMessageActivity> { AppRouter.openMineMessage() }
        val list = messages.binding!!.recycler
        awaitMain { texts(laidOut(list)).contains("修改作品") }
        // the second page, read after the first, still shows its messages unread
        messages.binding!!.smartRefresh.autoLoadMore()
        // idleFor moves the looper on by 300 ms on each poll, so delayed load-more work runs; 22
        // items means both pages have arrived.
        awaitMain { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300)); list.adapter!!.itemCount >= 22 }
        list.scrollToPosition(21)
        // The item at position 21 came from the second page, and it must still show its unread
        // marker.
        assertEquals(View.VISIBLE, (laidOut(list).findViewHolderForAdapterPosition(21) as ItemMineMessageViewHolder).getBinding()!!.viewRead.visibility)
        list.scrollToPosition(0)
        laidOut(list)
        // Clicking the first row opens the publish form, which must fill in the material's title
        // from the server.
        list.getChildAt(0).performClick()
        awaitMain { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val publish = started<PublishActivity>()
        awaitMain { publish.binding!!.title.text.toString() == "待修改的作品" }
    }

    @Test
    fun anAuthorOpensTheIncomeCentreFromTheMineTabAndSeesTheBalance() {
        // authType 2 is set on the new user, and an Income with two amounts is stored under that
        // user's id.
        server.addUser("13900000037", "h").authType = 2
        server.incomes[server.accounts.values.first { it.user.mobile == "13900000037" }.user.userId!!] = BackendServer.Income("12.50", "3.00")
        signIn("13900000037", "h")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { built.add(it) }.get()
        main.binding!!.iconMine.performClick()
        val mine = main.supportFragmentManager.findFragmentByTag("tab3") as MineFragment
        awaitMain { mine.binding!!.btnIncomeCenter.visibility == View.VISIBLE }
        mine.binding!!.btnIncomeCenter.performClick()
        val income = started<IncomeCenterActivity>()
        // The income screen must show the second amount stored for the user.
        awaitMain { texts(laidOut(income.window.decorView)).contains("3.00") }
    }

    @Test
    fun favouritesAndDownloadsScreensListWhatTheUserKept() {
        val author = server.addUser("13900000038", "i")
        // The favourited work gets a cover URL on the server's files path and a 4×3 size; the
        // other work is only downloaded.
        val kept = server.addWork("屏上收藏", author).apply { coverUrl = "${server.url}/files/kept.png"; coverWidth = 4; coverHeight = 3 }
        val fetched = server.addWork("屏上下载", author)
        server.addUser("13900000039", "j")
        signIn("13900000039", "j")
        send { done -> FavoriteApi.materialFavorite(json("materialId" to kept.materialId, "cardType" to 1)).subscribe(done) }
        send { done -> DownloadApi.fetchDownload(json("materialId" to fetched.materialId)).subscribe(done) }
        val favourites = open<MineCollectionActivity> { AppRouter.openMineCollection() }
        awaitMain { texts(laidOut(favourites.binding!!.recycler)).contains("屏上收藏") }
        // the row shows the work's cover and its author, whose name opens the author's page
        val row = favourites.binding!!.recycler.findViewHolderForAdapterPosition(0) as ItemRelatedSuggestionChildNoPaddingViewHolder
        // loadedImage must report the work's cover URL for the row's cover view.
        assertEquals(kept.coverUrl, loadedImage(row.getBinding()!!.ivCover))
        assertEquals(author.nickName, row.getBinding()!!.tvName.text.toString())
        row.getBinding()!!.tvName.performClick()
        // Tapping the author's name starts a screen whose USER_ID extra is the author's id; 0 is
        // the default if the extra is missing.
        assertEquals(author.userId, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.getLongExtra("USER_ID", 0))
        assertEquals(View.VISIBLE, favourites.binding!!.recycler.findViewById<View>(R.id.H5).visibility)
        // un-favouriting from the list, confirmed, reaches the server
        favourites.binding!!.recycler.findViewById<View>(R.id.H5).performClick()
        // Clicking H5 on the row, then confirming in the dialog, removes the row.
        tap(favourites.supportFragmentManager, "确定")
        awaitMain { !texts(laidOut(favourites.binding!!.recycler)).contains("屏上收藏") }
        var left: List<String>? = null
        // The card list from page 1 of fetchCardList must then be empty, showing the server
        // dropped the favourite too.
        ContentApi.fetchCardList(json("pageNum" to 1)).subscribe { page -> left = page.list.orEmpty().map { it.title } }
        awaitMain { left != null }
        assertEquals(emptyList<String>(), left)
        val downloads = open<MineDownloadsActivity> { AppRouter.openMineDownloads() }
        awaitMain { texts(laidOut(downloads.binding!!.recycler)).contains("屏上下载") }
        // a download can't be removed here: its row offers no delete button
        assertEquals(View.GONE, downloads.binding!!.recycler.findViewById<View>(R.id.H5).visibility)
    }

    @Test
    fun mineTabOpensTheAgreementPrivacySettingsAndTheStoreButNoDebugSwitchOutsideThePreviewChannel() {
        // No one signs in here; the Mine tab's links work without an account.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { built.add(it) }.get()
        main.binding!!.iconMine.performClick()
        val tab = (main.supportFragmentManager.findFragmentByTag("tab3") as MineFragment).binding!!
        tab.btnEvaluate.performClick()
        // The store button starts an intent for the market URI built from the app's own package
        // name.
        assertEquals("market://details?id=${main.packageName}", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.dataString)
        tab.btnSettingPrivacy.performClick()
        assertEquals("PrivacySettingsActivity", nextScreenName())
        tab.btnUserProtocol.performClick()
        assertEquals("UserPolicyActivity", nextScreenName())
        // A long press on the About button must not be handled, and no dialog fragment may appear.
        assertFalse(tab.btnAboutUs.performLongClick())
        assertEquals(0, main.supportFragmentManager.fragments.count { it is androidx.fragment.app.DialogFragment })
    }

    @Test
    fun aWorkOfMineIsDeletedFromItsMenuAfterTheConfirmation() {
        val me = server.addUser("13900000040", "k")
        signIn("13900000040", "k")
        // The work is added after sign-in, straight on the server.
        val work = server.addWork("要删的作品", me)
        val works = open<MineWorksActivity> { AppRouter.openMineWorks() }
        // The wait ends once the My works fragment has an adapter; only then can its list be read.
        awaitMain { works.supportFragmentManager.fragments.any { it is MyWorksFragment && it.binding?.recyclerView?.adapter != null } }
        val list = works.supportFragmentManager.fragments.filterIsInstance<MyWorksFragment>().first().binding!!.recyclerView
        awaitMain { texts(laidOut(list)).contains("要删的作品") }
        // a published work shows when it was published
        assertTrue(texts(list).contains(TimeFormatUtil.formatTime(work.materialTime)))
        list.findViewById<View>(R.id.iv_more).performClick()
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.i7).performClick()
        awaitMain { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The server must drop the work; the list must then drop its row too.
        awaitMain { server.details.values.none { it.title == "要删的作品" } }
        awaitMain { !texts(laidOut(list)).contains("要删的作品") }
    }

    @Test
    fun aWorkOfMineUnderReviewReopensInThePublishForm() {
        val me = server.addUser("13900000042", "m")
        // The user is added to the server's signedUsers before any work is submitted.
        server.signedUsers.add(me.userId!!)
        var signedIn = false
        // The sign-in goes through AccountController rather than the raw API, and errors are
        // ignored; the wait ends only on success.
        AccountController().loginWithPassword("13900000042", "m", Consumer2 { _, _ -> }, Consumer1 { signedIn = true })
        awaitMain { signedIn }
        val work = JSONObject(mapOf("title" to "待审的作品", "coverUrl" to "ipshanghai/image/a.jpg"))
        var id: String? = null
        // Submitting one work of type 2 gives back its id as a string, which the publish intent
        // must carry later.
        MaterialApi.fetchTokenByBody(json("type" to 2, "materialSubmitList" to JSONArray(listOf(work)))).subscribe { id = it }
        awaitMain { id != null }
        val works = open<MineWorksActivity> { AppRouter.openMineWorks() }
        awaitMain { works.supportFragmentManager.fragments.any { it is MyWorksFragment && it.binding?.recyclerView?.adapter != null } }
        val mine = works.supportFragmentManager.fragments.filterIsInstance<MyWorksFragment>().first()
        val list = mine.binding!!.recyclerView
        awaitMain { texts(laidOut(list)).contains("待审的作品") }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The tap goes through the fragment's child fragment manager, where the dialog for the
        // item opens, and clicks the entry with string m0.
        tap(mine.childFragmentManager, RuntimeEnvironment.getApplication().getString(R.string.m0))
        awaitMain { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val publish = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("PublishActivity", publish.component!!.className.substringAfterLast('.'))
        // The publish screen gets the work as JSON text holding only its materialId.
        assertEquals("{\"materialId\":$id}", publish.getStringExtra("ext"))
    }

    @Test
    fun aGroupOfMineIsRenamedFromItsMenuAndThePublishSheetListsItByItsType() {
        val me = server.addUser("13900000041", "l")
        signIn("13900000041", "l")
        server.signedUsers.add(me.userId!!)
        // a photo group with a work and a video group, made in the publish sheet
        send { done -> MaterialApi.uploadMaterial(json("title" to "旧合辑", "type" to 2)).subscribe(done) }
        send { done -> MaterialApi.uploadMaterial(json("title" to "视频合辑", "type" to 1)).subscribe(done) }
        // single fails unless the sheet lists exactly one group of type 2.
        val groupId = sheetGroups(2).single().groupId
        val work = JSONObject(mapOf("title" to "合辑里的作品", "coverUrl" to "ipshanghai/image/a.jpg"))
        send { done -> MaterialApi.fetchTokenByBody(json("type" to 2, "groupId" to groupId, "materialSubmitList" to JSONArray(listOf(work)))).subscribe(done) }
        val works = open<MineWorksActivity> { AppRouter.openMineWorks() }
        // Page 1 of the pager is the groups tab; laying out the screen lets its fragment be
        // created.
        works.binding!!.viewPager.setCurrentItem(1, false)
        laidOut(works.window.decorView)
        awaitMain { works.supportFragmentManager.fragments.any { it is MyWorksFragment && it.tabIndex == 1 && it.binding?.recyclerView?.adapter != null } }
        val groups = works.supportFragmentManager.fragments.filterIsInstance<MyWorksFragment>().first { it.tabIndex == 1 }
        val list = groups.binding!!.recyclerView
        awaitMain { texts(laidOut(list)).containsAll(listOf("旧合辑", "视频合辑")) }
        // the photo group's card counts its work
        assertTrue(texts(list).contains(RuntimeEnvironment.getApplication().getString(R.string.D0, 1)))
        // The item at position 1 is the photo group, since renaming it changes what the type-2
        // sheet lists.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.iv_more).performClick()
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.Ia).performClick()
        // Idling attaches the rename sheet, which is looked up next among the child fragments.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val sheet = groups.childFragmentManager.fragments.filterIsInstance<NewGroupSheetDialogFragment>().single().binding!!
        sheet.input.setText("新合辑")
        sheet.descInput.setText("新简介")
        sheet.confirm.performClick()
        awaitMain { texts(laidOut(list)).contains("新合辑") }
        // the publish sheet lists the renamed group under photos only, the video group under videos
        assertEquals(listOf("新合辑" to "新简介"), sheetGroups(2).map { it.title to it.abstractInfo })
        assertEquals(listOf("视频合辑"), sheetGroups(1).map { it.title })
    }

    @Test
    fun aGroupOfMineOpensFromMyWorksAndIsDeletedOnceItsWorksAreGone() {
        val me = server.addUser("13900000043", "n")
        signIn("13900000043", "n")
        server.signedUsers.add(me.userId!!)
        send { done -> MaterialApi.uploadMaterial(json("title" to "要删的合辑", "type" to 2)).subscribe(done) }
        val groupId = sheetGroups(2).single().groupId
        val work = JSONObject(mapOf("title" to "合辑的作品", "coverUrl" to "ipshanghai/image/b.jpg"))
        var ids: String? = null
        // The id comes back as a string; it is parsed to a Long later to delete the work.
        MaterialApi.fetchTokenByBody(json("type" to 2, "groupId" to groupId, "materialSubmitList" to JSONArray(listOf(work)))).subscribe { ids = it }
        awaitMain { ids != null }
        val works = open<MineWorksActivity> { AppRouter.openMineWorks() }
        works.binding!!.viewPager.setCurrentItem(1, false)
        laidOut(works.window.decorView)
        awaitMain { works.supportFragmentManager.fragments.any { it is MyWorksFragment && it.tabIndex == 1 && it.binding?.recyclerView?.adapter != null } }
        val groups = works.supportFragmentManager.fragments.filterIsInstance<MyWorksFragment>().first { it.tabIndex == 1 }
        val list = groups.binding!!.recyclerView
        awaitMain { texts(laidOut(list)).contains("要删的合辑") }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val collection = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("ImageCollectionActivity", collection.component!!.className.substringAfterLast('.'))
        // Opening the group starts ImageCollectionActivity with contId equal to the group's id,
        // which is parsed from the groupId value.
        assertEquals(groupId.toLong(), collection.getLongExtra("contId", 0))
        // deleting its work lets the group go, from My works and from the publish sheet
        send { done -> WorksApi.deleteWorksAlt(json("materialId" to ids!!.toLong())).subscribe(done) }
        list.findViewById<View>(R.id.iv_more).performClick()
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.i7).performClick()
        awaitMain { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        awaitMain { !texts(laidOut(list)).contains("要删的合辑") }
        // Once deleted, the group is gone from the type-2 sheet too.
        assertEquals(emptyList<Any>(), sheetGroups(2))
    }

    /** The groups the publish sheet lists for a type (2 photo, 1 video). */
    private fun sheetGroups(type: Int): List<GroupBody> {
        var groups: List<GroupBody>? = null
        // An error gives an empty list, so a failed call looks the same as no groups.
        MaterialApi.fetchGroups(json("pageNum" to 1, "type" to type)).subscribe({ groups = it.list.orEmpty() }, { groups = emptyList() })
        awaitMain { groups != null }
        return groups!!
    }

    @Test
    fun privacySettingsShowWhichPermissionsTheAppHas() {
        // Camera and all three media-read permissions are granted before the privacy screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO
        )
        val privacy = open<PrivacySettingsActivity> { AppRouter.openPrivacySettings() }.binding!!
        val allowed = RuntimeEnvironment.getApplication().getString(R.string.privacy_permission_allowed)
        assertEquals(allowed, privacy.photoSetting.text.toString())
        assertEquals(allowed, privacy.cameraSetting.text.toString())
        // The audio row must read not allowed even though READ_MEDIA_AUDIO was granted, so that
        // row doesn't follow that permission.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.privacy_permission_not_allowed), privacy.audioSetting.text.toString())
    }

    @Test
    fun feedbackScreenSendsTheTextAndRefusesAnEmptyOne() {
        server.addUser("13900000034", "c")
        signIn("13900000034", "c")
        val activity = open<FeedbackActivity> { AppRouter.openFeedback() }
        // The count of stored feedbacks is taken before the empty send, and it must stay the same
        // after it.
        val stored = server.feedbacks.size
        activity.binding!!.right.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(stored, server.feedbacks.size)
        activity.binding!!.input.setText("闪退了")
        activity.binding!!.right.performClick()
        awaitMain { activity.isFinishing }
        // The last stored feedback holds the typed text in its feedbackContent field.
        assertEquals("闪退了", server.feedbacks.last().get("feedbackContent").asString)
    }

    @Test
    fun aPhotoTakenForTheFeedbackIsSentWithIt() {
        server.addUser("13900000036", "c")
        signIn("13900000036", "c")
        val app = RuntimeEnvironment.getApplication()
        // The camera and storage permissions are granted up front, so the picker's camera opens
        // without asking.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, *PermissionsKt.storagePermissions)
        // A content provider for the "media" authority is set up so the camera's output uri can be
        // opened.
        Robolectric.setupContentProvider(PublishScreenTest.DeviceMedia::class.java, "media")
        // An activity is registered for the image-capture intent, so the picker finds a camera to
        // start.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camera"; name = "camera.Shoot" } })
        val activity = open<FeedbackActivity> { AppRouter.openFeedback() }
        // Clicking the first cell of the image grid opens the picture sheet, found by its fragment
        // tag.
        laidOut(activity.binding!!.recycleView).getChildAt(0).performClick()
        val sheet = activity.supportFragmentManager.findFragmentByTag("SelectPicSheetDialogFragment")!!.view!!
        sheet.findViewById<View>(R.id.picker_camera).performClick()
        // the camera writes its photo where the picker asks, a content uri with no file path
        val shot = shadowOf(activity).nextStartedActivityForResult
        val photo = byteArrayOf(7, 7, 7)
        // Three bytes are written to the output uri the picker passed to the camera; they are the
        // photo.
        app.contentResolver.openOutputStream(shot.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!)!!.use { it.write(photo) }
        // The result has no data intent, since the photo is already at the output uri.
        shadowOf(activity).receiveResult(shot.intent, Activity.RESULT_OK, null)
        shadowOf(Looper.getMainLooper()).idle()
        sheet.findViewById<View>(R.id.picker_confirm).performClick()
        activity.binding!!.input.setText("截图在此")
        activity.binding!!.right.performClick()
        awaitMain { activity.isFinishing }
        val files = server.feedbacks.last().getAsJsonArray("ossFile")
        assertEquals(1, files.size())
        // The feedback carries exactly one file, and the server's object store holds those same
        // three bytes under its ossName.
        assertEquals(photo.toList(), server.oss.file(files[0].asJsonObject.get("ossName").asString)!!.readBytes().toList())
    }

    @Test
    fun aboutShowsWhatTheServerGives() {
        val activity = open<AboutActivity> { AppRouter.openAbout() }
        awaitMain { activity.binding!!.tvCopyright.text.isNotEmpty() }
        assertEquals(server.aboutUs.copyright, activity.binding!!.tvCopyright.text.toString())
    }

    /** Opens a screen the way the router starts it. */
    private inline fun <reified T : Activity> open(route: () -> Unit): T {
        // A host screen is made first so the router call has a screen to start from; then the
        // route runs and started builds the screen it started.
        hostScreen()
        route()
        return started()
    }

    /** Builds the screen the app started last, which must be a [T]. */
    private inline fun <reified T : Activity> started(): T {
        // nextStartedActivity removes the intent from the queue; a null intent or another class
        // fails the check before the screen is built.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(T::class.java.name, intent?.component?.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().also { built.add(it) }.get()
    }

    /** Taps the view with [text] in a dialog that [fm] shows. */
    private fun tap(fm: FragmentManager, text: String) {
        // Only the windows of dialog fragments are searched, and the last view with this text is
        // clicked; idling before and after runs the show and the click.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        fm.fragments.mapNotNull { (it as? DialogFragment)?.dialog?.window?.decorView }
            .flatMap { findViews(it, TextView::class.java) }.last { it.text.toString() == text }.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /**
     * The sign-in response is ignored; send only waits for the call to succeed.
     */
    private fun signIn(mobile: String, pwd: String) =
        send { done -> UserApi.updateUser(json("mobile" to mobile, "pwd" to RsaEncryptor.encrypt(pwd))).subscribe(done) }

    /**
     * done is set only in onSuccess, so a failed call never ends the wait.
     */
    private fun send(call: (ObserverSubscriber<Any?>) -> Unit) {
        var done = false
        call(object : ObserverSubscriber<Any?>() {
            override fun onSuccess(t: Any?) { done = true }
        })
        awaitMain { done }
    }

    /**
     * Values keep their JSON types, so numbers stay numbers and a JSONArray value stays an array
     * inside the body.
     */
    private fun json(vararg pairs: Pair<String, Any?>) =
        JSONObject(mapOf(*pairs)).toString().toRequestBody("application/json".toMediaType())

    companion object {
        // One server per test class, shared by every test, which keeps its accounts between tests.
        private val server = BackendServer.startLocal()
    }
}
