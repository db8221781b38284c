/*
 * Holds user info and share info for a user view, both null until filled in.
 */
package cn.daltefen.ipshanghai.network.response

import androidx.annotation.Keep
import cn.daltefen.ipshanghai.data.ShareBody
import cn.daltefen.ipshanghai.data.UserBody

@Keep
class ResponseUserBody {

    var userInfo: UserBody? = null
    var shareInfo: ShareBody? = null
}
