/*
 * Mutable holder for an auth result; every field is nullable and defaults to an empty string, or
 * -1 for requestCode.
 */
package cn.daltefen.ipshanghai.ui.mine.onekeylogin

import androidx.annotation.Keep

@Keep
class UmengAuthBody {
    var code: String? = ""
    var msg: String? = ""
    var token: String? = ""
    var vendorName: String? = ""
    var carrierFailedResultData: String? = ""
    var requestId: String? = ""
    var requestCode: Int? = -1
}
