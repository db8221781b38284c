/*
 * Small static actions on a player view. Both volume actions first ask MediaPlayerManager whether
 * the view is the current one, then act on the shared ExoVideoPlayer core. setTransientFocus drops
 * the volume to DUCK_VOLUME, and restoreVolume undoes it from the view's mute flag, so the two are
 * used as a pair around ducking.
 */
package helper;

import android.graphics.Bitmap;

import com.bratetia.player.IPlayerView;
import com.bratetia.player.MediaPlayerManager;
import com.bratetia.player.core.ExoVideoPlayer;
import com.bratetia.player.video.PPVideoView;

/**
 * 播放器视图的小操作：刷新、音量闪避与恢复、封面
 */
public final class ViewHelper {

    /** Volume while another app holds transient focus with ducking allowed. */
    private static final float DUCK_VOLUME = 0.2f;

    private ViewHelper() {
    }

    /** 视图随播放状态重绘 */
    public static void refreshView(IPlayerView view) {
        view.invalidate();
    }

    /** 降低当前视图的音量 */
    public static void setTransientFocus(IPlayerView view) {
        ExoVideoPlayer core = MediaPlayerManager.getInstance().getPlayerCore();
        // Skipped when the view is not current or when the core has not created its ExoPlayer yet.
        if (MediaPlayerManager.getInstance().isCurrentView(view) && core.getExoPlayer() != null) {
            core.getExoPlayer().setVolume(DUCK_VOLUME);
        }
    }

    /** 按视图的静音设置恢复音量 */
    public static void restoreVolume(IPlayerView view) {
        if (!MediaPlayerManager.getInstance().isCurrentView(view)) return;
        ExoVideoPlayer core = MediaPlayerManager.getInstance().getPlayerCore();
        // The level comes from the view's mute flag, not from a volume saved before ducking.
        if (view.isMute()) {
            core.mute();
        } else {
            core.unmute();
        }
    }

    public static void setCoverBitmap(PPVideoView view, Bitmap bitmap) {
        // A null bitmap leaves the current thumbnail in place.
        if (bitmap != null) view.getThumb().setImageBitmap(bitmap);
    }
}
