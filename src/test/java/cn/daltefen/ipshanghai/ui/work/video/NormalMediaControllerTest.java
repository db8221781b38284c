/*
 * Checks in Robolectric that NormalMediaController's full-screen button lifts the video view's
 * player container into the activity's content frame, and that its back button puts the container
 * back under the video view. The view gets a media URL, the network warning is marked answered and
 * the player is started before any tap.
 */
package cn.daltefen.ipshanghai.ui.work.video;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import cn.daltefen.ipshanghai.R;
import cn.daltefen.ipshanghai.ui.work.video.videoview.NormalMediaController;
import cn.daltefen.ipshanghai.ui.work.video.videoview.NormalVideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The video work's controller: its full-screen button and its back button move the player in and out. */
@RunWith(RobolectricTestRunner.class)
public class NormalMediaControllerTest {

    @Test
    public void fullscreenButtonMovesThePlayerIntoTheContentViewAndBackLeavesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NormalVideoView videoView = new NormalVideoView(activity);
        activity.setContentView(videoView);
        NormalMediaController controller = new NormalMediaController(activity, null);
        videoView.setMediaController(controller);
        // The activity's content frame, where full screen is expected to move the player
        // container.
        ViewGroup content = activity.findViewById(android.R.id.content);
        // No test step checks that this file plays; only the view hierarchy and the full-screen
        // flag are asserted.
        videoView.setMediaUrl("file:///sdcard/none.mp4", false);
        controller.setShowNetWarning(true); // the mobile-data warning was answered
        videoView.start(); // full screen needs a player

        controller.findViewById(R.id.ivFullscreen).performClick();
        assertTrue(videoView.isFullScreen());
        // Full screen moves the container itself, so its parent changes from the video view to the
        // content frame.
        assertSame(content, videoView.getPlayerContainer().getParent());

        controller.findViewById(R.id.iv_back).performClick();
        assertFalse(videoView.isFullScreen());
        // Back must move the container under the video view again, not only clear the full-screen
        // flag.
        assertSame(videoView, videoView.getPlayerContainer().getParent());
    }
}
