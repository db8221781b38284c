package cn.daltefen.android.core;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import app.video.PaperVideoSize;
import cn.daltefen.android.PlayerListener;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** ExoPlayer's states as Player2 reports them: the first READY after prepare is onPrepared, an error ends preparing. */
@RunWith(RobolectricTestRunner.class)
public class ExoMediaPlayerTest {

    private final List<String> events = new ArrayList<>();

    private final PlayerListener recorder = new PlayerListener() {
        @Override public void onPlay() { events.add("buffering"); }
        @Override public void onPause() { events.add("ready"); }
        @Override public void onError(Exception e) { events.add("error"); }
        @Override public void onVideoSizeChanged(PaperVideoSize size) { events.add("size"); }
        @Override public void onCompletion() { events.add("ended"); }
        @Override public void onPositionDiscontinuity(int reason) { }
        @Override public void onPrepared() { events.add("prepared"); }
        @Override public void onRenderedFirstFrame() { }
    };

    @Test
    public void firstReadyAfterPrepareIsPreparedAndLaterStatesPassThrough() {
        ExoMediaPlayer player = new ExoMediaPlayer(RuntimeEnvironment.getApplication());
        player.addListener(recorder);
        player.prepare();
        player.onPlaybackStateChanged(Player.STATE_BUFFERING);
        player.onPlaybackStateChanged(Player.STATE_READY);
        player.onPlaybackStateChanged(Player.STATE_BUFFERING);
        player.onPlaybackStateChanged(Player.STATE_READY);
        player.onPlaybackStateChanged(Player.STATE_ENDED);
        assertEquals(List.of("prepared", "buffering", "ready", "ended"), events);
        player.release();
    }

    @Test
    public void anErrorWhilePreparingEndsPreparing() {
        ExoMediaPlayer player = new ExoMediaPlayer(RuntimeEnvironment.getApplication());
        player.addListener(recorder);
        player.prepare();
        player.onPlayerError(new PlaybackException("x", null, PlaybackException.ERROR_CODE_IO_UNSPECIFIED));
        player.onPlaybackStateChanged(Player.STATE_READY);
        assertEquals(List.of("error", "ready"), events);
        player.release();
    }
}
