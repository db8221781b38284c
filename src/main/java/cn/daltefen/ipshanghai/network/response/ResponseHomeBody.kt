/*
 * Holds a page of cards, ad info, top news and key point lists; every field starts null and must
 * be checked before use.
 */
package cn.daltefen.ipshanghai.network.response

import androidx.annotation.Keep
import cn.daltefen.ipshanghai.data.AdUrlBody
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.network.PageBody

@Keep
class ResponseHomeBody {

    //页面信息
    var pageInfo: PageBody<CardBody>? = null

    /**
     * Advertisement data for the home view; null when the response has none.
     */
    var adInfo: AdUrlBody? = null

    //顶部要闻
    var topList: ArrayList<CardBody>? = null

    //要点
    var keyPointList: ArrayList<CardBody>? = null

}
