package com.bratetia.player.util.click;

import android.os.SystemClock;

/**
 * 双击判断：同一个 id 在 DOUBLE_CLICK_MS 内被点了两次
 */
public final class ClickGuard {

    private static final long DOUBLE_CLICK_MS = 500;

    private static final BoundedQueue<long[]> clicks = new BoundedQueue<>(2);

    private ClickGuard() {
    }

    public static synchronized boolean isDoubleClick(int id) {
        long now = SystemClock.uptimeMillis();
        boolean isDouble = clicks.size() > 0 && clicks.last()[0] == id && now - clicks.last()[1] < DOUBLE_CLICK_MS;
        // A double click is consumed, so a third tap starts a new pair.
        clicks.add(isDouble ? new long[]{-1, 0} : new long[]{id, now});
        return isDouble;
    }
}
