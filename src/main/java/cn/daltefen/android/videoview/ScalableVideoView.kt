/*
 * A TextureView that fits a video into its bounds by computing a transform matrix from the view's
 * size, the video's size and a scale type (fit-center unless changed), then applying it with
 * setTransform. The SurfaceTextureListener callbacks do no work. applyVideoSize reads the view's
 * current width and height, so the result reflects whatever size the view has when it is called.
 */
package cn.daltefen.android.videoview

import android.content.Context
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.util.Size
import android.view.TextureView

import com.google.android.exoplayer2.video.VideoSize

open class ScalableVideoView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : TextureView(context!!, attrs, defStyle), TextureView.SurfaceTextureListener {

    private var scaleType = ScaleType.FIT_CENTER

    override fun onSurfaceTextureAvailable(
        surface: SurfaceTexture, width: Int, height: Int
    ) {

    }

    override fun onSurfaceTextureSizeChanged(
        surface: SurfaceTexture,
        width: Int,
        height: Int
    ) {

    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        // Returning false tells TextureView not to release the SurfaceTexture itself once it is
        // destroyed.
        return false
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {

    }

    /**
     * Returns early on a null size or a zero width or height. Otherwise it passes the view and
     * video sizes to ScaleMatrixCalculator. If it returns null, the previous transform stays in
     * place.
     */
    fun applyVideoSize(videoSize: VideoSize?) {
        videoSize ?: return
        if (videoSize.width == 0 || videoSize.height == 0) return
        val mViewSize = Size(width, height)
        val mVideoSize = Size(videoSize.width, videoSize.height)
        val matrix =
            ScaleMatrixCalculator(mViewSize, mVideoSize).getScaleMatrix(scaleType)
        matrix?.let { setTransform(it) }
    }
}
