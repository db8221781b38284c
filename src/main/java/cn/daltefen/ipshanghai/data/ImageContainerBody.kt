/*
 * Pairs a large and a small ImageBody; either may be null.
 */
package cn.daltefen.ipshanghai.data

import androidx.annotation.Keep
import cn.daltefen.ipshanghai.network.response.Body

@Keep
class ImageContainerBody : Body() {
    var m_big: ImageBody? = null
    var m_small: ImageBody? = null
}
