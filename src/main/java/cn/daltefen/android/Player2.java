/*
 * Declares the contract for a video player that loads a URL with optional request headers,
 * prepares and plays it, and reports position, duration, buffering, video size, errors and an
 * integer state. It renders to a Surface or TextureView and registers PlayerListener objects.
 * Defaults lets callers leave out some seekTo and setMediaSource arguments, using a bit mask to
 * pick substitute values. PlaybackStates holds the state codes named by getState's comment, and
 * the WAKE_MODE constants are the values setWakeMode expects.
 */
package cn.daltefen.android;

import android.view.Surface;
import android.view.TextureView;

import annotation.NonNull2;
import annotation.Nullable2;
import app.video.PaperVideoSize;

import java.util.Map;

public interface Player2 {

    /**
     * Interface fields are implicitly static and final, so this is one shared handle to the only
     * PlaybackStates object.
     */
    @NonNull2
    PlaybackStates Companion = PlaybackStates.INSTANCE;

    /**
     * @param url 视频播放的地址
     * @param header 视频播放的额外请求头, 可空
     * @param windowIndex see {@link Player2#seekTo(long, int)}.
     * @param resetPosition 是否重置播放位置
     */
    void setMediaSource(@NonNull2 String url,
                        @Nullable2 Map<String, String> header,
                        int windowIndex,
                        boolean resetPosition);

    /**
     * @param positionMs 播放位置, 单位毫秒
     * @param windowIndex Windows索引, 该值的语义取决于具体实现
     */
    void seekTo(long positionMs, int windowIndex);

    void play();

    boolean getPlayWhenReady();
    void setPlayWhenReady(boolean playWhenReady);

    void pause();

    void stop();

    long getBufferedPosition();

    long getDuration();

    long getCurrentPosition();

    /**
     * 准备视频源
     */
    void prepare();

    boolean isPlaying();

    /* ************************************ *
     * 视频大小
     * ************************************ */
    @NonNull2
    PaperVideoSize getVideoSize();

    /* ************************************ *
     * 播放出错
     * ************************************ */
    @Nullable2
    Exception getPlayError();

    /**
     * [state]值的定义在[PlaybackStates]内.
     */
    int getState();

    /* ************************************ *
     * Surface
     * ************************************ */
    void setVideoSurface(@Nullable2 Surface surface);
    void setVideoTextureView(@Nullable2 TextureView textureView);
    void clearVideoTextureView();

    void release();

    void reset();

    void setLooping(boolean looping);

    void addListener(@NonNull2 PlayerListener listener);

    void removeListener(@NonNull2 PlayerListener l);

    /**
     * Wake mode codes for setWakeMode, numbered 1 to 5; how each is applied is left to the
     * implementation.
     */
    int WAKE_MODE_NONE = 1;
    int WAKE_MODE_NETWORK = 2;
    int WAKE_MODE_WIFI = 3;
    int WAKE_MODE_LOCAL = 4;
    int WAKE_MODE_CPU = 5;

    /**
     * @param mode 该值应该是[WAKE_MODE_*]中的一个.
     */
    void setWakeMode(int mode);

    /* ************************************ *
     * 默认参数
     * ************************************ */
    final class Defaults {

        /**
         * see {@link Player2#seekTo(long, int)}.
         */
        public static void seekTo(Player2 player2,
                                   long positionMs,
                                   int windowIndex,
                                   int mask,
                                   Object handler) {
            // Any non-null handler throws before the player is touched, so callers must pass null.
            if (handler != null) {
                throw new UnsupportedOperationException(
                    "Super calls with default arguments not supported in this target, function: seekTo"
                );
            }
            // Only bit 2 of mask is read; it marks windowIndex as omitted and substitutes -1.
            // Example: mask 2 with windowIndex 3 calls seekTo(positionMs, -1), while mask 0 passes
            // 3 through.
            player2.seekTo(
                positionMs,
                (mask & 2) != 0 ? -1 : windowIndex
            );
        }

        /**
         * see {@link Player2#setMediaSource(String, Map, int, boolean)}
         */
        public static void setMediaSource(Player2 player2,
                                          String url,
                                          Map header,
                                          int windowIndex,
                                          boolean resetPosition,
                                          int mask,
                                          Object handler) {
            // As in seekTo, a non-null handler throws before the player is called.
            if (handler != null) {
                throw new UnsupportedOperationException(
                    "Super calls with default arguments not supported in this target, function: setMediaSource"
                );
            }
            // Bit 2 replaces header with null, bit 4 replaces windowIndex with -1, bit 8 replaces
            // resetPosition with false, and url is passed as given. Example: mask 6 with
            // windowIndex 2 and resetPosition true gives (url, null, -1, true).
            player2.setMediaSource(
                url,
                (mask & 2) != 0 ? null : header,
                (mask & 4) != 0 ? -1 : windowIndex,
                (mask & 8) != 0 ? false : resetPosition
            );
        }

    }

    /* ************************************ *
     * 播放状态
     * ************************************ */
    final class PlaybackStates {
        /**
         * The private constructor keeps INSTANCE the only object; the codes themselves are static
         * constants numbered 1 to 5.
         */
        private PlaybackStates() { }

        /**
         * 空闲状态
         */
        public static final int STATE_IDLE = 1;

        /**
         * 正在缓冲
         */
        public static final int STATE_BUFFERING = 2;
        /**
         * 准备就绪
         */
        public static final int STATE_READY = 3;
        /**
         * 播放结束
         */
        public static final int STATE_ENDED = 4;
        /**
         * 播放出错.
         */
        public static final int STATE_ERROR = 5;

        /**
         * Package-private singleton that Player2.Companion publishes.
         */
        static final PlaybackStates INSTANCE = new PlaybackStates();
    }
}
