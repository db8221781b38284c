/*
 * Response body exposing an optional Mezzanine whose setter is private to this class.
 */
package cn.daltefen.ipshanghai.data

import androidx.annotation.Keep
import cn.daltefen.ipshanghai.network.response.Body

@Keep
class VideoInfoBody : Body() {
    var mezzanine: Mezzanine? = null
        private set
}
