/*
 * Carries a list of organizations, a list of users that also use OrganizationBody, and a page of
 * cards; every field starts null.
 */
package cn.daltefen.ipshanghai.network.response

import androidx.annotation.Keep
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.data.OrganizationBody
import cn.daltefen.ipshanghai.network.PageBody

@Keep
class ResponseCommunityBody {
    // 组织信息
    var organization: ArrayList<OrganizationBody>? = null

    // 用户信息
    var users: ArrayList<OrganizationBody>? = null

    // 内容
    var pageInfo: PageBody<CardBody>? = null
}
