/*
 * Moves the player container between the activity's content group and this view to switch
 * fullscreen, and gives the media player a surface built from a texture view. setupTextureView
 * creates the texture view once and installs a listener. The first texture that becomes available
 * is kept in surfaceTexture and wrapped in surface, and later availability callbacks reattach that
 * saved texture rather than making a new one. releasePlayer frees both after the base player, so
 * the next setup starts with no saved texture.
 */
package cn.daltefen.ipshanghai.widget

import android.content.Context
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.Gravity
import android.view.Surface
import android.view.TextureView
import android.widget.FrameLayout
import cn.daltefen.android.ui.BaseVideoView
import cn.daltefen.android.videoview.ResizeTextureView
import screen.ScreenHelper

class NormalVideoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : BaseVideoView(context, attrs) {

    private var surfaceTexture: SurfaceTexture? = null
    private var surface: Surface? = null

    /**
     * Compares the player's reported video height with its width, so a 720 wide by 1280 high video
     * is portrait and a square one is not; throws if mediaPlayer is null.
     */
    val isPortraitVideo: Boolean
        get() = mediaPlayer!!.videoSize.height > mediaPlayer!!.videoSize.width

    override fun enterFullscreen() {
        // Proceeds only when isFullScreen is already true, so the flag has to be set before this
        // is called.
        if (!this.isFullScreen) return
        val parents = ScreenHelper.getContentGroup(context) ?: return
        ScreenHelper.hideSystemStatus(ScreenHelper.getActivity(context))
        ScreenHelper.enterFullScreen(context, parents)

        // A view can have only one parent, so the container must leave parents before addView,
        // which would otherwise throw IllegalStateException.
        parents.removeView(playerContainer)
        this.addView(playerContainer)

        setScreenInfo(0)
    }

    override fun exitFullscreen() {
        // The mirror of enterFullscreen: runs only once isFullScreen is already false.
        if (this.isFullScreen) return
        // Needed before isPortraitVideo, which dereferences mediaPlayer with !!.
        if (mediaPlayer == null) return
        val parents = ScreenHelper.getContentGroup(context) ?: return

        // The system status bar is shown again only when isPortraitVideo is false.
        if (!this.isPortraitVideo) {
            ScreenHelper.showSystemStatus(ScreenHelper.getActivity(context))
        }
        ScreenHelper.outFullScreen(context, parents)

        // Same one-parent rule in reverse: the container leaves this view before it rejoins
        // parents.
        this@NormalVideoView.removeView(playerContainer)
        parents.addView(playerContainer)
        setScreenInfo(1)
    }

    override fun onCompletion() {
        super.onCompletion()
    }

    override fun setupTextureView() {
        // The texture view is created only on the first call; later calls just replace its
        // listener.
        if (textureView == null) {
            ResizeTextureView(context).let {
                textureView = it

                val lp = FrameLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER
                )

                // Index 0 puts the texture view beneath any other children of playerContainer.
                playerContainer.addView(it, 0, lp)
            }
        }
        textureView!!.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(
                surfaceTexture: SurfaceTexture, width: Int, height: Int,
            ) {
                // When a texture was saved earlier, the newly offered one is ignored and the saved
                // one is reattached, so the player keeps drawing to the same surface.
                if (this@NormalVideoView.surfaceTexture != null) {
                    textureView?.setSurfaceTexture(this@NormalVideoView.surfaceTexture!!)
                } else {
                    this@NormalVideoView.surfaceTexture = surfaceTexture
                    surface = Surface(surfaceTexture)
                    // If mediaPlayer is null here, the surface is still stored but no player
                    // receives it.
                    mediaPlayer?.setVideoSurface(surface)
                }
            }

            override fun onSurfaceTextureSizeChanged(
                surfaceTexture: SurfaceTexture, width: Int, height: Int,
            ) {
            }

            override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
                // Returning false tells TextureView not to release the texture, which keeps it
                // valid for the reattach above; releasePlayer does the release.
                return false
            }

            override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {}
        }
    }

    override fun releasePlayer() {
        super.releasePlayer()
        // The surface is released before the texture it wraps.
        surface?.release()
        surface = null
        surfaceTexture?.release()
        surfaceTexture = null
    }

    /**
     * Autoplay is switched off after the URL is set.
     */
    fun setData(src: String) {
        setMediaUrl(src)
        setAutoPlay(false)
    }

}
