/*
 * Holds a url and a time string, both nullable and starting out empty.
 */
package cn.daltefen.ipshanghai.network.download

import androidx.annotation.Keep

@Keep
class ProgressBody {
    var url: String? = ""

    var time: String? = ""
}
