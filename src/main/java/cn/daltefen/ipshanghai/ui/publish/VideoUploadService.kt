/*
 * Uploads one video through the VOD upload SDK, then polls the server until the video is ready.
 * The caller first calls createClient, which makes this object the SDK's callback, then
 * setListener, then startUpload. startUpload fetches an upload token and queues the file. The SDK
 * then calls onUploadStarted to attach the token's auth and address, reports progress, and on
 * success triggers a query every two seconds until the video's mezzanine status is "Normal". Every
 * Rx subscription goes into one CompositeDisposable, so cancel stops the upload and any pending
 * token, timer or info request.
 */
package cn.daltefen.ipshanghai.ui.publish

import app.api.MaterialApi
import app.ui.view.ThreadUtils
import cn.bratetia.android.util.AppUtils
import cn.bratetia.http.exception.HttpException
import cn.daltefen.ipshanghai.data.UploadVideoParam
import cn.daltefen.ipshanghai.data.UploadVodToken
import cn.daltefen.ipshanghai.data.VideoExtraInfo
import cn.daltefen.ipshanghai.data.VideoInfoBody
import cn.daltefen.ipshanghai.utils.ObserverSubscriber
import com.alibaba.sdk.android.vod.upload.VODUploadCallback
import com.alibaba.sdk.android.vod.upload.VODUploadClient
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl
import com.alibaba.sdk.android.vod.upload.common.VodUploadStateType
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo
import com.alibaba.sdk.android.vod.upload.model.VodInfo
import com.alibaba.sdk.android.vod.upload.model.VodUploadResult
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Flowable
import java.util.concurrent.TimeUnit

class VideoUploadService : VODUploadCallback() {

    /**
     * Null until createClient is called. Every use is a safe call, so nothing uploads before then.
     */
    private var uploadClient: VODUploadClient? = null
    private var listener: VideoUploadListener? = null
    /**
     * These values come from the latest startUpload and are read by the SDK and poll callbacks.
     * Their `!!` reads rely on startUpload having set them.
     */
    private var videoParam: UploadVideoParam? = null
    private var uploadToken: UploadVodToken? = null
    private val disposables = CompositeDisposable()

    private fun addDisposable(disposable: Disposable): Disposable {
        disposables.add(disposable)
        return disposable
    }

    fun createClient() {
        uploadClient = VODUploadClientImpl(AppUtils.getApp()).apply {
            // Registers this instance as the SDK callback, so the onUpload* overrides below
            // receive this client's events.
            init(this@VideoUploadService)
        }
    }

    fun setListener(listener: VideoUploadListener) {
        this.listener = listener
    }

    fun startUpload(data: UploadVideoParam) {
        this.videoParam = data
        // The new parameters are stored before any running upload is stopped, so the callbacks
        // that follow read the new data.
        stopUpload()

        val disposable =
            MaterialApi.fetchUploadToken(data.fileName, data.title)
                .subscribe(
                    { token ->
                        if (token != null) {
                            uploadToken = token

                            val videoInfo = VodInfo().apply {
                                setTitle(data.title)
                                setDesc(data.desc)
                            }
                            // The SDK responds to start by calling onUploadStarted, where the
                            // token's credentials are applied to the file.
                            uploadClient?.addFile(data.localPath, videoInfo)
                            uploadClient?.start()
                        } else {
                            // A null token reports an error and no file is queued.
                            listener?.onUploadError()
                        }
                    },
                    {
                        listener?.onUploadError()
                    }
                )
        addDisposable(disposable)
    }

    fun stopUpload() {
        uploadClient?.stop()
    }

    fun cancel() {
        stopUpload()
        // clear disposes every held subscription but keeps the container usable, so a later
        // startUpload can add to it again.
        disposables.clear()
    }

    private class VideoInfoCallback(
        private val service: VideoUploadService,
        private val info: UploadFileInfo?,
        private val result: VodUploadResult?
    ) : ObserverSubscriber<VideoInfoBody>() {
        override fun onSuccess(t: VideoInfoBody?) {
            // Any other status, including a null body, calls onUploadSucceed again to schedule
            // another query two seconds later. This repeats with no limit until the status is
            // "Normal" or a request fails.
            if (t?.mezzanine?.status == "Normal") {
                val duration = t.mezzanine?.duration ?: ""
                val videoExtra = VideoExtraInfo(
                    videoId = service.uploadToken!!.videoId,
                    duration = if (duration.indexOf(".") != -1) {
                        duration.subSequence(0, duration.indexOf("."))
                            .toString()
                            .toInt()
                    } else {
                        duration.toInt()
                    },
                    fileUrl = t.mezzanine?.fileURL ?: "",
                    width = service.videoParam!!.width,
                    height = service.videoParam!!.height,
                    name = service.videoParam!!.fileName,
                    playUrl = t.mezzanine?.fileURL ?: ""
                )
                service.listener?.onUploadSuccess(videoExtra)
            } else {
                //需要等待转码完成,这里稍等下再去查询
                service.onUploadSucceed(info, result)
            }
        }

        override fun onError(t: HttpException) {
            service.listener?.onUploadError()
        }
    }

    override fun onUploadSucceed(uploadFileInfo: UploadFileInfo?, vodUploadResult: VodUploadResult?) {
        // The timer fires once after two seconds on the main thread. The info request inside it
        // registers its own disposable through doOnSubscribe, so cancel can stop it too.
        val subscribe = Flowable
            .timer(2, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                MaterialApi.fetchVideoInfo(uploadToken!!.videoId)
                    .doOnSubscribe { addDisposable(it) }
                    .subscribe(VideoInfoCallback(this, uploadFileInfo, vodUploadResult))
            }
        addDisposable(subscribe)
    }

    override fun onUploadFailed(
        uploadFileInfo: UploadFileInfo?,
        s: String?,
        s1: String?
    ) {
        ThreadUtils.runOnMainThread(this) {
            listener?.onUploadError()
        }
    }

    override fun onUploadProgress(uploadFileInfo: UploadFileInfo?, uploadedSize: Long, totalSize: Long) {
        ThreadUtils.runOnMainThread(this) {
            val status = uploadClient?.status
            // Progress is suppressed once the client is stopped, so stopUpload produces no late
            // updates. While running, 3 of 4 MB gives 75.
            if (status != VodUploadStateType.STOPED) {
                val progress = (uploadedSize * 100.0f / totalSize).toInt()
                listener?.onUploadProgress(progress)
            }
        }
    }

    override fun onUploadStarted(uploadFileInfo: UploadFileInfo?) {
        // Gives the SDK the upload auth and address for this file before it transfers, taken from
        // the token fetched in startUpload.
        uploadClient?.setUploadAuthAndAddress(
            uploadFileInfo,
            uploadToken!!.uploadAuth,
            uploadToken!!.uploadAddress
        )
    }

    /**
     * Callbacks for the caller. Success carries the video id, duration, URLs and the dimensions
     * passed to startUpload.
     */
    interface VideoUploadListener {
        /**
         * 上传成功
         */
        fun onUploadSuccess(picInfo: VideoExtraInfo)

        /**
         * 进度
         */
        fun onUploadProgress(progress: Int)

        /**
         * 上传失败
         */
        fun onUploadError()
    }

}
