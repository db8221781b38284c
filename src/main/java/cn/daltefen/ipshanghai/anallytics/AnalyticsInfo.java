/*
 * Supplies device, app, network and locale values for analytics through static string getters.
 * Each getter reads its value fresh on every call, from Android build fields, the default locale,
 * the network utility, the store helper or the installed channel. Several getters turn an empty
 * value into null, so callers can treat null as "absent".
 */
package cn.daltefen.ipshanghai.anallytics;

import android.os.Build;
import android.text.TextUtils;

import cn.bratetia.android.util.AppUtil;
import cn.bratetia.android.util.NetworkUtil;
import cn.daltefen.ipshanghai.App;
import cn.daltefen.ipshanghai.store.StoreHelper;

import com.tencent.vasdolly.helper.ChannelReaderUtil;

import java.util.Locale;

public class AnalyticsInfo {

    /**
     * Reads the channel recorded in the installed package through the application context, so App
     * must be initialised before this is called.
     */
    public static String getChannel() {
        return ChannelReaderUtil.getChannel(App.getContext());
    }

    public static String getDeviceId() {
        return AppUtil.getDeviceId();
    }

    public static String getUserId() {
        return TextUtils.isEmpty("") ? null : "";
    }

    public static String getCountry() {
        return TextUtils.isEmpty("") ? null : "";
    }

    /**
     * An empty brand or model is set to null, and string concatenation prints null as "null", so
     * brand "X" with an empty model gives "X_null".
     */
    public static String getDeviceModel() {
        String brand = android.os.Build.BRAND;
        if (TextUtils.isEmpty(brand)) {
            brand = null;
        }
        String model = android.os.Build.MODEL;
        if (TextUtils.isEmpty(model)) {
            model = null;
        }
        return brand + "_" + model;
    }

    public static String getAppVersion() {
        return StoreHelper.getAppVersion();
    }

    /**
     * SDK level 33 gives "android33".
     */
    public static String getOsVersion() {
        return "android" + Build.VERSION.SDK_INT;
    }

    public static String getPlatform() {
        return "android";
    }

    public static String getCarrier() {
        return TextUtils.isEmpty("") ? null : "";
    }

    public static String getIpAddress(final boolean useIPv4) {
        // Turns an empty or null address from the utility into null.
        String ipAddress = NetworkUtil.getIpAddress(useIPv4);
        return TextUtils.isEmpty(ipAddress) ? null : ipAddress;
    }

    public static String getLatitude() {
        return TextUtils.isEmpty("") ? null : "";
    }

    public static String getLongitude() {
        return TextUtils.isEmpty("") ? null : "";
    }

    public static String getCity() {
        return TextUtils.isEmpty("") ? null : "";
    }

    public static String getNetworkType() {
        // Any network type not named below falls to the default branch and is reported as "5g".
        switch (NetworkUtil.getNetworkType()) {
            case NETWORK_NO:
                return "no";
            case NETWORK_WIFI:
                return "wifi";
            case NETWORK_2G:
                return "2g";
            case NETWORK_3G:
                return "3g";
            case NETWORK_4G:
                return "4g";
            default:
                return "5g";
        }
    }

    public static String getProvince() {
        return TextUtils.isEmpty("") ? null : "";
    }

    public static String getLocale() {
        // Language "zh" and country "CN" give "zh_CN"; an empty country leaves a trailing
        // underscore, as in "zh_".
        Locale aDefault = Locale.getDefault();
        return aDefault.getLanguage() + "_" + aDefault.getCountry();
    }

    public static String getReferrer() {
        return "";
    }

    public static String getFallbackOaid() {
        return null;
    }
}
