// Stand-in for the Alibaba OSS object storage service (not reachable here): a small HTTP server on localhost that the real OSS client uploads to; it keeps the objects as files on this machine.
package backend

import cn.daltefen.ipshanghai.data.Credentials
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.file.Files
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * Answers the object calls the client makes: PutObject, and InitiateMultipartUpload, UploadPart
 * and CompleteMultipartUpload for resumable uploads. A request must carry an access key id that
 * [issue] handed out and that has not expired (Authorization "OSS <id>:<signature>"); a GET reads a
 * stored object back without one.
 */
class OssServer(val bucket: String = "ipshanghai") {

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val root: File = Files.createTempDirectory("oss").toFile()

    /** access key id to its expiry time in ms. */
    private val keys = ConcurrentHashMap<String, Long>()

    /** uploadId to the object key and its parts by number. */
    private val uploads = ConcurrentHashMap<String, Pair<String, MutableMap<Int, File>>>()

    init {
        server.createContext("/") { exchange -> exchange.use { answer(it) } }
    }

    val url: String get() = "http://127.0.0.1:${server.address.port}"

    fun start(): OssServer = apply { server.start() }

    fun stop() = server.stop(0)

    /** New temporary credentials, valid for an hour. */
    fun issue(): Credentials {
        val expiry = System.currentTimeMillis() + 3600_000
        val id = "STS." + UUID.randomUUID().toString().replace("-", "")
        keys[id] = expiry
        return Credentials(id, UUID.randomUUID().toString(), iso8601(expiry), UUID.randomUUID().toString())
    }

    /** The stored object under this key, or null. */
    fun file(objectKey: String): File? = File(root, objectKey).takeIf { it.isFile }

    private fun answer(exchange: HttpExchange) {
        val requestId = UUID.randomUUID().toString().replace("-", "").uppercase()
        exchange.responseHeaders.add("x-oss-request-id", requestId)
        // Path style (/bucket/key) for an IP endpoint; the bucket is dropped from the key.
        val path = URLDecoder.decode(exchange.requestURI.rawPath, "UTF-8").trimStart('/')
        val key = path.removePrefix("$bucket/")
        // A stored object is read back at its address by anyone, as from a public-read bucket.
        if (exchange.requestMethod == "GET") {
            val file = file(key) ?: return error(exchange, 404, "NoSuchKey", "The specified key does not exist.", requestId)
            exchange.sendResponseHeaders(200, file.length().takeIf { it > 0 } ?: -1)
            return file.inputStream().use { it.copyTo(exchange.responseBody); Unit }
        }
        val accessKey = exchange.requestHeaders.getFirst("Authorization")
            ?.removePrefix("OSS ")?.substringBefore(':')
        if (accessKey == null || (keys[accessKey] ?: 0) < System.currentTimeMillis()) {
            return error(exchange, 403, "InvalidAccessKeyId", "The OSS Access Key Id you provided does not exist.", requestId)
        }
        if (key.isEmpty()) return error(exchange, 400, "InvalidObjectName", "The object name is empty.", requestId)
        val query = exchange.requestURI.rawQuery.orEmpty().split("&").filter { it.isNotEmpty() }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }
        val body = exchange.requestBody.readBytes()
        when {
            exchange.requestMethod == "PUT" && query.containsKey("uploadId") -> {
                val upload = uploads[query["uploadId"]]
                    ?: return error(exchange, 404, "NoSuchUpload", "The specified upload does not exist.", requestId)
                val part = File(root, ".parts/${query["uploadId"]}/${query["partNumber"]}")
                part.parentFile.mkdirs()
                part.writeBytes(body)
                upload.second[query["partNumber"]!!.toInt()] = part
                reply(exchange, 200, etag(body), "")
            }
            exchange.requestMethod == "PUT" -> {
                File(root, key).apply { parentFile.mkdirs() }.writeBytes(body)
                reply(exchange, 200, etag(body), "")
            }
            exchange.requestMethod == "POST" && query.containsKey("uploads") -> {
                val uploadId = UUID.randomUUID().toString().replace("-", "")
                uploads[uploadId] = key to ConcurrentHashMap()
                reply(exchange, 200, null, "<InitiateMultipartUploadResult><Bucket>$bucket</Bucket>" +
                        "<Key>$key</Key><UploadId>$uploadId</UploadId></InitiateMultipartUploadResult>")
            }
            exchange.requestMethod == "POST" && query.containsKey("uploadId") -> {
                val upload = uploads.remove(query["uploadId"])
                    ?: return error(exchange, 404, "NoSuchUpload", "The specified upload does not exist.", requestId)
                val bytes = upload.second.toSortedMap().values.fold(ByteArray(0)) { all, part -> all + part.readBytes() }
                File(root, upload.first).apply { parentFile.mkdirs() }.writeBytes(bytes)
                val etag = etag(bytes)
                reply(exchange, 200, etag, "<CompleteMultipartUploadResult><Location>$url/$bucket/${upload.first}" +
                        "</Location><Bucket>$bucket</Bucket><Key>${upload.first}</Key><ETag>$etag</ETag>" +
                        "</CompleteMultipartUploadResult>")
            }
            else -> error(exchange, 405, "MethodNotAllowed", "The specified method is not allowed.", requestId)
        }
    }

    private fun etag(bytes: ByteArray) =
        "\"" + MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02X".format(it) } + "\""

    private fun error(exchange: HttpExchange, status: Int, code: String, message: String, requestId: String) =
        reply(exchange, status, null, "<Error><Code>$code</Code><Message>$message</Message>" +
                "<RequestId>$requestId</RequestId><HostId>127.0.0.1</HostId></Error>")

    private fun reply(exchange: HttpExchange, status: Int, etag: String?, xml: String) {
        etag?.let { exchange.responseHeaders.add("ETag", it) }
        val bytes = xml.toByteArray(Charsets.UTF_8)
        if (bytes.isNotEmpty()) exactNames(exchange.responseHeaders)["Content-Type"] = listOf("application/xml")
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    /**
     * The headers under their names as written: Headers itself writes "Content-type", while the
     * OSS client looks "Content-Type" up exactly (pom.xml opens the package for this).
     */
    @Suppress("UNCHECKED_CAST")
    private fun exactNames(headers: Headers) =
        Headers::class.java.getDeclaredField("map").apply { isAccessible = true }.get(headers) as MutableMap<String, List<String>>

    private fun iso8601(time: Long): String =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(Date(time))
}
