/*
 * Callbacks registered through Player2.addListener, covering play, pause, errors, video size
 * changes, completion, position jumps, preparation and first frame.
 */
package cn.daltefen.android;

import annotation.NonNull2;
import app.video.PaperVideoSize;

public interface PlayerListener {

    void onPlay();

    void onPause();

    void onError(@NonNull2 Exception e);

    void onVideoSizeChanged(@NonNull2 PaperVideoSize paperVideoSize);

    void onCompletion();

    void onPositionDiscontinuity(int reason);

    void onPrepared();

    void onRenderedFirstFrame();
}
