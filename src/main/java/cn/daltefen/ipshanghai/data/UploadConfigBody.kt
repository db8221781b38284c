/*
 * Response body carrying upload settings as nullable fields, plus a lookup choosing the channel id
 * by content type.
 */
package cn.daltefen.ipshanghai.data

import androidx.annotation.Keep
import cn.daltefen.ipshanghai.network.response.Body

@Keep
class UploadConfigBody : Body() {

    /**是否是下单类型*/
    var openTrade: Boolean? = null

    /**打开投稿页面是否弹框选择栏目 */
    var openUploadSelectActivity: Boolean? = null

    /** 发布视频栏目id */
    var videoChannelId: Int? = null

    /** 发布图文栏目id */
    var picChannelId: Int? = null

    /**深度设计栏目id*/
    var designChannelId: Int? = null

    /**AI活动id */
    var aiActivityId: Long? = null

    /**AI活动名字 */
    var aiActivityName: String? = null


    fun getChannelIdBy(type: Int): Int? {
        // Type 2 gives picChannelId; any other value, such as 1, gives videoChannelId; either
        // result may be null.
        return when (type) {
            2 -> picChannelId
            else -> videoChannelId
        }
    }
}
