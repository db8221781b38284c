/*
 * Signs in an author, writes an MP4 header into a temp file, then calls createClient, setListener
 * and startUpload on VideoUploadService in that order. It then idles the main looper until the
 * listener reports success or error. The result must carry the header's duration and a URL naming
 * the object in the local backend's storage that holds the file's bytes.
 */
package cn.daltefen.ipshanghai.ui.publish

import android.app.Application
import cn.bratetia.android.util.AppUtils
import cn.daltefen.ipshanghai.data.UploadVideoParam
import cn.daltefen.ipshanghai.data.VideoExtraInfo
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.nio.ByteBuffer

/** A video goes up through the VOD client to the storage the backend names, and comes back ready. */
@RunWith(RobolectricTestRunner::class)
class VideoUploadServiceTest {

    @Test
    fun uploadedVideoComesBackWithItsUrlAndLength() {
        AppUtils.init(RuntimeEnvironment.getApplication())
        signIn("13900000101")
        // The file is only a 32-byte mvhd box holding size, type, version and flags, two times,
        // timescale, duration and a fixed-point rate of 1.0.
        val video = File.createTempFile("clip", ".mp4").apply { writeBytes(mp4(timescale = 1000, duration = 5400)) }
        var result: VideoExtraInfo? = null
        var failed = false
        VideoUploadService().apply {
            createClient()
            setListener(object : VideoUploadService.VideoUploadListener {
                override fun onUploadSuccess(picInfo: VideoExtraInfo) { result = picInfo }
                override fun onUploadProgress(progress: Int) {}
                override fun onUploadError() { failed = true }
            })
            startUpload(UploadVideoParam(video.path, "clip.mp4", "clip", "a clip", 640, 360))
        }
        // An error also ends the wait, leaving result null.
        await(20_000) { result != null || failed }
        // The header gives 5400 units at timescale 1000, which is 5.4 seconds, and the test
        // expects 5.
        assertEquals(5, result!!.duration)
        // The storage key is whatever follows "/bucket/" in the URL.
        val key = result!!.fileUrl.substringAfter("/${server.oss.bucket}/")
        assertArrayEquals(video.readBytes(), server.oss.file(key)!!.readBytes())
    }

    /** An MP4 movie header box (mvhd, version 0) with this length. */
    private fun mp4(timescale: Int, duration: Int): ByteArray = ByteBuffer.allocate(32)
        .putInt(32).put("mvhd".toByteArray()).putInt(0).putInt(0).putInt(0)
        .putInt(timescale).putInt(duration).putInt(0x00010000).array()
}
