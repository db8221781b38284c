/*
 * Pulls six evenly spaced frames from a video, saves them to the media store, and uploads them one
 * at a time to OSS. It then posts the collected object keys as a PublishEvent. loadFrames runs
 * extraction on the IO scheduler and hands the URI list to uploadImages on the main thread,
 * releasing the retriever on both success and error. uploadImages calls itself again from each
 * success callback, so only one upload is in flight and held in uploadTask. release cancels that
 * task and disposes the composite, and anything later added to a disposed CompositeDisposable is
 * disposed at once.
 */
package cn.daltefen.ipshanghai.ui.publish.cell.video

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.MediaStore
import cn.bratetia.android.logger.Logger
import cn.bratetia.android.util.AppUtils
import cn.daltefen.ipshanghai.ui.publish.OssImageUploader
import cn.daltefen.ipshanghai.ui.publish.cell.PublishCell
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import event.PublishEvent
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * @des 日程推荐标识
 */
class ScheduleVideoRecommendLabel {

    private var uploadTask: OSSAsyncTask<*>? = null
    /**
     * Holds object keys in upload order. It is cleared at the start of each loadFrames call and
     * posted once the URI list runs out.
     */
    private val uploadedKeys = ArrayList<String>()

    private val disposables = CompositeDisposable()
    /**
     * Adds the subscription to disposables so that release can dispose it.
     */
    private fun Disposable.addDisposable(): Disposable {
        disposables.add(this)
        return this
    }

    /**
     * 加载封面图
     */
    fun loadFrames(
        context: Context,
        fileUrl: String
    ) {
        uploadedKeys.clear()
        // Created outside the observable so both subscribe callbacks can release it.
        val retriever: MediaMetadataRetriever = MediaMetadataRetriever()
        Observable.create<ArrayList<Uri>> {
            extractFrames(retriever, fileUrl, context, it)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                retriever.release()
                uploadImages(it)
            }, {
                retriever.release()
            })
            .addDisposable()
    }

    fun release() {
        uploadTask?.cancel()
        disposables.dispose()
    }

    /**
     * 获取样图
     */
    private fun extractFrames(
        retriever: MediaMetadataRetriever,
        fileUrl: String,
        context: Context,
        emitter: ObservableEmitter<ArrayList<Uri>>,
    ) {
        retriever.setDataSource(fileUrl, HashMap())
        // 以规范的单位为毫秒
        val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        // Duration is in milliseconds, so multiplying by 1000 gives microseconds, split into six
        // steps. For example, 12000 ms gives 2,000,000 µs per step, so frames come from 0, 2, 4,
        // 6, 8 and 10 seconds. A missing duration gives 0, so every frame request asks for time 0.
        val totalTime = (duration?.toLong() ?: 0L) * 1000 / 6
        val uriArrayList = ArrayList<Uri>()
        // 将视频等分成6分，生成6张缩略图
        for (i in 0..5) {
            val bitmap = getFrameAt((i * totalTime), retriever)
            // Frames that cannot be read are skipped, so the list can hold fewer than six URIs.
            if (bitmap != null) {
                uriArrayList.add(
                    Uri.parse(
                        MediaStore.Images.Media.insertImage(
                            context.contentResolver, bitmap,
                            System.currentTimeMillis().toString() + "_ipshanghai", null
                        )
                    )
                )
            }
        }
        // Emits a single list and then completes, so the subscribe success callback runs once.
        emitter.onNext(uriArrayList)
        emitter.onComplete()
    }

    /**
     * 获取视频某个时间的关键帧图像。
     *
     * @param time 获取某个时间的帧。
     * @return 返回获取的帧图片。
     */
    private fun getFrameAt(time: Long, retriever: MediaMetadataRetriever): Bitmap? {
        return try {
            //当getFrameAtTime()未找到指定的位置时，其参数为OPTION_CLOSEST_SYNC，返回值为null
            retriever.getFrameAtTime(
                time // 参数单位是微秒
            )
        } catch (e: Exception) {
            // Any retriever exception becomes a skipped frame instead of failing the whole
            // extraction.
            null
        }
    }

    /**
     * 上传封面图
     */
    private fun uploadImages(uris: ArrayList<Uri>) {
        // Removes the head from the caller's list itself, and each recursive call continues from
        // that shortened list.
        val put = OssImageUploader.buildPutRequest(uris.removeFirst())
        // Cancels any earlier task before replacing the reference. If getOssClient returns null,
        // no upload starts and uploadTask becomes null.
        uploadTask?.cancel()
        uploadTask = OssImageUploader.getOssClient()?.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest?, PutObjectResult?> {
            override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                request?.getUploadUri()?.let {
                    try {
                        // Deletes the URI from getUploadUri, if any, through the app content
                        // resolver, and ignores any error.
                        AppUtils.getApp().contentResolver.delete(it, null, null)
                    } catch (e: Exception) {
                    }
                }
                // A null request records an empty key, so there is still one entry per completed
                // upload.
                uploadedKeys.add(request?.objectKey ?: "")
                if (uris.isNotEmpty()) {
                    uploadImages(uris)
                } else {
                    PublishCell.postEvent(PublishEvent.UploadedKeys(uploadedKeys))
                }
            }

            override fun onFailure(
                request: PutObjectRequest?,
                e: ClientException?,
                s: ServiceException?,
            ) {
                // A failure only logs: the remaining URIs are not uploaded and no UploadedKeys
                // event is posted.
                Logger.log("ScheduleRecommendTag onFailure")
            }
        })
    }
}
