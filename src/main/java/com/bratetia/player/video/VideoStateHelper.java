/*
 * Static bridge between a video view and the MediaPlayerManager singleton. It fetches the manager,
 * and the manager's ExoVideoPlayer core, fresh on every call and caches nothing. Each state check
 * first requires the view to be the manager's current view and only then asks the core; isNormal
 * reverses this. Playback commands pass the view to the manager, while the size and frame getters
 * read the shared player and ignore any view. isBound, getCurrentPlayer and isPlaying are aliases
 * of other members.
 */
package com.bratetia.player.video;

import android.graphics.Bitmap;
import android.view.View;

import app.player.listener.PlaybackMonitor;

import com.bratetia.player.IPlayerView;
import com.bratetia.player.MediaPlayerManager;
import com.bratetia.player.core.ExoVideoPlayer;

/**
 * 视频视图与共用播放器之间的桥：状态查询只对当前视图成立，操作都经 MediaPlayerManager。
 * 播放核心的状态查询名与状态的对应见 ExoVideoPlayer 各方法的注释。
 */
public final class VideoStateHelper {

    private VideoStateHelper() {
    }

    private static MediaPlayerManager manager() {
        return MediaPlayerManager.getInstance();
    }

    private static ExoVideoPlayer core() {
        return manager().getPlayerCore();
    }

    public static boolean isCurrent(IPlayerView view) {
        return manager().isCurrentView(view);
    }

    /** 视图是否绑在共用播放器上 */
    public static boolean isBound(IPlayerView view) {
        return isCurrent(view);
    }

    public static IPlayerView getCurrent() {
        return manager().getCurrentView();
    }

    public static IPlayerView getCurrentPlayer() {
        return manager().getCurrentView();
    }

    public static void setCurrent(IPlayerView view) {
        manager().attachView(view);
    }

    /** 不是当前视图的都算初始状态 */
    public static boolean isNormal(IPlayerView view) {
        // For a view that is not current this returns true without calling the core. For the
        // current view the core decides.
        return !isCurrent(view) || core().isCurrentView(view);
    }

    public static boolean isPreparing(IPlayerView view) {
        // Because of the short-circuit, the core is never asked about a view that is not current.
        // The remaining state checks work the same way.
        return isCurrent(view) && core().isActiveView(view);
    }

    public static boolean isStarted(IPlayerView view) {
        return isCurrent(view) && core().shouldPlay(view);
    }

    public static boolean isPlaying(IPlayerView view) {
        return isStarted(view);
    }

    public static boolean isPaused(IPlayerView view) {
        return isCurrent(view) && core().isBoundTo(view);
    }

    public static boolean isBuffering(IPlayerView view) {
        return isCurrent(view) && core().attachView(view);
    }

    public static boolean isComplete(IPlayerView view) {
        return isCurrent(view) && core().detachView(view);
    }

    public static boolean isError(IPlayerView view) {
        return isCurrent(view) && core().isAttached(view);
    }

    /**
     * 从 startPosition（毫秒，大于 0 时）开始播放；准备完成后由视图跳到该位置
     */
    public static void play(PPVideoView view, boolean muted, boolean thumbVisible, int scaleType, int startPosition) {
        // A start position of 0 or less leaves the view's continue progress as it was. A positive
        // one, such as 15000, is stored before playback is requested. Looping comes from the
        // view's own flag, and rotation is always 0.
        if (startPosition > 0) {
            view.setContinueProgress(startPosition);
        }
        // The manager hands (mute, loop, scale type, rotation) on to the core in this order.
        manager().playWithOptions(view, muted, view.looping, scaleType, 0);
        // The thumbnail is only ever made visible here. Passing false leaves its current
        // visibility unchanged.
        if (thumbVisible) {
            view.getThumb().setVisibility(View.VISIBLE);
        }
    }

    public static void pause(IPlayerView view) {
        manager().pausePlayback(view);
    }

    public static void resume(IPlayerView view) {
        manager().start(view);
    }

    public static void release(IPlayerView view) {
        manager().releasePlayer(view);
    }

    public static void mute(IPlayerView view) {
        // Ignored for a view that is not current, so a view that is not current leaves the one
        // shared core's volume as it is.
        if (isCurrent(view)) core().mute();
    }

    public static void unmute(IPlayerView view) {
        if (isCurrent(view)) core().unmute();
    }

    public static void seekTo(IPlayerView view, long position) {
        manager().seekTo(view, position);
    }

    /** progress 以万分之一为单位 */
    public static void seekToProgress(IPlayerView view, int progress) {
        // For example, 5000 asks for the middle of the video.
        manager().seekToPercent(view, progress);
    }

    public static long getProgress(IPlayerView view) {
        return manager().getCurrentPosition(view);
    }

    public static long getDuration(IPlayerView view) {
        return manager().getDuration(view);
    }

    public static Bitmap getBitmap(IPlayerView view) {
        return manager().captureFrame(view);
    }

    public static int getTextureViewWidth() {
        // The texture getters ask the manager, while getVideoWidth and getVideoHeight ask the core
        // directly. No view argument is involved in either case.
        return manager().getVideoWidth();
    }

    public static int getTextureViewHeight() {
        return manager().getVideoHeight();
    }

    public static int getVideoWidth() {
        return core().getVideoWidth();
    }

    public static int getVideoHeight() {
        return core().getVideoHeight();
    }

    /** 播放完成：停止对本次播放的监测 */
    public static void onVideoComplete(IPlayerView view) {
        PlaybackMonitor monitor = manager().getMonitor();
        // Monitoring stops only when a monitor is set and the view is current, so a view that
        // finishes while not current leaves the monitor running.
        if (monitor != null && isCurrent(view)) monitor.onMonitorStop();
    }

    public static PlaybackMonitor getPlaybackMonitor() {
        return manager().getMonitor();
    }
}
