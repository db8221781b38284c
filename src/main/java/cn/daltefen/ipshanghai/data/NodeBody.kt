/*
 * Response model for a node, holding its names, id and material count, plus an optional list of
 * CardBody entries.
 */
package cn.daltefen.ipshanghai.data

import androidx.annotation.Keep
import cn.daltefen.ipshanghai.network.response.Body
import java.util.ArrayList

@Keep
class NodeBody : Body() {
    var nodeName = ""
    var nodeNameEn = ""
    var nodeId = 0L
    var materialCount = 0
    var materialList: ArrayList<CardBody>? = null
}
