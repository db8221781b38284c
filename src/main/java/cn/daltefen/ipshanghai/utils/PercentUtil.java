/*
 * Converts a progress count against a total into a float percentage.
 */
package cn.daltefen.ipshanghai.utils;

import androidx.annotation.NonNull;

/**
 * 进度百分比计算
 */
public final class PercentUtil {
    @NonNull public static final PercentUtil INSTANCE = new PercentUtil();

    private PercentUtil() {
    }

    public static float percentage(long one, long progress) {
        // Float division: percentage(200, 50) is 25.0, and one == 0 yields Infinity or NaN rather
        // than throwing.
        return (progress * 100.0f) / one;
    }
}
