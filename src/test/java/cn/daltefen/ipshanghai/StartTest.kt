/*
 * Robolectric tests walk the app's start: SplashActivity with its agreement dialog, welcome ad and
 * daily sign card, then MainActivity and its tabs, then the push tap path through PushActivity and
 * the link path through MoblinkActivity. Screens are never navigated for real. Each test reads the
 * intents the shadow application records as started and builds the next screen from that intent by
 * hand. setUp resets the local backend, the stored load config and the activity list before each
 * test, because these live on across tests in one process. nextStarted and awaitMain advance the
 * main looper so timers and posted work run.
 */
package cn.daltefen.ipshanghai

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import backend.BackendServer
import cn.bratetia.android.util.AppUtils
import cn.daltefen.ipshanghai.data.AdInfo
import cn.daltefen.ipshanghai.push.PushActivity
import cn.daltefen.ipshanghai.push.UmengPushHelper
import cn.daltefen.ipshanghai.store.AppSettingsDataStore
import cn.daltefen.ipshanghai.ui.awaitMain
import com.umeng.message.PushAgent
import com.umeng.message.entity.UMessage
import org.json.JSONObject
import android.app.NotificationManager
import cn.daltefen.ipshanghai.store.ProtoLoadConfigStore
import cn.daltefen.ipshanghai.ui.dialog.AgreementDialog
import cn.daltefen.ipshanghai.ui.dialog.AgreementTipDialog
import cn.daltefen.ipshanghai.ui.home.CenterFragment
import cn.daltefen.ipshanghai.ui.home.MineFragment
import cn.daltefen.ipshanghai.ui.moblink.LinkBody
import cn.daltefen.ipshanghai.ui.moblink.MoblinkActivity
import cn.daltefen.ipshanghai.ui.moblink.MobLinkInitializer
import cn.daltefen.ipshanghai.ui.AppRouter
import cn.daltefen.ipshanghai.ui.personal.PersonalActivity
import cn.daltefen.ipshanghai.ui.splash.SplashActivity
import cn.daltefen.ipshanghai.ui.work.ImageWorksDetailActivity
import cn.daltefen.ipshanghai.ui.work.comment.CommentFragment
import cn.daltefen.ipshanghai.ui.advertise.view.WelcomeAdvertiseView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.time.LocalDate
import java.io.File
import android.graphics.Bitmap
import cn.daltefen.ipshanghai.ui.splash.widget.DailySignView

/** The program's start (launcher splash, agreement, MainActivity and its tabs), push taps and deep links. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * The shadow application queues each intent the app starts, in order, and each read of
     * nextStartedActivity removes the oldest one. That queue is how the tests follow navigation.
     */
    private val started = shadowOf(RuntimeEnvironment.getApplication())

    /** A fresh install in a fresh process: no stored config, no screens left by earlier tests. */
    @Before
    fun setUp() {
        // This call makes sure the local backend runs before any screen is built. Tests that add
        // data call startLocal again to get the server object.
        BackendServer.startLocal()
        // Clearing the stored config makes each test start as a fresh install with the agreement
        // not yet accepted, which the agreement tests rely on.
        ProtoLoadConfigStore.update(null)
        // AppUtils keeps a static list of activities that outlives each test, and clearing it
        // stops screens from an earlier test from counting as running.
        AppUtils.getActivityList().clear()
        // nor one in front: a screen that opens and closes clears the one AppUtils keeps
        Robolectric.buildActivity(Activity::class.java).setup().pause().stop().destroy()
    }

    /** Runs the main looper's clock until the app starts an activity (the splash counts down 3 s). */
    private fun nextStarted(): Intent {
        // This runs up to 100 rounds of 200 ms of looper time, 20 s of clock in all, which is well
        // past the splash's 3 s countdown. The short real sleep gives work on background threads
        // time to post back to the main thread.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            // It returns the first intent started, and any later intents stay queued for the next
            // call.
            started.nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        // Reaching this line means no activity started within the 20 s of looper time.
        throw AssertionError("nothing started")
    }

    @Test
    fun firstStartAsksForTheAgreementThenOpensMainOnTheHomeTab() {
        // setup runs create, start and resume. The idle after it lets the dialog's fragment
        // transaction run before the lookup by tag.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = splash.supportFragmentManager.findFragmentByTag("AgreementDialog") as AgreementDialog
        // The text is printed only for reading in the log, and cutting it to 24 characters keeps
        // the line short.
        println("splash shows the agreement: " + dialog.binding?.content?.text?.take(24))
        // Clicking agree must store the acceptance at once, since the assertion below reads it
        // with no looper time in between.
        dialog.binding!!.agree.performClick()
        assertTrue(ProtoLoadConfigStore.isAcceptAgreement())

        val home = nextStarted()
        assertEquals(MainActivity::class.java.name, home.component?.className)
        // Building MainActivity from the recorded intent passes on whatever extras the splash set.
        val main = Robolectric.buildActivity(MainActivity::class.java, home).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        println("main shows: " + main.supportFragmentManager.fragments.map { it.javaClass.simpleName })
        // tab0 is the tab the test expects to see on a start with no enter mode.
        assertTrue(main.supportFragmentManager.findFragmentByTag("tab0")!!.isVisible)
    }

    @Test
    fun decliningShowsTheTipAndOpensNothing() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        (splash.supportFragmentManager.findFragmentByTag("AgreementDialog") as AgreementDialog).binding!!.cancel.performClick()
        // Five seconds of looper time outlast the 3 s countdown. A null next intent below
        // therefore shows that declining starts nothing, rather than only delaying the start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertTrue(splash.supportFragmentManager.findFragmentByTag("AgreementTipDialog") is AgreementTipDialog)
        assertFalse(ProtoLoadConfigStore.isAcceptAgreement())
        assertNull(started.nextStartedActivity)
    }

    @Test
    fun anAgreedStartGoesStraightToMain() {
        // With the agreement accepted before the splash exists, the test expects no dialog and a
        // start of MainActivity once the countdown runs.
        ProtoLoadConfigStore.acceptAgreement()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(splash.supportFragmentManager.findFragmentByTag("AgreementDialog"))
        assertEquals(MainActivity::class.java.name, nextStarted().component?.className)
    }

    @Test
    fun aWelcomeAdShowsItsCountdownAndSkipOpensMain() {
        // The boot ad address goes into the server's load config before the splash is built, so
        // the splash built next is served this ad.
        val server = BackendServer.startLocal()
        server.ads["welcome"] = AdInfo(creative = server.url + "/files/ad.png", duration = "2", click = "https://example.com/ad")
        server.loadConfig.bootAdUrl = server.adUrl("welcome")
        try {
            ProtoLoadConfigStore.acceptAgreement()
            val screen = Robolectric.buildActivity(SplashActivity::class.java).setup()
            val splash = screen.get()
            val skip = splash.getBinding()!!.countDownText
            // This waits for the countdown text to appear, and the assertion on the container's
            // first child confirms that the welcome ad view is showing.
            awaitMain { skip.text.isNotEmpty() }
            assertTrue(splash.getBinding()!!.advertiseViewContainer.getChildAt(0) is WelcomeAdvertiseView)
            println("splash shows the welcome ad: " + skip.text)
            // Skip is expected to open MainActivity at once, so the intent is read directly
            // without running the clock.
            skip.performClick()
            assertEquals(MainActivity::class.java.name, started.nextStartedActivity?.component?.className)
            // the ad's countdown would still run out and open MainActivity in a later test
            screen.pause().stop().destroy()
        } finally {
            // The server's config outlives this test, so clearing the address in finally keeps
            // later splashes ad-free even when an assertion above fails.
            server.loadConfig.bootAdUrl = null
        }
    }

    @Test
    fun todaysDailySignShowsOnTheSplashAndATapOpensItsDay() {
        val server = BackendServer.startLocal()
        // The sign is stored under today's date. The finally block removes it by the same key,
        // since today.toString() gives the ISO date.
        val today = LocalDate.now()
        val sign = server.addDailySign(today.year, today.monthValue, today.dayOfMonth, "今日作者")
        // A 90 by 160 PNG in the cache directory serves as all three boot image sizes, so
        // whichever size the splash picks is a readable local file.
        val cover = File(RuntimeEnvironment.getApplication().cacheDir, "boot.png").apply {
            outputStream().use { Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        sign.bootImgBig = cover.absolutePath; sign.bootImgMid = cover.absolutePath; sign.bootImgSmall = cover.absolutePath
        try {
            ProtoLoadConfigStore.acceptAgreement()
            val screen = Robolectric.buildActivity(SplashActivity::class.java).setup()
            val container = screen.get().getBinding()!!.advertiseViewContainer
            // The card may be added before it is filled. The wait is for its root to turn visible,
            // not just for the card to be present.
            awaitMain { (container.getChildAt(0) as? DailySignView)?.binding?.root?.visibility == View.VISIBLE }
            val card = container.getChildAt(0) as DailySignView
            println("splash shows the daily sign of " + card.binding.yearMonthText.text + "/" + card.binding.dayText.text)
            // The day text is zero-padded to two digits, so the 5th shows as 05.
            assertEquals("%02d".format(today.dayOfMonth), card.binding.dayText.text.toString())
            card.performClick()
            // A tap starts two screens. Reading two intents and comparing them as a set accepts
            // either order.
            val opened = listOf(started.nextStartedActivity, started.nextStartedActivity).map { it.component!!.className.substringAfterLast('.') }
            assertEquals(setOf("MainActivity", "DailyDetailActivity"), opened.toSet())
            screen.pause().stop().destroy()
        } finally {
            // The sign is removed under the map's lock, so later tests find no sign for today.
            synchronized(server.dailySigns) { server.dailySigns.remove(today.toString()) }
        }
    }

    @Test
    fun aDailySignWhosePosterFailsToShareLetsTheSplashGoOn() {
        val server = BackendServer.startLocal()
        val today = LocalDate.now()
        val sign = server.addDailySign(today.year, today.monthValue, today.dayOfMonth, "今日作者")
        val cover = File(RuntimeEnvironment.getApplication().cacheDir, "boot.png").apply {
            outputStream().use { Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        sign.bootImgBig = cover.absolutePath; sign.bootImgMid = cover.absolutePath; sign.bootImgSmall = cover.absolutePath
        // without its share address the sign's poster can't be made
        sign.shareInfo = null
        try {
            ProtoLoadConfigStore.acceptAgreement()
            val screen = Robolectric.buildActivity(SplashActivity::class.java).setup()
            val container = screen.get().getBinding()!!.advertiseViewContainer
            awaitMain { (container.getChildAt(0) as? DailySignView)?.binding?.root?.visibility == View.VISIBLE }
            (container.getChildAt(0) as DailySignView).binding.shareImage.performClick()
            // Even though the share fails, the splash must still open MainActivity. nextStarted
            // runs the clock through the countdown.
            assertEquals(MainActivity::class.java.name, nextStarted().component?.className)
            screen.pause().stop().destroy()
        } finally {
            synchronized(server.dailySigns) { server.dailySigns.remove(today.toString()) }
        }
    }

    @Test
    fun theEnterModeAndTheBottomBarPickTheTab() {
        // With enter mode 5, the test expects the fragment tagged tab3 to be a MineFragment.
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra(MainActivity.HOME_ENTER_MODE, 5)
        val screen = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        val main = screen.get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.supportFragmentManager.findFragmentByTag("tab3") is MineFragment)

        // The community icon shows tab1 in homeCenterContainer and hides fragmentContainer, so
        // tabs live in two different containers.
        main.binding!!.iconCommunity.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.supportFragmentManager.findFragmentByTag("tab1") is CenterFragment)
        assertEquals(View.VISIBLE, main.binding!!.homeCenterContainer.visibility)
        assertEquals(View.GONE, main.binding!!.fragmentContainer.visibility)

        // openHome (after signing out, say) goes to the running main screen (single task), which shows the tab.
        started.clearNextStartedActivities()
        // openHome only records an intent here. It is read back and handed to the running screen
        // through newIntent, the way a single-task activity would receive it.
        AppRouter.openHome(5)
        val home = started.nextStartedActivity
        // The launch mode comes from the manifest, because the test itself delivers the intent to
        // the running instance instead of letting the system reuse it.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, main.packageManager.getActivityInfo(home.component!!, 0).launchMode)
        screen.newIntent(home)
        // tab3 visible with the center container gone shows that the new intent switched away from
        // the community tab.
        assertTrue(main.supportFragmentManager.findFragmentByTag("tab3")!!.isVisible)
        assertEquals(View.GONE, main.binding!!.homeCenterContainer.visibility)
    }

    @Test
    fun aPushTapOpensItsWorkOverTheRunningApp() {
        // A MainActivity already running makes the app warm, so the push target is expected to
        // open directly, not through the splash.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // This drops MainActivity's own start-up intents, so the next intent read is the push
        // target.
        started.clearNextStartedActivities()
        val tap = Intent(RuntimeEnvironment.getApplication(), PushActivity::class.java)
            .putExtra(PushActivity.EXTRA_KEY, """{"extra":{"forwardType":"1","forwardId":"7"}}""")
        // The extra carries forwardType 1 and forwardId 7. The test expects the work detail
        // screen, with contId passed as a long.
        Robolectric.buildActivity(PushActivity::class.java, tap).setup()
        val target = nextStarted()
        assertEquals(ImageWorksDetailActivity::class.java.name, target.component?.className)
        // The default of 0 makes a missing or non-long extra fail the check.
        assertEquals(7L, target.getLongExtra("contId", 0))
    }

    @Test
    fun registeringKeepsTheTokenAndADeliveredPushOpensItsTargetWhenTapped() {
        val app = RuntimeEnvironment.getApplication()
        // Registration runs asynchronously, and the wait ends once a non-empty push token is
        // stored.
        UmengPushHelper.initAsync(app)
        awaitMain { AppSettingsDataStore.getPushToken().isNotEmpty() }
        Robolectric.buildActivity(MainActivity::class.java).setup()
        started.clearNextStartedActivities()

        // deliver returns the id of the posted notification, and the next line uses that id to
        // look the notification up.
        val id = PushAgent.getInstance(app).deliver(UMessage(JSONObject(
            """{"body":{"title":"新作品","text":"..."},"extra":{"forwardType":"14","forwardId":"7"}}""")))
        // Sending the content intent does what a tap would do. The test expects it to start
        // PushActivity, which is then built from that intent so it can route onward.
        shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(id).contentIntent.send()
        val push = nextStarted()
        assertEquals(PushActivity::class.java.name, push.component?.className)
        Robolectric.buildActivity(PushActivity::class.java, push).setup()
        // Here forwardType 14 is expected to lead to PersonalActivity.
        assertEquals(PersonalActivity::class.java.name, nextStarted().component?.className)
    }

    @Test
    fun aCommentLinkOnAColdAppGoesThroughTheSplashToTheWorkAtItsComments() {
        // Adding a work owned by a registered user gives a material id from the server for the
        // link to point at.
        val server = BackendServer.startLocal()
        val id = server.addWork("链接的作品", server.addUser("13900000018", null)).materialId
        // An agreed install: App.onCreate starts the MobLink stand-in.
        ProtoLoadConfigStore.acceptAgreement()
        // With the agreement accepted, the link handler is set up the way app start does it, so
        // MoblinkActivity can resolve the link.
        MobLinkInitializer.initialize(RuntimeEnvironment.getApplication())
        // No MainActivity runs, so the link is expected to go through SplashActivity and carry its
        // fields as a LinkBody extra. The wapEvent query value is URL-encoded JSON that must
        // arrive as a map.
        Robolectric.buildActivity(MoblinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(
            "https://example.com/link/open?forwardType=1&forwardId=$id&isCommentPush=true&wapEvent=%7B%22from%22%3A%22push%22%7D"))).setup()
        val splash = nextStarted()
        assertEquals(SplashActivity::class.java.name, splash.component?.className)
        val link = splash.getParcelableExtra<LinkBody>("SPLASH_LINK_BODY")!!
        assertEquals("$id", link.forwardId)
        assertEquals(mapOf("from" to "push"), link.wapEvent)
        Robolectric.buildActivity(SplashActivity::class.java, splash).setup()
        // sortedBy on a Boolean puts false first, so the MainActivity intent comes first and the
        // work intent second, whatever order they started in.
        val (main, work) = listOf(nextStarted(), nextStarted()).sortedBy { it.component?.className != MainActivity::class.java.name }
        assertEquals(MainActivity::class.java.name, main.component?.className)
        assertEquals(ImageWorksDetailActivity::class.java.name, work.component?.className)
        val screen = Robolectric.buildActivity(ImageWorksDetailActivity::class.java, work).setup().get()
        // isCommentPush is expected to open the work screen with its CommentFragment, and the wait
        // ends once that fragment is added.
        awaitMain { screen.supportFragmentManager.fragments.any { it is CommentFragment && it.isAdded } }
    }
}
