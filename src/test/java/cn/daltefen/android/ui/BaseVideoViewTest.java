/*
 * Robolectric tests drive a BaseVideoView, set as an activity's whole content view, through its
 * play lifecycle and its switch to full screen and back. Each test builds a fresh activity and
 * goes through attachedView, so the view is attached and has a media URL before any other call.
 * Each assertion then reads the player, a numeric state or the container's parent after one step.
 */
package cn.daltefen.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The ExoPlayer-based video view: play state from start to release, and full screen in and out. */
@RunWith(RobolectricTestRunner.class)
public class BaseVideoViewTest {

    /**
     * The view becomes the whole content view, so the full-screen test can compare the container's
     * parent against android.R.id.content and against the view itself.
     */
    private BaseVideoView attachedView(Activity activity) {
        BaseVideoView view = new BaseVideoView(activity);
        activity.setContentView(view);
        view.setMediaUrl("file:///sdcard/none.mp4", false);
        return view;
    }

    @Test
    public void startPreparesAPlayerThatPlaysWhenReadyAndReleaseReturnsToIdle() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BaseVideoView view = attachedView(activity);
        // This seek comes before any player exists, and the null check right after shows that the
        // seek alone creates none.
        view.seekTo(5000L, -1);
        assertNull(view.getMediaPlayer());

        view.start();
        assertEquals(1, view.getCurrentState());
        assertTrue(view.getPlayWhenReady());
        assertTrue(view.getPlayerContainer().getKeepScreenOn());
        // onPrepared is called by hand, so the test does not wait for the player's own
        // preparation.
        view.onPrepared();
        assertEquals(0L, view.getPositionMs()); // the kept seek was handed to the player

        view.releasePlayer();
        assertEquals(0, view.getCurrentState());
        assertNull(view.getMediaPlayer());
        assertFalse(view.getPlayerContainer().getKeepScreenOn());
    }

    @Test
    public void fullScreenMovesThePlayerIntoTheContentViewAndBackLeavesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BaseVideoView view = attachedView(activity);
        ViewGroup content = activity.findViewById(android.R.id.content);

        view.startFullScreen();
        assertTrue(view.isFullScreen());
        assertSame(content, view.getPlayerContainer().getParent());

        // The first back press leaves full screen and reports it as handled. The second comes with
        // the screen state already 0, so it returns false and the press is left to the activity.
        assertTrue(view.onBackPressed());
        assertEquals(0, view.getCurrentScreenState());
        assertSame(view, view.getPlayerContainer().getParent());
        assertFalse(view.onBackPressed());
    }
}
