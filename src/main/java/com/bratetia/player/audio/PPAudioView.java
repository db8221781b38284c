/*
 * Shows one audio track's controls (a play button, a loading bar, a seek bar and time labels) and
 * redraws them from the playback state the inherited videoManager reports through callbacks such
 * as onPrepare, onStart, onPause2, onComplete and onError21. Each state change is forwarded to the
 * registered PlayerViewListeners by dispatchState. While a Timer is running, it polls the manager
 * every 200 ms and posts the position to the UI thread, where updateProgress scales it into the
 * seek bar's 0–10000 range. While attached, the view listens to PlaybackNotifier for start and
 * close actions and refreshes its notification, and transferTo hands a live session over to
 * another instance.
 */
package com.bratetia.player.audio;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.player.listener.PlayerViewListener;
import com.bratetia.player.IPlayerView;
import com.bratetia.player.PlayState;
import com.bratetia.player.R;
import com.bratetia.player.util.MessageSink;
import com.bratetia.player.util.PlayerUtils;
import com.bratetia.player.video.VideoStateHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 音频play view
 */
public class PPAudioView extends IPlayerView implements SeekBar.OnSeekBarChangeListener,
        View.OnClickListener, PlaybackNotifier.PlaybackActionListener {
    /**
     * Field initializers run after the View super constructor and before initViews in the
     * constructor body, so getContext() already returns the constructing context here and
     * initViews can inflate with it.
     */
    protected Context context = getContext();
    protected ProgressBar loadingBar;
    protected FrameLayout videoContainer;
    protected ImageView playButton;
    protected TextView titleView;
    protected TextView currentTimeView;
    protected TextView durationView;
    protected SeekBar seekBar;
    public String url;
    protected String title;
    protected Timer timer;
    /**
     * Non-null only while polling is scheduled; startTimer checks it to avoid scheduling a second
     * task.
     */
    protected ProgressTimerTask timerTask;
    /**
     * Kept in insertion order and may hold the same listener more than once, since neither add
     * method checks for duplicates.
     */
    protected ArrayList<PlayerViewListener> listeners = new ArrayList<>();
    /**
     * Stays 0 until setMedia or a polled duration above zero sets it.
     */
    protected long duration = 0;
    /**
     * -1 means no position has been polled for the current media; setMedia sets it back to -1 and
     * updateProgress overwrites it.
     */
    protected long progress = -1;

    public PPAudioView(@NonNull Context context) {
        this(context, null);
    }

    // this constructor is used when inflating statically in layout.xml
    public PPAudioView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so initViews runs once per instance.
     */
    public PPAudioView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @Override
    public boolean isPrepared() {
        return false;
    }

    @Override
    public void releasePlayer() {
    }

    @Override
    public void setLooping(boolean isLooping) {
        if (isLooping) {
            videoManager.start(this);
        } else {
            resetPlayback();
        }
    }

    @Override
    public Uri getUri() {
        return null;
    }

    @Override
    public int getMediaType() {
        return 2;
    }

    @Override
    protected void onInit() {
        if (VideoStateHelper.isStarted(this) || VideoStateHelper.isPreparing(this)) {
            videoManager.start(this);
            setTitleRes(R.string.h);
        }
    }

    @Override
    public void resetPlayback() {
        // Polling stops before the player is released; the bar is then zeroed and disabled, so a
        // disabled bar takes no drag while no player exists.
        stopTimer();
        videoManager.releasePlayer(this);
        playButton.setSelected(false);
        playButton.setVisibility(VISIBLE);
        loadingBar.setVisibility(GONE);
        dispatchState(PlayState.RESET);

        seekBar.setProgress(0);
        seekBar.setEnabled(false);
    }

    @Override
    public void playFromStart() {
        // When the manager refuses this view, nothing is dispatched and no network check runs.
        if (!videoManager.checkPlayAllowed(this)) return;
        setPlaybackFlags(false, false);
    }

    @Override
    public void setPlaybackFlags(boolean autoplay, boolean ttsUseOutputStream) {
        // Without a network no state is dispatched and playback is not requested; only the
        // R.string.h message is shown through setTitle.
        if (PlayerUtils.isNetworkAvailable(context)) {
            dispatchState(PlayState.BEFORE);
            // The third argument is always false here; autoplay comes from the caller, and
            // playFromStart passes false.
            videoManager.playDefault(this, autoplay, false);
        } else {
            setTitleRes(R.string.h);
        }
    }

    @Override
    public void setTitleRes(int resId) {
        // The resolved text goes on to setTitle, so it reaches the message sink rather than
        // titleView.
        setTitle(getResources().getString(resId));
    }

    @Override
    public void setTitle(String title) {
        // The sink is a shared static; when none is set, the message is dropped.
        MessageSink messageSink = PlayerUtils.messageSink;
        if (messageSink != null) {
            messageSink.show(title);
        }
    }

    @Override
    public void pausePlayback() {
        resumePlayback();
    }

    @Override
    public void resumePlayback() {
        videoManager.pausePlayback(this);
    }

    @Override
    public boolean isCompleted() {
        return true;
    }

    @Override
    public void onInterrupt() {
        // In any state other than playing, an interruption changes nothing.
        if (VideoStateHelper.isPlaying(this)) {
            resumePlayback();
        }
    }

    public void addListeners(ArrayList<PlayerViewListener> listener) {
        listeners.addAll(listener);
    }

    public void addListener(PlayerViewListener listener) {
        listeners.add(listener);
    }

    public void removeListener(PlayerViewListener listener) {
        // Compares by identity rather than equals and keeps iterating, so every copy of the same
        // listener object is removed; removing through the iterator avoids a
        // ConcurrentModificationException.
        Iterator<PlayerViewListener> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            PlayerViewListener item = iterator.next();
            if (item == listener) {
                iterator.remove();
            }
        }
    }

    protected void unregisterView() {
        // Called from onError21; this is a separate notifier call from removeListener, which
        // onDetachedFromWindow uses.
        PlaybackNotifier.getInstance().detachView(this);
    }

    protected void stopTimer() {
        // The task is cancelled before the Timer; the timer field stays set, and startTimer
        // replaces it, since a cancelled Timer cannot schedule again.
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public boolean isReady() {
        return VideoStateHelper.isNormal(this);
    }

    @Override
    public void onSeekDiscontinuity() {
    }

    @Override
    public void onNext(PPAudioView view) {
    }

    public boolean isCompact() {
        return false;
    }

    @Override
    public void onStart(PPAudioView view) {
        // The notifier broadcasts to every registered view, so each one checks that the action is
        // meant for it; a start action is handled like a tap on the play button.
        if (this == view) {
            onClick(playButton);
        }
    }

    @Override
    public void onClose(PPAudioView view) {
        // Same identity check as onStart, so a close from the notification resets only the
        // targeted view.
        if (this == view) {
            resetPlayback();
        }
    }

    protected void initViews() {
        // Inflated with attachToRoot false and then added explicitly, so the root of getLayout's
        // layout becomes a child of this view; subclasses can swap the layout by overriding
        // getLayout.
        View view = LayoutInflater.from(context).inflate(getLayout(), this, false);
        addView(view);
        videoContainer = view.findViewById(R.id.b);
        playButton = view.findViewById(R.id.m);
        titleView = view.findViewById(R.id.o);
        currentTimeView = view.findViewById(R.id.n);
        durationView = view.findViewById(R.id.c);
        loadingBar = view.findViewById(R.id.d);
        seekBar = view.findViewById(R.id.l);

        // With a max of 10000, each bar step is 0.01 percent of the track; updateProgress scales
        // positions into this range.
        seekBar.setMax(10000);
        // Seeking stays disabled until onStart or onPause2 enables it.
        seekBar.setEnabled(false);
        seekBar.setOnSeekBarChangeListener(this);
        playButton.setOnClickListener(this);
    }

    public boolean isBoundToPlayer(PPAudioView view) {
        return VideoStateHelper.isBound(view);
    }

    public boolean isPlaying() {
        return VideoStateHelper.isPlaying(this);
    }

    public boolean isPreparing() {
        return VideoStateHelper.isPreparing(this);
    }

    public boolean isStarted() {
        return VideoStateHelper.isStarted(this);
    }

    public boolean isPausedState() {
        return VideoStateHelper.isPaused(this);
    }

    /** A view plays one url: there is no next track for the notification's next button. */
    public boolean hasNext() {
        return false;
    }

    @Override
    public void onBuffering2() {
        playButton.setSelected(false);
        playButton.setVisibility(GONE);
        loadingBar.setVisibility(View.VISIBLE);
        dispatchState(PlayState.BUFFER);
    }

    protected void dispatchState(PlayState state) {
        // Stores the state on the inherited field, then calls one callback per listener chosen by
        // the state; any state not matched, such as COMPLETE, goes to onRelease.
        this.state = state;
        for (PlayerViewListener listener : listeners) {
            if (state == PlayState.RESET) {
                listener.onPause(this);
            } else if (state == PlayState.BUFFER) {
                listener.onStart2(this);
            } else if (state == PlayState.START) {
                listener.onResume(this);
            } else if (state == PlayState.PAUSE) {
                listener.onPrepared(this);
            } else if (state == PlayState.PREPARE) {
                listener.onStop(this);
            } else if (state == PlayState.NORMAL) {
                listener.onDetach(this);
            } else if (state == PlayState.ERROR) {
                listener.onAttach(this);
            } else if (state == PlayState.BEFORE) {
                listener.onError2(this);
            } else {
                listener.onRelease(this);
            }
        }
    }

    @Override
    public void onIdle() {
        playButton.setSelected(VideoStateHelper.isStarted(this));
        playButton.setVisibility(VISIBLE);
        loadingBar.setVisibility(GONE);
    }

    /** Buffering or preparing over: the play button comes back in place of the loading bar, as when idle. */
    @Override
    public void onBufferEnd2() {
        onIdle();
    }

    @Override
    public void onPrepareEnd2() {
        onIdle();
    }

    public void onVideoSizeChanged() {
    }

    public void handleContextChange(Context newContext) {
        // Compared by reference with the context captured at construction; any other context is
        // ignored.
        if (newContext == this.context) {
            videoManager.start(this);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registers for notification actions such as onStart and onClose only while attached;
        // onDetachedFromWindow removes it again.
        PlaybackNotifier.getInstance().addListener(this);
        // Detaching stops the timer, so polling restarts here when playback is still running.
        if (isStarted() || isPlaying()) {
            startTimer();
        }
    }

    @Override
    public void onClick(View view) {
        // Taps are routed by manager state; while preparing, no branch matches, so a tap does
        // nothing and no second prepare is started.
        if (VideoStateHelper.isPlaying(this)) {
            resumePlayback();
        } else if (VideoStateHelper.isStarted(this)) {
            videoManager.start(this);
        } else if (!VideoStateHelper.isPreparing(this)) {
            playFromStart();
        }
    }

    @Override
    public void onPause2() {
        // startTimer does nothing when a task is already scheduled, so repeated state callbacks do
        // not stack timers.
        startTimer();
        playButton.setSelected(false);
        playButton.setVisibility(VISIBLE);
        loadingBar.setVisibility(GONE);
        System.out.println("onPause updateAudioNotification true");
        updateAudioNotification(true);
        dispatchState(PlayState.PAUSE);

        seekBar.setEnabled(true);
    }

    @Override
    public void onComplete() {
        playButton.setSelected(false);
        playButton.setVisibility(VISIBLE);
        loadingBar.setVisibility(GONE);
        // Completion releases the player and zeroes both bar layers and the time label, while the
        // duration label keeps its value.
        videoManager.releasePlayer(this);
        seekBar.setSecondaryProgress(0);
        seekBar.setProgress(0);
        currentTimeView.setText(PlayerUtils.formatTime(0));
        dispatchState(PlayState.COMPLETE);

        seekBar.setEnabled(false);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stopping the timer ends polling while the view is off screen; onAttachedToWindow
        // restarts it.
        PlaybackNotifier.getInstance().removeListener(this);
        stopTimer();
    }

    @Override
    public void onStart() {
        startTimer();
        playButton.setSelected(true);
        playButton.setVisibility(VISIBLE);
        loadingBar.setVisibility(GONE);
        System.out.println("onStart updateAudioNotification false");
        updateAudioNotification(false);
        dispatchState(PlayState.START);

        seekBar.setEnabled(true);
    }

    @Override
    public void onNormal2() {
        // Returns to the initial look: polling stopped, bar and time at 0, seeking disabled;
        // unlike onComplete, the player is not released here.
        stopTimer();
        playButton.setSelected(false);
        playButton.setVisibility(VISIBLE);
        loadingBar.setVisibility(GONE);
        seekBar.setSecondaryProgress(0);
        seekBar.setProgress(0);
        currentTimeView.setText(PlayerUtils.formatTime(0));
        dispatchState(PlayState.NORMAL);

        seekBar.setEnabled(false);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    protected void requestParentsDisallowIntercept(View view, boolean disallowIntercept) {
        // Walks every ancestor up to the root, not only the direct parent, so no scrolling
        // container higher up takes the drag as its own scroll.
        ViewParent parent = view.getParent();
        while (parent != null) {
            parent.requestDisallowInterceptTouchEvent(disallowIntercept);
            parent = parent.getParent();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Ancestors are blocked only while something is playing, but the timer stops in every
        // case, so polling cannot move the thumb under the finger.
        if (isStarted() || isPlaying()) {
            requestParentsDisallowIntercept(seekBar, true);
        }
        stopTimer();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (isStarted() || isPlaying()) {
            requestParentsDisallowIntercept(seekBar, false);
        }
        // Passes the bar position on its 0–10000 scale, not a time; polling restarts after the
        // seek.
        videoManager.seekTo(this, seekBar.getProgress());
        startTimer();
    }

    @Override
    public void onPrepare() {
        // The loading bar replaces the play button and seeking stays off until onStart or
        // onPause2.
        playButton.setSelected(false);
        playButton.setVisibility(GONE);
        loadingBar.setVisibility(VISIBLE);
        dispatchState(PlayState.PREPARE);

        seekBar.setEnabled(false);
    }

    @Override
    public void onError21() {
        // Releases the player and clears the secondary bar, but keeps the primary progress and
        // time text; the view is then detached from the notifier.
        playButton.setSelected(false);
        playButton.setVisibility(VISIBLE);
        loadingBar.setVisibility(GONE);
        videoManager.releasePlayer(this);
        seekBar.setSecondaryProgress(0);

        System.out.println("onError cancelAudioNotification");
        unregisterView();
        dispatchState(PlayState.ERROR);

        seekBar.setEnabled(false);
    }

    @Override
    public void onPlayProgress(int progress) {
        // Applied to the bar as given, so the caller must already scale it to the 0–10000 range.
        seekBar.setSecondaryProgress(progress);
    }

    /**
     * Copies the media fields and the on-screen bar and times into the target. It then attaches
     * the target to the manager and replays whichever manager state applies. Last, it resets this
     * view through resetPlayback.
     */
    public void transferTo(PPAudioView view) {
        // An unbound view has no session to hand over, so the target is left unchanged.
        if (!isBoundToPlayer(this)) return;
        view.url = this.url;
        view.title = this.title;
        view.progress = this.progress;
        view.duration = this.duration;
        // syncViewState copies from its argument into the view it is called on, so here the target
        // takes this view's bar and time labels.
        view.syncViewState(this);
        // Attaching comes before the state checks, since the VideoStateHelper queries below are
        // about the target.
        videoManager.attachView(view);
        if (VideoStateHelper.isPreparing(view)) {
            view.onPrepare();
        } else if (VideoStateHelper.isStarted(view)) {
            view.onStart();
            // A started session that is also buffering gets onStart first and then onBuffering2,
            // so the loading bar ends up showing.
            if (VideoStateHelper.isBuffering(view)) {
                view.onBuffering2();
            }
        } else if (VideoStateHelper.isPlaying(view)) {
            view.onPause2();
        } else if (VideoStateHelper.isError(view)) {
            view.onError21();
        } else if (VideoStateHelper.isComplete(view)) {
            view.onComplete();
        } else {
            view.onNormal2();
        }
        // Runs after the target has taken over, stopping this view's timer and returning its
        // controls to idle.
        resetPlayback();
    }

    protected void syncViewState(PPAudioView view) {
        seekBar.setProgress(view.seekBar.getProgress());
        seekBar.setSecondaryProgress(view.seekBar.getSecondaryProgress());
        currentTimeView.setText(view.currentTimeView.getText());
        durationView.setText(view.durationView.getText());
    }

    public void setMedia(String url, String title, int duration) {
        this.url = url;
        this.title = title;
        // New media starts with no polled position; the duration label shows the given duration
        // until polling reports a positive one.
        progress = -1;
        this.duration = duration;
        titleView.setText(title);
        currentTimeView.setText(PlayerUtils.formatTime(0));
        durationView.setText(PlayerUtils.formatTime(duration));
        // If the manager is already preparing or buffering for this view, the matching look is
        // applied at once instead of waiting for the next callback.
        if (VideoStateHelper.isPreparing(this)) {
            onPrepare();
        }
        if (VideoStateHelper.isBuffering(this)) {
            onBuffering2();
        }
    }

    protected void updateProgress(int current, long duration) {
        progress = current;
        // Example: current 30000 and duration 120000 give 30000 × 10000 / 120000 = 2500, a quarter
        // of the bar. Multiplying by 10000L first keeps the math in long, so it neither overflows
        // int nor loses precision; a zero duration divides by 1 instead.
        long position = current * 10000L / (duration == 0 ? 1 : duration);
        seekBar.setProgress(duration <= 0 ? 0 : (int) position);
        currentTimeView.setText(PlayerUtils.formatTime(current));

        // Only a positive duration replaces the stored one and its label, so a missing duration
        // from the player keeps the value given in setMedia.
        if (duration > 0) {
            this.duration = duration;
            durationView.setText(PlayerUtils.formatTime(duration));
        }
    }

    protected void startTimer() {
        // A scheduled task means polling is already running and the call does nothing; otherwise
        // any old Timer is cancelled and a new one fires at once, then every 200 ms.
        if (timerTask == null) {
            stopTimer();
            timer = new Timer();
            timerTask = new ProgressTimerTask(this);
            timer.schedule(timerTask, 0, 200);
        }
    }

    // Updates the current audio information provided in
    // the notification.
    protected void updateAudioNotification(boolean isPlaying) {
        PlaybackNotifier.getInstance().showNotification(this, isPlaying, getActivityClass());
    }

    protected Class getActivityClass() {
        Activity activity = PlayerUtils.getActivity(context);
        // When the context does not lead to an Activity, the view's own class is passed instead.
        return activity != null ? activity.getClass() : getClass();
    }

    public int getLayout() {
        return R.layout.a;
    }

    @Override
    public String getVideoSize() {
        return "";
    }

    public long getDuration() {
        return duration;
    }

    public long getProgress() {
        return progress;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public ViewGroup getVideoContainer() {
        return videoContainer;
    }

    /**
     * Static, so the task holds no implicit reference to the view; the WeakReference lets the view
     * be collected while the Timer still runs.
     */
    static class ProgressTimerTask extends TimerTask {
        WeakReference<PPAudioView> viewRef;

        ProgressTimerTask(PPAudioView view) {
            viewRef = new WeakReference<>(view);
        }

        private static void pollProgress(PPAudioView view) {
            // Both values are narrowed to int before the -1 check; a sample is dropped when either
            // one is -1.
            int progress = (int) view.videoManager.getCurrentPosition(view);
            int duration = (int) view.videoManager.getDuration(view);
            if (progress != -1 && duration != -1) {
                view.updateProgress(progress, duration);
            }
        }

        @Override
        public void run() {
            PPAudioView view = viewRef.get();
            if (view != null) {
                // run executes on the Timer's background thread, so the poll and the view updates
                // are posted to the view's UI thread.
                view.post(() -> pollProgress(view));
            }
        }
    }
}
