/*
 * Parcelable tab description; every constructor argument has a default.
 */
package cn.daltefen.ipshanghai.data

import android.os.Parcelable
import androidx.annotation.Keep
import cn.daltefen.ipshanghai.network.response.Body
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
class TabBody @JvmOverloads constructor(
    var activityId: Long? = 0,
    var tabId: Long? = 0,
    var tabTitle: String? = "",
    var tabTitleEn: String? = "",
    var tabType: String? = ""
) : Body(), Parcelable
