/*
 * Builds analytics log objects filled with device, app, network and location values taken from
 * AnalyticsInfo, and copies existing ones. buildDefaultLogObject creates a fresh object with an
 * extra-info user agent, then passes it through fillCommonFields. fillCommonFields can also be
 * called alone on an existing object. It mutates that same instance and returns it, so every call
 * overwrites those fields with the values current at that moment.
 */
package cn.daltefen.icppcc.anallytics

import cn.bratetia.android.util.AppUtils
import cn.daltefen.android.analytics.body.NewExtraInfo
import cn.daltefen.android.analytics.body.NewLogObject
import cn.daltefen.ipshanghai.anallytics.AnalyticsInfo

object LogObjectFactory {

    private fun createDefaultLogObject(): NewLogObject{
        return buildDefaultLogObject()
    }

    /**
     * Returns null for a null input, and also when clone throws CloneNotSupportedException, after
     * printing the stack trace. Otherwise it returns whatever NewLogObject.clone produces.
     */
    fun cloneLogObject(logObject: NewLogObject?): NewLogObject?{
        logObject?: return null
        var newLogObject: NewLogObject? = null
        try {
            newLogObject = logObject.clone()
        } catch (e: CloneNotSupportedException) {
            e.printStackTrace()
        }
        return newLogObject
    }

    fun buildDefaultLogObject(): NewLogObject {
        return NewLogObject().apply {
            extraInfo = NewExtraInfo().apply {
                // The value starts with a space and ends with the app version name; version 1.2.0
                // gives " IPSHANGHAI/1.2.0".
                ua = " IPSHANGHAI/" + AppUtils.getVersionName()
            }
        }.also {
            fillCommonFields(it)
        }
    }

    /**
     * Each property is assigned from AnalyticsInfo on every call, so earlier values on the object
     * are replaced rather than kept.
     */
    fun fillCommonFields(newLogObject: NewLogObject): NewLogObject{
        return newLogObject.apply {
            log_version = "v1"
            device_type = AnalyticsInfo.getPlatform()
            device_brand = AnalyticsInfo.getDeviceModel()
            device_os = AnalyticsInfo.getOsVersion()
            region_info = AnalyticsInfo.getLocale()
            device_id = AnalyticsInfo.getDeviceId()
            app_version = AnalyticsInfo.getAppVersion()
            app_channel = AnalyticsInfo.getChannel()
            net_ip = AnalyticsInfo.getIpAddress(true)
            net_provider = AnalyticsInfo.getCarrier()
            net_type = AnalyticsInfo.getNetworkType()
            longitude = AnalyticsInfo.getLongitude()
            latitude = AnalyticsInfo.getLatitude()
            country = AnalyticsInfo.getCountry()
            province = AnalyticsInfo.getProvince()
            city = AnalyticsInfo.getCity()
            distinct = AnalyticsInfo.getCarrier()
            user_id = AnalyticsInfo.getUserId()
            user_type = AnalyticsInfo.getFallbackOaid()
        }
    }

}
