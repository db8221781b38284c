/*
 * Drives the login and account screens the way the app opens them, then checks the outcome both on
 * screen and in the local BackendServer's account records. Login is started by asking
 * PendingLoginHelper to run an action, and the other screens through AppRouter or buttons on the
 * account settings screen. Each screen the app starts is read with started, which takes the newest
 * started intent, checks its class and builds it with Robolectric. Every screen built this way is
 * kept in built, so tearDown can take it down. Waits use awaitMain on server state, finishing
 * screens or toasts. Toasts are read back as text through latestToast.
 */
package cn.daltefen.ipshanghai.ui.mine

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import backend.BackendServer
import cn.bratetia.android.util.AppUtils
import cn.daltefen.ipshanghai.store.AppSettingsDataStore
import cn.daltefen.ipshanghai.store.UserBodyDataStore
import cn.daltefen.ipshanghai.ui.AppRouter
import cn.daltefen.ipshanghai.ui.awaitMain
import cn.daltefen.ipshanghai.ui.findViews
import cn.daltefen.ipshanghai.ui.hostScreen
import cn.daltefen.ipshanghai.ui.nextScreenName
import cn.daltefen.ipshanghai.ui.settleCalls
import cn.daltefen.ipshanghai.ui.mine.controller.AccountController
import cn.daltefen.ipshanghai.ui.mine.dialog.DialogNikeNameFragmentBase
import cn.daltefen.ipshanghai.ui.mine.dialog.DialogSelectPhotoFragment
import cn.daltefen.ipshanghai.ui.mine.helper.PendingLoginHelper
import cn.daltefen.ipshanghai.ui.mine.onekeylogin.DialogConflict
import cn.daltefen.ipshanghai.R
import com.umeng.umverify.AuthPageActivity
import com.umeng.umverify.UMVerifyHelper
import com.yalantis.ucrop.UCropActivity
import android.widget.Button
import org.robolectric.shadows.ShadowDialog
import callback.Consumer1
import callback.Consumer2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/**
 * The log-in and account screens as the program opens them (login asked for by PendingLoginHelper,
 * the rest through AppRouter and the account settings), against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {
    /**
     * Every ActivityController made by started is kept here so tearDown can pause, stop and
     * destroy it after the test.
     */
    private val built = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        // Before each test: settleCalls runs, a null user goes to loginUpdate, any pending login
        // action is dropped and recorded toasts are reset, so latestToast sees only this test's
        // toasts.
        settleCalls()
        UserBodyDataStore.loginUpdate(null)
        PendingLoginHelper.getInstance().clearPendingAction()
        ShadowToast.reset()
    }

    @After
    fun tearDown() {
        built.forEach { it.pause().stop().destroy() }
        // Two tests set the one-key mobile property; clearing it keeps that number from reaching
        // later tests.
        System.clearProperty(UMVerifyHelper.MOBILE_PROPERTY)
    }

    @Test
    fun oneKeyFailsOverToSmsLoginWhereANewUserIsAskedForANicknameAndTheAskingActionRuns() {
        var replayed = false
        hostScreen()
        // The action passed here should run only after login; replayed proves it ran once the
        // nickname was saved.
        PendingLoginHelper.getInstance().runWhenLoggedIn { replayed = true }
        awaitMain { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        // With no mobile property set, the screen the app starts is the SMS login screen, and
        // started fails otherwise.
        val captcha = started<CaptchaLoginActivity>()
        val input = captcha.contentBinding!!
        // The privacy box is ticked and a code typed, but with no phone number the login click
        // must give the toast checked below.
        input.checkboxAgreePrivacyPolicy.isChecked = true
        input.mLoginCode.setText("123456")
        input.btnLogin.performClick()
        assertEquals("请输入手机号", latestToast())

        input.mLoginPhone.setText("13900000050")
        input.txtSendCode.performClick()
        awaitMain { server.smsCode("13900000050") != null }
        // The code typed is sure to differ from the server's: "222222" if the server sent
        // "111111", otherwise "111111".
        input.mLoginCode.setText(if (server.smsCode("13900000050") == "111111") "222222" else "111111")
        // Resetting toasts here makes the next wait end on the toast from this click, not on the
        // earlier one.
        ShadowToast.reset()
        input.btnLogin.performClick()
        awaitMain { latestToast() != null }
        assertEquals("验证码错误", latestToast())
        // A wrong code must leave no token stored.
        assertFalse(AppSettingsDataStore.hasUserToken())

        input.mLoginCode.setText(server.smsCode("13900000050"))
        input.btnLogin.performClick()
        awaitMain { captcha.isFinishing }
        // A user signing in for the first time is sent on to the nickname screen; saving a
        // nickname runs the pending action and stores the nickname on the server account.
        val nickname = started<MineNikeNameActivity>()
        nickname.contentBinding!!.mEditNikeName.setText("新来的")
        nickname.contentBinding!!.sureButton.performClick()
        awaitMain { replayed }
        assertEquals("新来的", account("13900000050").nickName)
    }

    @Test
    fun oneKeyLoginSignsInThisPhonesNumberAndAsksANewUserForANickname() {
        // The one-key page signs in the number set in this property.
        System.setProperty(UMVerifyHelper.MOBILE_PROPERTY, "13900000057")
        var replayed = false
        hostScreen()
        PendingLoginHelper.getInstance().runWhenLoggedIn { replayed = true }
        val page = started<AuthPageActivity>()
        // single fails the test unless exactly one button on the page has this text.
        findViews(page.window.decorView, Button::class.java).single { it.text == "本机号码一键登录" }.performClick()
        awaitMain { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        assertTrue(page.isFinishing)
        val nickname = started<MineNikeNameActivity>()
        nickname.contentBinding!!.mEditNikeName.setText("一键来的")
        nickname.contentBinding!!.sureButton.performClick()
        awaitMain { replayed }
        assertEquals("一键来的", account("13900000057").nickName)
    }

    @Test
    fun anAccountWithoutAPhoneLogsInByPasswordAndWithoutOneKeyBindsOneBySms() {
        // The phone is removed from the server account after it is created, so the account has a
        // password but no mobile; the number still works as the login account string.
        val user = server.addUser("13900000058", "pw-1").also { it.mobile = null }
        passwordLoginScreen("13900000058", "pw-1")
        // no carrier network: the one-key bind fails over to binding the phone by SMS
        awaitMain { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val form = started<BindingPhoneActivity>().contentBinding!!
        form.checkboxAgreePrivacyPolicy.isChecked = true
        form.mLoginPhone.setText("13900000061")
        form.txtSendCode.performClick()
        awaitMain { server.smsCode("13900000061") != null }
        form.mLoginCode.setText(server.smsCode("13900000061"))
        form.btnLogin.performClick()
        // The wait ends once the server's own user object holds the number bound by SMS.
        awaitMain { user.mobile == "13900000061" }
    }

    @Test
    fun oneKeyBindOfANumberHeldElsewhereMovesItToThisAccountWhenChosen() {
        // holder owns the number without a password; user has a password but no phone, and the
        // one-key property offers holder's number to user.
        val holder = server.addUser("13900000059", null, "原主")
        val user = server.addUser("13900000060", "pw-1").also { it.mobile = null }
        System.setProperty(UMVerifyHelper.MOBILE_PROPERTY, "13900000059")
        passwordLoginScreen("13900000060", "pw-1")
        val page = started<AuthPageActivity>()
        findViews(page.window.decorView, Button::class.java).single { it.text == "一键绑定" }.performClick()
        // Binding a number another account holds brings up the conflict dialog, which must name
        // the current holder.
        awaitMain { (ShadowDialog.getLatestDialog() as? DialogConflict)?.isShowing == true }
        val conflict = ShadowDialog.getLatestDialog() as DialogConflict
        assertTrue(conflict.findViewById<TextView>(R.id.g7)!!.text.contains("原主"))
        conflict.findViewById<TextView>(R.id.v6)!!.performClick()
        // After the tap in the dialog the number belongs to user and holder's mobile is null.
        awaitMain { user.mobile == "13900000059" }
        assertEquals(null, holder.mobile)
    }

    @Test
    fun forgottenPasswordIsReplacedAndLogsInAgainAfterSigningOut() {
        // The account's first password is never typed; the forgotten-password flow replaces it.
        server.addUser("13900000051", "unknown")
        hostScreen()
        AppRouter.openPasswordLogin()
        val login = started<PasswordLoginActivity>()
        login.contentBinding!!.mLoginAccount.setText("13900000051")
        login.contentBinding!!.txtForgotPassword.performClick()
        val forget = started<ForgetPasswordActivity>().contentBinding!!
        // No number is typed on the forget screen, yet the code is read for the account typed on
        // the login screen.
        forget.sendCodeText.performClick()
        awaitMain { server.smsCode("13900000051") != null }
        forget.mLoginCode.setText(server.smsCode("13900000051"))
        forget.loginButton.performClick()
        awaitMain { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        // After the code check, the change-password screen opens, and saving there must end with
        // the success toast.
        val change = started<ChangePasswordActivity>().contentBinding!!
        change.mLoginPassword.setText("secret-9")
        change.btnSure.performClick()
        awaitMain { latestToast() == "密码修改成功" }

        AppRouter.openAccountSetting()
        val settings = started<AccountSettingActivity>()
        settings.binding!!.btnLoginOut.performClick()
        // Signing out needs the confirm button of the dialog; afterwards the settings screen
        // finishes and no token is left.
        tap(settings, "确认退出")
        awaitMain { settings.isFinishing }
        assertFalse(AppSettingsDataStore.hasUserToken())

        AppRouter.openPasswordLogin()
        val again = started<PasswordLoginActivity>()
        val form = again.contentBinding!!
        form.checkboxAgreePrivacyPolicy.isChecked = true
        form.mLoginAccount.setText("13900000051")
        // A wrong password must produce a toast and keep the login screen open; the right one
        // closes it and stores the user.
        form.mLoginPassword.setText("secret-8")
        ShadowToast.reset()
        form.btnLogin.performClick()
        awaitMain { latestToast() != null }
        assertFalse(again.isFinishing)
        form.mLoginPassword.setText("secret-9")
        form.btnLogin.performClick()
        awaitMain { again.isFinishing }
        assertEquals("13900000051", UserBodyDataStore.getUserBody()?.mobile)
    }

    @Test
    fun profileEditSavesANewNicknameAndAnUploadedAvatar() {
        // The user signs in through the API, not through the screens, before the profile is
        // edited.
        signIn("13900000052", "pw-1")
        hostScreen()
        AppRouter.openAccountSetting()
        started<AccountSettingActivity>().binding!!.btnEditAccountInfo.performClick()
        val profile = started<SettingUserBodyActivity>()
        profile.binding!!.nickNameText.performClick()
        // The looper is idled so the nickname dialog fragment is attached before it is looked up.
        idle()
        val nick = profile.supportFragmentManager.fragments.filterIsInstance<DialogNikeNameFragmentBase>().single()
        nick.binding!!.editNikeName.setText("改过的")
        nick.binding!!.toolbar.ivToolbarRight.performClick()
        awaitMain { profile.binding!!.nickNameText.text.toString() == "改过的" }
        assertEquals("改过的", account("13900000052").nickName)

        // The media permissions are granted first, so tapping the photo goes straight to the
        // picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO
        )
        profile.binding!!.photoContainer.performClick()
        idle()
        profile.supportFragmentManager.fragments.filterIsInstance<DialogSelectPhotoFragment>().single()
            .binding!!.albumSelect.performClick()
        idle()
        // Robolectric opens file streams through descriptors it can't reach on this JVM: hand them over.
        val resolver = shadowOf(profile.contentResolver)
        // A 40×30 PNG in the cache directory stands for the picked image, and the content uri is
        // registered to return its stream.
        val picked = File(profile.cacheDir, "face.png").also { ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", it) }
        val pickedUri = Uri.parse("content://media/external/images/media/7")
        resolver.registerInputStreamSupplier(pickedUri) { picked.inputStream() }
        val album = shadowOf(profile).nextStartedActivityForResult
        // The album is started for a result with request code 2, and that code must come back with
        // the picked uri.
        assertEquals(2, album.requestCode)
        // Returning the pick makes the profile start the crop screen for a result.
        shadowOf(profile).receiveResult(album.intent, Activity.RESULT_OK, Intent().setData(pickedUri))
        val crop = shadowOf(profile).nextStartedActivityForResult
        // The crop output is a file uri; an output stream on the profile's resolver and an input
        // stream on the app's resolver let the cropped file be written and read back.
        val output = crop.intent.getParcelableExtra<Uri>("com.yalantis.ucrop.OutputUri")!!
        resolver.registerOutputStreamSupplier(output) { File(output.path!!).outputStream() }
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStreamSupplier(output) { File(output.path!!).inputStream() }
        // The crop activity is only created, and its result code and intent are handed back to the
        // profile as the crop result.
        val cropped = Robolectric.buildActivity(UCropActivity::class.java, crop.intent).create().get()
        shadowOf(profile).receiveResult(crop.intent, shadowOf(cropped).resultCode, shadowOf(cropped).resultIntent)
        // The avatar counts as saved once the server account has a headImg and the server's object
        // store holds a file under that name.
        awaitMain { !account("13900000052").headImg.isNullOrEmpty() }
        assertNotNull(server.oss.file(account("13900000052").headImg!!))
    }

    @Test
    fun passwordChangedAfterTheSmsCheckNoLongerLogsInOnceTheAccountIsClosed() {
        signIn("13900000053", "pw-1")
        hostScreen()
        AppRouter.openAccountSetting()
        val settings = started<AccountSettingActivity>()
        settings.binding!!.btnEditAccountPassword.performClick()
        // Changing the password asks for confirmation first; tap clicks the dialog's button with
        // this text.
        tap(settings, "确定")
        val check = started<AuthenticationActivity>()
        check.contentBinding!!.txtSendCode.performClick()
        awaitMain { server.smsCode("13900000053") != null }
        check.contentBinding!!.loginCode.setText(server.smsCode("13900000053"))
        check.contentBinding!!.btnSure.performClick()
        awaitMain { check.isFinishing }
        val change = started<ChangePasswordActivity>()
        // The confirm button stays disabled until a new password is typed.
        assertFalse(change.contentBinding!!.btnSure.isEnabled)
        change.contentBinding!!.mLoginPassword.setText("pw-two")
        assertTrue(change.contentBinding!!.btnSure.isEnabled)
        change.contentBinding!!.btnSure.performClick()
        awaitMain { change.isFinishing }
        // The changed password has to work for a password login before the account is closed.
        assertTrue(passwordLogin("13900000053", "pw-two"))

        settings.binding!!.btnCloseAccount.performClick()
        val notice = started<ResetAccountActivity>()
        // The close-account notice shows its title only after loading, so the wait comes before
        // the reset button is clicked.
        awaitMain { notice.binding!!.textTitle.text.isNotEmpty() }
        notice.binding!!.btnReset.performClick()
        awaitMain { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val confirm = started<ResetAccountConfirmActivity>()
        confirm.contentBinding!!.sendCodeText.performClick()
        awaitMain { server.smsCode("13900000053") != null }
        confirm.contentBinding!!.loginCodeInput.setText(server.smsCode("13900000053"))
        confirm.contentBinding!!.resetButton.performClick()
        awaitMain { confirm.isFinishing }
        // Closing the account returns to MainActivity, and the changed password no longer signs
        // in.
        assertEquals("MainActivity", nextScreenName())
        assertFalse(passwordLogin("13900000053", "pw-two"))
    }

    @Test
    fun phoneChangedAfterTheSmsCheckRefusesANumberBoundElsewhere() {
        // The number 13900000055 already belongs to another account, so binding it must be
        // refused.
        server.addUser("13900000055", null)
        signIn("13900000054", "pw-1")
        hostScreen()
        AppRouter.openAccountSetting()
        started<AccountSettingActivity>().binding!!.constraintLayout.performClick()
        val check = started<AuthenticationActivity>()
        check.contentBinding!!.txtSendCode.performClick()
        awaitMain { server.smsCode("13900000054") != null }
        check.contentBinding!!.loginCode.setText(server.smsCode("13900000054"))
        check.contentBinding!!.btnSure.performClick()
        awaitMain { check.isFinishing }
        val bind = started<BindingPhoneActivity>()
        val form = bind.contentBinding!!
        form.checkboxAgreePrivacyPolicy.isChecked = true
        // The first number is refused and the second accepted; toasts are reset before each click
        // so each wait ends on that click's own toast.
        for (mobile in listOf("13900000055", "13900000056")) {
            form.mLoginPhone.setText(mobile)
            form.txtSendCode.performClick()
            awaitMain { server.smsCode(mobile) != null }
            form.mLoginCode.setText(server.smsCode(mobile))
            ShadowToast.reset()
            form.btnLogin.performClick()
            awaitMain { latestToast() != null }
        }
        // Only the accepted number closes the bind screen.
        awaitMain { bind.isFinishing }
        assertEquals("13900000055", account("13900000055").mobile)
        // The signed-in account is found by its nickname, because its mobile has changed; it now
        // holds the second number, and the first stays with its owner.
        assertEquals("13900000056", server.accounts.values.single { it.user.nickName == "用户0054" }.user.mobile)
    }

    /** Builds the screen the app started last, which must be a [T]. */
    private inline fun <reified T : Activity> started(): T {
        // nextStartedActivity removes the intent from the queue, so each call reads the next
        // screen; a null intent or another class fails the check.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(T::class.java.name, intent?.component?.className)
        // setup takes the screen through create, start and resume, and the controller is kept for
        // tearDown.
        return Robolectric.buildActivity(T::class.java, intent).setup().also { built.add(it) }.get()
    }

    /** Taps the button with [text] in the dialog the screen shows. */
    private fun tap(activity: FragmentActivity, text: String) {
        // Idling first lets a dialog fragment just shown be attached; each fragment gives its
        // dialog window, or else its own view, as the place to search.
        idle()
        activity.supportFragmentManager.fragments
            .mapNotNull { (it as? DialogFragment)?.dialog?.window?.decorView ?: it.view }
            .flatMap { findViews(it, TextView::class.java) }
            .last { it.text.toString() == text }.performClick()
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Returns the first server account with this mobile; first throws if none holds it.
     */
    private fun account(mobile: String) = server.accounts.values.first { it.user.mobile == mobile }.user

    /** A user with this password, signed in by password. */
    private fun signIn(mobile: String, pwd: String) {
        server.addUser(mobile, pwd)
        // The sign-in goes through AccountController, and the test fails if it is refused.
        assertTrue(passwordLogin(mobile, pwd))
    }

    /** Logs in on the password screen as AppRouter opens it; the screen closes on success. */
    private fun passwordLoginScreen(account: String, pwd: String) {
        hostScreen()
        AppRouter.openPasswordLogin()
        val login = started<PasswordLoginActivity>()
        login.contentBinding!!.checkboxAgreePrivacyPolicy.isChecked = true
        login.contentBinding!!.mLoginAccount.setText(account)
        login.contentBinding!!.mLoginPassword.setText(pwd)
        // The privacy box must be ticked before the click; the wait ends only when the login
        // screen finishes.
        login.contentBinding!!.btnLogin.performClick()
        awaitMain { login.isFinishing }
    }

    private fun passwordLogin(mobile: String, pwd: String): Boolean {
        var result: Boolean? = null
        // loginWithPassword takes the failure consumer before the success consumer; result stays
        // null until one of them runs.
        AccountController().loginWithPassword(mobile, pwd, Consumer2 { _, _ -> result = false }, Consumer1 { result = true })
        awaitMain { result != null }
        return result!!
    }

    /** The app's toasts carry their text in a custom view. */
    private fun latestToast(): String? = ShadowToast.getLatestToast()?.view?.let {
        ((it as? TextView) ?: it.findViewById<TextView>(android.R.id.message))?.text?.toString()
    }

    companion object {
        /**
         * One server per test class, shared by every test, which keeps its accounts between tests.
         */
        private val server = BackendServer.startLocal()
    }
}
