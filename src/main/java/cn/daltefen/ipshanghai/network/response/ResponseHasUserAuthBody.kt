/*
 * Holds two nullable flags: whether the user has signed and whether an organization was chosen.
 */
package cn.daltefen.ipshanghai.network.response

import androidx.annotation.Keep

@Keep
class ResponseHasUserAuthBody {

    /**
     * 是否签约
     */
    var hasSignAuth: Boolean? = null

    /**
     * 是否有选择组织
     */
    val hasSelectOrg: Boolean? = null
}
