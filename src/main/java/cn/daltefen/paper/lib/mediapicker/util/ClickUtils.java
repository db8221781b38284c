package cn.daltefen.paper.lib.mediapicker.util;

import android.os.SystemClock;

/**
 * Drops a second click on the same view id within half a second.
 */
public final class ClickUtils {

    private static final long MIN_INTERVAL_MS = 500;
    private static int lastId;
    private static long lastTime;

    private ClickUtils() {
    }

    public static synchronized boolean isFastClick(int id) {
        long now = SystemClock.elapsedRealtime();
        boolean fast = id == lastId && now - lastTime < MIN_INTERVAL_MS;
        lastId = id;
        lastTime = now;
        return fast;
    }

    public static boolean isRepeatClick(int id) {
        return isFastClick(id);
    }
}
