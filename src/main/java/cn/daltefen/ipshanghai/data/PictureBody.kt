/*
 * Describes one picture by dimensions, size, name and origin source, defaulting to zero and empty
 * strings.
 */
package cn.daltefen.ipshanghai.data

import androidx.annotation.Keep
import cn.daltefen.ipshanghai.network.response.Body

@Keep
class PictureBody : Body() {

    var imageWidth: Int = 0

    var imageHeight: Int = 0

    var size: Long = 0L

    var name: String = ""

    var originSrc: String = ""
}
