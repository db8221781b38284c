/*
 * Callbacks for playback UI controls: payload-free playback events plus show and hide requests.
 */
package cn.daltefen.android.ui;

public interface ControlsCallback {

    void onPlay();

    void onPause();

    void onError();

    void onCompletion();

    /**
     * 第一帧已被渲染
     */
    void onRenderedFirstFrame();

    void show();

    void hide();

}
