/*
 * Carries only a like count, which defaults to zero.
 */
package cn.daltefen.ipshanghai.data

import androidx.annotation.Keep
import cn.daltefen.ipshanghai.network.response.Body

@Keep
class LikeBody : Body() {
    var likeCount = 0
}
