/*
 * Extends Body to add channel info and a page of cards to the inherited requestId.
 */
package cn.daltefen.ipshanghai.network.response

import androidx.annotation.Keep
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.data.ChannelBody
import cn.daltefen.ipshanghai.network.PageBody

@Keep
class ResponseNewsInformationBody : Body() {

    //频道信息
    var channelInfo: ChannelBody? = null

    //页面信息
    var pageInfo: PageBody<CardBody>? = null
}
