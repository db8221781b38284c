/*
 * Describes one group's detail: card mode, cover size and URL, title, summary, media type and
 * favorite state. The page field is used only for sharing, and shareInfo only for address detail.
 */
package cn.daltefen.ipshanghai.data

import androidx.annotation.Keep
import cn.daltefen.ipshanghai.network.PageBody
import cn.daltefen.ipshanghai.network.response.Body

@Keep
class GroupDetailBody : Body() {
    var cardMode = 0//卡片类型
    var coverHeight = 0 //cover封面的高
    var coverWidth = 0 //cover封面
    var coverUrl: String? = ""
    var title: String? = ""
    var abstractInfo: String? = ""
    var type = 0 //素材类型 0：图片，1:视频

    var hasFavorite = false //收藏状态，true 已收藏,false 未收藏

    var page: PageBody<CollectionCardBody>? = null //仅分享页使用
    var shareInfo: ShareBody? = null //仅地址详情使用
}
