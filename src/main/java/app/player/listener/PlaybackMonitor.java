package app.player.listener;

/**
 * Told by MediaPlayerManager when it starts and stops watching a playback.
 */
public interface PlaybackMonitor {

    void onMonitorStart();

    void onMonitorStop();
}
