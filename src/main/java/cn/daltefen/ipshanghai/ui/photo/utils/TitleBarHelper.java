package cn.daltefen.ipshanghai.ui.photo.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.annotation.Nullable;

/**
 * The activity behind a view's context, for the calls that need one (status-bar padding,
 * permission requests, image loads).
 */
public final class TitleBarHelper {

    private TitleBarHelper() {
    }

    /** Unwraps the context down to its activity; null when it belongs to none. */
    @Nullable
    public static Activity getActivity(@Nullable Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** The activity whose title bar ImmersionBar pads below the status bar. */
    @Nullable
    public static Activity getTitleBar(@Nullable Context context) {
        return getActivity(context);
    }

    /** False once the context's activity is finishing or destroyed; true for non-activity contexts. */
    public static boolean isActivityAlive(@Nullable Context context) {
        Activity activity = getActivity(context);
        return activity == null || (!activity.isFinishing() && !activity.isDestroyed());
    }
}
