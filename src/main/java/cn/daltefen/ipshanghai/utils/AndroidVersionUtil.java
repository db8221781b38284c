/*
 * Answers Android SDK-level questions by comparing Build.VERSION.SDK_INT with a target, logging
 * the target and current level on each check.
 */
package cn.daltefen.ipshanghai.utils;

import android.os.Build;

import androidx.annotation.NonNull;

import cn.bratetia.android.logger.Logger;

/**
 * SDK版本检测工具类
 */
public final class AndroidVersionUtil {
    @NonNull public static final AndroidVersionUtil INSTANCE = new AndroidVersionUtil();

    private AndroidVersionUtil() {
    }

    /**
     * 33 is the API level of Android 13 (Tiramisu); the check is inclusive, so a device on 33
     * returns true.
     */
    public static boolean isAndroidTiramisuOrAbove() {
        return INSTANCE.isSdkAtLeast(33);
    }

    private boolean isSdkAtLeast(int target) {
        Logger.INSTANCE.log("target:" + target + ", Build.VERSION.SDK_INT:" + Build.VERSION.SDK_INT
                + ", (mSDK >= target)");
        return Build.VERSION.SDK_INT >= target;
    }

    private boolean isSdkAbove(int target) {
        Logger.INSTANCE.log("target:" + target + ", Build.VERSION.SDK_INT:" + Build.VERSION.SDK_INT
                + ", (mSDK > target)");
        return Build.VERSION.SDK_INT > target;
    }
}
