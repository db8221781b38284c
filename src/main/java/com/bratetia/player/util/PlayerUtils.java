/*
 * Static helpers for the player views. The network checks read the active NetworkInfo, and the
 * window and orientation helpers first unwrap a Context to its Activity through getActivity.
 * Fullscreen state lives in view tags: the earlier status-bar visibility is kept on the origin
 * view, and the fullscreen view is kept on the content view, where the back-key handling finds it.
 * Auto-play looks at Wi-Fi and the manager's policy, and checks VideoStateHelper so that a card
 * does not start while another view is active. messageSink and speedProvider are plain fields that
 * the app assigns.
 */
package com.bratetia.player.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import app.player.listener.FlagListener;

import cn.bratetia.android.logger.Logger;

import com.bratetia.player.IPlayerView;
import com.bratetia.player.MediaPlayerManager;
import com.bratetia.player.R;
import com.bratetia.player.video.PPVideoView;
import com.bratetia.player.video.PPVideoViewCard;
import com.bratetia.player.video.VideoStateHelper;

import java.util.Locale;

import speed.PlaybackSpeedProvider;

/**
 * 播放器工具：网络、屏幕、全屏、时间格式和自动播放
 */
public final class PlayerUtils {

    /** 提示的出口，由应用设置 */
    public static MessageSink messageSink;

    /** 播放速度，由应用设置 */
    public static PlaybackSpeedProvider speedProvider;

    /**
     * One shared do-nothing listener: getBottomVisibilityListener returns this same instance on
     * every call, while createBottomVisibilityListener builds a new empty lambda each time.
     */
    private static final PPVideoView.BottomVisibilityListener NO_BOTTOM_LISTENER = shown -> {
    };

    private PlayerUtils() {
    }

    /** 默认的播放统计：只记日志 */
    public static FlagListener getDefaultStatistics() {
        // Each callback writes one error-level line under the PlayerStatistics tag with the
        // boolean it received, and keeps no state.
        return new FlagListener() {
            @Override
            public void onFullscreenChanged(boolean fullscreen) {
                Logger.e("PlayerStatistics", "prepared, video:" + fullscreen);
            }

            @Override
            public void onMuteChanged(boolean muted) {
                Logger.e("PlayerStatistics", "paused, video:" + muted);
            }

            @Override
            public void onLoopChanged(boolean looped) {
                Logger.e("PlayerStatistics", "error, video:" + looped);
            }

            @Override
            public void onPlayingChanged(boolean playing) {
                Logger.e("PlayerStatistics", "completed, video:" + playing);
            }
        };
    }

    public static PPVideoView.BottomVisibilityListener getBottomVisibilityListener() {
        return NO_BOTTOM_LISTENER;
    }

    public static PPVideoView.BottomVisibilityListener createBottomVisibilityListener() {
        return shown -> {
        };
    }

    /*** 网络 ***/

    private static NetworkInfo activeNetwork(Context context) {
        // Goes through the application context, so a view's or activity's context works the same.
        // A missing ConnectivityManager gives null, which every caller treats as not connected.
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isNetworkConnected(Context context) {
        return isConnected(context);
    }

    public static boolean isNetworkAvailable(Context context) {
        return isConnected(context);
    }

    public static boolean isWifi(Context context) {
        NetworkInfo info = activeNetwork(context);
        // Needs both a live connection and the Wi-Fi type. A connected network of any other type,
        // such as Ethernet, counts as neither Wi-Fi here nor mobile in isMobileNetwork.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isWifiConnected(Context context) {
        return isWifi(context);
    }

    public static boolean isMobileNetwork(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /*** 屏幕 ***/

    public static float dpToPx(Context context, float dp) {
        // Multiplies by the display density and does not round: 16 dp at density 2.0 gives 32.0f.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static float spToPx(Context context, float sp) {
        // Uses the scaled density, so the result also follows the user's font scale setting.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    public static int getScreenWidth(Context context) {
        // Reads the current resources, so the value swaps with the height when the device rotates.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static boolean isPortrait(Context context) {
        // Neither this check nor isLandscape is true for ORIENTATION_UNDEFINED, so a false here
        // does not mean landscape.
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static Activity getActivity(Context context) {
        // A view's context is often a theme wrapper around the Activity, so the loop follows base
        // contexts until it finds one. Reaching a context that is not a wrapper, such as the
        // application's base context, ends the walk with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static ViewGroup getContentView(Context context) {
        Activity activity = getActivity(context);
        // android.R.id.content is the container that holds the activity's layout. Both lookups
        // return null when no Activity is found.
        return activity == null ? null : activity.findViewById(android.R.id.content);
    }

    public static ViewGroup getRootView(Context context) {
        Activity activity = getActivity(context);
        return activity == null ? null : (ViewGroup) activity.getWindow().getDecorView();
    }

    /** orientation 为 ActivityInfo 的取值：0 横屏，1 竖屏 */
    public static void setRequestedOrientation(Context context, int orientation) {
        Activity activity = getActivity(context);
        // Does nothing when the context does not lead to an Activity. setOrientation and
        // restorePortrait both pass through here.
        if (activity != null) activity.setRequestedOrientation(orientation);
    }

    public static void setOrientation(Context context, int orientation) {
        setRequestedOrientation(context, orientation);
    }

    public static void restorePortrait(Context context) {
        setRequestedOrientation(context, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public static boolean isStatusBarVisible(Context context) {
        Activity activity = getActivity(context);
        // Visible means FLAG_FULLSCREEN is not set on the window. With no Activity the answer is
        // false.
        return activity != null && (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == 0;
    }

    public static void showStatusBar(Context context) {
        Activity activity = getActivity(context);
        if (activity != null) activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private static void hideStatusBar(Context context) {
        Activity activity = getActivity(context);
        if (activity != null) activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /*** 全屏 ***/

    /** 本页内的全屏：全屏视图已盖在内容视图上，这里只收起状态栏 */
    public static void enterWindowFullscreen(PPVideoView origin, PPVideoView fullView) {
        // Saves the visibility as a Boolean tag before hiding the bar, so exitWindowFullscreen
        // shows the bar again only if it was showing before.
        origin.setTag(R.id.tag_status_bar_visible, isStatusBarVisible(origin.getContext()));
        hideStatusBar(origin.getContext());
    }

    /** 退出本页内的全屏：状态交回原视图，移除全屏视图，恢复状态栏 */
    public static void exitWindowFullscreen(PPVideoView fullView, PPVideoView origin) {
        // State is copied back before the full view is removed, so the origin can carry on from
        // the same point.
        fullView.copyStateTo(origin);
        ViewGroup vg = getContentView(fullView.getContext());
        if (vg != null) {
            vg.removeView(fullView);
            // Clearing the tag stops isSupported from finding this view again after it has left
            // the screen.
            vg.setTag(R.id.fullscreen_view, null);
        }
        // Only an explicit false stops the bar from coming back. If the tag is missing because
        // enterWindowFullscreen was never called on this origin, the bar is shown.
        if (!Boolean.FALSE.equals(origin.getTag(R.id.tag_status_bar_visible))) {
            showStatusBar(origin.getContext());
        }
    }

    /**
     * 返回键交给全屏的播放器
     *
     * @return true 退出了全屏，返回键已处理
     */
    public static boolean isSupported(Context context) {
        ViewGroup vg = getContentView(context);
        if (vg == null) return false;
        Object view = vg.getTag(R.id.fullscreen_view);
        // Tries the second tag key when the first is empty. Anything that is not a PPVideoView in
        // fullscreen leaves the back key unhandled.
        if (view == null) view = vg.getTag(R.id.fullscreen_id);
        if (view instanceof PPVideoView && ((PPVideoView) view).isFullscreen()) {
            ((PPVideoView) view).exitFullscreen();
            return true;
        }
        return false;
    }

    /*** 播放 ***/

    /** 播放中的视图保持屏幕常亮 */
    public static void markActive(IPlayerView view) {
        // Keeping the screen on is all that showPrepareUi and showCompleteUi do, through this
        // method and markInactive.
        view.setKeepScreenOn(true);
    }

    public static void markInactive(IPlayerView view) {
        view.setKeepScreenOn(false);
    }

    public static void showPrepareUi(IPlayerView view) {
        markActive(view);
    }

    public static void showCompleteUi(IPlayerView view) {
        markInactive(view);
    }

    public static void detachTexture(View texture) {
        // Removes the texture from its current parent so it can be added somewhere else. A null
        // texture, or one that is not attached to a ViewGroup, is left alone.
        if (texture != null && texture.getParent() instanceof ViewGroup) {
            ((ViewGroup) texture.getParent()).removeView(texture);
        }
    }

    /** 广告视频在 WiFi 下，或自动播放策略允许时自动播放 */
    public static boolean shouldAutoPlay(Context context) {
        // On Wi-Fi the policy is not consulted. Otherwise a missing policy means no auto-play.
        if (isWifiConnected(context)) return true;
        com.bratetia.player.AutoPlayPolicy policy = MediaPlayerManager.getInstance().getAutoPlayPolicy();
        return policy != null && policy.canAutoPlay();
    }

    /** 列表中滑到可见：别的视频都没在播放时，这张卡片从头播放 */
    public static void startAutoPlay(PPVideoViewCard card, RecyclerView recyclerView) {
        IPlayerView current = VideoStateHelper.getCurrentPlayer();
        // True only when a different PPVideoView is the current player and is active. An idle
        // current player does not block this card.
        boolean otherActive = current instanceof PPVideoView && current != card && ((PPVideoView) current).isActive();
        // A card that is already active is not restarted, and a card waits while another view
        // plays.
        if (!card.isActive() && !otherActive) {
            card.playFromStart();
        }
    }

    /** 列表中滑出：正在播放的卡片停下 */
    public static void stopAutoPlay(PPVideoViewCard card, RecyclerView recyclerView) {
        // Only the current player is reset, so a card that scrolls out while another card plays is
        // left alone.
        if (VideoStateHelper.isCurrent(card) && card.isActive()) {
            card.resetPlayback();
        }
    }

    public static RecyclerView findRecyclerView(View view) {
        ViewParent parent = view.getParent();
        // Returns the nearest RecyclerView ancestor, or null for a view that is detached or not
        // inside a list.
        while (parent != null) {
            if (parent instanceof RecyclerView) return (RecyclerView) parent;
            parent = parent.getParent();
        }
        return null;
    }

    public static AppBarLayout findAppBarLayout(View view) {
        ViewParent parent = view.getParent();
        while (parent != null) {
            // Each ancestor is checked for a direct child that is an AppBarLayout, not for being
            // one itself, so a sibling app bar is found, such as one inside a CoordinatorLayout.
            // The nearest level wins.
            if (parent instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) parent;
                for (int i = 0; i < group.getChildCount(); i++) {
                    if (group.getChildAt(i) instanceof AppBarLayout) return (AppBarLayout) group.getChildAt(i);
                }
            }
            parent = parent.getParent();
        }
        return null;
    }

    /*** 时间 ***/

    /** 毫秒转为 mm:ss，超过一小时为 h:mm:ss */
    public static String formatTime(long ms) {
        // Negative input counts as 0, and division drops partial seconds. For example, 3,725,999
        // ms gives 3725 s, which is 1 h, 2 min and 5 s, shown as "1:02:05". 65,400 ms gives
        // "01:05". Locale.US keeps the digits ASCII.
        long totalSeconds = Math.max(ms, 0) / 1000;
        long hours = totalSeconds / 3600;
        long minutes = totalSeconds / 60 % 60;
        long seconds = totalSeconds % 60;
        return hours > 0 ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    public static String formatDuration(int ms) {
        // The int widens to long, so the formatting matches formatTime.
        return formatTime(ms);
    }
}
