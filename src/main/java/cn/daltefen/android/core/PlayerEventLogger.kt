/*
 * Receives ExoPlayer analytics callbacks and reduces each one to a short text trace of which event
 * fired, so the log shows the order of player activity without its payloads. Each callback it logs
 * follows two steps: pass the arguments unchanged to the inherited AnalyticsListener method, then
 * hand a literal string to Logger.instance. The class holds no fields, so callbacks share nothing
 * except that logger object. Two events of the same kind produce identical lines that cannot be
 * told apart. onEvents is the only override that writes nothing, and onSurfaceSizeChanged is the
 * only one whose line carries argument values.
 */
package cn.daltefen.android.core

import cn.bratetia.android.logger.Logger

import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.decoder.DecoderCounters
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.text.CueGroup
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.video.VideoSize
import com.google.android.exoplayer2.analytics.AnalyticsListener

import java.io.IOException

/**
 * Each override forwards to the same-named method on AnalyticsListener first and then writes one fixed label
 * through Logger.instance. Only the label is recorded: event times, formats, counters and errors
 * are passed on but never written. The one exception is the surface size line.
 */
class PlayerEventLogger : AnalyticsListener {
    /**
     * The decoder name, timestamp and initialization duration all reach the inherited method, but
     * none of them appear in the line. Setting up two different codecs therefore logs the same
     * text.
     */
    override fun onVideoDecoderInitialized(
        eventTime: AnalyticsListener.EventTime,
        decoderName: String,
        initializedTimestampMs: Long,
        initializationDurationMs: Long
    ) {
        // Runs before the log call. If this inherited call throws, the label below is never
        // written, so a missing line does not prove the event did not fire; every override here
        // uses the same order.
        super.onVideoDecoderInitialized(
            eventTime,
            decoderName,
            initializedTimestampMs,
            initializationDurationMs
        )
        Logger.instance.log("onVideoDecoderInitialized")

    }

    /**
     * The new limit in milliseconds is dropped from the output. Only the fact that it changed is
     * traced.
     */
    override fun onMaxSeekToPreviousPositionChanged(
        eventTime: AnalyticsListener.EventTime,
        maxSeekToPreviousPositionMs: Long
    ) {
        super.onMaxSeekToPreviousPositionChanged(eventTime, maxSeekToPreviousPositionMs)
        Logger.instance.log("onMaxSeekToPreviousPositionChanged")

    }

    /**
     * decoderReuseEvaluation may be null. It is forwarded as received and never dereferenced here,
     * so a null value logs the same label as a filled one.
     */
    override fun onVideoInputFormatChanged(
        eventTime: AnalyticsListener.EventTime,
        format: Format,
        decoderReuseEvaluation: DecoderReuseEvaluation?
    ) {
        super.onVideoInputFormatChanged(eventTime, format, decoderReuseEvaluation)
        Logger.instance.log("onVideoInputFormatChanged")

    }

    override fun onSeekForwardIncrementChanged(eventTime: AnalyticsListener.EventTime, seekForwardIncrementMs: Long) {
        super.onSeekForwardIncrementChanged(eventTime, seekForwardIncrementMs)
        Logger.instance.log("onSeekForwardIncrementChanged")

    }

    /**
     * Codec failures are logged by name only. The exception's message and stack trace are not
     * written anywhere by this method.
     */
    override fun onVideoCodecError(eventTime: AnalyticsListener.EventTime, videoCodecError: Exception) {
        super.onVideoCodecError(eventTime, videoCodecError)
        Logger.instance.log("onVideoCodecError")

    }

    /**
     * Every reason value yields the same line, so a playlist change and a source update look
     * identical in this trace.
     */
    override fun onTimelineChanged(eventTime: AnalyticsListener.EventTime, reason: Int) {
        super.onTimelineChanged(eventTime, reason)
        Logger.instance.log("onTimelineChanged")

    }

    /**
     * mediaItem is nullable. Null and non-null items produce the same label because neither the
     * item nor the reason is read.
     */
    override fun onMediaItemTransition(
        eventTime: AnalyticsListener.EventTime,
        mediaItem: MediaItem?,
        reason: Int
    ) {
        super.onMediaItemTransition(eventTime, mediaItem, reason)
        Logger.instance.log("onMediaItemTransition")

    }

    /**
     * The Tracks object is passed on untouched. The line records that the track set changed, not
     * what it now contains.
     */
    override fun onTracksChanged(eventTime: AnalyticsListener.EventTime, tracks: Tracks) {
        super.onTracksChanged(eventTime, tracks)
        Logger.instance.log("onTracksChanged")

    }

    override fun onTrackSelectionParametersChanged(
        eventTime: AnalyticsListener.EventTime,
        trackSelectionParameters: TrackSelectionParameters
    ) {
        super.onTrackSelectionParametersChanged(eventTime, trackSelectionParameters)
        Logger.instance.log("onTrackSelectionParametersChanged")

    }

    override fun onSeekBackIncrementChanged(eventTime: AnalyticsListener.EventTime, seekBackIncrementMs: Long) {
        super.onSeekBackIncrementChanged(eventTime, seekBackIncrementMs)
        Logger.instance.log("onSeekBackIncrementChanged")

    }

    override fun onVideoDisabled(eventTime: AnalyticsListener.EventTime, decoderCounters: DecoderCounters) {
        super.onVideoDisabled(eventTime, decoderCounters)
        Logger.instance.log("onVideoDisabled")

    }

    override fun onDrmKeysRemoved(eventTime: AnalyticsListener.EventTime) {
        super.onDrmKeysRemoved(eventTime)
        Logger.instance.log("onDrmKeysRemoved")

    }

    /**
     * The load time, byte count and bitrate estimate are not formatted into the line. To show one
     * of them, put it in a string template the way onSurfaceSizeChanged does with its dimensions.
     */
    override fun onBandwidthEstimate(
        eventTime: AnalyticsListener.EventTime,
        totalLoadTimeMs: Int,
        totalBytesLoaded: Long,
        bitrateEstimate: Long
    ) {
        super.onBandwidthEstimate(eventTime, totalLoadTimeMs, totalBytesLoaded, bitrateEstimate)
        Logger.instance.log("onBandwidthEstimate")

    }

    override fun onDeviceVolumeChanged(eventTime: AnalyticsListener.EventTime, volume: Int, muted: Boolean) {
        super.onDeviceVolumeChanged(eventTime, volume, muted)
        Logger.instance.log("onDeviceVolumeChanged")

    }

    /**
     * Load start, completion, cancellation and error each log their own label, so a load's
     * lifecycle can be followed in order. Without LoadEventInfo in the text, though, no line says
     * which load it belongs to when several overlap.
     */
    override fun onLoadStarted(
        eventTime: AnalyticsListener.EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) {
        super.onLoadStarted(eventTime, loadEventInfo, mediaLoadData)
        Logger.instance.log("onLoadStarted")
    }

    /**
     * This method and onPlayerErrorChanged both log on errors, so one failure can leave two lines.
     * The PlaybackException itself is not written.
     */
    override fun onPlayerError(eventTime: AnalyticsListener.EventTime, error: PlaybackException) {
        super.onPlayerError(eventTime, error)
        Logger.instance.log("onPlayerError")

    }

    override fun onCues(eventTime: AnalyticsListener.EventTime, cueGroup: CueGroup) {
        super.onCues(eventTime, cueGroup)
        Logger.instance.log("onCues")

    }

    override fun onDrmSessionReleased(eventTime: AnalyticsListener.EventTime) {
        super.onDrmSessionReleased(eventTime)
        Logger.instance.log("onDrmSessionReleased")

    }

    override fun onPlaybackParametersChanged(
        eventTime: AnalyticsListener.EventTime,
        playbackParameters: PlaybackParameters
    ) {
        super.onPlaybackParametersChanged(eventTime, playbackParameters)
        Logger.instance.log("onPlaybackParametersChanged")

    }

    /**
     * The buffer size in bytes and milliseconds, and the time since the last feed, are forwarded
     * but not logged.
     */
    override fun onAudioUnderrun(
        eventTime: AnalyticsListener.EventTime,
        bufferSize: Int,
        bufferSizeMs: Long,
        elapsedSinceLastFeedMs: Long
    ) {
        super.onAudioUnderrun(eventTime, bufferSize, bufferSizeMs, elapsedSinceLastFeedMs)
        Logger.instance.log("onAudioUnderrun")

    }

    override fun onAudioDisabled(eventTime: AnalyticsListener.EventTime, decoderCounters: DecoderCounters) {
        super.onAudioDisabled(eventTime, decoderCounters)
        Logger.instance.log("onAudioDisabled")

    }

    override fun onVideoEnabled(eventTime: AnalyticsListener.EventTime, decoderCounters: DecoderCounters) {
        super.onVideoEnabled(eventTime, decoderCounters)
        Logger.instance.log("onVideoEnabled")

    }

    override fun onAudioDecoderInitialized(
        eventTime: AnalyticsListener.EventTime,
        decoderName: String,
        initializedTimestampMs: Long,
        initializationDurationMs: Long
    ) {
        super.onAudioDecoderInitialized(
            eventTime,
            decoderName,
            initializedTimestampMs,
            initializationDurationMs
        )
        Logger.instance.log("onAudioDecoderInitialized")

    }

    override fun onVideoDecoderReleased(eventTime: AnalyticsListener.EventTime, decoderName: String) {
        super.onVideoDecoderReleased(eventTime, decoderName)
        Logger.instance.log("onVideoDecoderReleased")

    }

    override fun onRepeatModeChanged(eventTime: AnalyticsListener.EventTime, repeatMode: Int) {
        super.onRepeatModeChanged(eventTime, repeatMode)
        Logger.instance.log("onRepeatModeChanged")

    }

    /**
     * totalProcessingOffsetUs is in microseconds and frameCount is the number of frames it covers.
     * Neither value appears in the output.
     */
    override fun onVideoFrameProcessingOffset(
        eventTime: AnalyticsListener.EventTime,
        totalProcessingOffsetUs: Long,
        frameCount: Int
    ) {
        super.onVideoFrameProcessingOffset(eventTime, totalProcessingOffsetUs, frameCount)
        Logger.instance.log("onVideoFrameProcessingOffset")

    }

    override fun onAudioAttributesChanged(
        eventTime: AnalyticsListener.EventTime,
        audioAttributes: AudioAttributes
    ) {
        super.onAudioAttributesChanged(eventTime, audioAttributes)
        Logger.instance.log("onAudioAttributesChanged")

    }

    override fun onDrmSessionAcquired(eventTime: AnalyticsListener.EventTime, state: Int) {
        super.onDrmSessionAcquired(eventTime, state)
        Logger.instance.log("onDrmSessionAcquired")

    }

    override fun onPlayerReleased(eventTime: AnalyticsListener.EventTime) {
        super.onPlayerReleased(eventTime)
        Logger.instance.log("onPlayerReleased")

    }

    override fun onDrmSessionManagerError(eventTime: AnalyticsListener.EventTime, error: Exception) {
        super.onDrmSessionManagerError(eventTime, error)
        Logger.instance.log("onDrmSessionManagerError")

    }

    override fun onVideoSizeChanged(
        eventTime: AnalyticsListener.EventTime,
        videoSize: VideoSize
    ) {
        super.onVideoSizeChanged(eventTime, videoSize)
        Logger.instance.log("onVideoSizeChanged")

    }

    override fun onDrmKeysRestored(eventTime: AnalyticsListener.EventTime) {
        super.onDrmKeysRestored(eventTime)
        Logger.instance.log("onDrmKeysRestored")

    }

    override fun onPlaybackSuppressionReasonChanged(
        eventTime: AnalyticsListener.EventTime,
        playbackSuppressionReason: Int
    ) {
        super.onPlaybackSuppressionReasonChanged(eventTime, playbackSuppressionReason)
        Logger.instance.log("onPlaybackSuppressionReasonChanged")

    }

    override fun onMediaMetadataChanged(eventTime: AnalyticsListener.EventTime, mediaMetadata: MediaMetadata) {
        super.onMediaMetadataChanged(eventTime, mediaMetadata)
        Logger.instance.log("onMediaMetadataChanged")

    }

    override fun onDrmKeysLoaded(eventTime: AnalyticsListener.EventTime) {
        super.onDrmKeysLoaded(eventTime)
        Logger.instance.log("onDrmKeysLoaded")

    }

    /**
     * error is null when the player's error is cleared. The label is the same in both cases, so a
     * clear cannot be told from a new error in this log.
     */
    override fun onPlayerErrorChanged(eventTime: AnalyticsListener.EventTime, error: PlaybackException?) {
        super.onPlayerErrorChanged(eventTime, error)
        Logger.instance.log("onPlayerErrorChanged")

    }

    /**
     * The float volume is forwarded only, so the trace shows that a change happened but not the
     * level.
     */
    override fun onVolumeChanged(eventTime: AnalyticsListener.EventTime, volume: Float) {
        super.onVolumeChanged(eventTime, volume)
        Logger.instance.log("onVolumeChanged")

    }

    override fun onAudioEnabled(eventTime: AnalyticsListener.EventTime, decoderCounters: DecoderCounters) {
        super.onAudioEnabled(eventTime, decoderCounters)
        Logger.instance.log("onAudioEnabled")

    }

    override fun onLoadCanceled(
        eventTime: AnalyticsListener.EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) {
        super.onLoadCanceled(eventTime, loadEventInfo, mediaLoadData)
        Logger.instance.log("onLoadCanceled")

    }

    /**
     * The IOException and wasCanceled are passed on only. A failed load shows up here as this
     * label, with no message or cause.
     */
    override fun onLoadError(
        eventTime: AnalyticsListener.EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
        error: IOException,
        wasCanceled: Boolean
    ) {
        super.onLoadError(eventTime, loadEventInfo, mediaLoadData, error, wasCanceled)
        Logger.instance.log("onLoadError")

    }

    override fun onIsPlayingChanged(eventTime: AnalyticsListener.EventTime, isPlaying: Boolean) {
        super.onIsPlayingChanged(eventTime, isPlaying)
        Logger.instance.log("onIsPlayingChanged")

    }

    override fun onAudioCodecError(eventTime: AnalyticsListener.EventTime, audioCodecError: Exception) {
        super.onAudioCodecError(eventTime, audioCodecError)
        Logger.instance.log("onAudioCodecError")

    }

    override fun onMetadata(eventTime: AnalyticsListener.EventTime, metadata: Metadata) {
        super.onMetadata(eventTime, metadata)
        Logger.instance.log("onMetadata")

    }

    override fun onDownstreamFormatChanged(
        eventTime: AnalyticsListener.EventTime,
        mediaLoadData: MediaLoadData
    ) {
        super.onDownstreamFormatChanged(eventTime, mediaLoadData)
        Logger.instance.log("onDownstreamFormatChanged")

    }

    /**
     * Forwards the batched event set to the inherited method and logs nothing. Batch boundaries
     * therefore do not appear in the trace, while the individual callbacks still log each event on
     * their own.
     */
    override fun onEvents(player: Player, events: AnalyticsListener.Events) {
        super.onEvents(player, events)
    }

    override fun onLoadCompleted(
        eventTime: AnalyticsListener.EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) {
        super.onLoadCompleted(eventTime, loadEventInfo, mediaLoadData)
        Logger.instance.log("onLoadCompleted")

    }

    override fun onUpstreamDiscarded(
        eventTime: AnalyticsListener.EventTime,
        mediaLoadData: MediaLoadData
    ) {
        super.onUpstreamDiscarded(eventTime, mediaLoadData)
        Logger.instance.log("onUpstreamDiscarded")

    }

    /**
     * playbackState holds the player's state constant (idle, buffering, ready or ended), but the
     * line leaves it out. Moving between any two states logs the same text.
     */
    override fun onPlaybackStateChanged(eventTime: AnalyticsListener.EventTime, playbackState: Int) {
        super.onPlaybackStateChanged(eventTime, playbackState)
        Logger.instance.log("onPlaybackStateChanged")

    }

    /**
     * The old and new PositionInfo and the reason are dropped, so a seek and an automatic
     * transition to the next item log the same text.
     */
    override fun onPositionDiscontinuity(
        eventTime: AnalyticsListener.EventTime,
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
        super.onPositionDiscontinuity(eventTime, oldPosition, newPosition, reason)
        Logger.instance.log("onPositionDiscontinuity")

    }

    override fun onAudioSessionIdChanged(eventTime: AnalyticsListener.EventTime, audioSessionId: Int) {
        super.onAudioSessionIdChanged(eventTime, audioSessionId)
        Logger.instance.log("onAudioSessionIdChanged")

    }

    override fun onAudioDecoderReleased(eventTime: AnalyticsListener.EventTime, decoderName: String) {
        super.onAudioDecoderReleased(eventTime, decoderName)
        Logger.instance.log("onAudioDecoderReleased")

    }

    override fun onAudioPositionAdvancing(eventTime: AnalyticsListener.EventTime, playoutStartSystemTimeMs: Long) {
        super.onAudioPositionAdvancing(eventTime, playoutStartSystemTimeMs)
        Logger.instance.log("onAudioPositionAdvancing")

    }

    /**
     * Unlike every other callback here, this one interpolates its arguments into the line.
     */
    override fun onSurfaceSizeChanged(eventTime: AnalyticsListener.EventTime, width: Int, height: Int) {
        super.onSurfaceSizeChanged(eventTime, width, height)
        // For a 1920 by 1080 surface the output is "onSurfaceSizeChanged, width:1920,height:1080",
        // with no space after either comma. Values such as 0 are printed as received, without
        // checks.
        Logger.instance.log("onSurfaceSizeChanged, width:$width,height:$height")

    }

    override fun onAudioInputFormatChanged(
        eventTime: AnalyticsListener.EventTime,
        format: Format,
        decoderReuseEvaluation: DecoderReuseEvaluation?
    ) {
        super.onAudioInputFormatChanged(eventTime, format, decoderReuseEvaluation)
        Logger.instance.log("onAudioInputFormatChanged")

    }

    override fun onShuffleModeChanged(eventTime: AnalyticsListener.EventTime, shuffleModeEnabled: Boolean) {
        super.onShuffleModeChanged(eventTime, shuffleModeEnabled)
        Logger.instance.log("onShuffleModeChanged")

    }

    override fun onPlaylistMetadataChanged(
        eventTime: AnalyticsListener.EventTime,
        playlistMetadata: MediaMetadata
    ) {
        super.onPlaylistMetadataChanged(eventTime, playlistMetadata)
        Logger.instance.log("onPlaylistMetadataChanged")

    }

    /**
     * droppedFrames counts frames dropped over the elapsedMs window. Neither number is logged.
     */
    override fun onDroppedVideoFrames(
        eventTime: AnalyticsListener.EventTime,
        droppedFrames: Int,
        elapsedMs: Long
    ) {
        super.onDroppedVideoFrames(eventTime, droppedFrames, elapsedMs)
        Logger.instance.log("onDroppedVideoFrames")

    }

    override fun onAvailableCommandsChanged(
        eventTime: AnalyticsListener.EventTime,
        availableCommands: Player.Commands
    ) {
        super.onAvailableCommandsChanged(eventTime, availableCommands)
        Logger.instance.log("onAvailableCommandsChanged")

    }

    override fun onAudioSinkError(eventTime: AnalyticsListener.EventTime, audioSinkError: Exception) {
        super.onAudioSinkError(eventTime, audioSinkError)
        Logger.instance.log("onAudioSinkError")

    }

    /**
     * output is typed Any and is not inspected, so the line is the same whatever target rendered
     * the frame. renderTimeMs is also discarded.
     */
    override fun onRenderedFirstFrame(
        eventTime: AnalyticsListener.EventTime,
        output: Any,
        renderTimeMs: Long
    ) {
        super.onRenderedFirstFrame(eventTime, output, renderTimeMs)
        Logger.instance.log("onRenderedFirstFrame")

    }

    override fun onSkipSilenceEnabledChanged(eventTime: AnalyticsListener.EventTime, skipSilenceEnabled: Boolean) {
        super.onSkipSilenceEnabledChanged(eventTime, skipSilenceEnabled)
        Logger.instance.log("onSkipSilenceEnabledChanged")

    }

    /**
     * The DeviceInfo is forwarded but never read here.
     */
    override fun onDeviceInfoChanged(eventTime: AnalyticsListener.EventTime, deviceInfo: DeviceInfo) {
        super.onDeviceInfoChanged(eventTime, deviceInfo)
        Logger.instance.log("onDeviceInfoChanged")

    }

    override fun onIsLoadingChanged(eventTime: AnalyticsListener.EventTime, isLoading: Boolean) {
        super.onIsLoadingChanged(eventTime, isLoading)
        Logger.instance.log("onIsLoadingChanged")

    }

    /**
     * Together with onIsPlayingChanged and onPlaybackStateChanged, this label marks a requested
     * play or pause. The line does not say which, because playWhenReady and reason are only
     * forwarded.
     */
    override fun onPlayWhenReadyChanged(
        eventTime: AnalyticsListener.EventTime,
        playWhenReady: Boolean,
        reason: Int
    ) {
        super.onPlayWhenReadyChanged(eventTime, playWhenReady, reason)
        Logger.instance.log("onPlayWhenReadyChanged")
    }
}
