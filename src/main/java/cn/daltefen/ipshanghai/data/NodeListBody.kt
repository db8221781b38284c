/*
 * Pairs a node name with an optional page of CardBody results.
 */
package cn.daltefen.ipshanghai.data

import androidx.annotation.Keep
import cn.daltefen.ipshanghai.network.PageBody

@Keep
class NodeListBody {
    var nodeName = ""
    var page: PageBody<CardBody>? = null
}
