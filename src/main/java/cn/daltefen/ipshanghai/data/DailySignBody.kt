/*
 * Holds one daily sign entry as a network Body: abstract text lines and their colour, an author,
 * three image sizes each with an Md5 string, a discover image, share settings and a
 * DailyDateInfoBody. Every property is mutable and defaults to null.
 */
package cn.daltefen.ipshanghai.data

import androidx.annotation.Keep
import cn.daltefen.ipshanghai.network.response.Body

@Keep
class DailySignBody(
    var abstractInfo: List<String>? = null,
    var abstractInfoColor: String? = null,
    var authorName: String? = null,
    var bootImgBig: String? = null,
    var bootImgMid: String? = null,
    var bootImgSmall: String? = null,
    var dateInfo: DailyDateInfoBody? = null,
    var discoverImg: String? = null,
    var shareBtnColor: String? = null,
    var shareInfo: ShareBody? = null,
    var bootImgBigMd5: String? = null,
    var bootImgMidMd5: String? = null,
    var bootImgSmallMd5: String? = null,
) : Body()
