/*
 * Wraps a nullable list of recommended cards.
 */
package cn.daltefen.ipshanghai.network.response

import androidx.annotation.Keep
import cn.daltefen.ipshanghai.data.CardBody

@Keep
class ResponseRecommendBody {

    var list: ArrayList<CardBody>? = null
}
