/*
 * Callback set for playback progress events and showing or hiding controls.
 */
package cn.daltefen.android.ui;

public interface PlayerListener {
    void hide();

    void onBuffering();

    void onPlayEnded();

    void onPlayStarted();

    void onRenderedFirstFrame();

    void onSeekComplete();

    void show();
}
