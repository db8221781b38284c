/*
 * Sizes video players to the full screen width at a 16:9 height and sets up the shared
 * MediaPlayerManager. getPlayerHeight computes the height once from the width of the top activity
 * or app and caches it in a static field. applyPlayerLayout writes that width and height into a
 * view's layout params. initPlayer installs a fixed auto-play policy, plus listeners whose
 * callbacks are empty, on the manager singleton.
 */
package cn.daltefen.ipshanghai.ui.work.utils;

import android.view.View;
import android.view.ViewGroup;

import app.display.ScreenUtils;
import app.player.listener.FlagListener;
import app.player.listener.PlaybackMonitor;

import cn.bratetia.android.util.AppUtils;

import com.bratetia.player.AutoPlayPolicy;
import com.bratetia.player.IPlayerView;
import com.bratetia.player.MediaPlayerManager;

public class PlayerLayoutUtils {

    /**
     * 0 means the height is not yet computed; once nonzero, the value is kept for the life of the
     * process even if the screen width later changes.
     */
    private static int cachedHeight;

    /**
     * player 16 : 9
     */
    public static int getPlayerHeight() {
        if (cachedHeight == 0) {
            // Example: a width of 1080 gives 9 * 1080 / 16 = 607.5, truncated to 607. A width of 0
            // leaves the cache at 0, so the next call computes it again.
            cachedHeight = (int) (9D * ScreenUtils.getScreenWidth(AppUtils.getTopActivityOrApp()) / 16D);
        }
        return cachedHeight;
    }

    public static final AutoPlayPolicy playerListener = new AutoPlayPolicy() {

        @Override
        public boolean isAutoPlayClosed() {
            return true;
        }

        @Override
        public boolean canAutoPlay() {
            return true;
        }

        @Override
        public boolean handleWarning(IPlayerView iPlayerView) {
            return false;
        }
    };

    public static void initPlayer() {
        MediaPlayerManager.getInstance().setAutoPlayPolicy(playerListener);
        MediaPlayerManager.getInstance().setStatistics(new FlagListener() {

            @Override
            public void onFullscreenChanged(boolean enabled) {

            }

            @Override
            public void onMuteChanged(boolean enabled) {

            }

            @Override
            public void onLoopChanged(boolean enabled) {

            }

            @Override
            public void onPlayingChanged(boolean enabled) {

            }
        });
        MediaPlayerManager.getInstance().setMonitor(new PlaybackMonitor() {

            @Override
            public void onMonitorStart() {

            }

            @Override
            public void onMonitorStop() {

            }
        });
    }

    /**
     * Existing params are changed in place, which keeps their subclass and margins;
     * setLayoutParams is still called so the view requests a new layout.
     */
    public static void applyPlayerLayout(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ScreenUtils.getScreenWidth(AppUtils.getTopActivityOrApp()), PlayerLayoutUtils.getPlayerHeight());
        } else {
            layoutParams.width = ScreenUtils.getScreenWidth(AppUtils.getTopActivityOrApp());
            layoutParams.height = PlayerLayoutUtils.getPlayerHeight();
        }
        view.setLayoutParams(layoutParams);
    }
}
