/*
 * View states; showNetworkTip lets NORMAL, PAUSE and COMPLETE show the mobile-data tip.
 */
package com.bratetia.player;

/**
 * 播放器状态
 */
public enum PlayState {
    NORMAL,
    BEFORE,
    PREPARE,
    START,
    BUFFER,
    PAUSE,
    ERROR,
    COMPLETE,
    RESET
}
