package cn.daltefen.android.ui;

import annotation.NonNull2;
import annotation.Nullable2;
import app.video.PaperVideoSize;

/**
 * Playback control used by the UI. The nested helper supplies default arguments for prepareSource
 * and seekTo.
 */
public interface PlayerControl {

    long getBufferedPosition();

    long getCurrentPosition();

    long getDuration();

    boolean isPlaying();

    void pause();

    void prepare();

    void prepareSource(boolean resetPosition);

    void release();
    void reset();

    void resume();

    void seekTo(long positionMs, int windowIndex);

    void setLooping(boolean looping);

    void stop();

    boolean isCompleted();

    void start();

    /* ************************************ *
     * 播放状态
     * ************************************ */

    int getPlaybackState();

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

    /* ************************************ *
     * 播放状态
     * ************************************ */

    boolean getPlayWhenReady();

    /**
     * 获取屏幕状态
     */
    int getScreenState();

    /**
     * 带默认参数调用的辅助方法.
     */
    final class PlayerSeekHelper {

        /**
         * 对[PlayerControl.prepareSource]的补充方法,
         * 默认[resetPosition]参数为[false].
         *
         * @see PlayerControl#prepareSource(boolean)
         */
        public static void prepareSource$default(PlayerControl playerControl,
                                                 boolean resetPosition,
                                                 int mask,
                                                 Object handler) {
            // A non-null handler always throws, so callers pass null.
            if (handler != null) {
                throw new UnsupportedOperationException(
                    "Super calls with default arguments not supported in this target, function: prepareSource"
                );
            }
            // Mask bit 1 replaces resetPosition with false. For example, prepareSource$default(c,
            // true, 1, null) prepares without resetting the position.
            playerControl.prepareSource(
                (mask & 1) != 0 ? false : resetPosition
            );
        }

        /**
         * 对[PlayerControl.seekTo]的补充方法, 默认[windowIndex]参数为-1.
         *
         * @see PlayerControl#seekTo(long, int)
         */
        public static void seekTo$default(PlayerControl playerControl,
                                          long positionMs,
                                          int windowIndex,
                                          int mask,
                                          Object handler) {
            // Same handler rule as prepareSource$default.
            if (handler != null) {
                throw new UnsupportedOperationException(
                    "Super calls with default arguments not supported in this target, function: seekTo"
                );
            }
            // Mask bit 2 replaces windowIndex with -1. No bit affects positionMs, so it is always
            // passed as given.
            playerControl.seekTo(
                positionMs,
                (mask & 2) != 0 ? -1 : windowIndex
            );
        }
    }
}
