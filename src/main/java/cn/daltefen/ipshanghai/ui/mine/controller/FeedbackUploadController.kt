/*
 * Submits user feedback, made of text and optional pictures. Pictures go to OSS first, and the
 * text is then posted together with the uploaded object keys. Without pictures, the feedback is
 * posted at once. With pictures, an OSS token is fetched and a client is built from it; the
 * pictures are then uploaded one at a time, each taken from the head of picList, and every success
 * records its object key and starts the next upload. The upload that empties the list triggers
 * postFeedback. Every run starts with reset, so a new submission abandons any in-flight upload and
 * clears the earlier keys.
 */
package cn.daltefen.ipshanghai.ui.mine.controller

import android.net.Uri
import android.os.Build
import androidx.lifecycle.Lifecycle
import app.api.ContentApi
import app.ui.view.runOnMainThread
import cn.bratetia.android.toast.ToastUtils
import cn.bratetia.android.util.AppUtils
import cn.bratetia.http.exception.HttpException
import cn.daltefen.ipshanghai.data.OssToken
import cn.daltefen.ipshanghai.ui.controller.BaseController
import cn.daltefen.ipshanghai.utils.ObserverSubscriber
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.ObjectMetadata
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest
import com.alibaba.sdk.android.oss.model.ResumableUploadResult
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken
import request.RequestParams
import java.util.ArrayList
import java.util.HashMap

/**
 * Results are delivered through the callback set by setCallback: onPicUploaded as pictures finish,
 * then onSubmitSuccess or onSubmitError.
 */
class FeedbackUploadController(lifecycle: Lifecycle?) : BaseController(lifecycle) {
    interface UploadCallback {
        fun onPicUploaded(posInList: Int)
        fun onSubmitSuccess()
        fun onSubmitError()
    }

    private var callback: UploadCallback? = null

    /**
     * This is the caller's own list, which is consumed: each upload removes its picture from the
     * head.
     */
    private var picList: ArrayList<String>? = null

    private var uploadTask: OSSAsyncTask<*>? = null
    private var ossClient: OSSClient? = null
    private var ossToken: OssToken? = null
    /**
     * Filled in upload order and sent as the ossFile entries of the feedback request.
     */
    private val uploadedObjectKeys = arrayListOf<String>()
    private var content: String? = null
    private var totalSize = 0L

    /**
     * 0 means no material; it is sent as an empty string.
     */
    var materialId: Long = 0L
    var feedbackType: Int = 1

    private class OssCredentialProvider(
        private val token: OssToken
    ) :
        OSSFederationCredentialProvider() {
        /**
         * Maps the fetched token's credentials onto the SDK's federation token; when credentials
         * is null, every field passes through as null.
         */
        override fun getFederationToken(): OSSFederationToken {
            return OSSFederationToken(
                token.credentials?.accessKeyId,
                token.credentials?.accessKeySecret,
                token.credentials?.securityToken,
                token.credentials?.expiration
            )
        }
    }

    /**
     * Registering the subscription as a disposable lets reset cancel a pending token request.
     */
    private fun requestOssToken(callback: ObserverSubscriber<OssToken>) {
        ContentApi.fetchOssToken()
            .doOnSubscribe { it.addDisposable() }
            .subscribe(callback)
    }

    private fun createOssClient(tokenBean: OssToken) {
        val credentialProvider = OssCredentialProvider(tokenBean)
        val conf = ClientConfiguration()
        // Connections and sockets time out after 10 s. Only one request runs at a time, and each
        // failed request is retried up to twice.
        conf.connectionTimeout = 10 * 1000
        conf.socketTimeout = 10 * 1000
        conf.maxConcurrentRequest = 1
        conf.maxErrorRetry = 2
        ossClient = OSSClient(AppUtils.getApp(), tokenBean.endpoint, credentialProvider, conf)
    }

    private fun postFeedback() {
        // Each key becomes a map with ossFileType "1", e.g. keys [a, b] give [{ossFileType=1,
        // ossName=a}, {ossFileType=1, ossName=b}].
        val ossFileList = arrayListOf<Map<String, String>>()
        for (ossObjectKeyItem in uploadedObjectKeys) {
            val objectBean = HashMap<String, String>()
            objectBean["ossFileType"] = "1"
            objectBean["ossName"] = ossObjectKeyItem
            ossFileList.add(objectBean)
        }
        val params = RequestParams.Builder()
            .param("feedbackType", feedbackType)
            .param("feedbackContent", content.orEmpty())
            .param("deviceType", Build.MODEL)
            .param("deviceBrand", Build.BRAND)
            .param("ossFile", ossFileList)
            .param("materialId", if (materialId == 0L) "" else materialId)
            .build()
        ContentApi.fetchText(params)
            .doOnSubscribe { it.addDisposable() }
            .subscribeWith(object : ObserverSubscriber<String>() {
                override fun onError(throwable: HttpException) {
                    ToastUtils.show(throwable.message.orEmpty())
                    callback?.onSubmitError()
                }

                override fun onSuccess(result: String?) {
                    callback?.onSubmitSuccess()
                }
            })
    }

    private fun uploadFile(filePath: String, posInList: Int) {
        val metadata = ObjectMetadata()
        //防盗链
        metadata.addUserMetadata("x-oss-meta-referer", "ipshanghai.cn")
        metadata.contentDisposition = "attachment;"
        // The millisecond timestamp keeps the keys of successive uploads apart; all pictures share
        // the same prefix and suffix.
        val objectKey = "ipshanghai/image/" + System.currentTimeMillis() + "publish_photo.png"
        // A picture known only by its content uri (a camera photo) is read through that uri.
        val fileRequest = if (filePath.startsWith("content:")) ResumableUploadRequest(
            ossToken?.bucketName,
            objectKey,
            Uri.parse(filePath),
            metadata
        ) else ResumableUploadRequest(
            ossToken?.bucketName,
            objectKey,
            filePath,
            metadata
        )
        //允许断点续传
        fileRequest.setDeleteUploadOnCancelling(false)
        // Only one task is tracked, so any earlier one is cancelled before the new one starts.
        uploadTask?.cancel()
        uploadTask = ossClient?.asyncResumableUpload(fileRequest,
            object : OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult> {
                override fun onSuccess(
                    request: ResumableUploadRequest?,
                    result: ResumableUploadResult
                ) {
                    // The shared state and callback are touched only on the main thread.
                    runOnMainThread {
                        uploadedObjectKeys.add(objectKey)
                        // For three pictures: positions 0 and 1 each get onPicUploaded and start
                        // the next upload. The success for position 2 finds the list empty and
                        // goes straight to postFeedback, without onPicUploaded.
                        if (!picList.isNullOrEmpty()) {
                            callback?.onPicUploaded(posInList)
                            uploadFirstPic(picList!!, posInList + 1)
                        } else {
                            postFeedback()
                        }
                    }
                }

                override fun onFailure(
                    request: ResumableUploadRequest?,
                    clientException: ClientException?,
                    serviceException: ServiceException?
                ) {
                    // A failure stops the chain; the remaining pictures are left in picList and
                    // nothing is posted.
                    runOnMainThread { callback?.onSubmitError() }
                }
            })
    }

    private fun uploadFirstPic(picList: ArrayList<String>, posInList: Int) {
        // Throws if the list is empty; callers only reach this with at least one picture left.
        val nextFilePath = picList.removeAt(0)
        uploadFile(nextFilePath, posInList)
    }

    /**
     * Clears the previous run's list, its upload task, pending requests and recorded keys, so no
     * earlier callback adds keys to a new run.
     */
    fun reset() {
        picList?.clear()
        uploadTask?.cancel()
        disposables.clear()
        uploadedObjectKeys.clear()
    }

    /**
     *  提交反馈
     *  @param input 反馈的内容
     *  @param picList 反馈的图片列表
     *  @param totalSizeOfAllPicture 图片的总大小
     */
    fun submit(
        input: String,
        picList: ArrayList<String>? = null,
        totalSizeOfAllPicture: Long
    ) {
        uploadFeedback(input, picList, totalSizeOfAllPicture)
    }

    fun setCallback(call: UploadCallback) {
        callback = call
    }

    /**
     * With a null or empty list, no token is requested and the text is posted directly. A token
     * error or a null token ends the run with onSubmitError.
     */
    fun uploadFeedback(
        input: String,
        picList: ArrayList<String>? = null,
        totalSize: Long = 0L
    ) {
        reset()
        this.content = input
        this.totalSize = totalSize
        if (picList.isNullOrEmpty()) {
            postFeedback()
            return
        }
        requestOssToken(object : ObserverSubscriber<OssToken>() {
            override fun onError(throwable: HttpException) {
                callback?.onSubmitError()
            }

            override fun onSuccess(result: OssToken?) {
                if (result == null) {
                    callback?.onSubmitError()
                    return
                }
                ossToken = result
                createOssClient(result)
                // The list is stored so that each upload's success can continue with the next
                // picture.
                this@FeedbackUploadController.picList = picList
                uploadFirstPic(picList, 0)
            }
        })
    }
}
