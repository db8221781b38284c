/*
 * Combines a page of cards, daily sign-in info and a list of channel boxes; each part is nullable,
 * so a response may carry any subset of them.
 */
package cn.daltefen.ipshanghai.network.response

import androidx.annotation.Keep
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.data.ChannelBody
import cn.daltefen.ipshanghai.data.DailySignBody
import cn.daltefen.ipshanghai.network.PageBody

@Keep
class ResponseDiscoverBody {
    //页面信息
    var pageInfo: PageBody<CardBody>? = null

    //签到信息
    var dailySign: DailySignBody? = null

    //频道盒子列表
    var channels: ArrayList<ChannelBody>? = null
}
