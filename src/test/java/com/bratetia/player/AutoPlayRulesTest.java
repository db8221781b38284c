/*
 * Checks MediaPlayerManager.shouldAutoPlay for a locked PPVideoView under a policy that closes
 * autoplay. On mobile data it refuses without calling the policy's warning. On Wi-Fi it refuses
 * after calling handleWarning once, and with the view's X tag set true it allows play. An unlocked
 * view with the tag false plays. The network is switched through Robolectric's ConnectivityManager
 * shadow.
 */
package com.bratetia.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.bratetia.player.video.PPVideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

/** MediaPlayerManager.shouldAutoPlay: a locked video on mobile data waits; elsewhere it asks for the warning; a tap lets it play. */
@RunWith(RobolectricTestRunner.class)
public class AutoPlayRulesTest {

    /**
     * Counts closedPolicy.handleWarning calls, so the test can tell whether shouldAutoPlay asked
     * for the warning.
     */
    private int warnings;

    /**
     * Refuses autoplay, reports it closed, and reports every warning as handled after counting it.
     */
    private final AutoPlayPolicy closedPolicy = new AutoPlayPolicy() {
        @Override public boolean canAutoPlay() { return false; }
        @Override public boolean handleWarning(IPlayerView videoPlayer) { warnings++; return true; }
        @Override public boolean isAutoPlayClosed() { return true; }
    };

    /**
     * Replaces the active network with a connected one of this ConnectivityManager type; each call
     * overrides the last.
     */
    private static void network(Activity activity, int type) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, 0, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void lockedVideoWaitsOnMobileDataAsksOnWifiAndPlaysOnceClicked() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MediaPlayerManager manager = MediaPlayerManager.getInstance();
        // The manager is a singleton, so this policy and the played flag are set on shared state
        // that outlasts the test.
        manager.autoPlayPolicy = closedPolicy;
        manager.setPlayed(false);
        PPVideoView view = new PPVideoView(activity);
        view.setLocked(true);

        network(activity, ConnectivityManager.TYPE_MOBILE);
        assertFalse(manager.shouldAutoPlay(view));
        // Zero: on mobile data the locked view is refused before any warning is asked for.
        assertEquals(0, warnings);

        network(activity, ConnectivityManager.TYPE_WIFI);
        assertFalse(manager.shouldAutoPlay(view));
        assertEquals(1, warnings);

        view.setTag(R.id.X, true); // the user tapped play in the warning
        // On the same Wi-Fi network, the tag alone turns the refusal into play.
        assertTrue(manager.shouldAutoPlay(view));

        view.setLocked(false); // unlocked views always play
        view.setTag(R.id.X, false);
        assertTrue(manager.shouldAutoPlay(view));
    }
}
