package speed;

/**
 * Supplies the playback speed (1.0 is normal) that the player engine applies when it creates a
 * player.
 */
public interface PlaybackSpeedProvider {

    float getSpeed();
}
