/*
 * Plain holder of three nullable strings, url, poser and duration, each defaulting to empty.
 */
package cn.daltefen.ipshanghai.data

import androidx.annotation.Keep

@Keep
class WebUrlBody {
    var url: String? = ""
    var poser: String? = ""
    var duration: String? = ""
}
