/*
 * Groups a paged list of CardBody items with user and share details; every part starts null.
 */
package cn.daltefen.ipshanghai.data

import androidx.annotation.Keep
import cn.daltefen.ipshanghai.network.PageBody
import cn.daltefen.ipshanghai.network.response.Body

@Keep
class PersonalBody : Body() {

    var pageInfo: PageBody<CardBody>? = null

    var userInfo: UserBody? = null

    var shareInfo: ShareBody? = null
}
