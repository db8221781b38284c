/*
 * Stateless predicates that compare advertisement codes, given raw or read from AdInfo getters,
 * against fixed string or int literals. String comparisons go through TextUtils.equals, so a null
 * value matches no literal. A null AdInfo is handled by passing null as the field value. Most
 * methods are static; the int and String checks without static are instance methods reached
 * through INSTANCE, since the constructor is private.
 */
package cn.daltefen.ipshanghai.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.daltefen.ipshanghai.data.AdInfo;

public final class AdInfoChecker {
    @NonNull public static final AdInfoChecker INSTANCE = new AdInfoChecker();

    private AdInfoChecker() {
    }

    /**
     * int codes compare with ==, e.g. 1 returns true and 0 or 2 return false.
     */
    public static boolean isValidShowContent(int showContent) {
        return showContent == 1;
    }

    public static boolean isEnabledFlag(@Nullable String enabled) {
        return TextUtils.equals(enabled, "1");
    }

    /**
     * A null adType returns false, because TextUtils.equals only matches null with null.
     */
    public static boolean isAdTypeOne(@Nullable String adType) {
        return TextUtils.equals(adType, "1");
    }

    public static boolean isFlagOne(@Nullable String flag) {
        return TextUtils.equals("1", flag);
    }

    public static boolean isPrimaryFlag(@Nullable String flag) {
        return TextUtils.equals("1", flag);
    }

    /**
     * Negated check: true for any adflag other than "0", including a null AdInfo or null adflag.
     */
    public static boolean hasAdFlag(@Nullable AdInfo adInfo) {
        return !TextUtils.equals(adInfo != null ? adInfo.getAdflag() : null, "0");
    }

    /**
     * True only when adtype is "1" and videopd is "1"; a null AdInfo fails both.
     */
    public static boolean isVideoAd(@Nullable AdInfo adInfo) {
        return AdInfoChecker.isAdTypeOne(adInfo != null ? adInfo.getAdtype() : null)
                && TextUtils.equals(adInfo != null ? adInfo.getVideopd() : null, "1");
    }

    public static boolean isInternalLinkType2(@Nullable AdInfo adInfo) {
        return TextUtils.equals(adInfo != null ? adInfo.getInternallink() : null, "2");
    }

    /**
     * Like hasAdFlag, a null AdInfo or null size counts as having a size.
     */
    public static boolean hasAdSize(@Nullable AdInfo adInfo) {
        return !TextUtils.equals(adInfo != null ? adInfo.getAdSize() : null, "0");
    }

    public static boolean isAdSizeOne(@Nullable AdInfo adInfo) {
        return TextUtils.equals(adInfo != null ? adInfo.getAdSize() : null, "1");
    }

    public static boolean isOneValue(@Nullable String adFlag) {
        return TextUtils.equals("1", adFlag);
    }

    public static boolean isAdFlagZero(@Nullable AdInfo adInfo) {
        // Exact complement of hasAdFlag for every input: "0" gives true here and false there, and
        // null gives false here.
        return TextUtils.equals(adInfo != null ? adInfo.getAdflag() : null, "0");
    }

    public static boolean isFiveValue(@Nullable String videopd) {
        return TextUtils.equals(videopd, "5");
    }

    public static boolean isZeroValue(@Nullable String adFlag) {
        return TextUtils.equals(adFlag, "0");
    }

    public static boolean isTwoValue(@Nullable String adclick) {
        return TextUtils.equals(adclick, "2");
    }

    public static boolean isZeroCode(@Nullable String adFlag) {
        return TextUtils.equals(adFlag, "0");
    }

    public static boolean isInternalLinkOne(@Nullable AdInfo adInfo) {
        return TextUtils.equals(adInfo != null ? adInfo.getInternallink() : null, "1");
    }

    public static boolean isInternalLinkZero(@Nullable AdInfo adInfo) {
        return TextUtils.equals(adInfo != null ? adInfo.getInternallink() : null, "0");
    }

    public static boolean isOneCode(@Nullable String adFlag) {
        return TextUtils.equals(adFlag, "1");
    }

    /**
     * TextUtils.isEmpty accepts both null and "", so null, "" and "0" all return true.
     */
    public static boolean isZeroOrEmpty(@Nullable String adclick) {
        return TextUtils.equals(adclick, "0") || TextUtils.isEmpty(adclick);
    }

    public static boolean isAdClicked(@Nullable AdInfo adInfo) {
        return TextUtils.equals(adInfo != null ? adInfo.getAdclick() : null, "1");
    }

    public static boolean isTwoCode(@Nullable String adclick) {
        return TextUtils.equals(adclick, "2");
    }

    public static boolean isThreeCode(@Nullable String adclick) {
        return TextUtils.equals(adclick, "3");
    }

    public static boolean isOneFlag(@Nullable String adFlag) {
        return TextUtils.equals(adFlag, "1");
    }

    public static boolean isAdTypeFour(@Nullable AdInfo adInfo) {
        return TextUtils.equals(adInfo != null ? adInfo.getAdtype() : null, "4");
    }

    /**
     * Instance method, so call it through INSTANCE, e.g. INSTANCE.isOneText("1").
     */
    public boolean isOneText(@Nullable String checkStr) {
        return TextUtils.equals(checkStr, "1");
    }

    public boolean isNine(int checkNum) {
        return checkNum == 9;
    }

    public boolean isTwo(int checkNum) {
        return checkNum == 2;
    }

    public boolean isThree(int checkNum) {
        return checkNum == 3;
    }

    public boolean isOneInt(int adFlag) {
        return adFlag == 1;
    }
}
