package com.bratetia.player;

/**
 * 自动播放策略
 */
public interface AutoPlayPolicy {

    /**
     * 是否可以自动播放
     *
     * @return true可以
     */
    boolean canAutoPlay();

    /**
     * 处理移动网络下的播放提示
     *
     * @param videoPlayer 传递当前播放器
     *
     * @return true已处理，不继续播放
     */
    boolean handleWarning(IPlayerView videoPlayer);

    /**
     * 是否关闭了自动播放
     */
    boolean isAutoPlayClosed();
}
