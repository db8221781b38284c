/*
 * Declares the playback operations a video player exposes: position, duration and buffering
 * queries, state and error reads, and control calls that run from preparing a source through
 * seeking to release. The nested VideoPlayerDefaults lets a caller leave out optional arguments.
 * It passes a bit mask that marks which arguments were omitted, swaps fixed values in for those,
 * and then delegates to the player's own method.
 */
package cn.daltefen.android.ui;

import annotations.NonNullMarker;
import annotations.NullableMarker;
import app.video.PaperVideoSize;

public interface VideoPlayer {
    long getBufferedPosition();
    long getCurrentPosition();
    long getDuration();
    boolean getPlayWhenReady();

    int getPlaybackState();

    @NonNullMarker
    PaperVideoSize getVideoSize();

    @NullableMarker
    Exception getPlayError();

    int getScreenState();

    boolean isBuffering();

    boolean isPlaying();

    void pause();

    void prepare();

    void prepareSource(boolean autoStart);

    void seekTo(long position, int seekMode);

    void setLooping(boolean looping);

    void start();

    void release();

    void reset();

    void resume();

    void retry();

    // Entry points for callers that leave out the optional arguments.
    final public static class VideoPlayerDefaults {
        /**
         * Bit 1 of mask marks autoStart as omitted, so it becomes false whatever was passed. Any
         * non-null obj throws UnsupportedOperationException before the player is called.
         */
        public static void prepareSourceDefault(VideoPlayer videoPlayer, boolean autoStart, int mask, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: prepareSource");
            }
            if ((mask & 1) != 0) {
                autoStart = false;
            }
            videoPlayer.prepareSource(autoStart);
        }

        /**
         * Bit 2 of mask marks seekMode as omitted and replaces it with -1; position always passes
         * through unchanged. For example, mask 2 with seekMode 3 seeks with -1, while mask 1
         * leaves seekMode alone.
         */
        public static void seekToDefault(VideoPlayer videoPlayer, long position, int seekMode, int mask, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: seekTo");
            }
            if ((mask & 2) != 0) {
                seekMode = -1;
            }
            videoPlayer.seekTo(position, seekMode);
        }
    }
}
