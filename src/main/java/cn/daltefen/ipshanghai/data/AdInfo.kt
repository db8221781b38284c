package cn.daltefen.ipshanghai.data

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import org.simpleframework.xml.Default
import org.simpleframework.xml.DefaultType
import org.simpleframework.xml.Root

/**
 * One ad from the ad server's XML (api.AdApi.fetchAd); each element maps onto the field of the
 * same name. Flags are strings ("0"/"1"), read through AdInfoChecker.
 */
@Keep
@Parcelize
@Root(strict = false)
@Default(value = DefaultType.FIELD, required = false)
data class AdInfo(
    // 0 image, 1 video, 4 web
    var adtype: String? = null,
    var adflag: String? = null,
    var adclick: String? = null,
    var adSize: String? = null,
    var creative: String? = null,
    var videoURL: String? = null,
    var videopd: String? = null,
    var correctWidth: String = "",
    var correctHeight: String? = null,
    var title: String? = null,
    var summary: String? = null,
    var author: String? = null,
    var duration: String? = null,
    var autoSound: String? = null,
    var vertical: String? = null,
    var click: String? = null,
    var forwardType: String? = null,
    var optType: String? = null,
    var internallink: String? = null,
    var isDeepLink: String? = null,
    var schemeUrl: String? = null,
    var supportShare: String? = null,
    var supportApp: String? = null,
    var keyEventForbidden: String? = null,
    var pushItemContent: String? = null,
    var onlyCanClickPushItem: String? = null,
    var needShowThirdPushItem: String? = null,
    var isAutoStartVideo: Boolean = false,
    var imageDowned: Boolean = false,
    // the ad's id, sent back on the next request; "1" when the splash shows the daily sign instead
    var ad: String? = null,
    var isDaily: String? = null
) : Parcelable
