/*
 * Lifecycle callbacks for a player view of type T, from attach through release, plus an error
 * hook. Every method accepts null, so implementations must check the view before using it.
 */
package app.player.listener;

import com.bratetia.player.IPlayerView;

import org.jetbrains.annotations.Nullable;

public interface PlayerViewListener<T extends IPlayerView> {

    void onAttach(@Nullable T playerView);

    void onDetach(@Nullable T playerView);

    void onPrepared(@Nullable T playerView);

    void onStart2(@Nullable T playerView);

    void onPause(@Nullable T playerView);

    void onResume(@Nullable T playerView);

    void onStop(@Nullable T playerView);

    void onRelease(@Nullable T playerView);

    void onError2(@Nullable T playerView);

}
