/*
 * Callback for four player states, fullscreen, mute, loop and playing, each passed as a boolean
 * flag.
 */
package app.player.listener;

public interface FlagListener {
    void onFullscreenChanged(boolean fullscreen);

    void onMuteChanged(boolean muted);

    void onLoopChanged(boolean looped);

    void onPlayingChanged(boolean playing);
}
