/*
 * A video view that loads a play URL when videoBody is assigned, without starting playback. For
 * full screen, it moves its player container between itself and the activity content view. It also
 * supplies a ResizeTextureView whose first SurfaceTexture is wrapped in a Surface and given to the
 * player. That texture is kept and reapplied when the view becomes available again. releasePlayer
 * frees both the texture and the Surface.
 */
package cn.daltefen.ipshanghai.ui.work.video.videoview

import android.content.Context
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.Gravity
import android.view.Surface
import android.view.TextureView
import android.widget.FrameLayout
import screen.ScreenHelper
import cn.daltefen.android.ui.BaseVideoView
import cn.daltefen.android.videoview.ResizeTextureView
import cn.daltefen.ipshanghai.data.VideoBody

class NormalVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BaseVideoView(context, attrs) {

    private var surfaceTexture: SurfaceTexture? = null
    private var surface: Surface? = null


    var videoBody: VideoBody? = null
        set(value) {
            field = value
            // Assigning null keeps the previously set media URL.
            if (value != null) {
                setData(value)
            }
        }

    private fun setData(videoBody: VideoBody) {
        videoBody.playUrl?.let { setMediaUrl(it) }
        setAutoPlay(false)
    }

    /**
     * 自动播放：打开时立刻开始播放，关闭时等用户点播放
     */
    fun setAutoPlay(autoPlay: Boolean) {
        // Passing false does not pause anything; it only skips start().
        if (autoPlay) start()
    }


    /**
     * 判断视频方向
     * @return true竖屏，false横屏
     */
    fun isPortrait(): Boolean {
        // Throws if there is no player. startFullScreen checks for null before calling this.
        mediaPlayer!!.getVideoSize().run { return height > width }
    }


    /**
     * 退出全屏
     */
    override fun stopFullScreen() {
        // Returning early makes repeated exit calls harmless.
        if (!isFullScreen()) return
        //找content根布局
        val content = ScreenHelper.findContentView(context) ?: return
        // System UI is always restored on exit, although entering hides it only when isPortrait
        // is false.
        ScreenHelper.showSystemUi(ScreenHelper.findActivity(context))
        //移动view
        ScreenHelper.detachFromContent(context, content)
        //添加view
        content.removeView(playerContainer)
        // The container is removed from content before being re-added here, because a view can
        // have only one parent.
        addView(playerContainer)
        setScreenInfo(0)
    }

    /**
     * 进入全屏
     */
    override fun startFullScreen() {
        if (isFullScreen() || mediaPlayer == null) return
        //找content根布局
        val content = ScreenHelper.findContentView(context) ?: return
        // Landscape videos hide the system UI; portrait videos keep it visible.
        if (!isPortrait()) {
            ScreenHelper.hideSystemUi(ScreenHelper.findActivity(context))
        }
        ScreenHelper.attachToContent(context, content)
        // The container must be detached from this view before the content view can take it.
        removeView(playerContainer)
        content.addView(playerContainer)
        setScreenInfo(1)
    }


    override fun onCompletion() {
        super.onCompletion()

    }

    override fun setupTextureView() {
        if (textureView == null) {
            textureView = ResizeTextureView(context)
            val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT,
                Gravity.CENTER)
            playerContainer.addView(textureView, 0, params)
        }
        textureView!!.setSurfaceTextureListener(object : TextureView.SurfaceTextureListener {

            override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
                // On a later availability, such as after the container moves, the kept texture is
                // set back so the picture continues, and the newly offered one is ignored.
                if (this@NormalVideoView.surfaceTexture != null) {
                    textureView?.setSurfaceTexture(this@NormalVideoView.surfaceTexture!!)
                } else {
                    this@NormalVideoView.surfaceTexture = surfaceTexture
                    surface = Surface(surfaceTexture)
                    // If no player exists yet, the Surface is created and kept but not attached
                    // here.
                    mediaPlayer?.setVideoSurface(surface)
                }
            }

            override fun onSurfaceTextureSizeChanged(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
            }

            override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
                // Returning false tells TextureView not to release the texture, so it survives
                // detaching until releasePlayer frees it.
                return false
            }

            override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {
            }
        })
    }

    override fun releasePlayer() {
        super.releasePlayer()
        // Both fields are nulled so the next availability callback creates a fresh texture and
        // Surface.
        surface?.release()
        surface = null
        surfaceTexture?.release()
        surfaceTexture = null
    }

}
