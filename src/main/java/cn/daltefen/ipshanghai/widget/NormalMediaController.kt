/*
 * Draws two control overlays over one player reached through controlWrapper, a small layout and a
 * full-screen layout, and keeps them in step. The player drives the view through setProgress for
 * position, setPlayerState for state codes and setScreenState for screen changes. setProgress and
 * setPlayerState update both layouts, while setScreenState chooses which layout's root is visible.
 * Taps and seek-bar drags go back out as controlWrapper calls such as start, pause, seekTo and
 * startFullScreen. The isFullScreen flag carries over between setPlayerState calls so that a
 * portrait video enters full screen once, and isShowNetWarning stores the answer to the
 * mobile-data dialog that isLocked raises.
 */
package cn.daltefen.ipshanghai.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.SeekBar

import androidx.appcompat.app.AlertDialog
import androidx.core.view.isGone
import androidx.core.view.isVisible

import cn.bratetia.android.logger.Logger
import cn.bratetia.android.util.TimeFormatUtil
import cn.daltefen.android.ui.BaseMediaController
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.VideoBody
import cn.daltefen.ipshanghai.databinding.LayoutVideoControlBinding
import cn.daltefen.ipshanghai.databinding.LayoutVideoFullscreenControlBinding
import cn.daltefen.ipshanghai.utils.ImageLoader
import cn.daltefen.ipshanghai.utils.network.NetworkStateUtils

import java.util.Formatter
import java.util.Locale

class NormalMediaController(context: Context, attrs: AttributeSet?) :
    BaseMediaController(context, attrs), SeekBar.OnSeekBarChangeListener {

    // 比如视频全屏了，这时候加载了新的一段视频，是否应该继续全屏
    var isFullScreen = true

    /**
     * Assigning null keeps the old field behaviour but leaves the duration text as it was, because
     * setData only runs for a non-null body.
     */
    var videoBody: VideoBody? = null
        set(value) {
            field = value
            value?.let {
                setData(it)
            }
        }

    private val videoControlBinding: LayoutVideoControlBinding
    private val fullscreenControlBinding: LayoutVideoFullscreenControlBinding

    /**
     * Holds the seek-bar progress from when a drag starts, so onStopTrackingTouch can skip seeking
     * when the thumb ends where it began; it is reset to 0 after each drag.
     */
    var mStartSeekProgress = 0
    /**
     * Both seek bars use this as their max, so progress is the played share of the duration in
     * ten-thousandths, and setProgress and the seek handlers convert through it.
     */
    val MAX_DURATION = 10_000

    //流量超限查看标识
    var isShowNetWarning: Boolean = false

    /**
     * Both layouts are inflated into this view and stay attached, so switching screens only
     * toggles the visibility of their roots.
     */
    init {
        videoControlBinding =
            LayoutVideoControlBinding.inflate(LayoutInflater.from(context), this, true)
        fullscreenControlBinding =
            LayoutVideoFullscreenControlBinding.inflate(
                LayoutInflater.from(context),
                this,
                true
            )

        videoControlBinding.bottomBar.seekBar.max = MAX_DURATION
        fullscreenControlBinding.bottomBar.seekBar.max = MAX_DURATION
        // Starts in the small layout; setScreenState later swaps the roots.
        fullscreenControlBinding.root.isGone = true
        bindClickListeners()
    }

    private fun bindClickListeners() {
        // When the state is 7, the player is moved to the preset position and restarted instead of
        // being resumed with start.
        videoControlBinding.ivVideoPlay.setOnClickListener {
            controlWrapper?.let { player ->
                if (player.playbackState == 7) {
                    // TIME_UNSET
                    player.seekTo(-9223372036854775807L)
                    player.restart()
                } else {
                    player.start()
                }
            }
        }

        videoControlBinding.ivVideoPause.setOnClickListener {
            controlWrapper?.pause()
        }

        videoControlBinding.bottomBar.ivFullscreen.setOnClickListener {
            controlWrapper?.startFullScreen()
        }

        videoControlBinding.bottomBar.ivSmallscreen.setOnClickListener {
            controlWrapper?.stopFullScreen()
        }

        // The retry buttons in both layouts hide the error panels in both layouts. They restart
        // only when a network is available; without one, the panels close and playback stays as it
        // was.
        videoControlBinding.errorControl.retryButton.setOnClickListener {
            videoControlBinding.errorControl.clVideoError.isVisible = false
            fullscreenControlBinding.errorControl.clVideoError.isVisible = false
            if (NetworkStateUtils.isNetworkAvailable()) {
                controlWrapper?.restart()
            }
        }

        videoControlBinding.ivBack.setOnClickListener {
            controlWrapper?.stopFullScreen()
        }
        //大屏部分

        fullscreenControlBinding.ivVideoPlay.setOnClickListener {
            controlWrapper?.let { player ->
                if (player.playbackState == 7) {
                    // TIME_UNSET
                    player.seekTo(-9223372036854775807L)
                    player.restart()
                } else {
                    player.start()
                }
            }
        }

        fullscreenControlBinding.ivVideoPause.setOnClickListener {
            controlWrapper?.pause()
        }

        fullscreenControlBinding.bottomBar.ivFullscreen.setOnClickListener {
            controlWrapper?.stopFullScreen()
        }
        fullscreenControlBinding.errorControl.retryButton.setOnClickListener {
            videoControlBinding.errorControl.clVideoError.isVisible = false
            fullscreenControlBinding.errorControl.clVideoError.isVisible = false
            if (NetworkStateUtils.isNetworkAvailable()) {
                controlWrapper?.restart()
            }
        }
        fullscreenControlBinding.backButton.setOnClickListener {
            controlWrapper?.stopFullScreen()
        }

        // Both seek bars share this one listener, so each drag callback acts on whichever bar is
        // touched and still refreshes both.
        videoControlBinding.bottomBar.seekBar.setOnSeekBarChangeListener(this)
        fullscreenControlBinding.bottomBar.seekBar.setOnSeekBarChangeListener(this)
    }

    private fun formatTime(timeMs: Long): String {
        var totalSec: Long
        var hours: Long
        var minutes: Long
        var seconds: Long
        val formatBuilder = StringBuilder()
        val formatter = Formatter(formatBuilder, Locale.getDefault())
        // Zero, negative and values of a day or more all print "00:00". Example: 3,725,000 ms
        // gives totalSec 3725, seconds 5, minutes 62 % 60 = 2 and hours 1, so "1:02:05"; 65,000 ms
        // gives "01:05".
        return if (timeMs > 0 && timeMs < 24 * 60 * 60 * 1000L) {
            totalSec = timeMs / 1000
            seconds = totalSec % 60
            minutes = (totalSec / 60) % 60
            hours = totalSec / 3600
            if (hours > 0) formatter.format("%d:%02d:%02d", hours, minutes, seconds)
                .toString() else formatter.format("%02d:%02d", minutes, seconds).toString()
        } else "00:00"
    }

    private fun setData(videoBody: VideoBody) {
        // Only the small layout has this label; the full-screen layout gets its times from
        // setProgress.
        videoControlBinding.durationText.text = TimeFormatUtil.formatDur(videoBody.duration)
    }

    // 如果控制层返回了宽高，我用它作为视频大小
    fun isPortraitVideo(): Boolean {
        val controlWrapper = this.controlWrapper ?: return false
        // Returns false with no player or for a square size, so only a strictly taller-than-wide
        // video counts as portrait.
        return controlWrapper.videoSize.run { heightAlt > widthAlt }
    }

    override fun setProgress(duration: Long, position: Long) {
        super.setProgress(duration, position)
        //progress
        val pos = 1f * position / duration * MAX_DURATION
        // The float division runs before the check, but a zero or negative duration still yields
        // 0. Example: duration 200,000 and position 50,000 give 0.25 × 10,000 = 2500.
        val progress = if (duration <= 0) 0 else pos.toInt()
        val currentTimeText = formatTime(position)
        val totalTimeText = formatTime(duration)

        videoControlBinding.bottomBar.apply {
            seekBar.progress = progress
            currentTime.text = currentTimeText
            totalTime.text = totalTimeText
        }
        fullscreenControlBinding.bottomBar.apply {
            seekBar.progress = progress
            currentTime.text = currentTimeText
            totalTime.text = totalTimeText
        }
    }

    override fun notifyVisibility(show: Boolean) {
        super.notifyVisibility(show)
        videoControlBinding.apply {
            // Both buttons are hidden first. The play button then appears whenever the player is
            // not playing, even when show is false, while the pause button follows show only
            // during playback.
            ivVideoPlay.isVisible = false
            ivVideoPause.isVisible = false
            bottomBar.llVideoBottom.isVisible = show
        }
        if (controlWrapper?.isPlaying == true) {
            videoControlBinding.ivVideoPause.isVisible = show
        } else {
            videoControlBinding.ivVideoPlay.isVisible = true
        }
        fullscreenControlBinding.apply {
            ivVideoPlay.isVisible = false
            ivVideoPause.isVisible = false
            bottomBar.llVideoBottom.isVisible = show
        }
        if (controlWrapper?.isPlaying == true) {
            fullscreenControlBinding.ivVideoPause.isVisible = show
        } else {
            fullscreenControlBinding.ivVideoPlay.isVisible = true
        }
    }

    override fun isInPlaybackState(): Boolean {
        val player = controlWrapper ?: return false
        // Codes 1, 2, 7 and -1 count as not playing. Every other code counts as playing, including
        // 0.
        return when (player.playbackState) {
            1,
            2,
            7,
            -1 -> false

            else -> true
        }
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // A drag only refreshes the bars and time labels through setProgress; the real seek waits
        // for onStopTrackingTouch. Example: progress 2500 of a 200,000 ms duration previews 50,000
        // ms.
        if (fromUser) {
            val duration = controlWrapper!!.duration
            val newPosition = duration * progress / MAX_DURATION
            setProgress(duration, newPosition)
        }
    }

    override fun onRenderedFirstFrame() {
        super.onRenderedFirstFrame()
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        Logger.log("onSingleTapConfirmed, isShowingControl:${isShowingControl}")
        return super.onSingleTapConfirmed(e)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        // Fade-out and progress updates are stopped through controlWrapper while the thumb is
        // held, and onStopTrackingTouch starts both again.
        mStartSeekProgress = seekBar!!.progress
        controlWrapper?.cancelFadeOut()
        controlWrapper?.stopProgress()
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        controlWrapper?.startFadeOut()
        controlWrapper?.startProgress()

        if (seekBar?.progress != mStartSeekProgress) {
            // This uses the same scale as onProgressChanged, so progress 2500 on a 200,000 ms
            // duration seeks to 50,000 ms.
            val newPosition = seekBar!!.progress * controlWrapper!!.duration / MAX_DURATION
            controlWrapper!!.seekTo(newPosition)
        }
        mStartSeekProgress = 0
    }

    override fun setPlayerState(state: Int) {
        super.setPlayerState(state)
        // state codes as reported by the player
        when (state) {
            // Only the small layout has a cover, so only that layout shows it here.
            0 -> {
                videoControlBinding.ivVideoPlay.isVisible = true
                fullscreenControlBinding.ivVideoPlay.isVisible = true
                videoControlBinding.flCover.isVisible = true
            }

            1 -> {
                videoControlBinding.ivVideoPlay.isVisible = true
                fullscreenControlBinding.ivVideoPlay.isVisible = true
            }

            2 -> {
                videoControlBinding.ivVideoPlay.isVisible = true
                fullscreenControlBinding.ivVideoPlay.isVisible = true
            }

            // Code 5 shows the spinners and hides the cover, and code 6 hides the spinners again.
            5 -> {
                videoControlBinding.pbLoading.isVisible = true
                fullscreenControlBinding.pbLoading.isVisible = true
                videoControlBinding.flCover.isVisible = false
            }

            6 -> {
                videoControlBinding.pbLoading.isVisible = false
                fullscreenControlBinding.pbLoading.isVisible = false
            }

            // Controls are hidden with fade-out cancelled, and both layouts switch from pause to
            // play.
            4 -> {
                controlWrapper?.cancelFadeOut()
                controlWrapper?.hide()
                videoControlBinding.ivVideoPause.isVisible = false
                videoControlBinding.ivVideoPlay.isVisible = true
                fullscreenControlBinding.ivVideoPause.isVisible = false
                fullscreenControlBinding.ivVideoPlay.isVisible = true
            }

            // Setting the flag here lets the next code-3 call switch a portrait video into full
            // screen again.
            7 -> {
                controlWrapper?.hide()
                videoControlBinding.ivVideoPlay.isVisible = true
                fullscreenControlBinding.ivVideoPlay.isVisible = true
                isFullScreen = true
            }

            // The cover, play button and spinner are cleared, and the controls are shown with
            // fade-out started.
            3 -> {
                videoControlBinding.apply {
                    ivVideoPlay.isVisible = false
                    flCover.isVisible = false
                    pbLoading.isVisible = false
                }
                controlWrapper?.startFadeOut()
                controlWrapper?.show()
                // Switches automatically only when isPortraitVideo is true, and only once until
                // the flag is set again.
                if (isFullScreen) {
                    if (isPortraitVideo()) {
                        controlWrapper?.startFullScreen()
                        isFullScreen = false
                    }
                }
                fullscreenControlBinding.apply {
                    ivVideoPlay.isVisible = false
                    pbLoading.isVisible = false
                }
            }

            -1 -> {
                // The error panels appear only when the player has playWhenReady set; the flag is
                // reset in either case so that a later code 3 can enter full screen again.
                controlWrapper?.let {
                    if (it.playWhenReady) {
                        videoControlBinding.flCover.isVisible = false
                        videoControlBinding.errorControl.clVideoError.isVisible = true
                        fullscreenControlBinding.errorControl.clVideoError.isVisible = true
                    }
                }
                controlWrapper?.cancelFadeOut()
                isFullScreen = true
            }
        }
    }

    override fun setScreenState(screenState: Int) {
        super.setScreenState(screenState)
        //控制自动消失的
        controlWrapper?.hide()
        // Screen state 1 is treated as full screen. The two layouts are swapped only when
        // isPortraitVideo is false. Otherwise the small layout stays shown, with its buttons
        // switched.
        val isFullScreen = screenState == 1
        // The local isFullScreen above shadows the property of the same name, which only
        // setPlayerState uses; here it only means screen state 1.
        if (isFullScreen) {
            videoControlBinding.bottomBar.ivSmallscreen.isVisible = true
            videoControlBinding.bottomBar.ivFullscreen.isVisible = false
            videoControlBinding.ivBack.isVisible = true
            if (!isPortraitVideo()) {
                fullscreenControlBinding.root.isVisible = true
                videoControlBinding.root.isVisible = false
            }
        } else {
            videoControlBinding.bottomBar.ivSmallscreen.isVisible = false
            videoControlBinding.bottomBar.ivFullscreen.isVisible = true
            videoControlBinding.ivBack.isVisible = false
            if (!isPortraitVideo()) {
                fullscreenControlBinding.root.isVisible = false
                videoControlBinding.root.isVisible = true
            }
        }
        // The controls are hidden first and then shown again for every state except 7, which keeps
        // them hidden.
        if (currentState != 7) {
            controlWrapper?.show()
        }
    }

    fun setCoverUrl(coverUrl: String) {
        ImageLoader.loadWithOptions(coverUrl, videoControlBinding.ivCover, -1, -1)
    }

    override fun isLocked(): Boolean {
        // Returns true and shows a dialog while Wi-Fi is not connected and the warning has not
        // been accepted. The positive button sets isShowNetWarning and starts playback, so later
        // calls return false. The negative button only dismisses the dialog, so the next call asks
        // again.
        if (!NetworkStateUtils.isWifiConnected() && !isShowNetWarning) {
            AlertDialog.Builder(context)
                .setTitle("")
                .setMessage(R.string.b0)
                .setNegativeButton(R.string.v) { dialog, _ -> dialog?.dismiss() }
                .setPositiveButton(R.string.a0) { dialog, _ ->
                    isShowNetWarning = true
                    controlWrapper?.start()
                    dialog?.dismiss()
                }
                .show()
            return true
        }
        return false
    }
}
