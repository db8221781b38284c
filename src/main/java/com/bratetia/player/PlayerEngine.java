/*
 * Abstract player core that loads a source, drives playback, mutes and seeks, renders into a
 * TextureView placed in a container, and records which IPlayerView is attached, current or active
 * for it. Status lists its six states: NORMAL, PREPARE, START, PAUSE, ERROR and COMPLETE.
 */
package com.bratetia.player;

import android.content.Context;
import android.net.Uri;
import android.view.TextureView;
import android.view.ViewGroup;

import app.player.listener.PlaybackListener;

public abstract class PlayerEngine {

    public enum Status {NORMAL, PREPARE, START, PAUSE, ERROR, COMPLETE}

    public abstract void setLooping(boolean looping);

    public abstract void setSpeed(float speed);

    public abstract void play();

    public abstract void unmute();

    public abstract void addListener2(PlaybackListener listener);

    public abstract void setContainer(ViewGroup container);

    public abstract long getCurrentPosition();

    public abstract long getDuration();

    public abstract TextureView getTextureView();

    public abstract int getVideoWidth();

    public abstract int getVideoHeight();

    public abstract boolean attachView(IPlayerView view);

    public abstract boolean detachView(IPlayerView view);

    public abstract boolean isAttached(IPlayerView view);

    public abstract boolean isCurrentView(IPlayerView view);

    public abstract boolean shouldPlay(IPlayerView view);

    public abstract boolean isBoundTo(IPlayerView view);

    public abstract boolean isActiveView(IPlayerView view);

    /**
     * Loads a Uri into parent with looping, mute, width and height values; the String variant
     * below takes the same arguments plus isCache.
     */
    public abstract void setDataSourceUri(Context context, ViewGroup parent, Uri uri, boolean isLooping, boolean isMute, int w, int h);

    public abstract void setDataSourceUrl(Context context, ViewGroup parent, String uri, boolean isLooping, boolean isMute, int w, int h, boolean isCache);

    public abstract void removeListener(PlaybackListener listener);

    public abstract void seekTo(long position);

    public abstract void setRenderMode(int configuration);

    public abstract void release();

    public abstract void mute();

    public abstract void pause();
}
