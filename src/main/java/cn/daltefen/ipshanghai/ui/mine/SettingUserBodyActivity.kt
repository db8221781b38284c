/*
 * Shows and edits the current user's profile: avatar, nickname, bio and contact info. onSaveState
 * wires each text field's click to a dialog whose save consumer is the shared BodyRefreshConsumer,
 * which re-reads the stored user body and redraws every field. The avatar path runs from camera or
 * gallery into onActivityResult, which routes by request code into startCrop; the crop result then
 * goes to the controller upload, which also receives the same refresh consumer. imageUri carries
 * the camera target between launchCamera and the 5001 result, so both must happen on the same
 * activity instance.
 */
package cn.daltefen.ipshanghai.ui.mine

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import callback.Consumer1
import callback.Consumer2
import cn.bratetia.android.toast.ToastUtils
import cn.bratetia.android.viewbinding.activity.VBSwipeCompatActivity
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.UserBody
import cn.daltefen.ipshanghai.databinding.ActivitySettingUserBodyBinding
import cn.daltefen.ipshanghai.store.UserBodyDataStore
import cn.daltefen.ipshanghai.ui.mine.controller.UserProfileController
import cn.daltefen.ipshanghai.ui.mine.dialog.DialogContactFragmentBase
import cn.daltefen.ipshanghai.ui.mine.dialog.DialogNikeNameFragmentBase
import cn.daltefen.ipshanghai.ui.mine.dialog.DialogProfileFragmentBase
import cn.daltefen.ipshanghai.ui.mine.dialog.DialogSelectPhotoFragment
import cn.daltefen.ipshanghai.utils.FileHelper
import cn.daltefen.ipshanghai.utils.ImageLoader
import cn.daltefen.ipshanghai.utils.PermissionsKt
import cn.daltefen.ipshanghai.utils.imageloader.ImageLoadTarget
import com.gyf.immersionbar.ImmersionBar
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import com.yanzhenjie.album.Album
import imageutils.BitmapSizeUtils
import imageutils.UriPathUtils
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import app.ui.view.ThreadUtils
import titlebar.TitleBarHelper

/**
 * 设置用户信息页面
 */
class SettingUserBodyActivity :
    VBSwipeCompatActivity<ActivitySettingUserBodyBinding>(),
    DialogSelectPhotoFragment.Callback {
    companion object {
        /**
         * Used as the fragment-manager tag for every dialog this screen shows, so all of them
         * share one tag.
         */
        const val TAG = "SettingUserBodyActivity"
    }

    private val controller by lazy {
        UserProfileController()
    }
    private val disposables by lazy {
        CompositeDisposable()
    }
    /**
     * One instance shared by the nickname, bio and contact dialogs and by the avatar upload;
     * whichever calls it triggers refreshUserInfo on this activity.
     */
    private val bodyObserver by lazy {
        BodyRefreshConsumer(this)
    }
    /**
     * MediaStore entry the camera writes into; set by launchCamera and read when request 5001
     * returns, so it stays null unless the Android 10+ camera path ran.
     */
    var imageUri: Uri? = null
    /**
     * Taken from the PUBLISH_ACTIVITY extra; only the value 1 opens the contact dialog
     * automatically, and a missing extra gives 0, which does nothing.
     */
    private var publishSource: Int = 0



    override fun getLayoutResId(): Int {
        return R.layout.activity_setting_user_body
    }

    /**
     * Setup runs in this order: status bar, source extra, title bar, click handlers, initial
     * refresh, then the optional delayed auto-click.
     */
    override fun onSaveState(savedInstanceState: Bundle?) {
        //沉浸式状态栏工具条
        ImmersionBar.with(this, false).apply {
            fitsSystemWindows(true)
            statusBarColor(R.color.status_bar_bg)
            statusBarDarkFont(true)
            init()
        }
        //获取跳转来源
        publishSource = intent?.getIntExtra("PUBLISH_ACTIVITY", 0) ?: 0
        // When the binding is null, every step below is skipped, including the initial refresh and
        // the auto-click.
        binding?.let { binding ->
            //工具条
            TitleBarHelper(binding.actionBarBinding.root).apply {
                setTitleText(getString(R.string.edit_profile_title))
                setOnBackClickListener {
                    //返回
                    finish()
                }
                setBackVisible(true)
            }
            //头像点击
            binding.photoContainer.setOnClickListener {
                val fragment = DialogSelectPhotoFragment.create()
                fragment.show(
                    supportFragmentManager,
                    TAG
                )
                // The listener is attached right after show() is queued; the dialog reports
                // choices back to this activity through the Callback interface it implements.
                fragment.setCallback(this)
            }
            //昵称点击
            binding.nickNameText.setOnClickListener {
                // Each text dialog is seeded with the field's currently displayed text (already
                // parsed from HTML), and saving reloads all fields from the store through
                // bodyObserver.
                DialogNikeNameFragmentBase.newInstance(binding.nickNameText.text.toString())
                    .setSaveConsumer(bodyObserver)
                    .show(
                        supportFragmentManager,
                        TAG
                    )
            }
            //简介
            binding.profileText.setOnClickListener {
                DialogProfileFragmentBase.create(binding.profileText.text.toString())
                    .withSaveCallback(bodyObserver)
                    .show(
                        supportFragmentManager,
                        TAG
                    )
            }
            //联系方式
            binding.phoneDescText.setOnClickListener {
                DialogContactFragmentBase.newInstance(binding.phoneDescText.text.toString())
                    .setSaveConsumer(bodyObserver)
                    .show(
                        supportFragmentManager,
                        TAG
                    )
            }
            //用户信息刷新
            refreshUserInfo()
            //自动点击
            if (publishSource == 1) {
                // Runs 500 ms later on the main thread, tied to this activity, and clicks the
                // contact field so its dialog opens without a tap.
                ThreadUtils.runOnMainThreadDelayed(this, 500L) {
                    binding.phoneDescText.callOnClick()
                }
            }
        }
    }

    /**
     * On permission, Android 10 (Q) and above use the system camera with a MediaStore target that
     * returns under request 5001. Older versions use Album's camera, whose file path result goes
     * straight to startCrop. A refusal only shows a toast.
     */
    override fun onTakePhoto() {
        //相机权限请求
        PermissionsKt.requestPermissions(this, "2") { success ->
            if (success) {
                //拍照获取图片返回，android10以上crop 功能使用
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    launchCamera()
                } else {
                    Album.camera(this)
                        .image()
                        .onResult { result ->
                            val uri = Uri.fromFile(File(result))
                            startCrop(uri)
                        }
                        .start()
                }
            } else {
                ToastUtils.show("请前往APP设置开启相机访问权限")
            }
        }
    }

    /**
     * Does nothing if no app handles ACTION_IMAGE_CAPTURE or if createImageUri returns null.
     * Otherwise the camera writes the full image to imageUri.
     */
    private fun launchCamera() {
        val intentCamera = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (intentCamera.resolveActivity(packageManager) != null) {
            imageUri = createImageUri()
            if (imageUri != null) {
                intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
                // Lets the camera app write into the content URI this app created.
                intentCamera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                startActivityForResult(intentCamera, 5001)
            }
        }
    }

    /**
     * Inserts an empty row into external images when storage is mounted, else into internal
     * images. The returned content URI, or null if the insert fails, is the file the camera fills.
     */
    private fun createImageUri(): Uri? {
        val externalStorageState = Environment.getExternalStorageState()
        return if (externalStorageState == Environment.MEDIA_MOUNTED) {
            contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                ContentValues()
            )
        } else {
            contentResolver.insert(
                MediaStore.Images.Media.INTERNAL_CONTENT_URI,
                ContentValues()
            )
        }
    }

    /**
     * Opens UCrop on the source with a 1:1 ratio, writing a JPEG at quality 100 into the temp
     * directory. The result comes back in onActivityResult under UCrop.REQUEST_CROP.
     */
    fun startCrop(uri: Uri) {
        val options = UCrop.Options().apply {
            setToolbarColor(resources.getColor(R.color.crop_toolbar_bg))
            setStatusBarColor(resources.getColor(R.color.crop_toolbar_bg))
            setToolbarWidgetColor(
                ContextCompat.getColor(
                    this@SettingUserBodyActivity,
                    R.color.crop_toolbar_widget
                )
            )
            setHideBottomControls(true)
            setCompressionFormat(Bitmap.CompressFormat.JPEG)
            setCompressionQuality(100)
            setMaxScaleMultiplier(100f)
            // A fixed, non-free-style frame combined with withAspectRatio(1f, 1f) makes the crop
            // square.
            setFreeStyleCropEnabled(false)
            setShowCropFrame(false)
            // Caps the decoded bitmap at half of BitmapSizeUtils.getMaxSize() using integer
            // division; for example, 4096 gives 2048 and 4095 gives 2047.
            setMaxBitmapSize(BitmapSizeUtils.getMaxSize() / 2)
            setAllowedGestures(
                UCropActivity.NONE,
                UCropActivity.NONE,
                UCropActivity.ALL
            )
        }
        UCrop.of(
            uri,
            Uri.fromFile(
                File(FileHelper.getTempDirectory(), "${System.currentTimeMillis()}.jpg")
            )
        )
            .withAspectRatio(1f, 1f)
            .withOptions(options)
            .start(this)
    }

    /**
     * Returns silently if the store holds no user body. Text fields are parsed as HTML in legacy
     * mode, so stored markup is rendered and a null field shows as empty. The avatar load reports
     * progress to ImageLoadCallback.
     */
    fun refreshUserInfo() {
        val userInfo = UserBodyDataStore.getUserBody() ?: return
        binding?.let { binding ->
            //用户信息刷新
            binding.nickNameText.text =
                HtmlCompat.fromHtml(userInfo.nickName ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
            binding.profileText.text =
                HtmlCompat.fromHtml(userInfo.profile ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
            binding.phoneDescText.text = HtmlCompat.fromHtml(
                userInfo.contactInfo ?: "",
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
            //头像
            ImageLoader.loadWithCallback(
                userInfo.headImg,
                binding.mImgAccountPhoto,
                ImageLoadCallback(binding)
            )
        }
    }

    /**
     * Any non-OK result, including a cancel, is ignored for every request code, so a cancelled
     * pick, camera or crop leaves the avatar unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Activity.RESULT_OK != resultCode) {
            return
        }
        when (requestCode) {
            //相册选择返回
            2 -> {
                // Request code 2 returns the picked image as the intent's data URI; without one,
                // nothing happens.
                val uri = data?.data
                if (uri != null) {
                    //android10以上crop 功能使用
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        startCrop(uri)
                    } else {
                        // Below Android 10 the content URI is resolved to a filesystem path and
                        // wrapped as a file URI; an empty or null path starts no crop.
                        val path = UriPathUtils.getPath(this, uri)
                        if (!TextUtils.isEmpty(path)) {
                            val cropFile = Uri.fromFile(File(path))
                            startCrop(cropFile)
                        }
                    }
                }
            }

            //裁剪返回
            UCrop.REQUEST_CROP -> {
                data?.let {
                    // The nullable crop output is handed to uploadImage unchanged.
                    val resultUri = UCrop.getOutput(it)
                    uploadImage(resultUri)
                }
            }

            //拍照返回
            5001 -> {
                // Depends on imageUri set by launchCamera before the camera started; if it is
                // null, no crop starts.
                imageUri?.also {
                    startCrop(it)
                }
            }
        }
    }

    private fun uploadImage(uri: Uri?) {
        // bodyObserver refreshes the fields whenever the controller invokes it, and UploadCallback
        // shows any message the controller returns.
        controller.uploadHeadImage(uri, bodyObserver, UploadCallback())
    }

    override fun getGenericClass(): Class<ActivitySettingUserBodyBinding> {
        return ActivitySettingUserBodyBinding::class.java
    }

    /**
     * Shows the first argument as a toast when it is non-null; the Boolean is not read.
     */
    private class UploadCallback : Consumer2<String?, Boolean?> {
        override fun accept(t1: String?, t2: Boolean?) {
            t1?.let {
                ToastUtils.show(it)
            }
        }
    }

    /**
     * Holds the binding rather than the activity. onStart shows a spinning indicator and text over
     * the avatar, and both success and failure hide them again.
     */
    private class ImageLoadCallback(
        private val binding: ActivitySettingUserBodyBinding
    ) : ImageLoadTarget.Callback {
        override fun onSuccess() {
            binding.apply {
                rotationImage.visibility = View.GONE
                backgroundText.visibility = View.GONE
            }
        }

        override fun onStart() {
            binding.apply {
                // Each onStart creates a new animator that repeats indefinitely (repeatCount -1),
                // turning 0 to 360 degrees every 500 ms; hiding the view is what takes it off
                // screen.
                ObjectAnimator.ofFloat(rotationImage, "rotation", 0f, 360f).apply {
                    interpolator = AccelerateInterpolator()
                    duration = 500
                    repeatCount = -1
                    start()
                }
                rotationImage.visibility = View.VISIBLE
                backgroundText.visibility = View.VISIBLE
            }
        }

        override fun onFailure() {
            binding.apply {
                rotationImage.visibility = View.GONE
                backgroundText.visibility = View.GONE
            }
        }
    }

    private class BodyRefreshConsumer(private val activity: SettingUserBodyActivity) :
        Consumer1<UserBody?> {
        /**
         * Ignores the passed body and re-reads UserBodyDataStore, so the store must already hold
         * the update when accept runs.
         */
        override fun accept(t: UserBody?) {
            activity.refreshUserInfo()
        }
    }
}
