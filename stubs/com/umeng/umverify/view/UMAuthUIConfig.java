// Stand-in for the Umeng one-key login (UMVerify) SDK, not served by the registry here: the look of its auth page, kept as given.
package com.umeng.umverify.view;

import android.graphics.drawable.Drawable;
import java.util.HashMap;
import java.util.Map;

/**
 * This stub keeps each option only as a map entry named after its setter. AuthPageActivity reads
 * just two of these entries. So unlike the SDK, whose auth page is built from these options, the
 * colours, sizes, offsets, image paths, privacy texts, orientation and animations set here change
 * nothing on screen.
 */
public class UMAuthUIConfig {
    /** Each setting under its setter's name. */
    public final Map<String, Object> settings;

    UMAuthUIConfig(Map<String, Object> settings) {
        this.settings = settings;
    }

    public static class Builder {
        private final Map<String, Object> settings = new HashMap<>();

        public Builder setLightColor(boolean value) {
            settings.put("setLightColor", value);
            return this;
        }

        public Builder setStatusBarColor(int value) {
            settings.put("setStatusBarColor", value);
            return this;
        }

        public Builder setStatusBarHidden(boolean value) {
            settings.put("setStatusBarHidden", value);
            return this;
        }

        public Builder setWebViewStatusBarColor(int value) {
            settings.put("setWebViewStatusBarColor", value);
            return this;
        }

        public Builder setWebNavColor(int value) {
            settings.put("setWebNavColor", value);
            return this;
        }

        public Builder setWebNavTextColor(int value) {
            settings.put("setWebNavTextColor", value);
            return this;
        }

        public Builder setWebNavTextSize(int value) {
            settings.put("setWebNavTextSize", value);
            return this;
        }

        public Builder setNavReturnImgPath(String value) {
            settings.put("setNavReturnImgPath", value);
            return this;
        }

        public Builder setNavText(String value) {
            settings.put("setNavText", value);
            return this;
        }

        public Builder setNavColor(int value) {
            settings.put("setNavColor", value);
            return this;
        }

        public Builder setLogoHeight(int value) {
            settings.put("setLogoHeight", value);
            return this;
        }

        public Builder setLogoOffsetY(int value) {
            settings.put("setLogoOffsetY", value);
            return this;
        }

        public Builder setLogoImgPath(String value) {
            settings.put("setLogoImgPath", value);
            return this;
        }

        public Builder setLogoWidth(int value) {
            settings.put("setLogoWidth", value);
            return this;
        }

        public Builder setNumberColor(int value) {
            settings.put("setNumberColor", value);
            return this;
        }

        public Builder setNumberSize(int value) {
            settings.put("setNumberSize", value);
            return this;
        }

        public Builder setNumFieldOffsetY(int value) {
            settings.put("setNumFieldOffsetY", value);
            return this;
        }

        public Builder setSloganTextColor(int value) {
            settings.put("setSloganTextColor", value);
            return this;
        }

        public Builder setSloganTextSize(int value) {
            settings.put("setSloganTextSize", value);
            return this;
        }

        public Builder setSloganOffsetY(int value) {
            settings.put("setSloganOffsetY", value);
            return this;
        }

        public Builder setLogBtnText(String value) {
            settings.put("setLogBtnText", value);
            return this;
        }

        public Builder setLogBtnOffsetY(int value) {
            settings.put("setLogBtnOffsetY", value);
            return this;
        }

        public Builder setLogBtnBackgroundDrawable(Drawable value) {
            settings.put("setLogBtnBackgroundDrawable", value);
            return this;
        }

        public Builder setLogBtnHeight(int value) {
            settings.put("setLogBtnHeight", value);
            return this;
        }

        public Builder setSwitchAccText(String value) {
            settings.put("setSwitchAccText", value);
            return this;
        }

        public Builder setSwitchAccTextColor(int value) {
            settings.put("setSwitchAccTextColor", value);
            return this;
        }

        public Builder setSwitchAccTextSize(int value) {
            settings.put("setSwitchAccTextSize", value);
            return this;
        }

        public Builder setSwitchOffsetY(int value) {
            settings.put("setSwitchOffsetY", value);
            return this;
        }

        public Builder setCheckBoxHeight(int value) {
            settings.put("setCheckBoxHeight", value);
            return this;
        }

        public Builder setCheckBoxWidth(int value) {
            settings.put("setCheckBoxWidth", value);
            return this;
        }

        public Builder setPrivacyOffsetY(int value) {
            settings.put("setPrivacyOffsetY", value);
            return this;
        }

        public Builder setPrivacyTextSize(int value) {
            settings.put("setPrivacyTextSize", value);
            return this;
        }

        public Builder setPrivacyMargin(int value) {
            settings.put("setPrivacyMargin", value);
            return this;
        }

        public Builder setProtocolLayoutGravity(int value) {
            settings.put("setProtocolLayoutGravity", value);
            return this;
        }

        public Builder setPrivacyOffsetX(int value) {
            settings.put("setPrivacyOffsetX", value);
            return this;
        }

        public Builder setVendorPrivacyPrefix(String value) {
            settings.put("setVendorPrivacyPrefix", value);
            return this;
        }

        public Builder setVendorPrivacySuffix(String value) {
            settings.put("setVendorPrivacySuffix", value);
            return this;
        }

        public Builder setPrivacyBefore(String value) {
            settings.put("setPrivacyBefore", value);
            return this;
        }

        public Builder setCheckedImgPath(String value) {
            settings.put("setCheckedImgPath", value);
            return this;
        }

        public Builder setUncheckedImgPath(String value) {
            settings.put("setUncheckedImgPath", value);
            return this;
        }

        public Builder setScreenOrientation(int value) {
            settings.put("setScreenOrientation", value);
            return this;
        }

        public Builder setAppPrivacyOne(String first, String second) {
            settings.put("setAppPrivacyOne", new Object[]{first, second});
            return this;
        }

        public Builder setAppPrivacyTwo(String first, String second) {
            settings.put("setAppPrivacyTwo", new Object[]{first, second});
            return this;
        }

        /**
         * The enter and exit animation names are only stored. The page opened here uses the
         * platform's default transitions instead of these.
         */
        public Builder setAuthPageActIn(String first, String second) {
            settings.put("setAuthPageActIn", new Object[]{first, second});
            return this;
        }

        public Builder setAuthPageActOut(String first, String second) {
            settings.put("setAuthPageActOut", new Object[]{first, second});
            return this;
        }

        public UMAuthUIConfig create() {
            return new UMAuthUIConfig(new HashMap<>(settings));
        }
    }
}
