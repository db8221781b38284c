/*
 * Extends Body, so it carries requestId alongside a page of cards, tag info and share info, all
 * nullable.
 */
package cn.daltefen.ipshanghai.network.response

import androidx.annotation.Keep
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.data.ShareBody
import cn.daltefen.ipshanghai.data.TagBody
import cn.daltefen.ipshanghai.network.PageBody

@Keep
class ResponseLabelBody : Body() {

    //页面信息
    var pageInfo: PageBody<CardBody>? = null

    //标签信息
    var tagInfo: TagBody? = null

    //分享信息
    var shareInfo: ShareBody? = null

}
