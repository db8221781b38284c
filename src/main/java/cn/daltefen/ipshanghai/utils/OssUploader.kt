/*
 * Uploads local files to an Alibaba Cloud OSS bucket using temporary credentials carried in an
 * OssToken. initClient builds an OSSClient from the token's endpoint and a federation credential
 * provider, and keeps the token for the bucket name and key prefix. uploadFile then sends one put
 * request and returns the object key it chose, or null on client or service errors.
 */
package cn.daltefen.ipshanghai.utils

import cn.bratetia.android.logger.Logger
import cn.bratetia.android.util.AppUtils
import cn.daltefen.ipshanghai.data.OssToken
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.common.OSSLog
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken
import com.alibaba.sdk.android.oss.model.ObjectMetadata
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import java.io.File
import java.util.UUID

/**
 * Shared through getInstanceLazy(). initClient must run before uploadFile; calling it again replaces both the
 * client and the token.
 */
class OssUploader {

    private var ossClient: OSS? = null

    private var token: OssToken? = null

    companion object {

        /**
         * Created on first access under a lock, so concurrent first calls get the same instance.
         */
        private val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { OssUploader() }

        fun getInstanceLazy(): OssUploader = instance

    }

    /**
     * Shared by every client initClient builds: 60-second connect and socket timeouts and at most
     * 5 concurrent requests.
     */
    private val clientConfig = ClientConfiguration().apply {
        connectionTimeout = 60 * 1000
        socketTimeout = 60 * 1000
        maxConcurrentRequest = 5
    }

    fun initClient(ossToken: OssToken) {
        token = ossToken
        OSSLog.enableLog()
        ossClient = OSSClient(
            AppUtils.getApp(),
            ossToken.endpoint,
            object : OSSFederationCredentialProvider() {
                // Reads the credentials of the ossToken captured by this initClient call, not the
                // token field, each time the SDK asks; null credentials yield a token of nulls.
                override fun getFederationToken(): OSSFederationToken {
                    val credentials = ossToken.credentials
                    return OSSFederationToken(
                        credentials?.accessKeyId,
                        credentials?.accessKeySecret,
                        credentials?.securityToken,
                        credentials?.expiration
                    )
                }
            },
            clientConfig
        )
    }

    fun uploadFile(fullFileName: String): String? {
        val file = File(fullFileName)
        val separator = File.separator
        val firstFile = "${token?.objectKey}${separator}image${separator}"
        val path = "${firstFile}${UUID.randomUUID()}_${System.currentTimeMillis()}_${file.name}"
        // 构造上传请求。
        val put = PutObjectRequest(token?.bucketName ?: "", path, fullFileName)

        // 上传文件元信息的设置是可选操作。
        val metadata = ObjectMetadata()
        //元数据-来源
        metadata.addUserMetadata("x-oss-meta-referer", "mediaapp.example")
        //以附件形式下载
        metadata.contentDisposition = "attachment;"
        // 设置上传的文件元信息。
        put.metadata = metadata

        // putObject is the synchronous SDK call, so this blocks the calling thread until the
        // upload ends; on success the key, not a URL, is returned.
        return try {
            // 上传文件。
            val putResult = ossClient?.putObject(put)
            Logger.info("PutObject, UploadSuccess")

            Logger.info("ETag, ${putResult?.eTag}")
            Logger.info("RequestId, ${putResult?.requestId}")
            path
        } catch (e: ClientException) {
            // 本地异常如网络异常等。
            e.printStackTrace()
            null
        } catch (e: ServiceException) {
            // 服务异常。
            Logger.error("RequestId, ${e.requestId}")
            Logger.error("ErrorCode, ${e.errorCode}")
            Logger.error("HostId, ${e.hostId}")
            Logger.error("RawMessage, ${e.rawMessage}")
            // Service errors are logged with their request details and reported as null, the same
            // as local failures.
            null
        }
    }
}
