/*
 * Handles the video slot of a publish screen: it picks a video, uploads it, extracts and uploads a
 * cover frame, and reports whether the form may be submitted. The picker result arrives as a
 * VideoPathEvent on the default EventBus, which is registered only between onShow and onHide.
 * selectVideo then shows the thumbnail, starts the video upload and starts cover extraction. Video
 * upload callbacks write uploadState and cover callbacks write coverState, and isBusy reads both,
 * passing only once each is 1. fillParams copies the uploaded video and cover data into the
 * request, and bindMaterial replays the success callbacks to restore saved material.
 */
package cn.daltefen.ipshanghai.ui.publish.cell.video

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.MediaStore

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.collection.ArrayMap

import cn.bratetia.android.logger.Logger
import cn.bratetia.android.toast.ToastUtils
import cn.bratetia.android.util.AppUtils
import cn.bratetia.android.util.PermissionUtils
import cn.daltefen.ipshanghai.data.MaterialBody
import cn.daltefen.ipshanghai.data.PictureExtraInfo
import cn.daltefen.ipshanghai.data.UploadVideoParam
import cn.daltefen.ipshanghai.data.VideoExtraInfo
import cn.daltefen.ipshanghai.data.VideoPathEvent
import cn.daltefen.ipshanghai.databinding.ActivityPublishBinding
import cn.daltefen.ipshanghai.ui.dialog.SubmitDialogFragment
import cn.daltefen.ipshanghai.ui.publish.ModelStore
import cn.daltefen.ipshanghai.ui.publish.OssImageUploader
import cn.daltefen.ipshanghai.ui.publish.VideoPickerActivity
import cn.daltefen.ipshanghai.ui.publish.VideoUploadService
import cn.daltefen.ipshanghai.ui.publish.cell.PublishCell
import cn.daltefen.ipshanghai.ui.publish.cell.Availability
import cn.daltefen.ipshanghai.ui.publish.dialog.ChangeCoverDialogFragment
import cn.daltefen.ipshanghai.ui.publish.dialog.VideoPreviewDialogFragment
import cn.daltefen.ipshanghai.ui.publish.view.progress.UploadProgressView
import cn.daltefen.ipshanghai.utils.click.ClickFilter
import cn.daltefen.ipshanghai.utils.getStoragePermissions
import cn.daltefen.ipshanghai.utils.requestPermissions

import com.bumptech.glide.Glide

import app.editstate.SelectCoverState
import app.publish.state.PublishViewController
import app.publish.state.SelectedVideoState

import event.PublishEvent

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * One instance serves as the listener for video upload, cover choice, image upload and submit
 * dialog callbacks, so all of them write the same state fields.
 */
class SelectVideoCell(rootView: ActivityPublishBinding) : PublishCell, VideoUploadService.VideoUploadListener,
    ChangeCoverDialogFragment.OnCoverSelectedListener, OssImageUploader.ImageUploadListener,
    SubmitDialogFragment.SubmitListener, Availability {
    var binding: ActivityPublishBinding = rootView
    private val disposables = CompositeDisposable()
    private val contextLazy: Context by lazy { binding.root.context }
    /**
     * Created on first use through the presenter getter; initPresenter in init gives it a client
     * and this listener before any upload starts.
     */
    private val presenterLazy by lazy { VideoUploadService() }
    private val mediaHelperLazy by lazy { PublishViewController(binding) }
    private val progressViewLazy by lazy { UploadProgressView(binding) }

    // 封面
    private var coverInfo: PictureExtraInfo? = null

    // 封面是否剪裁过
    private var coverCut = false

    // 视频
    private var videoInfo: VideoExtraInfo? = null

    // 上传+发布状态
    private  var uploadState = 0   // 0: uploading, 1: success, 2: failure
    /**
     * Uses the same codes as uploadState. It starts at 0, so once a video is selected isBusy waits
     * until a cover callback reports 1 or 2.
     */
    private  var coverState = 0


    // 视频上传弹框
    private var submitDialog: SubmitDialogFragment? = null

    /**
     * Gets frames of the uploaded video in onUploadSuccess and is released in onHide.
     */
    private val scheduleLabel = ScheduleVideoRecommendLabel()

    /**
     * resetState runs after the presenter is set up because it calls stopUpload on it; it also
     * publishes selectVideo = false so the form starts without a video.
     */
    override fun init() {
        initPresenter()
        resetState()
        bindClicks()
    }

    override fun onShow() {
        registerEventBus()
    }

    /**
     * clear disposes a pending cover extraction but keeps the CompositeDisposable usable after the
     * cell is shown again.
     */
    override fun onHide() {
        unregisterEventBus()
        disposables.clear()
        presenter.cancel()
        scheduleLabel.release()
    }

    /**
     * Returns true while submission must wait and tells the user why. Example: uploadState 1 and
     * coverState 2 skips the first when, shows the cover failure toast and returns true. While the
     * video is still uploading, it opens a SubmitDialogFragment that onUploadProgress feeds and
     * onUploadSuccess dismisses.
     */
    override fun isBusy(): Boolean {
        if (PublishCell.getState()?.selectVideo != true) return false
        when (uploadState) {
            0 -> {
                (context as AppCompatActivity).supportFragmentManager.let {
                    submitDialog = SubmitDialogFragment.create()
                    submitDialog?.setListener(this)
                    submitDialog?.showIn(it)
                }
                return true
            }
            2 -> {
                ToastUtils.show("视频上传失败，请重试")
                return true
            }
        }

        when (coverState) {
            0 -> {
                ToastUtils.show("正在上传封面")
                return true
            }
            2 -> {
                ToastUtils.show("封面上传失败，请更换封面")
                return true
            }
            else -> {
                return false
            }
        }
    }

    /**
     * Writes only when a video is selected. coverInfo stays null until onSuccess runs, so an
     * earlier call puts null for all three cover entries.
     */
    override fun fillParams(params: ArrayMap<String, Any>) {
        PublishCell.takeIf { it.getState()?.selectVideo == true }?.let {
            it.extractMaterialParams(params).apply {
                put("videoExtraInfo", videoInfo)
                put("coverWidth", coverInfo?.imageWidth)
                put("coverHeight", coverInfo?.imageHeight)
                put("coverUrl", coverInfo?.originSrc)
                put("coverHasCut", coverCut)
            }
        }
    }

    override fun isChecked(): Boolean {
        return PublishCell.getState()?.hasAnySelection() == true
    }

    private fun bindClicks() {
        binding.video.setOnClickListener {
            // The dialog callback runs with the grant result; a granted permission opens the
            // picker, whose result comes back later through selectVideo.
            requestPermissions(context as Activity, "3") { isGranted ->
                if (isGranted) {
                    context.startActivity(Intent(context, VideoPickerActivity::class.java))
                } else {
                    // A permanently denied permission can no longer be asked for, so the user is
                    // sent to system settings instead of getting a toast.
                    if (PermissionUtils.isAnyPermanentlyDenied(context, *getStoragePermissions())) {
                        AlertDialog.Builder(context).setTitle("无法访问您的相册")
                            .setMessage("请前往系统设置打开读取手机存储权限")
                            .setPositiveButton("设置", DialogInterface.OnClickListener { _, _ ->
                                AppUtils.startActivity(AppUtils.getSettingsIntent())
                            })
                            .setNegativeButton("取消", null).show()
                    } else {
                        ToastUtils.show("无法访问您的相册")
                    }
                }
            }
        }
        // Drops the current video and its upload, then posts SetTags with a single empty entry.
        binding.videoCoverClose.setOnClickListener {
            presenter.stopUpload()
            resetState()
            PublishCell.postEvent(PublishEvent.SetTags(
                listOf("")
            ))
        }
        // Before the upload succeeds videoInfo is null, so the preview gets an empty string.
        binding.previewVideo.setOnClickListener {
            (context as AppCompatActivity).supportFragmentManager.let { fm ->
                VideoPreviewDialogFragment.newInstance(videoInfo?.fileUrl ?: "").show(fm)
            }
        }
        // The rapid-click filter stops stacked dialogs; the cover editor opens only after
        // onUploadSuccess has set videoInfo with a playUrl.
        binding.editCover.setOnClickListener {
            if (ClickFilter.isRapidClick(it)) return@setOnClickListener
            videoInfo?.playUrl?.let { url ->
                (context as AppCompatActivity).supportFragmentManager.let { fm ->
                    ChangeCoverDialogFragment.newInstance(source = url, cover = coverInfo?.url ?: "")
                        .setListener(this).show(fm)
                }
            }
        }
    }

    private fun initPresenter() = presenter.let {
        it.createClient()
        it.setListener(this@SelectVideoCell)
    }

    /**
     * These getters only pass through to the lazy delegates above.
     */
    private val context: Context get() = contextLazy
    private val presenter get() = presenterLazy
    private val mediaHelper get() = mediaHelperLazy
    private val progressView get() = progressViewLazy

    private fun registerEventBus() = EventBus.getDefault().register(this)

    /**
     * Delivered on the main thread, so the handler updates views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun selectVideo(event: VideoPathEvent) {
        // The !! uses in uploadVideo and below depend on this check of path, name and uri.
        if (event.info.path.isNullOrEmpty() || event.info.name.isNullOrEmpty() || event.info.uri == null) {
            ToastUtils.show("数据异常")
            return
        }
        PublishCell.ensureState()
        // decodeFile returns null when the thumbnail cannot be decoded, so a bad thumb path stops
        // here.
        val bitmap = BitmapFactory.decodeFile(event.info.thumb)
        if (bitmap == null) {
            ToastUtils.show("数据异常")
            return
        }
        showCover(bitmap)
        uploadVideo(event)
        // The cover size comes from the decoded thumbnail, not from the video's own width and
        // height.
        extractCover(event.info.uri!!, bitmap.width, bitmap.height)
    }

    private fun uploadVideo(event: VideoPathEvent) {
        val param = UploadVideoParam(
            localPath = event.info.path!!,
            fileName = event.info.name!!,
            title = event.info.name!!,
            desc = event.info.name!!,
            width = event.info.width,
            height = event.info.height
        )
        // Set before starting so isBusy treats the new video as in progress, even after an
        // earlier failure.
        uploadState = 0
        presenter.startUpload(
            data = param
        )
    }

    /**
     * Takes Any? so Glide can load both the Bitmap from selectVideo and the URL string from
     * bindMaterial.
     */
    private fun showCover(bitmap: Any?) {
        Glide.with(binding.videoCover)
            .load(bitmap)
            .into(binding.videoCover)
        mediaHelper.setCurrentState(SelectedVideoState())
        mediaHelper.applyState()
        notifyEditState(true)
    }

    private fun unregisterEventBus() = EventBus.getDefault().unregister(this)

    /**
     * Clears the views and fields and marks no video selected. uploadState, coverState and
     * coverCut keep their values.
     */
    private fun resetState() {
        presenter.stopUpload()
        binding.videoCover.setImageBitmap(null)
        mediaHelper.showMediaViews()
        coverInfo = null
        videoInfo = null
        notifyEditState(false)
    }

    /**
     * Sets selectVideo on the shared SelectCoverState (a null current value passes through
     * unchanged), then posts PublishEvent.Reset on the default bus.
     */
    private fun notifyEditState(hasVideo: Boolean) {
        ModelStore.instance.getSubject(SelectCoverState::class.java)
            .update {
                it?.selectVideo = hasVideo
                it
            }
        EventBus.getDefault().post(PublishEvent.Reset)
    }

    /**
     * A cover picked by the user is shown at once from the local uri; coverInfo is replaced only
     * when the upload succeeds.
     */
    override fun onCoverSelected(uri: Uri, width: Int, height: Int) {
        coverCut = true
        binding.videoCover.setImageURI(uri)
        uploadCover(uri, width, height)
    }

    /**
     * Shared by a failed cover upload and a failed frame extraction, so both leave coverState at 2
     * until a new cover is uploaded.
     */
    override fun onFailure() {
        ToastUtils.show("封面上传失败，请更换封面")
        coverState = 2
    }

    override fun onSuccess(result: PictureExtraInfo) {
        coverInfo = result
        coverState = 1
    }

    /**
     * 提取封面图
     *
     * @param uri 视频uri
     */
    private fun extractCover(uri: Uri, width: Int, height: Int) {
        // Emits one content Uri: it grabs a frame of the video, saves it into MediaStore images
        // and parses the returned string. The work runs on the io scheduler and the result arrives
        // on the main thread. An exception thrown inside, for example by setDataSource, goes to
        // the error callback, and finally releases the retriever in both cases.
        val extractCover = Observable.create { observer ->
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(context, uri)
                observer.onNext(
                    Uri.parse(
                        MediaStore.Images.Media.insertImage(
                            context.contentResolver,
                            retriever.frameAtTime,
                            "${System.currentTimeMillis()}" + "_ipshanghai",
                            null
                        )
                    )
                )
            } finally {
                retriever.release()
            }
            observer.onComplete()
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

        val subscribe = extractCover.subscribe(
            { uploadCover(it, width, height) },
            { onFailure() }  // 封面上传失败
        )
        // Kept so onHide can cancel an extraction that has not finished yet.
        disposables.add(subscribe)
    }

    private fun uploadCover(uri: Uri, width: Int, height: Int) {
        // Set back to 0 before each upload so isBusy waits for this cover, even after an earlier
        // failure.
        coverState = 0
        OssImageUploader.uploadImage(uri, width, height, this)
    }

    /**
     * Progress of the cover image upload is not shown.
     */
    override fun onProgress(progress: Int) {}

    /**
     * Switches an open submit dialog back to its submitting view.
     */
    override fun onRetry() {
        submitDialog?.showSubmitting()
    }

    /**
     * State 2 makes isBusy show the failure toast instead of the progress dialog until a new video
     * is uploaded.
     */
    override fun onUploadError() {
        uploadState = 2
        Logger.log("publish onUploadFailure")
        progressView.showUploadFailure()
        ToastUtils.show("视频上传失败，请重试")
        submitDialog?.dismiss()
    }

    /**
     * Dismiss is posted only when a submit dialog was open, because it sits inside the null-safe
     * apply.
     */
    override fun onUploadSuccess(videoInfo: VideoExtraInfo) {
        uploadState = 1
        this.videoInfo = videoInfo
        progressView.resetProgress()
        submitDialog?.apply {
            dismiss()
            PublishCell.postEvent(PublishEvent.Dismiss)
        }
        scheduleLabel.loadFrames(context, videoInfo.fileUrl)
    }

    /**
     * Progress goes to the inline progress view and, if it is open, to the submit dialog.
     */
    override fun onUploadProgress(progress: Int) {
        submitDialog?.updateProgress(progress)
        progressView.updateProgress(progress)
    }

    override fun onReceiveEvent(event: PublishEvent) {}

    /**
     * Restores existing material without uploading: the callbacks set both states to 1, so
     * isBusy lets it pass. Missing cover sizes become 0.
     */
    override fun bindMaterial(data: MaterialBody) {
        // Restores only when type is 1 and videoExtraInfo is present; anything else leaves the
        // cell unchanged.
        if (data.type == 1 && data.videoExtraInfo != null) {
            coverCut = true
            val coverUrl = data.coverUrl ?: ""
            val info = PictureExtraInfo(
                imageWidth = data.coverWidth ?: 0,
                imageHeight = data.coverHeight ?: 0,
                originSrc = coverUrl,
                url = coverUrl,
            )
            showCover(coverUrl)
            onSuccess(info)
            // The !! is backed by the null check above. With no submit dialog open, this stores
            // the info, resets progress and loads the label frames.
            onUploadSuccess(videoInfo = data.videoExtraInfo!!)
        }
    }

    /**
     * Clearing the reference keeps later progress, retry and error callbacks away from a closed
     * dialog; isBusy creates a new one when needed.
     */
    override fun onDismissed() {
        submitDialog = null
    }
}
