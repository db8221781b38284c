package app.player.listener;

/**
 * Playback states of the player engine, told to MediaPlayerManager and from it to the current
 * view and to PlayerEventBroadcaster. onSeekDiscontinuity (an automatic jump such as a loop back
 * to the start) and onRenderedFirstFrame are optional.
 */
public interface PlaybackListener {

    void onNormal2();

    void onPrepare();

    void onPrepareEnd2();

    void onStart();

    void onPause2();

    void onBuffering2();

    void onBufferEnd2();

    void onComplete();

    void onError21();

    void onIdle();

    void onInterrupt();

    void onPlayProgress(int progress);

    default void onSeekDiscontinuity() {
    }

    default void onRenderedFirstFrame() {
    }
}
