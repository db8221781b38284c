/*
 * Bottom-sheet menu for the user's photo with four actions, each of which first dismisses the
 * sheet. Taking a photo is handed to the host through the Callback interface. Preview opens
 * ImagePreviewDialogFragment on the stored head image. The album action asks for a permission and
 * then launches a system image picker from the host activity, so that result reaches the activity.
 * startCrop is a separate public entry that opens UCrop on a given image at a fixed 16:9 ratio and
 * delivers the crop result back to this fragment.
 */
package cn.daltefen.ipshanghai.ui.mine.dialog

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import cn.bratetia.android.toast.ToastUtils
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.ImageBody
import cn.daltefen.ipshanghai.data.UserBody
import cn.daltefen.ipshanghai.databinding.DialogFragmentSelectPhotoBinding
import cn.daltefen.ipshanghai.store.UserBodyDataStore
import cn.daltefen.ipshanghai.ui.preview.ImagePreviewDialogFragment
import cn.daltefen.ipshanghai.utils.FileHelper
import cn.daltefen.ipshanghai.utils.PermissionsKt
import com.yalantis.ucrop.UCrop
import io.reactivex.disposables.CompositeDisposable
import callback.Consumer1
import java.io.File

/**
 * 选择图片对话框
 */
class DialogSelectPhotoFragment :
    cn.daltefen.ipshanghai.ui.dialog.base.BottomSheetDialogFragment<DialogFragmentSelectPhotoBinding>() {

    /**
     * Only onCameraClick calls this.
     */
    private var callback: Callback? = null

    private var saveCallback: Consumer1<UserBody>? = null

    private var photoUri: Uri? = null

    /**
     * Host activity kept by openGallery, since the dialog may be detached when the permission result arrives.
     */
    private var galleryHost: Activity? = null
    private val disposables: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    fun withSaveCallback(callback: Consumer1<UserBody>?): DialogSelectPhotoFragment {
        this.saveCallback = callback
        return this
    }

    companion object Factory {

        /**
         * 创建一个对话框
         */
        fun create(): DialogSelectPhotoFragment {
            return DialogSelectPhotoFragment()
        }

    }

    override fun getLayoutResId(): Int =
        R.layout.dialog_fragment_select_photo

    override fun onAfterViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.let { binding ->
            binding.camera.setOnClickListener { onCameraClick(it) }
            binding.lookImage.setOnClickListener { onPreviewClick(it) }
            binding.albumSelect.setOnClickListener { onAlbumClick(it) }
            binding.cancel.setOnClickListener { onCancelClick(it) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if(!disposables.isDisposed){
            disposables.dispose()
        }
    }

    override fun getGenericClass(): Class<DialogFragmentSelectPhotoBinding> =
        DialogFragmentSelectPhotoBinding::class.java

    /**
     * Requires a non-null uri, because the uri!! below throws otherwise. The crop is saved as a
     * full-quality JPEG in the cache directory returned for "UCROP_NAME".
     */
    fun startCrop(uri: Uri?) {
        /**
         * 隐藏底部工具栏
         */
        val options = UCrop.Options()
        options.setHideBottomControls(true)
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG)
        options.setCompressionQuality(100)
        options.setMaxScaleMultiplier(100F)
        /** 比例是否锁定 */
        options.setFreeStyleCropEnabled(false)
        /**裁剪框不需要Dimmed矩阵 */
        options.setShowCropFrame(false)
        /** 限制图片最大尺寸 */
        options.setMaxBitmapSize(bitmap.BitmapSizeUtils.getMaxBitmapSize() / 2)
        options.setAllowedGestures(0, 0, 3)
        // 裁切后输出的图片名称
        val fileName = System.currentTimeMillis().toString() + ".jpg"
        val fileUri = Uri.fromFile(File(FileHelper.getOrCreateCacheDir("UCROP_NAME"), fileName))
        //裁剪页面接受2个参数
        //第一个参数为裁剪对象的URI
        //第二个参数为裁剪后的输出路径URI
        UCrop.of(uri!!, fileUri)
            //设置图片等比例裁剪
            .withAspectRatio(16F, 9F)
            .withOptions(options)
            .start(requireContext(), this)
    }

    fun getCallback(): Callback? {
        return callback
    }

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    /**
     * Inserts an empty row into MediaStore to reserve a target for a capture. It uses the external
     * collection when storage is mounted and the internal one otherwise. insert may return null
     * when no row can be created.
     */
    private fun createImageUri(): Uri? {
        val status = Environment.getExternalStorageState()
        // 判断是否有SD卡,优先使用SD卡存储,当没有SD卡时使用手机存储
        return if (status == Environment.MEDIA_MOUNTED) {
            requireActivity().contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues()
            )
        } else {
            requireActivity().contentResolver.insert(
                MediaStore.Images.Media.INTERNAL_CONTENT_URI, ContentValues()
            )
        }
    }


    /**
     * 监听拍照点击事件
     */
    private fun onCameraClick(view: View) {
        // When no Callback has been set, this only closes the sheet.
        dismiss()
        callback?.onTakePhoto()
    }

    /**
     * 监听查看图片点击事件
     */
    private fun onPreviewClick(view: View) {
        // The preview holds exactly one image, the head image from UserBodyDataStore. With no
        // stored user or head image, its src is an empty string.
        dismiss()
        val preview = ImagePreviewDialogFragment.newInstance()
        val images = arrayListOf<ImageBody>()
        val imageBody = ImageBody()
        val headImg = UserBodyDataStore.getUserBody()?.headImg ?: ""
        imageBody.src = headImg
        images.add(imageBody)
        preview.setImages(images)
        // Uses the parent manager because a child manager would go away with this dismissed
        // dialog.
        val fragmentManager = parentFragmentManager
        preview.showDialog(fragmentManager)
    }

    /**
     * 监听相册选择点击事件
     */
    private fun onAlbumClick(view: View) {
        dismiss()
        openGallery()
    }

    /**
     * 监听取消点击事件
     */
    private fun onCancelClick(view: View) {
        dismiss()
    }


    /**
     * 打开相机
     */
    private fun openCamera() {
        dismiss()
        val takePictureIntent = Intent("android.media.action.IMAGE_CAPTURE")
        if (takePictureIntent.resolveActivity(requireActivity().packageManager) != null) {
            val photoUri: Uri? = createImageUri()
            photoUri?.apply {
                this@DialogSelectPhotoFragment.photoUri = this
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, this)
                takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                startActivityForResult(takePictureIntent, 5001)
            }
        }
    }


    /**
     * 打开相册
     */
    private fun openGallery() {
        galleryHost = requireActivity()
        // The grant or denial arrives later through onPermissionResult.
        PermissionsKt.requestPermissions(
            requireActivity(),
            "3"
        ) { onPermissionResult(it) }
    }

    /**
     * 权限返回结果处理
     */
    private fun onPermissionResult(result: Boolean) {
        if (result) {
            val intent = Intent()
            intent.type = "image/*"
            intent.action = Intent.ACTION_GET_CONTENT
            //隐式Intent调用图片查看应用
            (galleryHost ?: requireActivity()).startActivityForResult(intent, 2)
        } else {
            // On denial nothing is launched; only a toast is shown.
            ToastUtils.showToast("请前往APP设置开启相册和视频访问权限")
        }
    }

    /**
     * Implemented by the host to run the camera capture when the take-photo action is chosen.
     */
    interface Callback {
        fun onTakePhoto()
    }

}
