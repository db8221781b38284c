/*
 * Text of a reset-account notice; fields are nullable but start as empty strings.
 */
package cn.daltefen.ipshanghai.data

import androidx.annotation.Keep
import cn.daltefen.ipshanghai.network.response.Body

@Keep
class ResetAccountNoticeBody : Body() {

    var topTitle: String? = ""

    var title: String? = ""

    var introduction: String? = ""

}
