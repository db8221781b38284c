/*
 * Adapts one ExoPlayer instance to the Player2 interface and turns ExoPlayer callbacks into calls
 * on the registered PlayerListener objects. Construction runs play(), which builds the ExoPlayer
 * and registers this object as its Player.Listener. release() drops that player and leaves
 * exoPlayer null until play() runs again. Media comes in through setMediaSource, which asks the
 * shared ExoSourceManager for a MediaSource. prepare() then raises isPrepare, so the first READY
 * state is reported as onPrepared instead of going through the usual state mapping. Most of the
 * other callbacks are only logged.
 */
package cn.daltefen.android.core

import android.content.Context
import android.view.Surface
import android.view.TextureView
import app.video.PaperVideoSize
import cn.bratetia.android.logger.Logger
import cn.daltefen.android.Player2
import cn.daltefen.android.PlayerListener
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.text.CueGroup
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.video.VideoSize

class ExoMediaPlayer(context: Context) : Player2, Player.Listener {

    /**
     * The ExoPlayer is built from the application context, not from the context that was passed
     * in.
     */
    private val appContext = context.applicationContext
    /**
     * This is null after release() until play() builds a new player. In that gap the methods using
     * exoPlayer!! (setMediaSource, getVideoSize, isPlaying, setVideoSurface, setVideoTextureView,
     * setWakeMode) throw NullPointerException, while the ?. methods do nothing or return a
     * default.
     */
    var exoPlayer: ExoPlayer? = null
    /**
     * True from prepare() until the first STATE_READY, an error or release(). While it is true,
     * onPlaybackStateChanged acts only on READY, reporting it as onPrepared, and passes BUFFERING
     * and ENDED to no listener.
     */
    private var isPrepare = false

    /**
     * A listener added twice is notified twice, and removeListener drops one copy. Notification
     * walks this ArrayList with forEach, so a listener must not add or remove listeners inside a
     * callback, or a ConcurrentModificationException is thrown.
     */
    private val privateListeners = ArrayList<PlayerListener>()
    /**
     * Created on the first setMediaSource call. getInstance keeps one ExoSourceManager per
     * process, so every ExoMediaPlayer shares its cache.
     */
    private val sourceManager by lazy { ExoSourceManager.getInstance(context) }

    init {
        // Runs at construction, so exoPlayer is non-null as soon as the object exists.
        play()
    }

    /**
     * Each call builds a new ExoPlayer and replaces exoPlayer. The previous instance is
     * stopped, unregistered and released first.
     */
    override fun play() {
        // On the first call from init there is no player yet, so release() only clears isPrepare.
        release()
        exoPlayer = ExoPlayer.Builder(appContext).build()
        // Registering this object routes all of the Player.Listener callbacks below to it.
        exoPlayer?.addListener(this)
        // WAKE_MODE_LOCAL keeps the CPU awake during playback; ExoPlayer needs the WAKE_LOCK
        // permission for it.
        exoPlayer?.setWakeMode(C.WAKE_MODE_LOCAL)
        exoPlayer?.addAnalyticsListener(PlayerEventLogger())
    }

    /**
     * Handles STATE_READY outside the prepare phase, for example when buffering ends mid-playback,
     * and calls onPause on each listener.
     */
    private fun notifyReady() {
        privateListeners.forEach {
            it.onPause()
        }
    }

    /**
     * Handles STATE_BUFFERING outside the prepare phase and calls onPlay on each listener.
     */
    private fun notifyBuffering() {
        privateListeners.forEach {
            it.onPlay()
        }
    }

    /**
     * Handles STATE_ENDED outside the prepare phase. With setLooping(true) the player does not
     * reach ENDED, so onCompletion is not sent.
     */
    private fun notifyEnded() {
        privateListeners.forEach {
            it.onCompletion()
        }
    }

    /**
     * A contentType of -1 lets ExoSourceManager infer the stream type from the URL, and isCache
     * picks the disk-cached data source. This only sets the source; playback still needs prepare()
     * and setPlayWhenReady(true).
     */
    override fun setMediaSource(
        url: String,
        headers: Map<String, String>?,
        contentType: Int,
        isCache: Boolean
    ) {
        Logger.log("setMediaSource, url:$url, contentType:$contentType,isCache:$isCache")
        val source = sourceManager.createMediaSource(url, headers, contentType, isCache)
        // Setting a source replaces any media the player held before.
        exoPlayer!!.setMediaSource(source)
    }

    override fun getBufferedPosition(): Long {
        // These getters return a neutral default (0, null or false) when there is no player,
        // instead of throwing.
        return exoPlayer?.bufferedPosition ?: 0
    }

    override fun getCurrentPosition(): Long {
        return exoPlayer?.currentPosition ?: 0
    }

    override fun getDuration(): Long {
        // An unknown duration is passed through as ExoPlayer reports it (C.TIME_UNSET); only a
        // missing player gives 0.
        return exoPlayer?.duration ?: 0
    }

    override fun getPlayError(): Exception? {
        return exoPlayer?.playerError
    }

    override fun getPlayWhenReady(): Boolean {
        return exoPlayer?.playWhenReady ?: false
    }

    override fun getState(): Int {
        // Copies ExoPlayer's state constants one to one. A null playbackState, which means no
        // player, maps to STATE_IDLE.
        return when (exoPlayer?.playbackState) {
            Player.STATE_IDLE -> Player.STATE_IDLE
            Player.STATE_BUFFERING -> Player.STATE_BUFFERING
            Player.STATE_READY -> Player.STATE_READY
            Player.STATE_ENDED -> Player.STATE_ENDED
            else -> Player.STATE_IDLE
        }
    }

    override fun getVideoSize(): PaperVideoSize {
        // Before the video size is known, ExoPlayer reports 0 by 0, so callers get
        // PaperVideoSize(0, 0).
        return exoPlayer!!.videoSize.run {
            PaperVideoSize(this.width, this.height)
        }
    }

    override fun addListener(listener: PlayerListener) {
        privateListeners.add(listener)
    }

    override fun isPlaying(): Boolean {
        // Buffering counts as playing when playWhenReady is set. BUFFERING with playWhenReady true
        // gives true; READY with playWhenReady false gives false.
        return (exoPlayer!!.playbackState == Player.STATE_BUFFERING
                || exoPlayer!!.playbackState == Player.STATE_READY) && exoPlayer!!.playWhenReady
    }

    override fun removeListener(listener: PlayerListener) {
        privateListeners.remove(listener)
    }

    override fun clearVideoTextureView() {
        // Passing null detaches whatever texture view the player was rendering to.
        exoPlayer?.setVideoTextureView(null)
    }

    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {
        super.onAudioAttributesChanged(audioAttributes)
        Logger.log("onAudioAttributesChanged")
    }

    override fun onAudioSessionIdChanged(audioSessionId: Int) {
        super.onAudioSessionIdChanged(audioSessionId)
        Logger.log("onAudioSessionIdChanged")
    }

    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {
        super.onAvailableCommandsChanged(availableCommands)
        Logger.log("onAvailableCommandsChanged")
    }

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {
        super.onDeviceInfoChanged(deviceInfo)
        Logger.log("onDeviceInfoChanged")
    }

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {
        super.onDeviceVolumeChanged(volume, muted)
        Logger.log("onDeviceVolumeChanged")
    }

    override fun onIsLoadingChanged(isLoading: Boolean) {
        super.onIsLoadingChanged(isLoading)
        Logger.log("onIsLoadingChanged, isLoading:$isLoading")
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        Logger.log("onIsPlayingChanged, isPlaying==$isPlaying")
    }

    override fun onLoadingChanged(isLoading: Boolean) {
    }

    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {
        super.onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs)
        Logger.log("onMaxSeekToPreviousPositionChanged")
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        Logger.log(
            "onMediaItemTransition," +
                    "mediaItem:" +
                    "mediaId:${mediaItem?.mediaId} ," +
                    "requestMetadata: mediaUrl:${mediaItem?.requestMetadata?.mediaUri}," +
                    "reason$reason"
        )
    }

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
        super.onMediaMetadataChanged(mediaMetadata)
        Logger.log("onMediaMetadataChanged")
    }

    override fun onMetadata(metadata: Metadata) {
        super.onMetadata(metadata)
        Logger.log("onMetadata")
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        Logger.log("onPlayWhenReadyChanged,playWhenReady==$playWhenReady====reason==$reason")
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
        super.onPlaybackParametersChanged(playbackParameters)
        Logger.log("onPlaybackParametersChanged")
    }

    override fun onCues(cueGroup: CueGroup) {
        super.onCues(cueGroup)
        Logger.log("onCues")
    }

    /**
     * State changes take one of two routes. During prepare, only the first READY matters: it fires
     * onPrepared and clears isPrepare, so BUFFERING, READY, BUFFERING, READY yields onPrepared,
     * then onPlay, then onPause. Outside prepare, BUFFERING, ENDED and READY go to
     * notifyBuffering, notifyEnded and notifyReady. IDLE is never forwarded.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        Logger.log("onPlaybackStateChanged, playbackState:$playbackState")
        if (isPrepare) {
            if (playbackState == Player.STATE_READY) {
                notifyPrepared()
                // The flag is cleared after notifying, so every later READY goes to notifyReady.
                isPrepare = false
            }
        } else {
            when (playbackState) {
                Player.STATE_BUFFERING -> {
                    notifyBuffering()
                }

                Player.STATE_ENDED -> {
                    notifyEnded()
                }

                Player.STATE_READY -> {
                    notifyReady()
                }
            }
        }
    }

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {
        super.onPlaybackSuppressionReasonChanged(playbackSuppressionReason)
        Logger.log("onPlaybackSuppressionReasonChanged")
    }

    override fun onPlayerError(error: PlaybackException) {
        error.printStackTrace()
        Logger.log("onPlayWhenReadyChanged, onPlayerError===" + error.message)
        // Clearing the flag means that after a failed prepare, the next READY follows the normal
        // mapping unless prepare() is called again.
        isPrepare = false
        privateListeners.forEach {
            it.onError(error)
        }
    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {
        super.onPlayerErrorChanged(error)
        Logger.log("onPlayerErrorChanged")
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
    }

    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {
        super.onPlaylistMetadataChanged(mediaMetadata)
        Logger.log("onPlaylistMetadataChanged")
    }

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
        super.onPositionDiscontinuity(oldPosition, newPosition, reason)
        Logger.log("onPositionDiscontinuity")
        // Only the reason reaches listeners; the old and new positions stay here.
        privateListeners.forEach {
            it.onPositionDiscontinuity(reason)
        }
    }

    /**
     * This single-argument overload does nothing; listeners get discontinuities through the
     * three-argument version above.
     */
    override fun onPositionDiscontinuity(reason: Int) {
    }

    override fun onRenderedFirstFrame() {
        super.onRenderedFirstFrame()
        Logger.log("onRenderedFirstFrame")
        // Passed to every listener; ExoPlayer can report a first frame again after the surface or
        // the media changes.
        notifyFirstFrame()
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
        super.onRepeatModeChanged(repeatMode)
        Logger.log("onRepeatModeChanged")
    }

    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {
        super.onSeekBackIncrementChanged(seekBackIncrementMs)
        Logger.log("onSeekBackIncrementChanged")
    }

    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {
        super.onSeekForwardIncrementChanged(seekForwardIncrementMs)
        Logger.log("onSeekForwardIncrementChanged")
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
        super.onShuffleModeEnabledChanged(shuffleModeEnabled)
        Logger.log("onShuffleModeEnabledChanged")
    }

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {
        super.onSkipSilenceEnabledChanged(skipSilenceEnabled)
        Logger.log("onSkipSilenceEnabledChanged")
    }



    override fun onSurfaceSizeChanged(width: Int, height: Int) {
        super.onSurfaceSizeChanged(width, height)
        Logger.log("onSurfaceSizeChanged, width:$width,height:$height")
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        Logger.log("onTimeLineChanged, reason$reason")
    }

    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {
        super.onTrackSelectionParametersChanged(parameters)
        Logger.log("onTrackSelectionParametersChanged")
    }

    override fun onTracksChanged(tracks: Tracks) {
        super.onTracksChanged(tracks)
        Logger.log("onTracksChanged")
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        Logger.log("onVideoSizeChanged, videoSize:width:${videoSize.width}:height:${videoSize.height}")

        // One PaperVideoSize is built per event, and that same object goes to every listener.
        val paperVideoSize = PaperVideoSize()
        paperVideoSize.copyFrom(videoSize)
        privateListeners.forEach {
            it.onVideoSizeChanged(paperVideoSize)
        }
    }

    override fun onVolumeChanged(volume: Float) {
        super.onVolumeChanged(volume)
        Logger.log("onVolumeChanged")
    }

    override fun prepare() {
        // Does nothing when there is no player, so isPrepare stays false after release().
        if (exoPlayer != null) {
            isPrepare = true
            exoPlayer!!.prepare()
        }
    }

    override fun release() {
        exoPlayer?.apply {
            stop()
            // Inside apply, plain this is the ExoPlayer, so the label names this wrapper. It is
            // removed before release so the released instance sends it no more callbacks.
            removeListener(this@ExoMediaPlayer)
            release()
        }
        // With the field cleared, the ?. methods do nothing and the !! methods throw until play()
        // runs.
        exoPlayer = null
        isPrepare = false
    }

    override fun reset() {
        // Unlike release(), this keeps the player and its listener registration but drops the
        // media items and the surface. setMediaSource and prepare() are needed before playing
        // again, and isPrepare is left unchanged.
        exoPlayer?.apply {
            stop()
            clearMediaItems()
            clearVideoSurface()
        }
    }

    override fun setLooping(isLooping: Boolean) {
        // REPEAT_MODE_ALL repeats the whole playlist; with the single source set here, that
        // repeats the one item.
        exoPlayer?.repeatMode = if (isLooping) Player.REPEAT_MODE_ALL else Player.REPEAT_MODE_OFF
    }

    override fun setPlayWhenReady(playWhenReady: Boolean) {
        exoPlayer?.playWhenReady = playWhenReady
    }

    override fun setVideoSurface(surface: Surface?) {
        exoPlayer!!.setVideoSurface(surface)
    }

    override fun setVideoTextureView(textureView: TextureView?) {
        exoPlayer!!.setVideoTextureView(textureView)
        Logger.log("setVideoTextureView, textureView:$textureView")
    }

    override fun setWakeMode(mode: Int) {
        exoPlayer!!.setWakeMode(mode)
    }

    override fun stop() {
        // The player is kept but returns to STATE_IDLE, and it needs prepare() before it can play
        // again.
        exoPlayer?.stop()
    }

    override fun pause() {
        // pause() only clears playWhenReady, so the player stays READY and keeps its buffer.
        exoPlayer?.pause()
    }

    override fun onEvents(player: Player, events: Player.Events) {
    }

    private fun notifyPrepared() {
        privateListeners.forEach {
            it.onPrepared()
        }
    }

    private fun notifyFirstFrame() {
        privateListeners.forEach {
            it.onRenderedFirstFrame()
        }
    }

    override fun seekTo(positionMs: Long, index: Int) {
        // An index of -1 seeks within the current item. Any other value picks an item by playlist
        // index, so seekTo(5000, 0) goes to 5 s into the first item.
        if (index == -1) {
            exoPlayer?.seekTo(positionMs)
        } else {
            exoPlayer?.seekTo(index, positionMs)
        }


    }
}
