/*
 * Walks PPVideoView through the process-wide ExoVideoPlayer: starting playback, pausing and
 * resuming with the same call, and entering and leaving full screen. The player's callbacks are
 * driven by hand, with a SurfaceTexture and an isPlaying change, rather than by the stream. Full
 * screen is expected to store a separate PPVideoView under the content frame's fullscreen_view
 * tag, make it current and request landscape. Leaving makes the first view current again and
 * requests portrait.
 */
package com.bratetia.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.SurfaceTexture;
import android.view.View;
import android.view.ViewGroup;

import com.bratetia.player.core.ExoVideoPlayer;
import com.bratetia.player.video.PPVideoView;
import com.bratetia.player.video.VideoStateHelper;

import cn.daltefen.ipshanghai.ui.work.utils.PlayerLayoutUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The shared video player behind PPVideoView: play, pause, resume and full screen in and out. */
@RunWith(RobolectricTestRunner.class)
public class PPVideoViewTest {

    @Test
    public void playPauseResumeAndFullscreenGoThroughTheSharedPlayer() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The manager is shared, so the app's own policy is installed on it before the view is
        // made.
        MediaPlayerManager.getInstance().autoPlayPolicy = PlayerLayoutUtils.playerListener;
        PPVideoView view = new PPVideoView(activity);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(view);
        view.setUp("http://127.0.0.1:9/none.mp4");

        view.playFromStart();
        // Before any surface arrives the view is only preparing, with its loading bar shown.
        assertTrue(VideoStateHelper.isPreparing(view));
        assertEquals(View.VISIBLE, view.findViewById(R.id.loading_bar).getVisibility());
        ExoVideoPlayer core = ExoVideoPlayer.getInstance();
        // Once the core has a surface it is expected to have playWhenReady set; the texture size
        // plays no part in the checks.
        core.onSurfaceTextureAvailable(new SurfaceTexture(0), 16, 9); // the texture view got its surface
        assertTrue(core.getExoPlayer().getPlayWhenReady());
        // isStarted follows this player callback, not the earlier play call.
        core.onIsPlayingChanged(true);
        assertTrue(view.isStarted());

        view.pausePlayback();
        assertTrue(VideoStateHelper.isPaused(view));
        assertFalse(core.getExoPlayer().getPlayWhenReady());
        assertEquals(View.VISIBLE, view.getStartButton().getVisibility());

        view.pausePlayback(); // a paused view resumes
        assertTrue(view.isStarted());
        assertTrue(core.getExoPlayer().getPlayWhenReady());

        // enterFullscreen returns a different view from the one it was called on, and that
        // returned view becomes current.
        PPVideoView full = view.enterFullscreen();
        assertTrue(full.isFullscreen());
        assertSame(full, content.getTag(R.id.fullscreen_view));
        assertTrue(VideoStateHelper.isCurrent(full));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());

        full.exitFullscreen();
        assertTrue(VideoStateHelper.isCurrent(view));
        // After the exit, the full-screen view is no longer a child of the content frame.
        assertNotSame(content, full.getParent());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
    }
}
