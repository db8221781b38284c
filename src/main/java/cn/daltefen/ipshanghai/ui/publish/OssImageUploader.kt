/*
 * Uploads one image from a content Uri to object storage, using temporary credentials fetched from
 * the server. refreshToken must finish first, because its callback stores the token and builds the
 * client. Until then ossClient is null and uploadImage starts nothing. uploadImage cancels any
 * earlier task, records the new request as current, and sends progress and completion to the
 * single stored listener on the main thread. If the token request fails or returns no body, the
 * publish screen is closed and a toast is shown.
 */
package cn.daltefen.ipshanghai.ui.publish

import android.net.Uri
import app.api.ContentApi
import app.ui.view.ThreadUtils
import cn.bratetia.android.toast.ToastUtils
import cn.bratetia.android.util.AppUtils
import cn.bratetia.http.exception.HttpException
import cn.daltefen.ipshanghai.data.OssToken
import cn.daltefen.ipshanghai.data.PictureExtraInfo
import cn.daltefen.ipshanghai.utils.ObserverSubscriber
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.ObjectMetadata
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import java.util.UUID

object OssImageUploader {

    /**
     * Built only when a token arrives. Every use is a safe call, so no upload starts before
     * refreshToken has completed.
     */
    private var ossClient: OSSClient? = null
    private var uploadTask: OSSAsyncTask<*>? = null
    /**
     * One listener shared by the progress and completion callbacks. clearListener drops it, so
     * later callbacks reach no one.
     */
    private var listener: ImageUploadListener? = null
    private var token: OssToken? = null
    /**
     * Holds the latest request, compared by reference in onFailure so that a failure from an
     * earlier cancelled upload is not reported.
     */
    private var currentRequest: PutObjectRequest? = null

    /**
     * 获取最新 Token（异步请求）
     */
    fun refreshToken() {
        requestToken()
    }

    /**
     * 清除监听器
     */
    fun clearListener() {
        listener = null
    }

    fun getOssClient(): OSSClient? = ossClient

    /**
     * 上传
     */
    fun uploadImage(uri: Uri, width: Int, height: Int, listener: ImageUploadListener) {
        this.listener = listener

        val put = buildPutRequest(uri).apply {
            progressCallback = ProgressCallback()
        }

        // The cancelled task's failure callback is filtered out because currentRequest is switched
        // to the new request on the next line.
        uploadTask?.cancel()
        currentRequest = put
        uploadTask = ossClient?.asyncPutObject(put, CompletionCallback(width, height, uri))
    }

    fun cancelUpload() {
        uploadTask?.cancel()
    }

    // -------------------- Token / Client 初始化 --------------------

    private class TokenCallback : ObserverSubscriber<OssToken>() {
        override fun onSuccess(t: OssToken?) {
            // A successful response with a null body is handled the same way as an HTTP error.
            if (t != null) {
                token = t
                createClient(t)
            } else {
                AppUtils.finishActivityByClass(PublishActivity::class.java)
                ToastUtils.showToast("获取配置失败")
            }
        }

        override fun onError(t: HttpException) {
            AppUtils.finishActivityByClass(PublishActivity::class.java)
            ToastUtils.showToast("获取配置失败")
        }
    }

    private fun requestToken() {
        ContentApi.fetchOssToken().subscribe(TokenCallback())
    }

    private fun createClient(ossToken: OssToken) {
        val credentialProvider = CredentialProvider(ossToken)
        val config = ClientConfiguration().apply {
            // Both timeouts are 10 seconds in milliseconds. The client runs one request at a time
            // and retries failed ones up to two times.
            connectionTimeout = 10 * 1000
            socketTimeout = 10 * 1000
            maxConcurrentRequest = 1
            maxErrorRetry = 2
        }

        ossClient = OSSClient(
            AppUtils.getApp(),
            ossToken.endpoint,
            credentialProvider,
            config
        )
    }

    private class CredentialProvider(private val ossToken: OssToken) :
        OSSFederationCredentialProvider() {
        /**
         * Returns the credentials of the token captured when the client was built, every time it
         * is asked. A newer token only takes effect through a new client created by refreshToken.
         */
        override fun getFederationToken(): OSSFederationToken {
            return OSSFederationToken(
                ossToken.credentials?.accessKeyId,
                ossToken.credentials?.accessKeySecret,
                ossToken.credentials?.securityToken,
                ossToken.credentials?.expiration
            )
        }
    }

    // -------------------- 构建上传请求 --------------------

    fun buildPutRequest(uri: Uri): PutObjectRequest {
        // Removing the dashes leaves 32 hex characters, so the padding branch is not taken and
        // random is the last six characters. For example, "…9f04a1b2c3" gives "a1b2c3".
        val uuid = UUID.randomUUID().toString().filterNot { it == '-' }
        // 不足 6 位时先补齐，再取末尾 6 位
        val random = (if (uuid.length < 6) "0123456$uuid" else uuid).let {
            it.substring(it.length - 6)
        }
        // Produces names such as "image/IPSH<millis>_1_a1b2c3.jpeg". The object key adds the
        // "ipshanghai/" prefix below, and the timestamp plus random suffix make names differ
        // between uploads.
        val finalFileName = "image/IPSH${System.currentTimeMillis()}_1_${random}.${getFileExtension(uri)}"

        val metadata = ObjectMetadata().apply {
            addUserMetadata("x-oss-meta-referer", "ipshanghai.cn")
            contentDisposition = "attachment;"
        }

        return PutObjectRequest(
            token?.bucketName,
            "ipshanghai/$finalFileName",
            uri,
            metadata
        )
    }

    private fun getFileExtension(uri: Uri): String {
        fun Uri.getMimeType(): String? = try {
            AppUtils.getApp().contentResolver.getType(this)
                ?.takeIf { it.isNotEmpty() }
                ?.let { it.replace("*", "") }
                ?.let { it.substring(it.lastIndexOf("/") + 1) }
        } catch (e: Exception) {
            e.printStackTrace(); null
        }

        return uri.getMimeType().takeUnless { it.isNullOrEmpty() } ?: "png"
    }

    // -------------------- 进度 & 完成回调 --------------------

    private class ProgressCallback : OSSProgressCallback<PutObjectRequest> {
        override fun onProgress(request: PutObjectRequest?, currentSize: Long, totalSize: Long) {
            ThreadUtils.runOnMainThread(this) {
                // The percentage is computed in float and then truncated, so 512 of 2048 bytes
                // gives 25. It is posted to the main thread so the listener runs there.
                listener?.onProgress(((currentSize * 100f) / totalSize).toInt())
            }
        }
    }

    private class CompletionCallback(
        private val width: Int,
        private val height: Int,
        private val uri: Uri
    ) : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {

        override fun onSuccess(p0: PutObjectRequest?, p1: PutObjectResult?) {
            // A success is reported without the currentRequest check that failures use.
            ThreadUtils.runOnMainThread(this) {
                notifySuccess(width, height, p0, uri)
            }
        }

        override fun onFailure(p0: PutObjectRequest?, p1: ClientException?, p2: ServiceException?) {
            ThreadUtils.runOnMainThread(this) {
                // Reference equality means only the most recently started request can report a
                // failure.
                if (p0 === currentRequest) notifyFailure()
            }
        }

        private fun notifySuccess(width: Int, height: Int, p0: PutObjectRequest?, uri: Uri) {
            // objectKey is the full "ipshanghai/image/..." key, or empty if the request is null.
            // The local Uri string is passed along with the width and height given to uploadImage.
            listener?.onSuccess(
                PictureExtraInfo(
                    width,
                    height,
                    p0?.objectKey ?: "",
                    uri.toString()
                )
            )
        }

        private fun notifyFailure() {
            listener?.onFailure()
        }
    }

    // -------------------- 监听接口 --------------------

    interface ImageUploadListener {
        fun onProgress(progress: Int)
        fun onFailure()
        fun onSuccess(picInfo: PictureExtraInfo)
    }
}
