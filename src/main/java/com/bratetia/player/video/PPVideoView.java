/*
 * A player view that inflates its own controls (thumbnail, start and play buttons, retry layer,
 * seek bar, time labels, bottom bar) and passes play, pause, resume, seek and state queries to
 * VideoStateHelper for this view. The helper's callbacks (onPrepare, onStart, onPause2,
 * onBuffering2, onError21, onComplete, onNormal2) redraw the overlays and call dispatchState,
 * which records the state and tells the registered PlayerViewListeners. Two java.util.Timer tasks
 * hold the view weakly and post to the UI thread: one refreshes the seek bar and times every 300
 * ms while the bottom bar is shown, the other hides the bar 3 s after the last touch. Fullscreen
 * builds a second view of the same class, moves state and listeners into it through copyStateTo,
 * and links the two by view tags that exitFullscreen reads back. Window focus loss pauses playback
 * and a later gain resumes it, with a depth counter filtering nested focus events.
 */
package com.bratetia.player.video;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.view.ViewCompat;

import app.player.listener.PlaybackListener;
import app.player.listener.PlayerViewListener;
import app.player.listener.VideoViewListener;

import cn.bratetia.android.logger.Logger;

import com.bratetia.player.IPlayerView;
import com.bratetia.player.PlayState;
import com.bratetia.player.R;
import com.bratetia.player.source.PPVideoObject;
import com.bratetia.player.util.PlayerUtils;
import com.bratetia.player.util.MessageSink;
import com.bratetia.player.util.click.ClickGuard;
import com.bratetia.player.view.PPImageView;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The view is its own playback callback, seek bar listener and click listener; bindViews points
 * each clickable control at this one onClick, which branches on the view id.
 */
public class PPVideoView extends IPlayerView implements PlaybackListener, SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    private static final String TAG = "PPVideoView";

    /** 播放视图 */
    public FrameLayout videoContainer;
    /** 开始播放前的封面和错误（网络等）对应的背景 */
    protected PPImageView thumb;
    /** 错误后的再次播放按钮 */
    protected FrameLayout errorLayer;
    /** 作用：1.开始播放前的开始按钮。2.开始播放后点击的开始键 */
    protected ImageView startButton;
    /** 底部播放按钮 */
    protected ImageView playButton;
    /** 全屏时的返回按钮 */
    protected ImageView fullscreenButton;
    /** 点击区域 */
    protected View clickArea;
    /** 播放/切换 过程中的loading */
    protected ProgressBar loadingBar;
    /** 全屏切换按钮 */
    protected ImageView shrinkButton;
    /** 底部控制栏 */
    protected LinearLayout bottomLayout;
    /** 当前时间 */
    protected TextView currentTimeView;
    /** 总时长 */
    protected TextView durationView;
    /** 进度条 */
    protected SeekBar seekBar;
    protected View bottomShadow;
    protected View bottomGradient;
    /**
     * A cancelled Timer cannot schedule again, so startProgressTimer and startHideTimer build a
     * new Timer each time; a non-null task field is what marks a timer as running.
     */
    protected Timer progressTimer, hideTimer;
    protected ProgressTask progressTask;
    protected HideTask hideTask;
    /** 当前播放的视频 */
    protected PPVideoObject videoObject;
    /**
     * Set through setThumbListener and handed to the fullscreen view in copyStateTo.
     */
    protected ThumbListener thumbListener;
    protected Context context;
    /**
     * Start button size from the startButtonWidth and startButtonHeight attributes, applied in
     * bindViews; width defaults to 50 dp and height to the width.
     */
    protected float initialWidth, initialHeight;
    /**
     * fullscreenFlag is true for views built by createCopy; focusLost is set by releasePlayer and
     * makes onWindowFocusChanged ignore focus loss until the window gains focus again.
     */
    protected boolean fullscreenFlag, focusLost;
    /** 失去焦点时是否在播放，恢复焦点时据此继续播放 */
    public boolean wasPlaying;
    /**
     * setBottomVisibility calls this while the view is attached without a null check, so it must
     * stay non-null.
     */
    protected BottomVisibilityListener visibilityListener = PlayerUtils.getBottomVisibilityListener(); //构造对底部view 显示和隐藏的监听
    protected ArrayList<PlayerViewListener> playListeners = new ArrayList<>(); //player listener
    protected ArrayList<VideoViewListener> prepareEndListeners = new ArrayList<>(); //video view ready listener
    /**
     * Raised on each focus loss and lowered on each gain in updateNestedDepth; set back to 0 on
     * attach and in resetState.
     */
    protected int nestedDepth = 0; //Depth of nested focus/resume calls to ignore.
    /**
     * Position to seek to when preparation ends; -1 means none, and onPrepareEnd2 also skips 0.
     * resetPlayback fills it, setUp clears it.
     */
    protected long continueProgress = -1;
    /**
     * Copied into the fullscreen view by copyStateTo.
     */
    private int mediaType = 1;
    /**
     * Returned by isCompleted, set by setAllowContinue and copied into the fullscreen view.
     */
    protected boolean autoPlayEnabled = true;

    public PPVideoView(@NonNull Context context) {
        this(context, null);
    }

    public PPVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PPVideoView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        this(context, attrs, defStyleAttr, false);
    }

    /**
     * The start button size is read before inflateLayout because bindViews applies it. In the
     * layout editor the constructor returns first, so no views are bound and the view fields stay
     * null.
     */
    public PPVideoView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, boolean isFullscreen) {
        super(context, attrs, defStyleAttr);
        if (isInEditMode())
            return;
        this.context = context;
        this.fullscreenFlag = isFullscreen;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PPVideoView);
        initialWidth = typedArray.getDimension(R.styleable.PPVideoView_startButtonWidth, PlayerUtils.dpToPx(context, 50.0F));
        initialHeight = typedArray.getDimension(R.styleable.PPVideoView_startButtonHeight, initialWidth);
        typedArray.recycle();
        inflateLayout();
    }

    /**
     * Runs 300 ms after onPause2. isPlaying reports the helper's paused state, so the progress
     * timer is stopped only if the view is still paused by then.
     */
    private void cancelProgressIfPlaying() {
        if (isPlaying()) {
            cancelProgressTimer();
        }
    }

    /**
     * Returns true when a focus gain must be ignored. A loss adds one, with a floor of 1, and
     * returns false; a gain removes one and is skipped while the depth stays above 0. Example: two
     * losses give 2; the first gain drops it to 1 and is skipped, the second drops it to 0 and is
     * handled.
     */
    private boolean updateNestedDepth(boolean gainedFocus) {
        if (gainedFocus) {
            nestedDepth--;
            if (nestedDepth > 0) {
                return true;
            }
            nestedDepth = 0;
        } else {
            nestedDepth = nestedDepth + 1;
            if (nestedDepth < 1) {
                nestedDepth = 1;
            }
        }
        return false;
    }

    /**
     * Reports the helper's preparing state; isPrepared reports something else.
     */
    public boolean isPrepared2() {
        return VideoStateHelper.isPreparing(this);
    }

    public boolean isStarted() {
        return VideoStateHelper.isStarted(this);
    }

    /**
     * Returns wasPlaying, the flag handleWindowFocus sets when a focus loss paused playback.
     */
    @Override
    public boolean isPrepared() {
        return wasPlaying;
    }

    /**
     * The listener is called at once with this view's thumbnail, so it must be non-null;
     * copyStateTo relies on this call to fill the fullscreen view's thumbnail.
     */
    public void setThumbListener(ThumbListener thumbListener) {
        this.thumbListener = thumbListener;
        thumbListener.onThumbReady(getThumb());
    }

    /**
     * true clears the focus bookkeeping and then calls togglePlayback, which pauses through the
     * helper; false runs the full resetPlayback.
     */
    @Override
    public void setLooping(boolean loop) {
        if (loop) {
            resetState();
            togglePlayback();
        } else
            resetPlayback();
    }

    @Override
    protected void onInit() {
        // A view the helper reports as started or preparing is paused and switched to the error
        // overlay; any other state is left alone.
        boolean active = VideoStateHelper.isStarted(this) || VideoStateHelper.isPreparing(this);
        if (active) {
            VideoStateHelper.pause(this);
            onError21();
        }
    }

    /**
     * Decides whether handleWindowFocus records wasPlaying; when a subclass returns false, focus
     * loss still pauses but the later focus gain resumes nothing.
     */
    protected boolean allowsFullscreenToggle() {
        return true;
    }

    @Override
    public void resetPlayback() {
        Logger.e(TAG, "reset()");
        // Progress is read while the helper still holds the view, before release, so onPrepareEnd2
        // can seek back to it on the next play.
        if (isContinueEnabled()) {
            if (VideoStateHelper.isStarted(this) || VideoStateHelper.isPaused(this)) {
                setContinueProgress(VideoStateHelper.getProgress(this));
            }
        }
        // Listeners first get RESET here and then NORMAL from onNormal2.
        dispatchState(PlayState.RESET);
        VideoStateHelper.release(this);
        cancelAllTimers();
        onNormal2();
        PlayerUtils.markInactive(this);
    }

    /**
     * Governs both saving progress in resetPlayback and the seek in onPrepareEnd2.
     */
    protected boolean isContinueEnabled() {
        return true;
    }

    /**
     * Checked by onComplete before it leaves fullscreen.
     */
    protected boolean shouldExitFullscreenOnComplete() {
        return true;
    }

    /**
     * When false, setTitle and so every message sent through setTitleRes is dropped.
     */
    protected boolean isToastEnabled() {
        return true;
    }

    @Override
    public void playFromStart() {
        startAtPosition(0);
    }

    /**
     * The state is stored in state first, then each listener gets one method per state: BEFORE
     * onError2, START onResume, PAUSE onPrepared, NORMAL onDetach, PREPARE onStop, BUFFER
     * onStart2, RESET onPause, ERROR onAttach, and any other state, COMPLETE included, onRelease.
     * Listeners must not add or remove listeners inside the callback, since the ArrayList is
     * iterated directly and would throw ConcurrentModificationException.
     */
    protected void dispatchState(PlayState stateToSend) {
        state = stateToSend;
        for (PlayerViewListener listener : playListeners) {
            switch (stateToSend) {
                case BEFORE:
                    listener.onError2(this);
                    break;
                case START:
                    listener.onResume(this);
                    break;
                case PAUSE:
                    listener.onPrepared(this);
                    break;
                case NORMAL:
                    listener.onDetach(this);
                    break;
                case PREPARE:
                    listener.onStop(this);
                    break;
                case BUFFER:
                    listener.onStart2(this);
                    break;
                case RESET:
                    listener.onPause(this);
                    break;
                case ERROR:
                    listener.onAttach(this);
                    break;
                default:
                    listener.onRelease(this);
            }
        }
    }

    /**
     * Starts at position 0 with the given mute and thumbnail flags.
     */
    @Override
    public void setPlaybackFlags(boolean muted, boolean thumbVisible) {
        startPlayback(muted, thumbVisible, 0);
    }

    /**
     * On loss, a started or preparing view is paused, and wasPlaying is set only when
     * allowsFullscreenToggle() is true. On gain, only the helper's current view resumes; any other
     * view goes through playFromStart. wasPlaying is cleared either way.
     */
    public void handleWindowFocus(boolean gainedFocus) {
        if (gainedFocus) {
            // 恢复播放
            if (wasPlaying) {
                if (this == VideoStateHelper.getCurrent())
                    resumePlayback();
                else
                    playFromStart();
                wasPlaying = false;
            }
        } else {
            // 暂停播放
            if (isStarted() || isPrepared2()) {
                if (allowsFullscreenToggle()) {
                    wasPlaying = true;
                }
                VideoStateHelper.pause(this);
            }
        }
    }

    /**
     * The resolved text goes to setTitle, which shows it as a message.
     */
    @Override
    public void setTitleRes(@StringRes int stringId) {
        setTitle(getResources().getString(stringId));
    }

    protected void showPreparing() {
        // Only reached through onPrepare when the helper reports the view bound; hideAllOverlays
        // also hides the bottom bar and cancels both timers before loading shows.
        Logger.e(TAG, "onPrepare()");
        hideAllOverlays();
        loadingBar.setVisibility(VISIBLE);
        bottomShadow.setVisibility(VISIBLE);
        thumb.setVisibility(VISIBLE);
        dispatchState(PlayState.PREPARE);
    }

    /** 提示 */
    @Override
    public void setTitle(String title) {
        // The text is only passed to the shared PlayerUtils.messageSink; nothing happens when
        // messages are disabled or no sink is set.
        if (isToastEnabled()) {
            MessageSink sink = PlayerUtils.messageSink;
            if (sink != null) {
                sink.show(title);
            }
        }
    }

    public void togglePlayback() {
        // Only pauses through the helper; resuming goes through pausePlayback or resumePlayback.
        VideoStateHelper.pause(this);
    }

    /** 在detached时候，停止任务 */
    protected void releaseOnDetach() {
        // Called from onDetachedFromWindow: both timers stop, then the helper releases this view.
        cancelAllTimers();
        VideoStateHelper.release(this);
    }

    public void removePlayListener(PlayerViewListener listener) {
        // Matches by identity (==), not equals, and keeps scanning, so a listener added twice is
        // fully removed.
        for (Iterator<PlayerViewListener> it = playListeners.iterator(); it.hasNext(); ) {
            if (it.next() == listener) it.remove();
        }
    }

    public void setVisibilityListener(BottomVisibilityListener visibilityListener) {
        this.visibilityListener = visibilityListener;
    }

    public void removePrepareEndListener(VideoViewListener listener) {
        for (Iterator<VideoViewListener> it = prepareEndListeners.iterator(); it.hasNext(); ) {
            if (it.next() == listener) it.remove();
        }
    }

    /**
     * Adds the elements of the given list; enterFullscreen uses it to give the fullscreen view the
     * origin's listeners.
     */
    public void addPlayListeners(ArrayList<PlayerViewListener> listeners) {
        playListeners.addAll(listeners);
    }

    public void setStartButton(ImageView imageView) {
        // A replacement button takes the old button's id, so onClick still routes it to
        // onPlayPauseClick, and the old one is hidden. The new view must be non-null, is not added
        // to any layout here, and does not get the size bindViews applied.
        if (imageView != startButton) {
            imageView.setId(startButton.getId());
            startButton.setVisibility(GONE);
            startButton = imageView;
            startButton.setOnClickListener(this);
        }
    }

    public void addPlayListener(PlayerViewListener listener) {
        playListeners.add(listener);
    }

    public void setStartButtonAndLoading(ImageView imageView, ProgressBar progressBar) {
        setStartButton(imageView);
        // The loading bar needs no id change because it takes no clicks.
        if (progressBar != loadingBar) {
            loadingBar.setVisibility(GONE);
            loadingBar = progressBar;
        }
    }

    public void addPrepareEndListeners(ArrayList<VideoViewListener> listeners) {
        prepareEndListeners.addAll(listeners);
    }

    protected void requestDisallowIntercept(View view, boolean flag) {
        // Walks every ancestor, not only the direct parent, so no scrolling container up the tree
        // takes over a seek bar drag.
        ViewParent parent = view.getParent();
        while (parent != null) {
            parent.requestDisallowInterceptTouchEvent(flag);
            parent = parent.getParent();
        }
    }

    public void addPrepareEndListener(VideoViewListener listener) {
        prepareEndListeners.add(listener);
    }

    public void updateProgressUi(long current, long total) {
        // Maps current onto the seek bar's 0 to 10000 range: current 30000 with total 120000 gives
        // 30000*10000/120000 = 2500. A total of 0 or below sets 0, and the product is computed in
        // long.
        long divisor = total == 0 ? 1 : total; //avoid zero-division.
        seekBar.setProgress(total <= 0 ? 0 : (int) (current * 10000 / divisor));
        currentTimeView.setText(PlayerUtils.formatTime(current));
        durationView.setText(PlayerUtils.formatTime(total));
    }

    protected void cancelHideTimer() {
        // Clearing hideTask is what lets startHideTimer schedule again; the cancelled Timer is
        // replaced there.
        if (hideTask != null) {
            hideTask.cancel();
            hideTask = null;
        }
        if (hideTimer != null) {
            hideTimer.cancel();
        }
    }

    public void setUpWithTitle(Uri uri, String title) {
        // The given string becomes the object's url next to the Uri, with an empty alternate url;
        // setUp then clears any saved position.
        PPVideoObject object = new PPVideoObject();
        object.setUri(uri);
        object.setUrl(title);
        object.setAltUrl("");
        setUp(object);
    }

    protected void cancelProgressTimer() {
        if (progressTask != null) {
            progressTask.cancel();
            progressTask = null;
        }
        if (progressTimer != null) {
            progressTimer.cancel();
        }
    }

    /** 手动的方式显示startButton */
    public void showStartButton() {
        startButton.setVisibility(VISIBLE);
        // copyStateTo reads this tag to keep a manually hidden button hidden; FALSE lets state
        // callbacks show it again.
        startButton.setTag(R.id.start_button_hidden, Boolean.FALSE);
    }

    protected void cancelAllTimers() {
        cancelProgressTimer();
        cancelHideTimer();
    }

    /** 跳转到指定进度播放 */
    public void startAtPosition(int position) {
        // Unmuted, with thumbVisible false.
        startPlayback(false, false, position);
    }

    /**
     * When a subclass returns false, shouldUseActivityFullscreen picks activity fullscreen
     * whatever the video size.
     */
    protected boolean isPlayerCompatible() {
        return true;
    }

    public void startPlayback(boolean muted, boolean thumbVisible, int startPosition) {
        // An empty url only shows the empty_url message and playback is still requested. BEFORE is
        // dispatched before the helper's play call, which gets the scale type from getScaleType.
        setMute(muted);
        if (TextUtils.isEmpty(getUrl())) {
            setTitleRes(R.string.empty_url);
        }
        dispatchState(PlayState.BEFORE);
        VideoStateHelper.play(this, muted, thumbVisible, getScaleType(), startPosition);
    }

    public void resetState() {
        // Clears the focus bookkeeping so the next focus gain neither resumes playback nor is
        // skipped.
        wasPlaying = false;
        nestedDepth = 0;
    }

    protected void startHideTimer() {
        // Only schedules when no hide task is pending, so repeated calls do not push the 3000 ms
        // deadline back.
        if (hideTask == null) {
            cancelHideTimer();
            hideTimer = new Timer();
            hideTask = new HideTask(this);
            hideTimer.schedule(hideTask, 3000);
        }
    }

    /** 退出全屏 */
    public void exitFullscreenIfActive() {
        if (isFullscreen()) {
            exitFullscreen();
        }
    }

    /** 进入全屏，添加全屏视图并返回 */
    public PPVideoView enterFullscreen() {
        // The orientation at entry is stored as a tag below so exitFullscreen can restore
        // portrait.
        boolean portrait = PlayerUtils.isPortrait(context);
        final PPVideoView newView = createCopy();
        // From Android P the context must be an Activity, since it is cast to reach the window;
        // the cutout mode set to 2 here is set to 1 by exitFullscreen. The new view's click area
        // fits system windows.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams attr = ((Activity) context).getWindow().getAttributes();
            attr.layoutInDisplayCutoutMode = 2;
            ((Activity) context).getWindow().setAttributes(attr);
            newView.findViewById(R.id.click_area).setFitsSystemWindows(true);
        }
        // The copy is appended to the content view and fills it (-1 is MATCH_PARENT); the content
        // view keeps a tag pointing at it, cleared by exitFullscreen in activity mode.
        ViewGroup vg = PlayerUtils.getContentView(context);
        vg.addView(newView, -1, new ViewGroup.LayoutParams(-1, -1));
        vg.setTag(R.id.fullscreen_view, newView);
        // Activity mode sets the orientation through PlayerUtils; the other mode lets PlayerUtils
        // place the copy in window fullscreen against this view.
        boolean useActivity = shouldUseActivityFullscreen();
        if (useActivity) {//full activity
            PlayerUtils.setOrientation(context, 0);
        } else {//fake full in this screen
            PlayerUtils.enterWindowFullscreen(this, newView);
        }
        // copyStateTo runs before the listeners are added, so the state callbacks it fires on the
        // new view reach none of them; it also resets this view.
        copyStateTo(newView);
        newView.addPlayListeners(playListeners);
        newView.addPrepareEndListeners(prepareEndListeners);
        newView.setId(R.id.fullscreen_view);
        // exitFullscreen reads these three tags back and unboxes the two flags without null
        // checks, so they must be set here.
        newView.setTag(R.id.origin_view, this);
        newView.setTag(R.id.portrait_flag, portrait);
        newView.setTag(R.id.activity_fullscreen_flag, useActivity);
        newView.setBottomVisibility(true);
        newView.fullscreenButton.setVisibility(VISIBLE);
        setFullscreenShrinkButton(newView);
        return newView;
    }

    @Override
    public void onBuffering2() {
        Logger.e(TAG, "onBuffering()");
        // Only the start button is hidden and loading shown; other overlays and the bottom bar
        // keep their state.
        startButton.setVisibility(GONE);
        loadingBar.setVisibility(VISIBLE);
        dispatchState(PlayState.BUFFER);
    }

    /** 中间点击 播放/暂停 */
    public void onCenterClick() {
        // When ClickGuard.isDoubleClick reports true for the click area, playback is toggled and
        // the bar forced visible; otherwise only the bar is toggled.
        if (ClickGuard.isDoubleClick(R.id.click_area)) {
            onPlayPauseClick();
            setBottomVisibility(true);
        } else {
            toggleBottomBar();
        }
    }

    protected void startProgressTimer() {
        // Runs at once and then every 300 ms; a pending task blocks a second schedule.
        if (progressTask == null) {
            cancelProgressTimer();
            progressTimer = new Timer();
            progressTask = new ProgressTask(this);
            progressTimer.schedule(progressTask, 0, 300);
        }
    }

    @Override
    public void onBufferEnd2() {
        Logger.e(TAG, "onBufferEnd()");
        loadingBar.setVisibility(GONE);
    }

    /** 错误再次播放 */
    public void onRetryClick() {
        // Without a network only the no_network message shows. In the error state playback
        // restarts from 0 with loading shown at once; in the paused state pausePlayback resumes.
        // Other states do nothing.
        if (!PlayerUtils.isNetworkConnected(context)) {
            setTitleRes(R.string.no_network);
            return;
        }
        if (VideoStateHelper.isError(this)) {
            playFromStart();
            hideAllOverlays();
            bottomShadow.setVisibility(VISIBLE);
            loadingBar.setVisibility(VISIBLE);
        } else if (VideoStateHelper.isPaused(this)) {
            pausePlayback();
        }
    }

    protected void showControls() {
        // Called whenever the bottom bar is shown.
        startProgressTimer();
        startHideTimer();
    }

    @Override
    public void onPause2() {
        Logger.e(TAG, "onPause()");
        hideAllOverlays();
        startButton.setVisibility(VISIBLE);
        playButton.setSelected(false);
        // This restarts the progress timer, which ticks at once; the delayed check 300 ms later
        // stops it if still paused, so the shown time is refreshed before updates stop. The hide
        // timer keeps running, but hideBottomBar leaves a paused bar visible.
        setBottomVisibility(true);
        dispatchState(PlayState.PAUSE);
        postDelayed(()->{
            cancelProgressIfPlaying();
        }, 300);
    }

    /** 切换全屏 */
    public void toggleFullscreen() {
        if (isFullscreen()) {
            exitFullscreen();
        } else {
            enterFullscreen();
        }
    }

    /** 把当前视图的状态复制到目标视图 */
    public void copyStateTo(PPVideoView targetView) {
        // Fields and UI text are copied first; the object is shared, not cloned. The helper's
        // current view then moves to the target before this view is reset, and the target redraws
        // itself from the helper's state.
        targetView.videoObject = videoObject;
        targetView.autoPlayEnabled = autoPlayEnabled;
        targetView.setContinueProgress(continueProgress);
        targetView.setMediaType(getMediaType());
        targetView.seekBar.setProgress(this.seekBar.getProgress());
        targetView.currentTimeView.setText(this.currentTimeView.getText());
        targetView.durationView.setText(this.durationView.getText());
        if (thumbListener != null) {
            targetView.setThumbListener(thumbListener);
        }
        if (VideoStateHelper.isCurrent(this)) {
            VideoStateHelper.setCurrent(targetView);
        }
        // Dispatches RESET and NORMAL to this view's listeners, releases it in the helper and
        // stores its progress in its own continueProgress, after the target already got the old
        // value.
        resetPlayback();
        if (VideoStateHelper.isPreparing(targetView)) {//if preparing，restart buffer & prepare animation.
            targetView.onPrepare();
            PlayerUtils.markActive(targetView);
        } else if (VideoStateHelper.isStarted(targetView)) {
            // onStart shows the bar, then hideBottomBar hides it while started; a buffering view
            // shows loading again.
            targetView.onStart();
            targetView.hideBottomBar();
            if (VideoStateHelper.isBuffering(targetView))
                targetView.onBuffering2();
            PlayerUtils.markActive(targetView);
        } else if (VideoStateHelper.isPaused(targetView)) {
            targetView.onPause2();
            PlayerUtils.markActive(targetView);
        } else if (VideoStateHelper.isError(targetView)) {
            targetView.onError21();
        } else if (VideoStateHelper.isComplete(targetView)) {
            targetView.onComplete();
        } else
            targetView.onNormal2();

        // The target's own tag is read, so a start button hidden by hideStartButton on the target
        // stays hidden after the callbacks above showed it.
        Object manuallyHide = targetView.startButton.getTag(R.id.start_button_hidden);
        if (manuallyHide != null && (boolean) manuallyHide) {
            targetView.startButton.setVisibility(GONE);
        }
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return isFullscreen() || super.canScrollHorizontally(direction); //disable horizontal intervention of RecyclerView.
    }

    @Override
    public void onNormal2() {
        // Idle look: thumbnail, start button and shadow; hideAllOverlays has already hidden the
        // bar and cancelled both timers.
        Logger.e(TAG, "onNormal()");
        hideAllOverlays();
        thumb.setVisibility(VISIBLE);
        startButton.setVisibility(VISIBLE);
        bottomShadow.setVisibility(VISIBLE);
        dispatchState(PlayState.NORMAL);
    }

    /** 开始按钮点击：播放/暂停 */
    protected void onPlayPauseClick() {
        // Normal or complete restarts from 0, helper paused (isPlaying) resumes, started pauses.
        // The start and resume calls are wrapped in setFullScreen(true) and setFullScreen(false)
        // and skipped unless the helper reports the view bound.
        if (isReady() || isCompletedState()) {
            setFullScreen(true);
            if (VideoStateHelper.isBound(this))
                playFromStart();
            setFullScreen(false);
        } else if (isPlaying()) {
            setFullScreen(true);
            if (VideoStateHelper.isBound(this))
                resumePlayback();
            setFullScreen(false);
        } else if (isStarted()) {
            togglePlayback();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Down stops the hide countdown and up restarts it, so the bar stays while a finger is
        // down; the event is still passed on.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            cancelHideTimer();
        }
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            startHideTimer();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onError21() {
        // The error layer replaces other overlays; the no_network message is added only when the
        // device has no connection.
        Logger.e(TAG, "onError()");
        hideAllOverlays();
        errorLayer.setVisibility(VISIBLE);
        bottomShadow.setVisibility(VISIBLE);
        if (!PlayerUtils.isNetworkConnected(context)) {
            setTitleRes(R.string.no_network);
        }
        dispatchState(PlayState.ERROR);
    }

    /** 播放中隐藏底部的控制view */
    protected void hideBottomBar() {
        // Only hides while started, so a paused or idle bar survives HideTask.
        if (VideoStateHelper.isStarted(this)) {
            setBottomVisibility(false);
        }
    }

    public void setAllowContinue(boolean allowContinue) {
        this.autoPlayEnabled = allowContinue;
    }

    public void exitFullscreen() {
        // Runs on the fullscreen copy. The cutout mode is reset before the origin tag is checked,
        // so a copy without an origin still changes the window.
        if (!isFullscreen()) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams attr = ((Activity) context).getWindow().getAttributes();
            attr.layoutInDisplayCutoutMode = 1;
            ((Activity) context).getWindow().setAttributes(attr);
        }
        PPVideoView origin = (PPVideoView) getTag(R.id.origin_view);
        if (origin == null) return;
        boolean portrait = (boolean) getTag(R.id.portrait_flag);
        if (portrait) PlayerUtils.restorePortrait(context);
        boolean activity = (boolean) getTag(R.id.activity_fullscreen_flag);
        // State is copied back before this view leaves the content view; the origin's bar is shown
        // only when started or paused.
        if (activity) {//full activity
            PlayerUtils.setOrientation(context, 1);
            copyStateTo(origin);
            ViewGroup vg = PlayerUtils.getContentView(context);
            vg.removeView(this);
            vg.setTag(R.id.fullscreen_view, null);
            if (VideoStateHelper.isStarted(origin) || VideoStateHelper.isPaused(origin)) {
                origin.setBottomVisibility(true);
            }
        } else
            PlayerUtils.exitWindowFullscreen(this, origin);
    }

    public Bitmap getBitmap() {
        // A bitmap is asked for only when started, paused (isPlaying) or complete; other states
        // give null.
        if (isStarted() || isPlaying() || isCompletedState()) return VideoStateHelper.getBitmap(this);
        return null;
    }

    public long getDuration() {
        return VideoStateHelper.getDuration(this);
    }

    protected int getLayout() {
        return R.layout.pp_video_view;
    }

    @Override
    public int getMediaType() {
        return mediaType;
    }

    public ArrayList<PlayerViewListener> getPlayListeners() {
        return playListeners;
    }

    public ArrayList<VideoViewListener> getPrepareEndListeners() {
        return prepareEndListeners;
    }

    public long getProgress() {
        return VideoStateHelper.getProgress(this);
    }

    public ImageView getStartButton() {
        return startButton;
    }

    public int getTextureViewHeight() {
        return VideoStateHelper.getTextureViewHeight();
    }

    public int getTextureViewWidth() {
        return VideoStateHelper.getTextureViewWidth();
    }

    public ImageView getThumb() {
        return thumb;
    }

    @Override
    public Uri getUri() {
        return resolveUri(videoObject);
    }

    @Override
    public String getUrl() {
        return resolveUrl(videoObject);
    }

    @Override
    public ViewGroup getVideoContainer() {
        return videoContainer;
    }

    public PPVideoObject getVideoObject() {
        return videoObject;
    }

    @Override
    public String getVideoSize() {
        // Empty string when no object is set.
        return videoObject != null ? videoObject.getVideoSize() : "";
    }

    @Override
    public void onPrepare() {
        // Ignored unless the helper reports the view bound.
        if (VideoStateHelper.isBound(this)) {
            showPreparing();
        }
    }

    @Override
    public void onPrepareEnd2() {
        Logger.e(TAG, "onPrepareEnd()");
        // Listeners run before the seek. A saved position above 0 is used once and then set back
        // to -1.
        for (VideoViewListener listener : prepareEndListeners) {
            listener.onVideoViewReady(this);
        }
        if (isContinueEnabled() && continueProgress > 0) {
            VideoStateHelper.seekTo(this, continueProgress);
            setContinueProgress(-1);
        }
    }

    /** 反射创建同类型的全屏视图 */
    protected PPVideoView createCopy() { //reflect a new instance of the same class with the 'Activity/Context'
        PPVideoView newInstance;
        try {
            // getConstructor only finds a public constructor taking exactly a Context; any failure
            // is printed and a plain PPVideoView is built instead, so a subclass without one goes
            // fullscreen as the base class.
            @SuppressWarnings("JavaReflectionMemberAccess") Constructor<? extends PPVideoView> cst = getClass().getConstructor(Context.class);
            newInstance = cst.newInstance(context);
        } catch (Exception ignored) {
            ignored.printStackTrace();
            newInstance = new PPVideoView(context);
        }
        newInstance.fullscreenFlag = true;
        return newInstance;
    }

    /** 获取颜色值 */
    public int getColorValue(@ColorRes int color) {
        return context.getResources().getColor(color);
    }

    @Override
    public void onInterrupt() {
        // isPlaying reports the helper's paused state, so a paused view is resumed here.
        if (isPlaying()) {
            resumePlayback();
        }
    }

    protected Uri resolveUri(PPVideoObject data) {
        return data != null ? data.getUri() : null;
    }

    protected String resolveUrl(PPVideoObject data) {
        String url = null;
        if (data != null) {
            url = data.getUrl();
            String _url = data.getAltUrl();
            // On Wi-Fi the url wins and the alternate is used only if url is empty; off Wi-Fi a
            // non-empty alternate wins. Example: url a, alt b gives a on Wi-Fi, b off it; with an
            // empty alt both give a. Null data or two empty strings give "".
            if (PlayerUtils.isWifiConnected(context) ? TextUtils.isEmpty(url) : !TextUtils.isEmpty(_url)) {
                url = _url;
            }
        }
        return TextUtils.isEmpty(url) ? "" : url;
    }

    protected void hideAllOverlays() {
        // First step of each state callback; setBottomVisibility(false) at the end also cancels
        // both timers.
        bottomGradient.setVisibility(GONE);
        bottomShadow.setVisibility(GONE);
        errorLayer.setVisibility(GONE);
        startButton.setVisibility(GONE);
        loadingBar.setVisibility(GONE);
        thumb.setVisibility(GONE);
        setBottomVisibility(false);
    }

    public void hideShrinkButton() {
        shrinkButton.setVisibility(GONE);
    }

    @Override
    public void onIdle() {
    }

    public void toggleBottomBar() {
        // Only acts when started or paused; other states keep the bar as it is.
        if (isStarted() || isPlaying()) {
            setBottomVisibility(bottomLayout.getVisibility() != VISIBLE);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isInEditMode())
            return;
        // A view the helper reports normal redraws its idle overlays; the depth restarts at 0 so
        // focus events from an earlier attachment do not carry over.
        if (isReady()) {
            onNormal2();
        }
        nestedDepth = 0;
    }

    @Override
    public void onClick(View view) {
        // Branches on the view id; setStartButton copies the id onto replacement buttons for this
        // reason.
        if (view.getId() == R.id.start_button) {
            onPlayPauseClick();
        } else if (view.getId() == R.id.error_layer) {
            onRetryClick();
        } else if (view.getId() == R.id.play_button) {
            pausePlayback();
        } else if (view.getId() == R.id.shrink_button) {
            toggleFullscreen();
        } else if (view.getId() == R.id.click_area) {
            onCenterClick();
        } else if (view.getId() == R.id.fullscreen_back) {
            exitFullscreenIfActive();
        }
    }

    @Override
    public void onComplete() {
        Logger.e(TAG, "onComplete()");
        hideAllOverlays();
        startButton.setVisibility(VISIBLE);
        bottomShadow.setVisibility(VISIBLE);
        thumb.setVisibility(VISIBLE);
        // Fullscreen is left before COMPLETE is dispatched; COMPLETE has no case in dispatchState,
        // so listeners get onRelease.
        if (isFullscreen() && shouldExitFullscreenOnComplete()) {
            exitFullscreen();
        }
        dispatchState(PlayState.COMPLETE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        releaseOnDetach();
    }

    /** 未指定时宽度取屏幕宽度，高度按 16:9 计算 */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: with a width that is not EXACTLY on a 1080-pixel-wide screen, width becomes
        // 1080 and a height that is not EXACTLY becomes 1080*0.5625 = 607.5, cut to 607; both are
        // passed on as EXACTLY.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (widthMode != MeasureSpec.EXACTLY) {
            width = PlayerUtils.getScreenWidth(context);
        }
        if (heightMode != MeasureSpec.EXACTLY) {
            height = (int) (width * 0.5625F);
        }
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    /** 显示控制view */
    @Override
    public void onStart() {
        Logger.e(TAG, "onStart()");
        hideAllOverlays();
        // isStartedState is the helper's buffering state, so loading shows only while buffering;
        // the selected play button marks playing.
        if (isStartedState())
            loadingBar.setVisibility(VISIBLE);
        playButton.setSelected(true);
        setBottomVisibility(true);
        dispatchState(PlayState.START);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Stopping the timer keeps updateProgressUi from moving the thumb under the finger.
        requestDisallowIntercept(seekBar, true);
        cancelProgressTimer();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        requestDisallowIntercept(seekBar, false);
        startProgressTimer();
        // The bar's raw 0 to 10000 value goes to the helper's seekToProgress.
        int target = seekBar.getProgress();
        VideoStateHelper.seekToProgress(this, target);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // A gain always clears focusLost first. While focusLost is set a loss returns before the
        // depth counter changes; only events passed by updateNestedDepth reach handleWindowFocus.
        if (hasWindowFocus) {
            focusLost = false;
        }
        if (focusLost)
            return;
        if (updateNestedDepth(hasWindowFocus))
            return;
        handleWindowFocus(hasWindowFocus);
    }

    /** 手动隐藏startButton */
    public void hideStartButton() {
        startButton.setVisibility(GONE);
        // TRUE makes copyStateTo hide the button again after the target's state callbacks.
        startButton.setTag(R.id.start_button_hidden, Boolean.TRUE);
    }

    @Override
    public void pausePlayback() {
        // Started pauses, paused resumes, any other state is ignored; play_button and onRetryClick
        // use it.
        if (VideoStateHelper.isStarted(this)) {
            VideoStateHelper.pause(this);
        } else if (VideoStateHelper.isPaused(this)) {
            resumePlayback();
        }
    }

    protected void inflateLayout() {
        // The layout is inflated unattached and then added, so its root becomes a child of this
        // view; bindViews must run before the seek bar listener is set because it fills seekBar.
        addView(LayoutInflater.from(context).inflate(getLayout(), this, false));
        bindViews();
        seekBar.setOnSeekBarChangeListener(this);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void resumePlayback() {
        VideoStateHelper.resume(this);
    }

    protected void bindViews() {
        // Each id must exist in getLayout's layout, including in subclasses that override it; a
        // missing one leaves its field null.
        clickArea = findViewById(R.id.click_area);
        videoContainer = findViewById(R.id.video_container);
        bottomShadow = findViewById(R.id.bottom_shadow);
        fullscreenButton = findViewById(R.id.fullscreen_back);
        bottomGradient = findViewById(R.id.bottom_gradient);
        bottomLayout = findViewById(R.id.bottom_layout);
        errorLayer = findViewById(R.id.error_layer);
        startButton = findViewById(R.id.start_button);
        playButton = findViewById(R.id.play_button);
        shrinkButton = findViewById(R.id.shrink_button);
        loadingBar = findViewById(R.id.loading_bar);
        seekBar = findViewById(R.id.seek_bar);
        currentTimeView = findViewById(R.id.current_time);
        durationView = findViewById(R.id.duration_time);
        thumb = findViewById(R.id.thumb);

        ViewGroup.LayoutParams sbParams = startButton.getLayoutParams();
        sbParams.width = (int) initialWidth;
        sbParams.height = (int) initialHeight;
        startButton.setLayoutParams(sbParams);

        startButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        fullscreenButton.setOnClickListener(this);
        errorLayer.setOnClickListener(this);
        shrinkButton.setOnClickListener(this);
        clickArea.setOnClickListener(this);
        thumb.setPlayerView(this);
        // Same 0 to 10000 scale that updateProgressUi writes and onStopTrackingTouch passes on.
        seekBar.setMax(10000);
    }

    @Override
    public boolean isCompleted() {
        return autoPlayEnabled;
    }

    public boolean isBottomVisible() {
        return bottomLayout.getVisibility() == VISIBLE;
    }

    public void setBottomVisibility(boolean shown) {
        // The gradient, layout and shadow switch together; the listener hears only while attached.
        // Showing starts both timers, hiding cancels both.
        bottomGradient.setVisibility(shown ? VISIBLE : GONE);
        bottomLayout.setVisibility(shown ? VISIBLE : GONE);
        bottomShadow.setVisibility(shown ? VISIBLE : GONE);
        if (ViewCompat.isAttachedToWindow(this))
            visibilityListener.onBottomVisibilityChanged(shown);
        if (shown) {
            showControls();
        } else
            cancelAllTimers();
    }

    public void setContinueProgress(long progress) {
        this.continueProgress = progress;
    }

    /**
     * Set if this VideoView is in fullscreen mode.
     *
     * @param isFullscreen fullscreen it or not.
     */
    public void setFullscreen(boolean isFullscreen) {
        this.fullscreenFlag = isFullscreen;
    }

    protected void setFullscreenShrinkButton(PPVideoView fullView) {
        // Gives the fullscreen view the shrink icon; subclasses can override.
        fullView.shrinkButton.setImageResource(R.drawable.ic_shrink);
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public void setUp(String title) {
        PPVideoObject object = new PPVideoObject();
        // The given string is stored as the url with an empty alternate url.
        object.setUrl(title);
        object.setAltUrl("");
        setUp(object);
    }

    @Override
    public void releasePlayer() {
        // Only sets focusLost; the next focus loss is ignored and the next gain clears it.
        focusLost = true;
    }

    public boolean isStartedState() {
        // Reports the helper's buffering state.
        return VideoStateHelper.isBuffering(this);
    }

    public boolean isCompletedState() {
        return VideoStateHelper.isComplete(this);
    }

    public boolean isErrorState() {
        return VideoStateHelper.isError(this);
    }

    public boolean isFullscreen() {
        return fullscreenFlag;
    }

    public boolean shouldUseActivityFullscreen() {
        // Example: a 1920x1080 video gives activity fullscreen; 720x1280 gives window fullscreen
        // unless isPlayerCompatible returns false.
        return VideoStateHelper.getVideoWidth() >= VideoStateHelper.getVideoHeight() || !isPlayerCompatible();
    }

    public boolean isPlaying() {
        // Reports the helper's paused state.
        return VideoStateHelper.isPaused(this);
    }

    @Override
    public boolean isReady() {
        // Reports the helper's normal state.
        return VideoStateHelper.isNormal(this);
    }

    public boolean isActive() {
        // Preparing, started or paused.
        return isPrepared2() || isStarted() || isPlaying();
    }

    /**
     * 外部调用方法
     * @param obj 视频PPVideoObject 类型对象
     */
    public void setUp(PPVideoObject obj) {
        // Replaces the video object and clears any saved position; playback is not started.
        Logger.e(TAG, "setUp()");
        this.videoObject = obj;
        setContinueProgress(-1);
    }

    public int getScaleType() {
        // Passed to the helper's play call in startPlayback; subclasses override it to change the
        // value.
        return 4;
    }

    /**
     * Told by setBottomVisibility when the bar is shown or hidden while the view is attached.
     */
    public interface BottomVisibilityListener {
        void onBottomVisibilityChanged(boolean shown);
    }

    /**
     * Called once from setThumbListener with the view's thumbnail.
     */
    public interface ThumbListener {
        // 更新缩略图
        void onThumbReady(ImageView iv);
    }

    /** 更新进度，时间等信息 */
    static class ProgressTask extends TimerTask {
        /**
         * run is called on the Timer thread and posts the update to the UI thread; the weak
         * reference lets a discarded view be collected while the timer lives.
         */
        WeakReference<PPVideoView> viewRef;

        ProgressTask(PPVideoView view) {
            viewRef = new WeakReference<>(view);
        }

        private static void updateProgress(PPVideoView pvv) {
            pvv.updateProgressUi((int) pvv.getProgress(), (int) pvv.getDuration());
        }

        @Override
        public void run() {
            final PPVideoView pvv = viewRef.get();
            if (pvv != null) {
                pvv.post(()-> updateProgress(pvv));
            }
        }
    }

    /** 隐藏底部菜单 */
    static class HideTask extends TimerTask {
        /**
         * Posts hideBottomBar to the UI thread once; a collected view is skipped.
         */
        WeakReference<PPVideoView> viewRef;

        HideTask(PPVideoView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void run() {
            final PPVideoView pvv = viewRef.get();
            if (pvv != null) {
                pvv.post(()->pvv.hideBottomBar());
            }
        }
    }
}
