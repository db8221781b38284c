/*
 * Carries sharing data for one item: title, links, picture, author details and cover variants;
 * most strings are nullable but start empty.
 */
package cn.daltefen.ipshanghai.data

import androidx.annotation.Keep
import cn.daltefen.ipshanghai.network.response.Body

@Keep
class ShareBody : Body() {

    var shareType = 0

    var title: String? = ""

    var pubTime: String? = ""

    var qrCodeShareUrl: String? = ""

    var abstractInfo: String? = ""

    var sharePic: String? = ""

    var shareUrl: String? = ""

    /**
     * Nullable with a 0 default, unlike the String pubTime above it.
     */
    var pubTimeLong: Long? = 0L

    var width: Int = 0

    var height: Int = 0

    var authorHeadImg: String? = ""

    var authorProfile: String? = ""

    var authorName: String? = ""

    // 展示在封面的名字
    var customCoverAuthorName: String? = null

    var customCoverUrl: String? = ""

    /**
     * Starts null instead of empty, like customCoverAuthorName, so readers must handle null as
     * well as blank.
     */
    var customCoverTitle: String? = null

    var bigPicCoverUrl: String? = ""

    var watermarkCoverUrl: String? = ""

    var channelName: String? = ""
}
