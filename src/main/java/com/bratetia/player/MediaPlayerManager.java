/*
 * Singleton that ties one player view at a time, held weakly in currentView, to the shared
 * ExoVideoPlayer core and decides whether playback may start under the auto-play policy and the
 * network state. playWithOptions resets any previous view, makes the new view current, registers
 * playbackListener and hands the core its data source. start, startVideo and startAudio check
 * permission, call play and, when offline, arm a one-second recheck in delayTask. Core callbacks
 * are relayed to whichever view is current at that moment and to PlayerEventBroadcaster, while
 * releasePlayer and clearView drop the view. Most per-view queries return false, -1 or null for
 * any view other than the current one.
 */
package com.bratetia.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.TextureView;
import android.view.View;

import app.player.listener.FlagListener;
import app.player.listener.PlaybackListener;
import app.player.listener.PlaybackMonitor;

import cn.bratetia.android.logger.Logger;

import com.google.android.exoplayer2.ExoPlayer;
import com.bratetia.player.core.ExoVideoPlayer;
import com.bratetia.player.focus.AudioFocusManager;
import com.bratetia.player.util.PlayerUtils;
import com.bratetia.player.video.PPVideoView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import helper.ViewHelper;

/**
 * 视频播放控制管理
 */
public class MediaPlayerManager implements AudioFocusManager.AudioFocusListener {

    private static final String TAG = "MediaPlayerManager";
    /**
     * volatile so the double-checked locking in getInstance never hands out a partly constructed
     * instance.
     */
    private static volatile MediaPlayerManager instance;
    /**
     * While this is null, startVideo returns early and shouldAutoPlay returns false for every
     * media type except 3.
     */
    public AutoPlayPolicy autoPlayPolicy;
    /**
     * Weak so the manager does not keep a view alive; it starts empty, so every reader must
     * null-check get().
     */
    public WeakReference<IPlayerView> currentView = new WeakReference<IPlayerView>(null);
    /**
     * Holds the one-second offline recheck from scheduleDelayCheck; cancelDelayTask disposes it
     * whenever the current view changes or is cleared.
     */
    private Disposable delayTask;
    /**
     * Receives the change notifications sent from playbackListener on pause, prepare-end, complete
     * and error; replaceable through setStatistics.
     */
    private FlagListener statistics = PlayerUtils.getDefaultStatistics();
    /**
     * Only stored and returned by getMonitor.
     */
    private PlaybackMonitor monitor;

    /**
     * 是否已经播放过
     */
    private boolean played = false;

    /**
     * 是否为视频类型（1:视频、0:直播、3:广告）
     */
    private boolean isVideoType(IPlayerView videoPlayer) {
        // Codes 1, 0 and 3 count as video; code 2 takes the audio path in start. A null view gives
        // false.
        return videoPlayer != null && (videoPlayer.getMediaType() == 1
                || videoPlayer.getMediaType() == 0
                || videoPlayer.getMediaType() == 3);
    }

    /**
     * 当前视图处于 就绪|暂停|完成 状态，或没有当前视图时请求焦点
     */
    private void requestFocusIfNeeded(IPlayerView view) {
        // Focus is requested when this view is still current and ready, paused or completed, or
        // when no view is current at all; for example, after releasePlayer clears currentView, its
        // delayed check finds null and requests focus.
        boolean notRequestFocus = view.isReady() || isViewPaused(view) || isViewCompleted(view);
        if ((view == currentView.get() && notRequestFocus) || currentView.get() == null) {
            AudioFocusManager.getInstance().requestFocus(view.getContext(), this);
        }
    }

    private static void handleCompleteUi(IPlayerView view) {
        PlayerUtils.showCompleteUi(view);
    }

    private static void handlePrepareUi(IPlayerView view) {
        PlayerUtils.showPrepareUi(view);
    }

    /**
     * 移动网络下，视频处于 暂停|完成|正常 状态时显示流量提示
     *
     * @param videoPlayer 视频
     */
    private void showNetworkTip(IPlayerView videoPlayer) {
        if (videoPlayer == null || playerCore == null) return;
        // 本地的 videoPlayer 的状态 | 实际的播放器的状态
        final boolean isPause = playerCore.shouldPlay(videoPlayer);
        final PlayState state = videoPlayer.state;
        final boolean playState = PlayState.COMPLETE == state || PlayState.NORMAL == state || PlayState.PAUSE == state;
        Logger.e("isPause:" + playerCore.shouldPlay(videoPlayer) + ",state:" + state + ",playState:" + playState);
        // All must hold: the view is flagged completed, the network is mobile, the view is not
        // looping, and one of the two state checks passed. The title uses R.string.j with the
        // size, or R.string.i when the size is empty.
        if (videoPlayer.isCompleted() && PlayerUtils.isMobileNetwork(videoPlayer.getContext())
        && !videoPlayer.looping && (isPause || playState)) {
            videoPlayer.setTitle(
                    TextUtils.isEmpty(videoPlayer.getVideoSize()) ?
                            videoPlayer.getResources().getString(R.string.i) :
                            videoPlayer.getResources().getString(R.string.j, videoPlayer.getVideoSize()));
        }

    }

    public static MediaPlayerManager getInstance() {
        // The unlocked check skips synchronization once the instance exists; the second check
        // inside the lock stops two racing threads from both constructing one.
        if (instance == null) {
            synchronized (MediaPlayerManager.class) {
                if (instance == null) {
                    instance = new MediaPlayerManager();
                }
            }
        }
        return instance;
    }

    /**
     * 开启音频播放
     *
     * @param videoPlayer 音频视图
     */
    private void startAudio(IPlayerView videoPlayer) {
        // Only the current view may start the core; refreshView still runs for any view passed in.
        if (isCurrentView(videoPlayer)) {
            if (checkPlayAllowed(videoPlayer)) {
                if (!videoPlayer.isMute()) {
                    // Same order as startVideo: focus is handed back through AudioFocusManager for
                    // an unmuted view before the core plays.
                    AudioFocusManager.getInstance().abandonFocus(videoPlayer.getContext(), this);
                }
                // scheduleDelayCheck arms its timer only when there is no connection at this
                // moment.
                playerCore.play();
                // 延时检查网络
                scheduleDelayCheck(videoPlayer.getContext());
            }
        }
        ViewHelper.refreshView(videoPlayer);
    }

    public boolean isViewPlaying(IPlayerView videoView) {
        // Each of these view-state queries is false for a view that is not current, so a stale
        // view never reads the shared core's state.
        return isCurrentView(videoView) && playerCore.isAttached(videoView);
    }

    public boolean isViewPaused(IPlayerView view) {
        return isCurrentView(view) && playerCore.isCurrentView(view);
    }

    public boolean isViewCompleted(IPlayerView videoView) {
        return isCurrentView(videoView) && playerCore.isBoundTo(videoView);
    }

    /**
     * @return true 不是当前视图，或播放器认为其处于活动状态
     */
    public boolean isNotCurrentPlaying(IPlayerView videoPlayer) {
        // True for any view that is not current, so callers treat it as "not playing here" without
        // a core query.
        return !isCurrentView(videoPlayer) || playerCore.isActiveView(videoPlayer);
    }

    /**
     * 是否为当前正在播放的视频
     */
    public boolean isCurrentView(IPlayerView videoPlayer) {
        return currentView.get() != null && currentView.get() == videoPlayer;
    }

    public boolean isViewPreparing(IPlayerView videoPlayer) {
        return isCurrentView(videoPlayer) && playerCore.shouldPlay(videoPlayer);
    }

    /**
     * 是否已经播放过
     *
     * @return true播放过， false没有播放过
     */
    public boolean isPlayed() {
        return played;
    }

    public boolean isViewStarted(IPlayerView videoPlayer) {
        return isCurrentView(videoPlayer) && playerCore.shouldPlay(videoPlayer);
    }

    /**
     * 是否正在缓冲
     */
    public boolean isViewBuffering(IPlayerView videoPlayer) {
        // The boolean returned by the core's attachView is used directly as the buffering answer.
        return isCurrentView(videoPlayer) && playerCore.attachView(videoPlayer);
    }

    /**
     * 当前视图是视频
     */
    protected boolean isCurrentVideo() {
        return isVideoType(this.getCurrentView());
    }


    public void startCore(IPlayerView view) {
        // The focus check runs 100 ms later, while the mute is applied at once.
        scheduleFocusCheck(view);
        playerCore.mute();
    }

    /**
     * 播放|暂停 toggle
     */
    public void toggleResume() {
        // toggleResume and togglePlayback run the same steps.
        final IPlayerView curentVideoPlayer = getCurrentView();
        if (curentVideoPlayer == null) {
            return;
        }
        if (isVideoType(curentVideoPlayer)) {
            // When the policy refuses, the view is only paused, and only if buffering or started.
            // When it allows, the core is paused and the view asked to resume. Non-video views
            // (type 2) pause and resume only when buffering or started.
            if (!shouldAutoPlay(curentVideoPlayer)) {
                // 如果处于缓冲|播放，则暂停视频
                boolean needPause = isViewBuffering(curentVideoPlayer) || isViewStarted(curentVideoPlayer);
                if (needPause) {
                    pausePlayback(curentVideoPlayer);
                }
            } else {
                pausePlayback(curentVideoPlayer);
                curentVideoPlayer.resumePlayback();
            }
        } else {
            boolean needPause = isViewBuffering(curentVideoPlayer) || isViewStarted(curentVideoPlayer);
            if (needPause) {
                pausePlayback(curentVideoPlayer);
                curentVideoPlayer.resumePlayback();
            }
        }
    }

    /**
     * 没有网络时通知当前视图
     */
    public void checkConnection() {
        final IPlayerView currentPlayer = currentView.get();
        // A view that has lost its connection is re-initialised through onInit.
        if (currentPlayer != null && !PlayerUtils.isConnected(currentPlayer.getContext())) {
            currentPlayer.onInit();
        }
    }

    /**
     * 当前视图是视频时暂停
     */
    public void pauseVideo() {
        final IPlayerView videoPlayer = getCurrentView();
        if (isVideoType(videoPlayer)) {
            pausePlayback(videoPlayer);
        }
    }

    /**
     * 播放|暂停 toggle
     */
    public void togglePlayback() {
        final IPlayerView curentVideoPlayer = getCurrentView();
        if (curentVideoPlayer == null) {
            return;
        }
        if (isVideoType(curentVideoPlayer)) {
            if (!shouldAutoPlay(curentVideoPlayer)) {
                boolean needPause = isViewBuffering(curentVideoPlayer) || isViewStarted(curentVideoPlayer);
                if (needPause) {
                    pausePlayback(curentVideoPlayer);
                }
            } else {
                pausePlayback(curentVideoPlayer);
                curentVideoPlayer.resumePlayback();
            }
        } else {
            boolean needPause = isViewBuffering(curentVideoPlayer) || isViewStarted(curentVideoPlayer);
            if (needPause) {
                pausePlayback(curentVideoPlayer);
                curentVideoPlayer.resumePlayback();
            }
        }
    }

    //延迟重新检查网络情况
    private void resumeDelayed(Long aLong) throws Exception {
        // Runs on the main thread one second after scheduleDelayCheck; the timer tick is ignored.
        // The view is re-initialised only if it is still offline and still buffering or started.
        final IPlayerView currentPlayer = currentView.get();
        if (currentPlayer == null) {
            return;
        }
        if (!PlayerUtils.isConnected(currentPlayer.getContext())) {
            if (isViewBuffering(currentPlayer) || isViewStarted(currentPlayer)) {
                currentPlayer.onInit();
            }
        }
    }

    /**
     * 是否允许自动播放
     *
     * @param videoPlayer 需要播放的视图
     * @return true允许播放，false不允许
     */
    public boolean shouldAutoPlay(IPlayerView videoPlayer) {
        // Ads (type 3) bypass the policy entirely, even when no policy is set.
        if (videoPlayer.getMediaType() == 3) {
            // 广告，不区分，直接可播放
            Logger.e("广告，不区分，直接可播放");
            return true;
        }
        if (autoPlayPolicy != null && isVideoType(videoPlayer)) {
            final boolean canAutoPlay = autoPlayPolicy.canAutoPlay();
            // 是否显示弹窗
            final boolean showDialog = videoPlayer.isLocked();
            final boolean isVertical = videoPlayer.isVertical();
            // 是否关闭自动播放
            final boolean autoPlayClosed = autoPlayPolicy.isAutoPlayClosed();
            final boolean manual = videoPlayer.isFullScreen();
            final boolean fullScreen = videoPlayer instanceof PPVideoView ? ((PPVideoView)videoPlayer).isFullscreen() : false;
            // The tag R.id.X must hold a Boolean; an unset tag makes this unboxing throw a
            // NullPointerException.
            final boolean clicked = (Boolean) videoPlayer.getTag(R.id.X);
            Logger.e(" [ \n" +
                    "      canAutoPlay:" + canAutoPlay + ", \n" +
                    "      showDialog:" + showDialog + ", \n" +
                    "      isFullScreen:" + fullScreen + ", \n" +
                    "      played:" + played + ", \n" +
                    "      isVertical:" + isVertical + ", \n" +
                    "      isManual:" + manual + ", \n" +
                    "      autoPlayClosed:" + autoPlayClosed + ", \n" +
                    "      clicked:" + clicked + " \n" +
                    " ]");
            // Checks run in order: already played, policy permits, dialog already clicked, or
            // manual entry with auto-play closed on Wi-Fi all allow. Example: manual entry on
            // mobile, not played, not clicked, canAutoPlay false, auto-play open: none of these
            // match, and the three denials below need non-manual entry, so handleWarning runs and
            // false is returned.
            if (showDialog) {
                if (played) {
                    Logger.e("played，在竖屏页面，并且点击过继续播放");
                    return true;
                }
                if (canAutoPlay) {
                    Logger.e("canAutoPlay，可以自动播放");
                    return true;
                }
                if (clicked) {
                    // 已经点击过弹窗
                    Logger.e("clicked，已经点击过弹窗，可以自动播放");
                    return true;
                }
                if (manual && autoPlayClosed && PlayerUtils.isWifi(videoPlayer.getContext())) {
                    Logger.e("自动播放被关闭，但点击后属于wifi，可以自动播放");
                    return true;
                }
                // The three checks from here all deny a non-manual entry on a mobile network; they
                // differ only in the message logged.
                if (!manual && autoPlayClosed && PlayerUtils.isMobileNetwork(videoPlayer.getContext())) {
                    Logger.e("自动播放被关闭，属于自动进入，尚未点击，且处于GPRS下，不可以自动播放");
                    return false;
                }
                if (!manual && isVertical && !played && PlayerUtils.isMobileNetwork(videoPlayer.getContext())) {
                    Logger.e("自动播放被关闭，属于自动进入，尚未点击，且处于GPRS下，不可以自动播放-竖视频");
                    return false;
                }
                if (!manual && PlayerUtils.isMobileNetwork(videoPlayer.getContext())) {
                    Logger.e("自动播放被关闭，属于自动进入，尚未点击，且处于GPRS下，不可以自动播放-未点击");
                    return false;
                }
                // Reached by manual entries not allowed above, and by non-manual entries off
                // mobile networks, for example Wi-Fi with auto-play closed.
                Logger.e("不可以自动播放，需要弹窗");
                // 其它情况弹窗
                autoPlayPolicy.handleWarning(videoPlayer);
                return false;
            } else {
                // 显示网络提示
                showNetworkTip(videoPlayer);
                return true;
            }
        } else {
            // 没有初始化 s4GWarnToastListener 或 不是视频
            Logger.e("没有初始化 s4GWarnToastListener 或 不是视频");
            return false;
        }
    }

    /**
     * 设置全屏
     *
     * @param fullScreen
     * @return
     */
    public MediaPlayerManager setFullScreenMode(boolean fullScreen) {
        // Returns this so calls can chain; nothing changes when there is no current view.
        final IPlayerView videoPlayer = getCurrentView();
        if (isCurrentView(videoPlayer)) {
            videoPlayer.setLocked(fullScreen);
        }
        return this;
    }

    /**
     * 设置播放速度
     *
     * @param speed 播放速度的大小
     */
    public void setSpeed(float speed) {
        playerCore.setSpeed(speed);
    }

    /**
     * 视频截图，生成Bitmap
     *
     * @return
     */
    public Bitmap captureFrame(IPlayerView videoView) {
        if (isCurrentView(videoView)) {
            TextureView tv = playerCore.getTextureView();
            // Returns null for any other view.
            return tv.getBitmap();
        }
        return null;
    }

    /**
     * 视频总时长
     *
     * @return 不是当前视图时返回-1
     */
    public long getDuration(IPlayerView videoView) {
        // The -1 sentinel keeps seekTo and seekToPercent from seeking on a non-current view.
        return isCurrentView(videoView) ? playerCore.getDuration() : -1;
    }

    public void start(IPlayerView videoView) {
        if (videoView == null) {
            return;
        }
        Logger.e("start:   [ 0:LIVE, 1:VIDEO, 2:AUDIO] -> " + videoView.getMediaType());
        // Only type 2 goes to startAudio; every other code, including unknown ones, goes to
        // startVideo.
        if (videoView.getMediaType() == 2) {
            startAudio(videoView);
        } else {
            startVideo(videoView);
        }
    }

    /**
     * 暂停播放
     *
     * @param videoPlayerView 数据
     */
    public void pausePlayback(IPlayerView videoPlayerView) {
        // Pauses when the view is current or when the core's isBoundTo answers false for it.
        if (isCurrentView(videoPlayerView) || !playerCore.isBoundTo(videoPlayerView)) {
            playerCore.pause();
        }
    }

    /**
     * 播放
     *
     * @param videoPlayerView 数据
     * @param loop            是否循环
     * @param isMute          是否静音
     */
    public void playDefault(IPlayerView videoPlayerView, boolean loop, boolean isMute) {
        // Default buffer size 4 and, through playWithBuffer, start delay 0.
        playWithBuffer(videoPlayerView, loop, isMute, 4);
    }

    public void playWithBuffer(IPlayerView videoPlayerView, boolean loop, boolean isMute, int cacheSize) {
        playWithOptions(videoPlayerView, loop, isMute, cacheSize, 0);
    }

    /**
     * 播放
     * 1.更新配置，是否循环播放，是否静音
     * 2.更新播放器外壳，添加到视频容器
     * 3.添加监听器
     * 4.开始播放
     *
     * @param videoPlayerView 数据
     * @param loop            是否循环
     * @param isMute          是否静音
     */
    public void playWithOptions(IPlayerView videoPlayerView, boolean loop, final boolean isMute, int cacheSize, int delay) {
        // A null view leaves the previous view and the core untouched.
        if (videoPlayerView == null) return;
        if (this.currentView.get() != null) {
            final IPlayerView playerView = this.currentView.get();
            // The old current view is reset before being replaced, even when it is the same view
            // being replayed.
            playerView.resetPlayback();
        }
        // Looping playback is muted; otherwise focus is given up and sound restored. isMute is
        // still passed separately to the data source.
        if (loop) {
            playerCore.mute();
        } else {
            AudioFocusManager.getInstance().abandonFocus(videoPlayerView.getContext(), this);
            playerCore.unmute();
        }
        // 添加当前播放的视图
        currentView = new WeakReference<>(videoPlayerView);
        // 延迟取消
        cancelDelayTask();
        // 添加播放回调
        playerCore.addListener2(playbackListener);
        // 设置缓存
        playerCore.setRenderMode(videoPlayerView.getCache());
        // By this point currentView already points at the new view, so any callback raised while
        // the source is set reaches it. Views without float support load by URL with the
        // video-type flag; the others load by URI.
        if (!videoPlayerView.supportsFloat()) {
            playerCore.setDataSourceUrl(videoPlayerView.getContext(), videoPlayerView.getVideoContainer(),
                videoPlayerView.getUrl(), loop, isMute, cacheSize, delay, isVideoType(videoPlayerView));
        } else {
            playerCore.setDataSourceUri(videoPlayerView.getContext(), videoPlayerView.getVideoContainer(),
                videoPlayerView.getUri(), loop, isMute, cacheSize, delay);
        }
        ViewHelper.refreshView(videoPlayerView);
    }

    /**
     * 焦点丢失，在主线程通知当前视图
     *
     * @param isLocking 回调参数
     */
    @Override
    public void onFocusLoss2(boolean isLocking) {
        Logger.e(TAG, "onFocusLoss(" + isLocking + ")");
        final IPlayerView videoPlayer = currentView.get();
        // Posted to the view so applyFocusLoss runs on its thread; isLocking becomes the view's
        // looping flag.
        if (videoPlayer != null) videoPlayer.post(() -> applyFocusLoss(videoPlayer, isLocking));
    }

    /**
     * 释放播放器资源
     */
    public void releasePlayer(IPlayerView videoPlayerView) {
        Logger.e(TAG, "release()");
        // Only the current view can release the shared core.
        if (playerCore != null && isCurrentView(videoPlayerView)) {
            // 延迟取消
            cancelDelayTask();
            // 通知释放
            PlayerEventBroadcaster.getInstance().onRelease();
            // Must run before currentView is cleared, because postCompleteUi reads currentView and
            // would find null afterwards.
            postCompleteUi();
            // 拿焦点
            scheduleFocusCheck(videoPlayerView);
            currentView = new WeakReference<>(null);
            // 释放播放器
            playerCore.release();
        }
    }

    /**
     * 焦点短暂变化，在主线程通知当前视图
     *
     * @param willDucked 回调参数
     */
    @Override
    public void onFocusChangeTransient2(boolean willDucked) {
        Logger.e(TAG, "onFocusChangeTransient(" + willDucked + ")");
        final IPlayerView videoPlayer = currentView.get();
        if (videoPlayer == null) {
            return;
        }
        // Ducking and restoring are applied on the view's own thread.
        videoPlayer.post(() -> applyFocusTransient(willDucked, videoPlayer));
    }

    /**
     * 清除视频播放控制的当前播放视频
     *
     * @param videoPlayerView 指定的界面
     */
    public void clearView(IPlayerView videoPlayerView) {
        // Compared by identity; a null argument also matches an already empty reference and still
        // cancels the pending recheck.
        if (currentView.get() == videoPlayerView) {
            // 延迟取消
            cancelDelayTask();
            currentView.clear();
        }
    }

    protected void postCompleteUi() {
        final IPlayerView view = currentView.get();
        // Only video types get the complete UI, posted to the view's queue.
        if (view != null && isCurrentVideo()) {
            view.post(() -> handleCompleteUi(view));
        }
    }

    protected void postPrepareUi() {
        final IPlayerView view = currentView.get();
        if (view != null && isCurrentVideo()) {
            view.post(() -> handlePrepareUi(view));
        }
    }

    public void seekToPercent(IPlayerView videoPlayer, int percent) {
        if (getDuration(videoPlayer) > 0) {
            // percent is on a 0 to 10000 scale: a duration of 200000 ms and percent 2500 give 2500
            // * 200000 / 10000 = 50000 ms. The int is widened to long before multiplying.
            seekTo(videoPlayer, percent * getDuration(videoPlayer) / 10000);
        }
    }

    public void seekTo(IPlayerView videoPlayer, long msec) {
        // The target must lie below the duration, so a non-current view (-1) never seeks;
        // listeners hear onSeekStart before the core seeks.
        if (getDuration(videoPlayer) > msec && !isViewCompleted(videoPlayer)) {
            PlayerEventBroadcaster.getInstance().onSeekStart();
            playerCore.seekTo(msec);
        }
    }

    /**
     * 设置自动播放的策略，只设置一次
     *
     * @param playPolicy
     */
    public void setAutoPlayPolicy(AutoPlayPolicy playPolicy) {
        // The first non-null policy wins and later calls are ignored; a null argument leaves the
        // slot open.
        if (this.autoPlayPolicy == null) {
            this.autoPlayPolicy = playPolicy;
        }
    }

    public void setCacheSize(int cacheSize) {
        // Same core call that playWithOptions makes with the view's getCache value.
        playerCore.setRenderMode(cacheSize);
    }

    /**
     * 是否静音
     *
     * @param mute true静音，false不静音
     */
    public void setMute(IPlayerView videoPlayerView, boolean mute) {
        // Ignored for any view that is not current.
        if (isCurrentView(videoPlayerView)) {
            if (mute) {
                playerCore.mute();
            } else {
                playerCore.unmute();
            }
        }
    }

    public void setMonitor(PlaybackMonitor monitor) {
        this.monitor = monitor;
    }

    public void setStatistics(FlagListener statistics) {
        this.statistics = statistics;
    }

    /**
     * 是否允许播放，移动网络下先交给自动播放策略处理提示
     *
     * @param videoPlayer 需要播放的视图
     * @return true允许播放，false不允许
     */
    public boolean checkPlayAllowed(IPlayerView videoPlayer) {
        if (videoPlayer == null) {
            return false;
        }
        // The policy and the title are only consulted for a view flagged completed on a mobile
        // network; every other case returns true.
        final boolean completed = videoPlayer.isCompleted();
        if (completed && PlayerUtils.isMobileNetwork(videoPlayer.getContext())) {
            // 处理弹窗
            if (autoPlayPolicy != null && autoPlayPolicy.handleWarning(videoPlayer)) {
                return false;
            }
            //设置标题
            if (!videoPlayer.looping) {
                videoPlayer.setTitle(TextUtils.isEmpty(videoPlayer.getVideoSize()) ? videoPlayer.getResources().getString(R.string.i) : videoPlayer.getResources().getString(R.string.j, videoPlayer.getVideoSize()));
            }
        }
        return true;
    }

    public void setPlayed(boolean played) {
        this.played = played;
    }

    /**
     * 移除延时任务
     */
    private void cancelDelayTask() {
        // Disposing twice is avoided by checking isDisposed first.
        if (delayTask != null && !delayTask.isDisposed()) {
            delayTask.dispose();
        }
    }

    /**
     * Registered with the core in playWithOptions; each callback reads currentView when it fires,
     * so events follow view switches. Assigning currentView.get() to PlaybackListener means every
     * IPlayerView is a PlaybackListener.
     */
    private final PlaybackListener playbackListener = new PlaybackListener() {

        @Override
        public void onBuffering2() {
            final PlaybackListener videoPlayer = currentView.get();
            // The broadcaster hears buffering before the view, while pause, normal, prepare-end,
            // progress, start and prepare notify the view first.
            PlayerEventBroadcaster.getInstance().onBuffering2();
            if (videoPlayer != null) {
                videoPlayer.onBuffering2();
            }
        }

        @Override
        public void onBufferEnd2() {
            final PlaybackListener videoPlayer = currentView.get();
            PlayerEventBroadcaster.getInstance().onBufferEnd2();
            if (videoPlayer != null) {
                videoPlayer.onBufferEnd2();
            }
        }

        /**
         * 播放状态改变（暂停）
         */
        @Override
        public void onPause2() {
            Logger.e(TAG, "onPause()");
            final PlaybackListener videoPlayer = currentView.get();
            if (videoPlayer != null) {
                videoPlayer.onPause2();
                // Statistics are reported only while a view is current, passing whether it is a
                // video type.
                statistics.onMuteChanged(isCurrentVideo());
            }
            PlayerEventBroadcaster.getInstance().onPause2();
        }

        /**
         * 播放状态改变（正常）
         */
        @Override
        public void onNormal2() {
            Logger.e(TAG, "onNormal()");
            final PlaybackListener videoPlayer = currentView.get();
            if (videoPlayer != null) {
                videoPlayer.onNormal2();
            }
            PlayerEventBroadcaster.getInstance().onNormal2();
        }

        /**
         * 播放状态改变（准备结束）
         */
        @Override
        public void onPrepareEnd2() {
            Logger.e(TAG, "onPrepareEnd()");
            final PlaybackListener listener = currentView.get();
            if (listener != null) {
                listener.onPrepareEnd2();
                statistics.onFullscreenChanged(isCurrentVideo());
            }
            PlayerEventBroadcaster.getInstance().onPrepareEnd2();
        }

        /**
         * 播放进度
         *
         * @param percent 播放进度
         */
        @Override
        public void onPlayProgress(int percent) {
            final PlaybackListener videoPlayer = currentView.get();
            if (videoPlayer != null) {
                videoPlayer.onPlayProgress(percent);
            }
            PlayerEventBroadcaster.getInstance().onPlayProgress(percent);
        }

        @Override
        public void onInterrupt() {
            PlayerEventBroadcaster.getInstance().onInterrupt();
            final PlaybackListener videoPlayer = currentView.get();
            if (videoPlayer != null) {
                videoPlayer.onInterrupt();
            }
        }

        @Override
        public void onIdle() {
            PlayerEventBroadcaster.getInstance().onIdle();
            final PlaybackListener videoPlayer = currentView.get();
            if (videoPlayer != null) videoPlayer.onIdle();
        }

        /**
         * 播放完成
         */
        @Override
        public void onComplete() {
            Logger.e(TAG, "onComplete()");
            final IPlayerView videoPlayer = currentView.get();
            PlayerEventBroadcaster.getInstance().onComplete();
            if (videoPlayer != null) {
                videoPlayer.onComplete();
                // A 100 ms focus check follows completion, as it does after errors.
                scheduleFocusCheck(videoPlayer);
                // 播放完毕统计
                statistics.onPlayingChanged(isCurrentVideo());
            }
            // Runs even without a view, since postCompleteUi does its own null check.
            postCompleteUi();
        }

        /**
         * 播放状态改变（开始）
         */
        @Override
        public void onStart() {
            Logger.e(TAG, "onStart()");
            final PlaybackListener videoPlayer = currentView.get();
            if (videoPlayer != null) {
                videoPlayer.onStart();
            }
            PlayerEventBroadcaster.getInstance().onStart();
        }

        /**
         * 播放状态改变（准备）
         */
        @Override
        public void onPrepare() {
            Logger.e(TAG, "onPrepare()");
            final PlaybackListener videoPlayer = currentView.get();
            if (videoPlayer != null) {
                videoPlayer.onPrepare();
            }
            // The prepare UI is posted after the view hears onPrepare and before the broadcast.
            postPrepareUi();
            PlayerEventBroadcaster.getInstance().onPrepare();
        }

        /**
         * 播放出错
         */
        @Override
        public void onError21() {
            Logger.e(TAG, "onError()");
            final IPlayerView videoPlayer = currentView.get();
            PlayerEventBroadcaster.getInstance().onError21();
            if (videoPlayer != null) {
                videoPlayer.onError21();
                // Error handling mirrors onComplete, except that no complete UI is posted.
                scheduleFocusCheck(videoPlayer);
                // 播放异常统计
                statistics.onLoopChanged(isCurrentVideo());
            }
        }
    };

    /**
     * The core comes from ExoVideoPlayer.getInstance(), so any other user of that instance drives
     * the same player.
     */
    private final ExoVideoPlayer playerCore = ExoVideoPlayer.getInstance();

    public ExoVideoPlayer getPlayerCore() {
        return playerCore;
    }

    public PlaybackMonitor getMonitor() {
        return monitor;
    }

    public void startVideo(IPlayerView videoPlayer) {
        // The pending recheck is cancelled even when the call returns early for a null view or a
        // missing policy.
        cancelDelayTask();
        if (videoPlayer == null || autoPlayPolicy == null) {
            return;
        }
        ViewHelper.refreshView(videoPlayer);
        // Unlike startAudio, this neither requires the view to be current nor calls
        // checkPlayAllowed.
        if (shouldAutoPlay(videoPlayer)) {
            if (!videoPlayer.isMute()) {
                AudioFocusManager.getInstance().abandonFocus(videoPlayer.getContext(), MediaPlayerManager.this);
            }
            playerCore.play();
            // 延时检查网络
            scheduleDelayCheck(videoPlayer.getContext());
        }
    }

    /**
     * 获取当前播放视图
     *
     * @return 视频视图
     */
    public IPlayerView getCurrentView() {
        return currentView.get();
    }

    /**
     * 更换播放的视图，并把播放器挂到新视图的容器上
     */
    public void attachView(IPlayerView videoPlayer) {
        // 延迟取消
        cancelDelayTask();
        // 更换播放的视图
        currentView = new WeakReference<>(videoPlayer);
        // currentView is replaced even with null, which clears it; the core's container is then
        // left unchanged.
        if (videoPlayer == null) {
            return;
        }
        this.playerCore.setContainer(videoPlayer.getVideoContainer());
    }

    /**
     * 获取视频当前的播放进度
     *
     * @return 不是当前视图时返回-1
     */
    public long getCurrentPosition(IPlayerView videoPlayer) {
        return isCurrentView(videoPlayer) ? playerCore.getCurrentPosition() : -1;
    }

    public void stopPlayer(IPlayerView videoPlayer) {
        if (videoPlayer == null) {
            return;
        }
        // Gives up focus and unmutes without pausing or releasing the core.
        AudioFocusManager.getInstance().abandonFocus(videoPlayer.getContext(), MediaPlayerManager.this);
        playerCore.unmute();
    }

    public AutoPlayPolicy getAutoPlayPolicy() {
        return autoPlayPolicy;
    }

    /**
     * @return 视频视图的高度，没有时返回0
     */
    public int getVideoHeight() {
        final View view = playerCore.getTextureView();
        // 0 until the core has a texture view.
        return view != null ? view.getHeight() : 0;
    }

    /**
     * @return 视频视图的宽度，没有时返回0
     */
    public int getVideoWidth() {
        final View view = playerCore.getTextureView();
        return view != null ? view.getWidth() : 0;
    }

    public int getBufferPercent() {
        final ExoPlayer player = playerCore.getExoPlayer();
        // ExoPlayer reports this as 0 to 100.
        return player != null ? player.getBufferedPercentage() : 0;
    }

    /**
     * @return 已缓冲到的位置（毫秒），没有播放器时返回0
     */
    public int getBufferedSize() {
        final ExoPlayer player = playerCore.getExoPlayer();
        // The buffered position in milliseconds is narrowed to int, which holds values up to
        // Integer.MAX_VALUE.
        return player != null ? (int) player.getBufferedPosition() : 0;
    }

    /**
     * 延时100ms后按需请求焦点
     */
    private void scheduleFocusCheck(IPlayerView view) {
        if (view == null) {
            return;
        }
        // Runs 100 ms later on the view's queue, so it sees currentView as it is by then, for
        // example already cleared by releasePlayer.
        view.postDelayed(() -> requestFocusIfNeeded(view), 100);
    }

    private void scheduleDelayCheck(Context context) {
        // The timer counts on the io scheduler and delivers to the main thread, where
        // resumeDelayed reads the view.
        if (!PlayerUtils.isConnected(context)) {
            delayTask = Observable.timer(1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> MediaPlayerManager.this.resumeDelayed(aLong));
        }
    }

    private static void applyFocusTransient(boolean willDucked, IPlayerView videoPlayer) {
        // Ducking goes through setTransientFocus; regaining focus restores the volume.
        if (willDucked) {
            ViewHelper.setTransientFocus(videoPlayer);
        } else {
            ViewHelper.restoreVolume(videoPlayer);
        }
    }

    private static void applyFocusLoss(IPlayerView videoPlayer, boolean isLocking) {
        videoPlayer.setLooping(isLocking);
    }
}
