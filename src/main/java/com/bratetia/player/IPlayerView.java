/*
 * Base view for a video player that is a FrameLayout and also a PlaybackListener, leaving media
 * loading, playback control and title display to subclasses. Each instance built outside the
 * layout editor takes the shared MediaPlayerManager from getInstance in its constructor and
 * reaches the player core through it. It keeps display flags for full screen, lock, orientation
 * and mute, and passes a mute change on to the core only while this view is the manager's current
 * view.
 */
package com.bratetia.player;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import app.player.listener.PlaybackListener;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public abstract class IPlayerView extends FrameLayout implements PlaybackListener{
    public static final int MODE_FULLSCREEN = 1;
    public static final int MODE_TINY = 2;
    public static final int MODE_FLOAT = 3;
    public static final int MODE_DEFAULT = 0;

    /**
     * Ten seconds: 1000 ms times 10 gives 10000.
     */
    public static final int TIMEOUT_MS = 1000 * 10;

    @Retention(RetentionPolicy.SOURCE)
    public @interface PlayerModeDef {
    }

    /**
     * Public field that is separate from the abstract setLooping; nothing in this class reads it.
     */
    public boolean looping = false;

    protected PlayState state;

    protected MediaPlayerManager videoManager;

    private boolean fullScreen = false;
    private boolean locked = false;
    private boolean vertical = false;

    private boolean mute = false;

    /**
     * Only stores the flag and returns this so calls can be chained, e.g.
     * setFullScreen(true).setLocked(false); setVertical and setMute return nothing.
     */
    public IPlayerView setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        return this;
    }


    public IPlayerView setLocked(boolean locked) {
        this.locked = locked;
        return this;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isVertical() {
        return vertical;
    }

    public void onPlayerReset() {
    }

    public IPlayerView(@NonNull Context context) {
        this(context, null);
    }

    public IPlayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public boolean supportsFloat() {
        return false;
    }

    public abstract void setTitleRes(@StringRes int res);

    public abstract void setTitle(String title);

    public PlayState getState() {
        return state;
    }

    /**
     * The other two constructors end here with null attributes and style 0. In the layout editor
     * it returns before fetching the manager, so videoManager stays null there; otherwise it takes
     * the singleton and stores false under the R.Id.X tag.
     */
    public IPlayerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (isInEditMode()) return;
        videoManager = MediaPlayerManager.getInstance();
        setTag(R.Id.X, false);
    }

    public MediaPlayerManager getVideoManager() {
        return videoManager;
    }

    @Override
    public void onPlayProgress(int progress) {

    }

    public abstract int getMediaType();


    public abstract void setLooping(boolean looping);

    protected abstract void onInit();

    public abstract void resetPlayback();

    public abstract void playFromStart();


    public abstract Uri getUri();

    public abstract String getUrl();

    public abstract void setPlaybackFlags(boolean isLocal, boolean isCache);

    public abstract void pausePlayback();

    public abstract void resumePlayback();

    public abstract ViewGroup getVideoContainer();

    public abstract String getVideoSize();

    public abstract boolean isCompleted();

    public abstract boolean isPrepared();

    public abstract void releasePlayer();

    public abstract boolean isReady();

    public int getCache() {
        return 0;
    }

    /**
     * The flag is stored first, so isMute reports the request even when nothing is passed on. The
     * core is told only when this view is the manager's current view and a core exists, checked in
     * that order.
     */
    public void setMute(boolean mute) {
        this.mute = mute;
        if (videoManager.getCurrentView() != this) return;
        if (videoManager.getPlayerCore() == null) return;

        if (this.mute) {
            videoManager.getPlayerCore().mute();
        } else {
            videoManager.getPlayerCore().unmute();
        }
    }

    public void setVertical(boolean vertical) {
        this.vertical = vertical;
    }

    public boolean isFloating() {
        return false;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public boolean isMute() {
        return mute;
    }
}
