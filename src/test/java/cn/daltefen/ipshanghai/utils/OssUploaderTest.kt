/*
 * Runs an avatar upload end to end against the in-process backend. ContentApi fetches an OSS token
 * over HTTP, OssUploader is initialised with it, and the returned key is looked up in the server's
 * object store to compare bytes. The token arrives asynchronously, so the test polls until it is
 * set or ten seconds pass.
 */
package cn.daltefen.ipshanghai.utils

import android.os.Looper
import app.api.ContentApi
import backend.BackendServer
import cn.bratetia.android.util.AppUtils
import cn.daltefen.ipshanghai.data.OssToken
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** An avatar upload: token from the backend, then the file stored through the OSS client. */
@RunWith(RobolectricTestRunner::class)
class OssUploaderTest {

    @Test
    fun uploadStoresTheFileUnderTheReturnedKey() {
        AppUtils.init(RuntimeEnvironment.getApplication())
        var token: OssToken? = null
        ContentApi.fetchOssToken().subscribe { token = it }
        val deadline = System.currentTimeMillis() + 10_000
        // Each pass drains the main looper, where the subscription may deliver its result, then
        // sleeps so the network thread can progress.
        while (token == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val photo = File.createTempFile("avatar", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        val uploader = OssUploader.getInstanceLazy()
        // If the fetch did not finish in time, token!! fails the test with a NullPointerException.
        uploader.initClient(token!!)
        val key = uploader.uploadFile(photo.path)
        assertNotNull(key)
        assertArrayEquals(photo.readBytes(), server.oss.file(key!!)!!.readBytes())
    }

    companion object {
        /**
         * Held in the companion, so the server starts when the class loads, before the fetch;
         * startLocal points the app's base URL and password key at it.
         */
        private val server = BackendServer.startLocal()
    }
}
