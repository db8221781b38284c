/*
 * One-method outlet that receives each text the player code wants shown to the user.
 */
package com.bratetia.player.util;

/**
 * 播放器的提示出口（由应用设置到 PlayerUtils.messageSink）
 */
public interface MessageSink {
    void show(String message);
}
