/*
 * One analytics event as it is stored and posted: the event code, the fields that
 * LogObjectFactory fills from the device and app, the stamps collectLog sets, and the extra info.
 */
package cn.daltefen.android.analytics.body

import androidx.annotation.Keep

@Keep
class NewLogObject : Cloneable {
    var event_code: String? = null
    var p_event_code: String? = null
    var log_id: String? = null
    var log_time: String? = null
    var log_send_time: String? = null
    var log_version: String? = null
    var device_type: String? = null
    var device_brand: String? = null
    var device_os: String? = null
    var region_info: String? = null
    var device_id: String? = null
    var app_version: String? = null
    var app_channel: String? = null
    var net_ip: String? = null
    var net_provider: String? = null
    var net_type: String? = null
    var longitude: String? = null
    var latitude: String? = null
    var country: String? = null
    var province: String? = null
    var city: String? = null
    var distinct: String? = null
    var user_id: String? = null
    var user_type: String? = null
    var extraInfo: NewExtraInfo? = null

    public override fun clone(): NewLogObject = super.clone() as NewLogObject
}
