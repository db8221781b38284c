/*
 * Mutable width and height holder, overwritten in place from an ExoPlayer VideoSize.
 */
package app.video

import com.google.android.exoplayer2.video.VideoSize

data class PaperVideoSize(
    var width: Int = 0,
    var height: Int = 0
) {
    fun copyFrom(videoSize: VideoSize) {
        this.width = videoSize.width
        this.height = videoSize.height
    }
}
