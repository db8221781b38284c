package app.player.listener;

import com.bratetia.player.IPlayerView;

import f7.m_2;

/**
 * Lifecycle callbacks for a player view; each one is passed the view of type T that the event
 * concerns.
 */
public interface PlayerViewListener<T extends IPlayerView> {

    void onAttach(@m_2 T playerView);

    void onDetach(@m_2 T playerView);

    void onPrepared(@m_2 T playerView);

    void onStart(@m_2 T playerView);

    void onPause(@m_2 T playerView);

    void onResume(@m_2 T playerView);

    void onStop(@m_2 T playerView);

    void onRelease(@m_2 T playerView);

    void onError(@m_2 T playerView);

}
