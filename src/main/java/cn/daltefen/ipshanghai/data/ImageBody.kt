/*
 * Holds one image's height, width and source address.
 */
package cn.daltefen.ipshanghai.data

import androidx.annotation.Keep
import cn.daltefen.ipshanghai.network.response.Body

@Keep
class ImageBody : Body() {
    var height = 0
    var width = 0
    var src = ""
    /**
     * Lists all three fields, so logged images show size and source.
     */
    override fun toString(): String {
        return "ImageBody(height=$height, width=$width, src='$src')"
    }
}
