/*
 * Gathers what a player UI reads (buffered and current position, duration, playing and completed
 * flags, play state, video size, last error, screen state) and the commands it issues: prepare,
 * start, pause, resume, replay, seek, looping and switching full screen on or off.
 * IMediaControlLayout takes this on as an abstract layout, so its subclasses must supply every
 * member; callers may leave out the defaulted arguments of prepareSource and seekTo.
 */
package cn.daltefen.android.ui

import app.video.PaperVideoSize

/**
 * Playback control used by the UI. prepareSource and seekTo have default arguments (resetPosition
 * false, windowIndex -1).
 */
interface PlayerControl {

    val bufferedPosition: Long

    val currentPosition: Long

    val duration: Long

    val isPlaying: Boolean

    fun pause()

    fun prepare()

    fun prepareSource(resetPosition: Boolean = false)

    fun replay()
    fun startFullScreen()

    fun resume()

    fun seekTo(positionMs: Long, windowIndex: Int = -1)

    fun setLooping(looping: Boolean)

    fun stopFullScreen()

    val isCompleted: Boolean

    fun start()

    /* ************************************ *
     * 播放状态
     * ************************************ */

    val playbackState: Int

    /* ************************************ *
     * 视频大小
     * ************************************ */

    val videoSize: PaperVideoSize

    /* ************************************ *
     * 播放出错
     * ************************************ */

    val playError: Exception?

    /* ************************************ *
     * 播放状态
     * ************************************ */

    val playWhenReady: Boolean

    /**
     * 获取屏幕状态
     */
    val screenState: Int
}
