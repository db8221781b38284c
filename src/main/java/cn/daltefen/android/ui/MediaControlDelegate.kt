/*
 * Joins a nullable PlayerControl and a BaseMediaController into one object that implements both
 * PlayerControl and ControlsCallback. Playback commands and queries go to the player and fall back
 * to 0, false or a 0x0 size when it is null. onPlay, onPause, onError, onCompletion, show and hide
 * go to the controller instead.
 */
package cn.daltefen.android.ui

import app.video.PaperVideoSize as VideoSize

class MediaControlDelegate(
    val player: PlayerControl?,
    val controller: BaseMediaController,
) : PlayerControl, ControlsCallback {

    override fun onPlay() {
        controller.onPlay()
    }

    override fun onPause() {
        controller.onPause()
    }

    override val currentPosition: Long
        get() = player?.currentPosition ?: 0

    override val duration: Long
        get() = player?.duration ?: 0

    override fun onError() {
        controller.onError()
    }

    override fun onCompletion() {
        controller.onCompletion()
    }

    /**
     * Does nothing, so first-frame events do not reach the controller through this delegate.
     */
    override fun onRenderedFirstFrame() {
    }

    override fun start() {
        // Marks the start as manual on the controller before forwarding, even when player is null.
        controller.isManual = true
        player?.start()
    }

    override val playError: Exception?
        get() = player?.playError

    override val playWhenReady: Boolean
        get() = player?.playWhenReady ?: false

    override val playbackState: Int
        get() = player?.playbackState ?: 0

    override val screenState: Int
        get() = player?.screenState ?: 0

    override val videoSize: VideoSize
        get() = player?.videoSize ?: VideoSize(0, 0)

    override fun stopFullScreen() {
        player?.stopFullScreen()
    }

    override fun seekTo(position: Long, windowIndex: Int) {
        player?.seekTo(position, windowIndex)
    }

    override fun hide() {
        controller.hide()
    }

    override val isPlaying: Boolean
        get() = player?.isPlaying ?: false

    override val isCompleted: Boolean
        get() = player?.isCompleted ?: false

    override fun setLooping(looping: Boolean) {
        player?.setLooping(looping)
    }

    override fun resume() {
        player?.resume()
    }

    override fun show() {
        controller.show()
    }

    override fun replay() {
        player?.replay()
    }

    override fun prepare() {
        player?.prepare()
    }

    override val bufferedPosition: Long
        get() = player?.bufferedPosition ?: 0L

    /**
     * isPlaying is false without a player, so with a null player this calls start and only sets
     * isManual.
     */
    fun togglePlayPause() {
        if (isPlaying) pause() else start()
    }

    override fun startFullScreen() {
        player?.startFullScreen()
    }

    override fun pause() {
        player?.pause()
    }

    override fun prepareSource(playWhenReady: Boolean) {
        player?.prepareSource(playWhenReady)
    }
}
