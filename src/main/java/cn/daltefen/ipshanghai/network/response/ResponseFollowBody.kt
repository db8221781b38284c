/*
 * Carries the organizations the user follows, recommended organizations and a page of cards, all
 * nullable.
 */
package cn.daltefen.ipshanghai.network.response

import androidx.annotation.Keep
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.data.OrganizationBody
import cn.daltefen.ipshanghai.network.PageBody

@Keep
class ResponseFollowBody {

    // 我关注的
    var myFollows: ArrayList<OrganizationBody>? = null

    // 推荐
    var recommends: ArrayList<OrganizationBody>? = null

    // 页面信息
    var pageInfo: PageBody<CardBody>? = null
}
