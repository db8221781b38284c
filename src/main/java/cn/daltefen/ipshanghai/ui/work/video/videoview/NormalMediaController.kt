/*
 * Video playback controls that drive a player through the inherited controlWrapper and mirror its
 * state onto two layouts, a normal one and a fullscreen one, stacked in this view. Player states
 * arrive through setPlayerState, positions through setProgress and screen changes through
 * setScreenState. Each of these writes the same buttons, seek bar and labels in both layouts, so
 * whichever layout is visible after a swap already shows current values. Clicks, seek-bar drags
 * and the mobile-data dialog in isLocked call back into controlWrapper. The isFullScreen and
 * isShowNetWarning flags carry state from one callback to the next.
 */
package cn.daltefen.ipshanghai.ui.work.video.videoview

import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import androidx.appcompat.app.AlertDialog
import cn.bratetia.android.logger.Logger
import cn.bratetia.android.util.TimeFormatUtil
import cn.daltefen.android.ui.BaseMediaController
import cn.daltefen.android.ui.MediaControlDelegate
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.VideoBody
import cn.daltefen.ipshanghai.databinding.LayoutVideoControlBinding
import cn.daltefen.ipshanghai.databinding.LayoutVideoFullscreenControlBinding
import cn.daltefen.ipshanghai.utils.ImageLoader
import cn.daltefen.ipshanghai.utils.network.NetworkStateUtils
import java.util.Formatter
import java.util.Locale

/**
 * Also acts as the seek-bar listener for both layouts, so a drag on either bar runs through the
 * same three callbacks.
 */
class NormalMediaController(
    context: Context,
    attrs: AttributeSet?
) : BaseMediaController(context, attrs), SeekBar.OnSeekBarChangeListener {

    /**
     * Both bindings are inflated with attachToParent true, so both layouts are children of this
     * view; init hides the fullscreen one.
     */
    private val controlBinding =
        LayoutVideoControlBinding.inflate(LayoutInflater.from(context), this, true)
    private val fullscreenControlBinding =
        LayoutVideoFullscreenControlBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    /**
     * Shared max of both seek bars, so progress counts ten-thousandths of the duration;
     * setProgress, onProgressChanged and onStopTrackingTouch convert with it.
     */
    val MAX_DURATION = 10000
    /**
     * A non-null body refreshes the duration label through setData; assigning null leaves the old
     * label text in place.
     */
    var videoBody: VideoBody? = null
        set(value) {
            field = value
            value?.let {
                setData(it)
            }
        }
    /**
     * Seek-bar progress captured when a drag starts; onStopTrackingTouch seeks only if the bar
     * moved, then resets this to 0.
     */
    var mStartSeekProgress = 0
    /**
     * Set once the user accepts the mobile-data dialog, after which isLocked returns false without
     * asking again.
     */
    var isShowNetWarning = false
    /**
     * Allows one automatic fullscreen entry for a portrait video when state 3 arrives; cleared
     * after that entry and set again on state 7, so each playthrough triggers it at most once.
     */
    var isFullScreen = true

    /**
     * A square video (height equal to width) counts as not portrait, and a missing controlWrapper
     * also gives false.
     */
    fun isPortraitVideo(): Boolean {
        controlWrapper ?: return false
        val videoSize = controlWrapper!!.videoSize
        return videoSize.height > videoSize.width
    }

    init {
        controlBinding.includedVideoBottom.seekbar.max = MAX_DURATION
        fullscreenControlBinding.includedVideoBottom.seekBar.max = MAX_DURATION
        // Only the normal layout is visible at first; setScreenState swaps the two for landscape
        // videos.
        fullscreenControlBinding.root.visibility = View.GONE
        initListeners()
    }

    private fun initListeners() {
        controlBinding.apply {
            ivVideoPlay.setOnClickListener {
                onPlayClick(it)
            }
            flCover.setOnClickListener {
                onCoverClick(it)
            }
            ivVideoPause.setOnClickListener {
                onPauseClick(it)
            }
            includedVideoBottom.ivFullscreen.setOnClickListener {
                onEnterFullscreenClick(it)
            }
            includedVideoBottom.ivSmallscreen.setOnClickListener {
                onExitFullscreenClick(it)
            }
            includedError.ivRetry.setOnClickListener {
                onErrorRetryClick(it)
            }
            ivBack.setOnClickListener {
                onBackClick(it)
            }
        }
        fullscreenControlBinding.apply {
            ivVideoPlay.setOnClickListener {
                onFullPlayClick(it)
            }
            ivVideoPause.setOnClickListener {
                onFullPauseClick(it)
            }
            includedVideoBottom.smallscreen.setOnClickListener {
                onBottomFullscreenClick(it)
            }
            includedError.ivRetry.setOnClickListener {
                onFullErrorRetryClick(it)
            }
            ivBack.setOnClickListener {
                onFullscreenTapClick(it)
            }
        }
        controlBinding.includedVideoBottom.seekbar.setOnSeekBarChangeListener(this)
        fullscreenControlBinding.includedVideoBottom.seekBar.setOnSeekBarChangeListener(this)
    }

    /**
     * In state 7 it replays from the default position; otherwise it starts only when videoBody has
     * a non-empty playUrl, so with a null body the tap does nothing.
     */
    private fun onPlayClick(it: View) {
        if (controlWrapper?.playbackState == 7) {
            // Playback ended: seek back to the default position and play again
            controlWrapper!!.seekTo(-9223372036854775807L)
            controlWrapper!!.replay()
        } else {
            if (!videoBody?.playUrl.isNullOrEmpty()) {
                controlWrapper?.start()
            }
        }
    }

    /** 全屏与竖屏之间切换 */
    private fun MediaControlDelegate.toggleFullScreen() {
        // Screen state 1 is treated as fullscreen and exits; any other state enters fullscreen.
        if (screenState == 1) stopFullScreen() else startFullScreen()
    }

    private fun onBottomFullscreenClick(it: View) {
        controlWrapper?.toggleFullScreen()
    }

    /**
     * Error views in both layouts are hidden before the retry. Without a network they stay hidden
     * and nothing replays.
     */
    private fun onFullErrorRetryClick(it: View) {
        controlBinding.includedError.clVideoError.visibility = View.GONE
        fullscreenControlBinding.includedError.clVideoError.visibility = View.GONE
        if (NetworkStateUtils.isNetworkAvailable()) {
            controlWrapper?.replay()
        }
    }

    private fun onFullscreenTapClick(it: View) {
        controlWrapper?.toggleFullScreen()
    }

    /**
     * Applies the same playUrl rule as the small play button, but has no replay branch for state
     * 7.
     */
    private fun onCoverClick(it: View) {
        if (!videoBody?.playUrl.isNullOrEmpty()) {
            controlWrapper?.start()
        }
    }

    private fun onPauseClick(it: View) {
        controlWrapper?.pause()
    }

    private fun onEnterFullscreenClick(it: View) {
        controlWrapper?.startFullScreen()
    }

    private fun onExitFullscreenClick(it: View) {
        controlWrapper?.toggleFullScreen()
    }

    /**
     * Same steps as onFullErrorRetryClick, wired to the normal layout's retry button.
     */
    private fun onErrorRetryClick(it: View) {
        controlBinding.includedError.clVideoError.visibility = View.GONE
        fullscreenControlBinding.includedError.clVideoError.visibility = View.GONE
        if (NetworkStateUtils.isNetworkAvailable()) {
            controlWrapper?.replay()
        }
    }

    private fun onBackClick(it: View) {
        controlWrapper?.toggleFullScreen()
    }

    /**
     * Unlike onPlayClick, the start branch runs without checking videoBody.playUrl.
     */
    private fun onFullPlayClick(it: View) {
        if (controlWrapper?.playbackState == 7) {
            // Playback ended: seek back to the default position and play again
            controlWrapper!!.seekTo(-9223372036854775807L)
            controlWrapper!!.replay()
        } else {
            controlWrapper?.start()
        }
    }

    private fun onFullPauseClick(it: View) {
        controlWrapper?.pause()
    }

    /**
     * Splits milliseconds into hours, minutes and seconds. For example, 3725000 ms gives 3725 s, 5
     * s, 2 min and 1 h, formatted as "1:02:05", while 65000 ms gives "01:05".
     */
    private fun formatTime(timeMs: Long): String {
        var totalSeconds = (timeMs) / 1000
        var seconds = totalSeconds % 60
        var minutes = (totalSeconds / 60) % 60
        var hours = totalSeconds / 3600
        var stringBuilder = StringBuilder()
        var mFormatter = Formatter(stringBuilder, Locale.getDefault())
        // Zero, negative and 24-hour-or-longer values all show "00:00". Hours appear only when
        // nonzero.
        return if (timeMs > 0 && timeMs < 86400000L) {
            if (hours > 0) {
                mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
            } else {
                mFormatter.format("%02d:%02d", minutes, seconds).toString()
            }
        } else {
            "00:00"
        }

    }

    /**
     * The header label takes the body's own duration through TimeFormatUtil, apart from the
     * player-reported duration that setProgress writes.
     */
    private fun setData(value: VideoBody) {
        controlBinding.apply {
            tvVideoDuration.text = TimeFormatUtil.formatDuration(value.duration)
        }
    }

    override fun setProgress(duration: Long, position: Long) {
        super.setProgress(duration, position)
        // A non-positive duration gives 0, which avoids dividing by zero. For example, position
        // 30000 with duration 120000 gives 0.25 × 10000 = 2500.
        val progress: Int = if (duration <= 0) 0 else (position.toFloat()/duration * MAX_DURATION).toInt()
        val currentTime = formatTime(position)
        val totalTime = formatTime(duration)
        controlBinding.includedVideoBottom.apply {
            seekbar.progress = progress
            tvProgressTime.text = currentTime
            tvDuration.text = totalTime
        }
        // The fullscreen layout gets the same values so it is current when it becomes visible.
        fullscreenControlBinding.includedVideoBottom.apply {
            seekBar.progress = progress
            progressTime.text = currentTime
            this.duration.text = totalTime
        }
    }

    override fun notifyVisibility(show: Boolean) {
        super.notifyVisibility(show)
        controlBinding.apply {
            // Both buttons are hidden first, then at most one is shown again below.
            ivVideoPlay.visibility = View.GONE
            ivVideoPause.visibility = View.GONE
            includedVideoBottom.llVideoBottom.visibility = if (show) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // The pause button follows show, but the play button appears whenever the player is
            // not playing, even when show is false.
            if (controlWrapper != null && controlWrapper!!.isPlaying) {
                ivVideoPause.visibility = if (show) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            } else {
                ivVideoPlay.visibility = View.VISIBLE
            }
        }
        fullscreenControlBinding.apply {
            ivVideoPlay.visibility = View.GONE
            ivVideoPause.visibility = View.GONE
            includedVideoBottom.videoBottom.visibility = if (show) {
                View.VISIBLE
            } else {
                View.GONE
            }
            if (controlWrapper != null && controlWrapper!!.isPlaying) {
                ivVideoPause.visibility = if (show) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            } else {
                ivVideoPlay.visibility = View.VISIBLE
            }
        }
    }

    override fun isInPlaybackState(): Boolean {
        // False for a null wrapper or any of states 1, 2, 7 and -1; every other state counts as in
        // playback.
        return controlWrapper != null &&
            controlWrapper!!.playbackState != 1 &&
            controlWrapper!!.playbackState != 2 &&
            controlWrapper!!.playbackState != 7 &&
            controlWrapper!!.playbackState != -1
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Assigning seekbar.progress in setProgress calls back here with fromUser false, so
        // returning early stops that from looping.
        if (!fromUser) return
        val d = controlWrapper!!.duration
        // Only the labels and bars follow the drag; the seek itself waits for onStopTrackingTouch.
        // Duration 120000 at progress 2500 shows 30000 ms, "00:30".
        val newPosition = d * progress / MAX_DURATION
        setProgress(d, newPosition)
    }

    override fun onRenderedFirstFrame() {
        super.onRenderedFirstFrame()
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        Logger.log("onSingleTapConfirmed, isShowingControl:${isShowingControl}")
        return super.onSingleTapConfirmed(e)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        // Records where the drag began, then calls onCompletion and onPause on the wrapper.
        mStartSeekProgress = seekBar!!.progress
        controlWrapper?.onCompletion()
        controlWrapper?.onPause()
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        controlWrapper?.onError()
        controlWrapper?.onPlay()
        // A tap that ends at the starting progress causes no seek.
        if (seekBar == null || mStartSeekProgress != seekBar.progress) {
            val progress = seekBar!!.progress
            val duration = controlWrapper!!.duration
            // The Int progress is multiplied by the Long duration before dividing, so the fraction
            // is not truncated to zero first.
            val position = progress * duration / MAX_DURATION
            controlWrapper!!.seekTo(position)
        }
        mStartSeekProgress = 0
    }

    override fun setPlayerState(state: Int) {
        super.setPlayerState(state)
        when (state) {
            // error: show the retry view if playback was requested
            -1 -> {
                // The error view appears only if playback was requested, and the cover is hidden
                // so it does not sit on top; onCompletion runs either way.
                if (controlWrapper != null && controlWrapper!!.playWhenReady) {
                    controlBinding.flCover.visibility = GONE
                    controlBinding.includedError.clVideoError.visibility = View.VISIBLE
                    fullscreenControlBinding.includedError.clVideoError.visibility = View.VISIBLE
                }
                controlWrapper?.onCompletion()
            }

            0 -> {
                controlBinding.ivVideoPlay.visibility = View.VISIBLE
                fullscreenControlBinding.ivVideoPlay.visibility = View.VISIBLE
                // State 0 also brings back the cover in the normal layout.
                controlBinding.flCover.visibility = VISIBLE
            }

            1 -> {
                controlBinding.ivVideoPlay.visibility = View.VISIBLE
                fullscreenControlBinding.ivVideoPlay.visibility = View.VISIBLE
            }

            2 -> {
                controlBinding.ivVideoPlay.visibility = View.VISIBLE
                fullscreenControlBinding.ivVideoPlay.visibility = View.VISIBLE
            }

            // playing
            3 -> {
                controlBinding.ivVideoPlay.visibility = GONE
                controlBinding.flCover.visibility = GONE
                controlBinding.pbLoading.visibility = GONE
                // After hiding the play button, cover and spinner, it calls onError and then show
                // on the wrapper.
                controlWrapper?.onError()
                controlWrapper?.show()
                // Playing switches to fullscreen automatically when isFullScreen is set and
                // isPortraitVideo() is true.
                if (isFullScreen && isPortraitVideo()) {
                    controlWrapper?.startFullScreen()
                    // Cleared so later state-3 events in the same playthrough stay in the current
                    // screen state.
                    isFullScreen = false
                }
                fullscreenControlBinding.ivVideoPlay.visibility = GONE
                fullscreenControlBinding.pbLoading.visibility = GONE
            }

            // paused
            4 -> {
                // Pause swaps the pause button for play in both layouts, after onCompletion and
                // hide.
                controlWrapper?.onCompletion()
                controlWrapper?.hide()
                controlBinding.ivVideoPause.visibility = GONE
                controlBinding.ivVideoPlay.visibility = View.VISIBLE
                fullscreenControlBinding.ivVideoPause.visibility = GONE
                fullscreenControlBinding.ivVideoPlay.visibility = View.VISIBLE
            }

            // buffering started
            5 -> {
                controlBinding.pbLoading.visibility = View.VISIBLE
                fullscreenControlBinding.pbLoading.visibility = View.VISIBLE
                controlBinding.flCover.visibility = GONE
            }

            // buffering finished
            6 -> {
                controlBinding.pbLoading.visibility = GONE
                fullscreenControlBinding.pbLoading.visibility = GONE
            }

            // completed
            7 -> {
                controlWrapper?.hide()
                controlBinding.ivVideoPlay.visibility = View.VISIBLE
                fullscreenControlBinding.ivVideoPlay.visibility = View.VISIBLE
                // Completion re-arms the automatic fullscreen entry for the next playthrough.
                isFullScreen = true
            }
        }
    }

    override fun setScreenState(screenState: Int) {
        super.setScreenState(screenState)
        // Controls are hidden during the change and shown again at the end unless the current
        // state is 7.
        controlWrapper?.hide()
        // Screen state 1 is handled as fullscreen here. The two layouts swap only when
        // isPortraitVideo() is false.
        if (screenState == 1) {
            controlBinding.includedVideoBottom.ivSmallscreen.visibility = View.VISIBLE
            controlBinding.includedVideoBottom.ivFullscreen.visibility = View.GONE
            controlBinding.ivBack.visibility = View.VISIBLE
            // A portrait video keeps the normal layout in state 1, showing only its small-screen
            // icon and back button.
            if(!isPortraitVideo()) {
                fullscreenControlBinding.root.visibility = View.VISIBLE
                controlBinding.root.visibility = View.GONE
            }
        } else {
            controlBinding.includedVideoBottom.ivSmallscreen.visibility = View.GONE
            controlBinding.includedVideoBottom.ivFullscreen.visibility = View.VISIBLE
            controlBinding.ivBack.visibility = View.GONE
            if(!isPortraitVideo()) {
                fullscreenControlBinding.root.visibility = View.GONE
                controlBinding.root.visibility = View.VISIBLE
            } else {
                // Leaving state 1 with isPortraitVideo() true pauses instead of swapping layouts.
                controlWrapper?.pause()
            }
        }
        // After completion the controls stay hidden, so the play button from state 7 is not
        // covered by a show.
        if (currentState != 7) {
            controlWrapper?.show()
        }
    }

    fun setCoverUrl(coverUrl: String?) {
        // Loads the cover into the normal layout's ivCover.
        ImageLoader.loadWithOptions(coverUrl, controlBinding.ivCover, -1, -1)
    }

    override fun isLocked(): Boolean {
        // Off Wi-Fi, before the warning has been accepted, it shows the mobile-data dialog and
        // returns true. On Wi-Fi, or once accepted, it returns false.
        return if (!NetworkStateUtils.isWifiConnected() && !isShowNetWarning) {
            AlertDialog.Builder(context)
                .setTitle("")
                .setMessage(R.string.net_warning_message)
                .setNegativeButton(R.string.net_warning_cancel) { di: DialogInterface, _: Int ->
                    onNegativeClick(
                        di,
                    )
                }
                .setPositiveButton(R.string.net_warning_continue) { di: DialogInterface, _: Int ->
                    onPositiveClick(
                        di,
                    )
                }
                .show()
            // True is returned straight away while the dialog is still open; playback resumes only
            // from onPositiveClick.
            true
        } else
            false
    }

    private fun onNegativeClick(
        di: DialogInterface,
    ) {
        // Cancelling only closes the dialog, so the flag stays false and the next isLocked call
        // asks again.
        di.dismiss()
    }

    private fun onPositiveClick(
        di: DialogInterface,
    ) {
        // The flag is set before start so that later isLocked checks pass without showing the
        // dialog again.
        isShowNetWarning = true
        controlWrapper?.start()
        di.dismiss()
    }

}
