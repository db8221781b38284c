/*
 * Manages a single cover image on the publish screen, from picking it to uploading it and handing
 * its details to the submit request. A tap on the picker asks for storage permission and opens
 * ImagePickerActivity. The chosen photo comes back as a PhotoPathEvent on EventBus, which shows
 * it, stores it for retry and uploads it through OssImageUploader, with this cell as the listener.
 * The upload callbacks drive the progress view and store the PictureExtraInfo that fillParams
 * later copies into the first material entry. The selectPicture flag of SelectCoverState in
 * ModelStore records whether a cover is shown, and selectPhoto only gets events between onShow and
 * onHide.
 */
package cn.daltefen.ipshanghai.ui.publish.cell

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.provider.MediaStore
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.collection.ArrayMap
import cn.bratetia.android.toast.ToastUtils
import cn.bratetia.android.util.AppUtils
import cn.bratetia.android.util.PermissionUtils
import cn.daltefen.ipshanghai.data.ImageBody
import cn.daltefen.ipshanghai.data.MaterialBody
import cn.daltefen.ipshanghai.data.PhotoPathEvent
import cn.daltefen.ipshanghai.data.PictureExtraInfo
import cn.daltefen.ipshanghai.databinding.ActivityPublishBinding
import cn.daltefen.ipshanghai.ui.publish.ImagePickerActivity
import cn.daltefen.ipshanghai.ui.publish.ModelStore
import cn.daltefen.ipshanghai.ui.publish.OssImageUploader
import cn.daltefen.ipshanghai.ui.publish.dialog.PhotoPreviewDialogFragment
import cn.daltefen.ipshanghai.ui.publish.view.progress.UploadProgressView
import cn.daltefen.ipshanghai.utils.getStoragePermissions
import cn.daltefen.ipshanghai.utils.requestPermissions
import com.bumptech.glide.Glide
import app.editstate.SelectCoverState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import event.PublishEvent
import app.publish.state.PublishViewController
import app.publish.state.SelectedPhotoState
import app.display.ScreenUtils

class ImagePublishCell(rootView: ActivityPublishBinding) : PublishCell,
    OssImageUploader.ImageUploadListener {

    var binding: ActivityPublishBinding = rootView

    /**
     * Used both as a plain Context and cast to Activity and AppCompatActivity, so the binding root
     * must belong to an AppCompatActivity or those casts throw.
     */
    private val context by lazy { binding.root.context }
    private val helper by lazy { PublishViewController(binding) }
    private val progressView by lazy { UploadProgressView(binding) }

    /**
     * The last shown URL or content-uri string; showPreview reads it, and it is null after
     * clearSelection.
     */
    private var imageUrl: String? = null
    /**
     * Set only through onSuccess, either by an upload callback or by bindMaterial, and cleared by
     * clearSelection; fillParams writes null cover fields while it is null.
     */
    private var pictureExtraInfo: PictureExtraInfo? = null

    private fun openPermissionSettings(dialog: DialogInterface, which: Int) {
        AppUtils.startActivity(AppUtils.getSettingsIntent())
    }

    private fun showPreview(view: View) {
        // The preview opens only while selectPicture is true, which showImage sets through
        // updateState(true).
        if (PublishCell.Companion.isSubmitting()) {
            val activity = context as AppCompatActivity
            val fragmentManager = activity.supportFragmentManager
            val dialog = PhotoPreviewDialogFragment.newInstance()
            val images = ArrayList<ImageBody>()
            images.add(ImageBody().apply { src = imageUrl ?: "" })
            dialog.setImagesAndPosition(images)
            dialog.show(fragmentManager)
        }
    }

    private fun clearPhoto(view: View) {
        // The upload is cancelled before the fields are cleared. Listeners then get ImagesChanged
        // with a one-element list holding an empty string, not an empty list.
        OssImageUploader.cancelUpload()
        clearSelection()
        PublishCell.Companion.postEvent(PublishEvent.ImagesChanged(listOf("")))
    }

    private fun registerEventBus() {
        EventBus.getDefault().register(this)
    }

    private fun showImage(imageUrl: String) {
        this.imageUrl = imageUrl
        // The decode size is capped at the screen width by 210dp converted to pixels, whatever the
        // source resolution.
        Glide.with(binding.cover).load(imageUrl)
            .override(
                ScreenUtils.getScreenWidth(context),
                ScreenUtils.dpToPx(210f, context)
            )
            .into(binding.cover)
        // The view controller switches to the selected-photo layout before selectPicture is marked
        // true.
        helper.setCurrentState(SelectedPhotoState())
        helper.applyState()
        updateState(true)
    }

    private fun unregisterEventBus() {
        EventBus.getDefault().unregister(this)
    }

    private fun clearSelection() {
        imageUrl = null
        pictureExtraInfo = null
        binding.cover.setImageBitmap(null)
        helper.showMediaViews()
        updateState(false)
    }

    /**
     * Mutates the stored SelectCoverState in place. If none is stored, the lambda gets null and
     * nothing changes, but ClearAll is still posted on every call.
     */
    private fun updateState(it: Boolean) {
        ModelStore.instance.getSubject(SelectCoverState::class.java).update { state ->
            state?.selectPicture = it
            state
        }
        EventBus.getDefault().post(PublishEvent.ClearAll)
    }

    /**
     * A fresh SelectCoverState replaces any old one, so each onShow starts with both selection
     * flags false.
     */
    private fun resetState() {
        ModelStore.instance.put(SelectCoverState())
        ModelStore.instance.getSubject(SelectCoverState::class.java).update { state ->
            state?.selectPicture = false
            state?.selectGroupPicture = false
            state?.selectGroupPicture = false
            state
        }
    }


    private fun bindClicks() {
        // 选择素材
        binding.pic.setOnClickListener { pickImage(it) }
        binding.cover.setOnClickListener { showPreview(it) }
        // 清空选择
        binding.picCoverClose.setOnClickListener { clearPhoto(it) }

        // 重试
        binding.uploadFailureStr.setOnClickListener { onReselectClick(it) }
    }


    /**
     * Replays the PhotoPathEvent that selectPhoto stored, so the same photo is shown and uploaded
     * again. Nothing happens if no photo was ever chosen.
     */
    private fun onReselectClick(view: View) {
        val model = ModelStore.instance.get(PhotoPathEvent::class.java)
        model?.let { selectPhoto(it) }
    }

    private fun pickImage(view: View) {
        val activity = context as Activity
        // The callback gets true when the permission is granted.
        requestPermissions(activity, "3") { onPermissionResult(it) }
    }

    private fun onPermissionResult(it: Boolean) {
        if (it) {
            // Touches the lateinit group cell in PublishCell, which must already be assigned or
            // this throws.
            PublishCell.Companion.helper.picking = false
            context.startActivity(Intent(context, ImagePickerActivity::class.java))
        } else {
            // Only a permanent denial offers a dialog that leads to the app settings; any other
            // denial just shows a toast.
            if (PermissionUtils.isAnyPermanentlyDenied(context, *getStoragePermissions())) {
                AlertDialog.Builder(context)
                    .setTitle("无法访问您的相册")
                    .setMessage("请前往系统设置打开读取手机存储权限")
                    .setPositiveButton("设置") { di, count -> openPermissionSettings(di, count) }
                    .setNegativeButton("取消", null)
                    .show()
            } else {
                ToastUtils.show("无法访问您的相册")
            }
        }
    }

    // ImageUploadListener 接口
    override fun onSuccess(result: PictureExtraInfo) {
        // Also called from bindMaterial to restore an existing cover without uploading it again.
        progressView.resetProgress()
        this.pictureExtraInfo = result
        PublishCell.Companion.postEvent(PublishEvent.ImagesChanged(listOf(result.originSrc)))
    }

    /**
     * pictureExtraInfo is left unchanged; tapping the failure text retries through
     * onReselectClick.
     */
    override fun onFailure() {
        ToastUtils.show("上传失败")
        progressView.showUploadFailure()
    }


    override fun onProgress(progress: Int) {
        progressView.updateProgress(progress)
    }

    // PublishCell 接口
    override fun isChecked(): Boolean {
        // False when no SelectCoverState is stored.
        return PublishCell.Companion.getState()?.hasAnySelection() == true
    }

    override fun onShow() {
        registerEventBus()
        resetState()
    }

    override fun init() {
        // Clearing first also posts ClearAll through updateState(false), even before any photo is
        // picked.
        clearSelection()
        bindClicks()
    }

    override fun fillParams(param: ArrayMap<String, Any>) {
        // Cover fields are written only while selectPicture is true. They go into the first
        // materialSubmitList entry that the other cells share, cast to allow null values.
        if (PublishCell.Companion.isSubmitting()) {
            val materialSubmitMap =
                PublishCell.Companion.extractMaterialParams(param) as MutableMap<String, Any?>
            materialSubmitMap["pictureExtraInfo"] = pictureExtraInfo
            materialSubmitMap["coverWidth"] = pictureExtraInfo?.imageWidth
            materialSubmitMap["coverHeight"] = pictureExtraInfo?.imageHeight
            materialSubmitMap["coverUrl"] = pictureExtraInfo?.originSrc
        }
    }

    override fun bindMaterial(data: MaterialBody) {
        // Only materials of type 2 with picture info are restored, by showing the image and then
        // treating the info as a finished upload.
        if (data.type == 2) data.pictureExtraInfo?.let { pictureExtraInfo ->
            showImage(pictureExtraInfo.originSrc)
            onSuccess(pictureExtraInfo)
        }
    }

    override fun onReceiveEvent(event: PublishEvent) {

    }

    override fun onHide() {
        unregisterEventBus()
    }

    /**
     * Delivered on the main thread, and only while registered between onShow and onHide.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun selectPhoto(event: PhotoPathEvent) {
        PublishCell.Companion.ensureState()
        // With no uri, the method shows a toast and returns before anything is stored or shown.
        val uri = event.imageInfo.uri ?: return run {
            ToastUtils.show("数据异常")
        }
        // Stored before the upload so that onReselectClick can replay it after a failure.
        ModelStore.instance.put(event)
        val path = uri.toString()
        showImage(path)
        // A zero width or height is filled in by decoding the bitmap, so the uploader always gets
        // measured sizes.
        if (event.imageInfo.width == 0 || event.imageInfo.height == 0) {
            val bitmap =
                MediaStore.Images.Media.getBitmap(context.contentResolver, event.imageInfo.uri)
            event.imageInfo.width = bitmap.width
            event.imageInfo.height = bitmap.height
        }
        OssImageUploader.uploadImage(
            uri,
            event.imageInfo.width,
            event.imageInfo.height,
            this
        )
    }

}
