/*
 * Audio view that switches tracks in place. Setting media with a url different from the current
 * one resets playback before the new fields are shown, while the first media or the same url goes
 * straight to the base setMedia. It returns no video container and adds state queries that pair
 * preparing with buffering and started with paused.
 */
package com.bratetia.player.audio;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratetia.player.video.VideoStateHelper;

/**
 * 全局音频播放view
 */
public class PPAudioViewGlobal extends PPAudioView {

    public PPAudioViewGlobal(@NonNull Context context) {
        this(context, null);
    }

    // this constructor is used when inflating statically in layout.xml
    public PPAudioViewGlobal(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PPAudioViewGlobal(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isPlaying() {
        return VideoStateHelper.isPlaying(this);
    }

    public boolean isActive() {
        if (VideoStateHelper.isPreparing(this)) {
            return true;
        } else return VideoStateHelper.isBuffering(this);
    }

    public boolean isPlayingOrPaused() {
        if (VideoStateHelper.isStarted(this)) {
            return true;
        } else return VideoStateHelper.isPaused(this);
    }

    public void playMedia(String url, String title) {
        // Duration 0 leaves the duration label at zero until polling reports a positive duration.
        setMedia(url, title, 0);
    }

    @Override
    public ViewGroup getVideoContainer() {
        //重写掉，不添加videoView
        return null;
    }

    @Override
    public void setMedia(String url, String title, int duration) {
        // A null current url, as before the first call, skips the reset, and so does the same url.
        if (this.url != null && !TextUtils.equals(url, this.url)) {
            resetPlayback();
        }
        super.setMedia(url, title, duration);
    }
}
