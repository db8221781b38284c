/*
 * Persists per-content-type visit counters and the welcome ad ID through PrefsHelper. Each check
 * method both advances its counter and reports whether the call hit a trigger count.
 */
package cn.daltefen.ipshanghai.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 本地记录进入作品页的次数及欢迎页广告 ID
 */
public final class EnterWorksTracker {
    @NonNull public static final String KEY_IMAGE_TIMES = "enter_works_image_times";
    @NonNull public static final String KEY_VIDEO_TIMES = "enter_works_video_times";
    @NonNull public static final String KEY_AUDIO_TIMES = "enter_works_audio_times";
    @NonNull public static final String KEY_AMERICAN_TIMES = "enter_works_american_times";

    @NonNull public static final String KEY_WELCOME_AD_ID = "welcomeAdId";

    @NonNull public static final EnterWorksTracker INSTANCE = new EnterWorksTracker();

    private EnterWorksTracker() {
    }

    public @Nullable String getWelcomeAdId() {
        return PrefsHelper.INSTANCE.getString(KEY_WELCOME_AD_ID, "");
    }

    // 已记录次数为 3 或 10 时返回 true
    public boolean checkAmericanTimes() {
        // The count read before incrementing decides the result: calls one to three read 0 to 2,
        // the fourth reads 3 and returns true, and the eleventh reads 10 and returns true.
        int callTime = PrefsHelper.INSTANCE.getInt(KEY_AMERICAN_TIMES, 0);
        // Writes stop once 11 is stored, so from the twelfth call the counter stays at 11 and
        // returns false; the other check methods follow the same steps with their own keys.
        if (callTime <= 10) {
            PrefsHelper.INSTANCE.putInt(KEY_AMERICAN_TIMES, callTime + 1);
        }
        return callTime == 3 || callTime == 10;
    }

    public boolean checkAudioTimes() {
        int callTime = PrefsHelper.INSTANCE.getInt(KEY_AUDIO_TIMES, 0);
        if (callTime <= 10) {
            PrefsHelper.INSTANCE.putInt(KEY_AUDIO_TIMES, callTime + 1);
        }
        return callTime == 3 || callTime == 10;
    }

    public boolean checkImageTimes() {
        int callTime = PrefsHelper.INSTANCE.getInt(KEY_IMAGE_TIMES, 0);
        if (callTime <= 10) {
            PrefsHelper.INSTANCE.putInt(KEY_IMAGE_TIMES, callTime + 1);
        }
        return callTime == 3 || callTime == 10;
    }

    public boolean checkVideoTimes() {
        int callTime = PrefsHelper.INSTANCE.getInt(KEY_VIDEO_TIMES, 0);
        if (callTime <= 10) {
            PrefsHelper.INSTANCE.putInt(KEY_VIDEO_TIMES, callTime + 1);
        }
        return callTime == 3 || callTime == 10;
    }

    public void setWelcomeAdId(@Nullable String welcomeAdId) {
        // Null is stored as "" so getWelcomeAdId, which also defaults to "", sees one empty value
        // for both unset and cleared.
        if (welcomeAdId == null) {
            welcomeAdId = "";
        }
        PrefsHelper.INSTANCE.putString(KEY_WELCOME_AD_ID, welcomeAdId);
    }
}
