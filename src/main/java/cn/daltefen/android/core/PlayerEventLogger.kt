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
import com.google.android.exoplayer2.audio.e_2
import com.google.android.exoplayer2.decoder.j_2
import com.google.android.exoplayer2.decoder.n_2
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.c0_2
import com.google.android.exoplayer2.source.y_2
import com.google.android.exoplayer2.text.f_2
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.video.d0_2
import com.google.android.exoplayer2.analytics.c_2

import java.io.IOException

/**
 * Each override forwards to the same-named method on c_2 first and then writes one fixed label
 * through Logger.instance. Only the label is recorded: event times, formats, counters and errors
 * are passed on but never written. The one exception is the surface size line.
 */
class PlayerEventLogger : c_2 {
    override fun A(
        eventTime: c_2.b_2,
        decoderName: String,
        initializedTimestampMs: Long,
        initializationDurationMs: Long
    ) {
        // Calling super first keeps the inherited behaviour unchanged. If that call throws, the
        // label below is never written, so a missing log line can mean the inherited handler
        // failed.
        super.A(
            eventTime,
            decoderName,
            initializedTimestampMs,
            initializationDurationMs
        )
        Logger.instance.log("onVideoDecoderInitialized")

    }

    override fun A0(
        eventTime: c_2.b_2,
        maxSeekToPreviousPositionMs: Long
    ) {
        super.A0(eventTime, maxSeekToPreviousPositionMs)
        Logger.instance.log("onMaxSeekToPreviousPositionChanged")

    }

    /**
     * The reuse evaluation may be null. The label is written either way, and the null case is not
     * distinguished.
     */
    override fun B(
        eventTime: c_2.b_2,
        format: Format,
        decoderReuseEvaluation: n_2?
    ) {
        super.B(eventTime, format, decoderReuseEvaluation)
        Logger.instance.log("onVideoInputFormatChanged")

    }

    override fun C(eventTime: c_2.b_2, seekForwardIncrementMs: Long) {
        super.C(eventTime, seekForwardIncrementMs)
        Logger.instance.log("onSeekForwardIncrementChanged")

    }

    override fun D(eventTime: c_2.b_2, videoCodecError: Exception) {
        super.D(eventTime, videoCodecError)
        Logger.instance.log("onVideoCodecError")

    }

    override fun E(eventTime: c_2.b_2, reason: Int) {
        super.E(eventTime, reason)
        Logger.instance.log("onTimelineChanged")

    }

    override fun G(
        eventTime: c_2.b_2,
        mediaItem: MediaItem?,
        reason: Int
    ) {
        super.G(eventTime, mediaItem, reason)
        Logger.instance.log("onMediaItemTransition")

    }

    override fun H(eventTime: c_2.b_2, tracks: Tracks) {
        super.H(eventTime, tracks)
        Logger.instance.log("onTracksChanged")

    }

    override fun I(
        eventTime: c_2.b_2,
        trackSelectionParameters: TrackSelectionParameters
    ) {
        super.I(eventTime, trackSelectionParameters)
        Logger.instance.log("onTrackSelectionParametersChanged")

    }

    override fun K(eventTime: c_2.b_2, seekBackIncrementMs: Long) {
        super.K(eventTime, seekBackIncrementMs)
        Logger.instance.log("onSeekBackIncrementChanged")

    }

    override fun L(eventTime: c_2.b_2, decoderCounters: j_2) {
        super.L(eventTime, decoderCounters)
        Logger.instance.log("onVideoDisabled")

    }

    override fun M(eventTime: c_2.b_2) {
        super.M(eventTime)
        Logger.instance.log("onDrmKeysRemoved")

    }

    override fun N(
        eventTime: c_2.b_2,
        totalLoadTimeMs: Int,
        totalBytesLoaded: Long,
        bitrateEstimate: Long
    ) {
        // The load time, byte count and bitrate are forwarded but not logged. The line only
        // records that this callback ran, not the estimate itself.
        super.N(eventTime, totalLoadTimeMs, totalBytesLoaded, bitrateEstimate)
        Logger.instance.log("onBandwidthEstimate")

    }

    /**
     * The volume and mute state are not logged, so a mute toggle and a level change look the same.
     */
    override fun O(eventTime: c_2.b_2, volume: Int, muted: Boolean) {
        super.O(eventTime, volume, muted)
        Logger.instance.log("onDeviceVolumeChanged")

    }

    override fun Q(
        eventTime: c_2.b_2,
        loadEventInfo: y_2,
        mediaLoadData: c0_2
    ) {
        super.Q(eventTime, loadEventInfo, mediaLoadData)
        Logger.instance.log("onLoadStarted")
    }

    /**
     * The error here is non-null, but only the fixed label is written. The exception type and
     * message do not reach the log.
     */
    override fun R(eventTime: c_2.b_2, error: PlaybackException) {
        super.R(eventTime, error)
        Logger.instance.log("onPlayerError")

    }

    override fun T(eventTime: c_2.b_2, cueGroup: f_2) {
        super.T(eventTime, cueGroup)
        Logger.instance.log("onCues")

    }

    override fun U(eventTime: c_2.b_2) {
        super.U(eventTime)
        Logger.instance.log("onDrmSessionReleased")

    }

    override fun V(
        eventTime: c_2.b_2,
        playbackParameters: PlaybackParameters
    ) {
        super.V(eventTime, playbackParameters)
        Logger.instance.log("onPlaybackParametersChanged")

    }

    override fun W(
        eventTime: c_2.b_2,
        bufferSize: Int,
        bufferSizeMs: Long,
        elapsedSinceLastFeedMs: Long
    ) {
        // The buffer figures and the time since the last feed are forwarded only. Repeated lines
        // show how often this callback runs, not how large each gap was.
        super.W(eventTime, bufferSize, bufferSizeMs, elapsedSinceLastFeedMs)
        Logger.instance.log("onAudioUnderrun")

    }

    override fun X(eventTime: c_2.b_2, decoderCounters: j_2) {
        super.X(eventTime, decoderCounters)
        Logger.instance.log("onAudioDisabled")

    }

    override fun Y(eventTime: c_2.b_2, decoderCounters: j_2) {
        super.Y(eventTime, decoderCounters)
        Logger.instance.log("onVideoEnabled")

    }

    override fun Z(
        eventTime: c_2.b_2,
        decoderName: String,
        initializedTimestampMs: Long,
        initializationDurationMs: Long
    ) {
        super.Z(
            eventTime,
            decoderName,
            initializedTimestampMs,
            initializationDurationMs
        )
        Logger.instance.log("onAudioDecoderInitialized")

    }

    override fun a(eventTime: c_2.b_2, decoderName: String) {
        super.a(eventTime, decoderName)
        Logger.instance.log("onVideoDecoderReleased")

    }

    override fun a0(eventTime: c_2.b_2, repeatMode: Int) {
        super.a0(eventTime, repeatMode)
        Logger.instance.log("onRepeatModeChanged")

    }

    override fun b(
        eventTime: c_2.b_2,
        totalProcessingOffsetUs: Long,
        frameCount: Int
    ) {
        // The processing offset and frame count are forwarded only. One line stands for a batch of
        // frames of unlogged size.
        super.b(eventTime, totalProcessingOffsetUs, frameCount)
        Logger.instance.log("onVideoFrameProcessingOffset")

    }

    override fun b0(
        eventTime: c_2.b_2,
        audioAttributes: e_2
    ) {
        super.b0(eventTime, audioAttributes)
        Logger.instance.log("onAudioAttributesChanged")

    }

    override fun c(eventTime: c_2.b_2, state: Int) {
        super.c(eventTime, state)
        Logger.instance.log("onDrmSessionAcquired")

    }

    override fun c0(eventTime: c_2.b_2) {
        super.c0(eventTime)
        Logger.instance.log("onPlayerReleased")

    }

    override fun d(eventTime: c_2.b_2, error: Exception) {
        super.d(eventTime, error)
        Logger.instance.log("onDrmSessionManagerError")

    }

    override fun d0(
        eventTime: c_2.b_2,
        videoSize: d0_2
    ) {
        super.d0(eventTime, videoSize)
        Logger.instance.log("onVideoSizeChanged")

    }

    override fun e(eventTime: c_2.b_2) {
        super.e(eventTime)
        Logger.instance.log("onDrmKeysRestored")

    }

    override fun f(
        eventTime: c_2.b_2,
        playbackSuppressionReason: Int
    ) {
        super.f(eventTime, playbackSuppressionReason)
        Logger.instance.log("onPlaybackSuppressionReasonChanged")

    }

    override fun h(eventTime: c_2.b_2, mediaMetadata: MediaMetadata) {
        super.h(eventTime, mediaMetadata)
        Logger.instance.log("onMediaMetadataChanged")

    }

    override fun h0(eventTime: c_2.b_2) {
        super.h0(eventTime)
        Logger.instance.log("onDrmKeysLoaded")

    }

    /**
     * The error may be null here and the label is still written. A null error and a non-null one
     * produce the same line, so this label alone cannot tell them apart.
     */
    override fun i(eventTime: c_2.b_2, error: PlaybackException?) {
        super.i(eventTime, error)
        Logger.instance.log("onPlayerErrorChanged")

    }

    override fun i0(eventTime: c_2.b_2, volume: Float) {
        super.i0(eventTime, volume)
        Logger.instance.log("onVolumeChanged")

    }

    override fun j(eventTime: c_2.b_2, decoderCounters: j_2) {
        super.j(eventTime, decoderCounters)
        Logger.instance.log("onAudioEnabled")

    }

    override fun j0(
        eventTime: c_2.b_2,
        loadEventInfo: y_2,
        mediaLoadData: c0_2
    ) {
        super.j0(eventTime, loadEventInfo, mediaLoadData)
        Logger.instance.log("onLoadCanceled")

    }

    override fun k(
        eventTime: c_2.b_2,
        loadEventInfo: y_2,
        mediaLoadData: c0_2,
        error: IOException,
        wasCanceled: Boolean
    ) {
        // The error and the wasCanceled flag are forwarded but not logged. A cancelled load and a
        // failed load produce the same line.
        super.k(eventTime, loadEventInfo, mediaLoadData, error, wasCanceled)
        Logger.instance.log("onLoadError")

    }

    override fun k0(eventTime: c_2.b_2, isPlaying: Boolean) {
        super.k0(eventTime, isPlaying)
        Logger.instance.log("onIsPlayingChanged")

    }

    override fun l0(eventTime: c_2.b_2, audioCodecError: Exception) {
        super.l0(eventTime, audioCodecError)
        Logger.instance.log("onAudioCodecError")

    }

    override fun m(eventTime: c_2.b_2, metadata: Metadata) {
        super.m(eventTime, metadata)
        Logger.instance.log("onMetadata")

    }

    override fun m0(
        eventTime: c_2.b_2,
        mediaLoadData: c0_2
    ) {
        super.m0(eventTime, mediaLoadData)
        Logger.instance.log("onDownstreamFormatChanged")

    }

    /**
     * This is the only override without an event time, and it writes nothing. The labels written
     * elsewhere are therefore the whole trace, and an event that is only passed here leaves no
     * line.
     */
    override fun n(player: Player, events: c_2.c_3) {
        super.n(player, events)
    }

    override fun n0(
        eventTime: c_2.b_2,
        loadEventInfo: y_2,
        mediaLoadData: c0_2
    ) {
        super.n0(eventTime, loadEventInfo, mediaLoadData)
        Logger.instance.log("onLoadCompleted")

    }

    override fun o0(
        eventTime: c_2.b_2,
        mediaLoadData: c0_2
    ) {
        super.o0(eventTime, mediaLoadData)
        Logger.instance.log("onUpstreamDiscarded")

    }

    /**
     * The new state value is not logged. Successive lines show that a change happened, not which
     * state was reached.
     */
    override fun p(eventTime: c_2.b_2, playbackState: Int) {
        super.p(eventTime, playbackState)
        Logger.instance.log("onPlaybackStateChanged")

    }

    override fun p0(
        eventTime: c_2.b_2,
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
        // The old and new positions and the reason are forwarded only, so seeks and other
        // discontinuities share this one line.
        super.p0(eventTime, oldPosition, newPosition, reason)
        Logger.instance.log("onPositionDiscontinuity")

    }

    override fun q(eventTime: c_2.b_2, audioSessionId: Int) {
        super.q(eventTime, audioSessionId)
        Logger.instance.log("onAudioSessionIdChanged")

    }

    override fun q0(eventTime: c_2.b_2, decoderName: String) {
        super.q0(eventTime, decoderName)
        Logger.instance.log("onAudioDecoderReleased")

    }

    override fun s(eventTime: c_2.b_2, playoutStartSystemTimeMs: Long) {
        super.s(eventTime, playoutStartSystemTimeMs)
        Logger.instance.log("onAudioPositionAdvancing")

    }

    override fun t(eventTime: c_2.b_2, width: Int, height: Int) {
        super.t(eventTime, width, height)
        // This is the only label that includes values. A 1920 by 1080 surface logs
        // "onSurfaceSizeChanged, width:1920,height:1080", with no space after the comma. A change
        // to this format also changes any text that is matched against it.
        Logger.instance.log("onSurfaceSizeChanged, width:$width,height:$height")

    }

    /**
     * The reuse evaluation may be null here too. The format and the evaluation are forwarded only,
     * and the line is the same in both cases.
     */
    override fun t0(
        eventTime: c_2.b_2,
        format: Format,
        decoderReuseEvaluation: n_2?
    ) {
        super.t0(eventTime, format, decoderReuseEvaluation)
        Logger.instance.log("onAudioInputFormatChanged")

    }

    override fun u(eventTime: c_2.b_2, shuffleModeEnabled: Boolean) {
        super.u(eventTime, shuffleModeEnabled)
        Logger.instance.log("onShuffleModeChanged")

    }

    override fun u0(
        eventTime: c_2.b_2,
        playlistMetadata: MediaMetadata
    ) {
        super.u0(eventTime, playlistMetadata)
        Logger.instance.log("onPlaylistMetadataChanged")

    }

    override fun v(
        eventTime: c_2.b_2,
        droppedFrames: Int,
        elapsedMs: Long
    ) {
        // The dropped frame count and elapsed time are forwarded only. Two lines do not mean two
        // frames; each line can stand for any number of drops.
        super.v(eventTime, droppedFrames, elapsedMs)
        Logger.instance.log("onDroppedVideoFrames")

    }

    override fun v0(
        eventTime: c_2.b_2,
        availableCommands: Player.Commands
    ) {
        super.v0(eventTime, availableCommands)
        Logger.instance.log("onAvailableCommandsChanged")

    }

    override fun w(eventTime: c_2.b_2, audioSinkError: Exception) {
        super.w(eventTime, audioSinkError)
        Logger.instance.log("onAudioSinkError")

    }

    override fun w0(
        eventTime: c_2.b_2,
        output: Any,
        renderTimeMs: Long
    ) {
        // The output object and render time are forwarded only. The line marks that the callback
        // ran, not which output received the frame.
        super.w0(eventTime, output, renderTimeMs)
        Logger.instance.log("onRenderedFirstFrame")

    }

    override fun x(eventTime: c_2.b_2, skipSilenceEnabled: Boolean) {
        super.x(eventTime, skipSilenceEnabled)
        Logger.instance.log("onSkipSilenceEnabledChanged")

    }

    override fun x0(eventTime: c_2.b_2, deviceInfo: DeviceInfo) {
        super.x0(eventTime, deviceInfo)
        Logger.instance.log("onDeviceInfoChanged")

    }

    override fun y0(eventTime: c_2.b_2, isLoading: Boolean) {
        super.y0(eventTime, isLoading)
        Logger.instance.log("onIsLoadingChanged")

    }

    /**
     * The new value and the reason are forwarded only, so a pause and a resume produce the same
     * line.
     */
    override fun z(
        eventTime: c_2.b_2,
        playWhenReady: Boolean,
        reason: Int
    ) {
        super.z(eventTime, playWhenReady, reason)
        Logger.instance.log("onPlayWhenReadyChanged")
    }
}
