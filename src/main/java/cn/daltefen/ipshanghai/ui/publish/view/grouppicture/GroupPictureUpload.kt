/*
 * Uploads one local image Uri through the OSS client from OssImageUploader and reports progress,
 * failure or success to one UploadListener on the main thread. The uploading flag is set before
 * the request is built and cleared only on failure. An instance therefore runs one upload at a
 * time and ignores further calls after a success. On success the image is decoded to read its
 * width and height, which go into PictureExtraInfo with the object key and the Uri as text.
 */
package cn.daltefen.ipshanghai.ui.publish.view.grouppicture

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import cn.daltefen.ipshanghai.data.PictureExtraInfo
import cn.daltefen.ipshanghai.ui.publish.OssImageUploader
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import app.ui.view.runOnMainThread

/**
 * 本地图集上传
 */
class GroupPictureUpload(var context: Context) {

    private var task: OSSAsyncTask<*>? = null

    private var uploading = false

    /**
     * 上传回调
     */
    var listener: UploadListener? = null

    fun upload(uri: Uri) {
        // The guard drops repeat calls while a request is running or after one has succeeded.
        if (uploading) return
        uploading = true
        val put = OssImageUploader.buildPutRequest(uri)
        put.progressCallback = object : OSSProgressCallback<PutObjectRequest> {
            override fun onProgress(request: PutObjectRequest?, currentSize: Long, totalSize: Long) {
                if (uploading) {
                    runOnMainThread {
                        // The percentage is the bytes sent over the total bytes, truncated. For
                        // example, 512000 of 2048000 bytes gives 25.
                        listener?.onUploadProgress(uri, (currentSize * 100f / totalSize).toInt())
                    }
                }
            }
        }
        // Any earlier task is cancelled before a new one is started.
        task?.cancel()
        // If getOssClient returns null, task stays null and no completion callback ever arrives.
        task = OssImageUploader.getOssClient()?.asyncPutObject(put, object :
            OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
            override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                // The bitmap is decoded on the callback's thread, before switching to the main
                // thread, only to read its size.
                val bitmap =
                    MediaStore.Images.Media.getBitmap(context.contentResolver, uri)
                runOnMainThread {
                    listener?.onUploadSuccess(
                        PictureExtraInfo(
                            bitmap.width,
                            bitmap.height,
                            request?.objectKey ?: "",
                            "$uri"
                        )
                    )
                }
            }

            override fun onFailure(
                request: PutObjectRequest?,
                e: ClientException?,
                e1: ServiceException?,
            ) {
                // Clearing the flag lets the same instance accept another upload call.
                uploading = false
                runOnMainThread {
                    // A failure is reported only if the task exists and was not cancelled, so a
                    // cancelled or null task stays silent.
                    if (task?.isCanceled == false) {
                        listener?.onUploadFailure(uri)
                    }
                }
            }

        })
    }

    /**
     * The uploader calls all three callbacks through runOnMainThread.
     */
    interface UploadListener {
        fun onUploadProgress(uri: Uri, progress: Int)
        fun onUploadFailure(uri: Uri)

        fun onUploadSuccess(info: PictureExtraInfo)
    }
}
