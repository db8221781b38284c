/*
 * A callback with a single method that receives a PPVideoView instance.
 */
package app.player.listener;

import com.bratetia.player.video.PPVideoView;

public interface VideoViewListener {
    void onVideoViewReady(PPVideoView videoView);
}
