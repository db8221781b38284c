/*
 * Adds seek-start and release events, matching what seekTo and releasePlayer broadcast.
 */
package com.bratetia.player;

import app.player.listener.PlaybackListener;

/**
 * 播放器事件监听
 */
public interface PlayerEventListener extends PlaybackListener {

    void onSeekStart();

    void onRelease();
}
