package speed;

/**
 * Gives the playback speed a player should use (1 is normal speed).
 */
public interface PlaybackSpeedProvider {
    float getSpeed();
}
