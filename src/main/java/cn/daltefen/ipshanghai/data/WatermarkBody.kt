/*
 * Response body pairing an integer type, default 0, with watermark text, default empty.
 */
package cn.daltefen.ipshanghai.data

import androidx.annotation.Keep
import cn.daltefen.ipshanghai.network.response.Body

@Keep
class WatermarkBody : Body() {
    var type: Int = 0

    /**水印文字内容*/
    var value: String = ""
}
