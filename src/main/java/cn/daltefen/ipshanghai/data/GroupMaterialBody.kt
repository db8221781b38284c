package cn.daltefen.ipshanghai.data

import androidx.annotation.Keep
import cn.daltefen.ipshanghai.network.response.Body

@Keep
class GroupMaterialBody : Body() {
    var coverHeight = 0 //cover封面的高
    var coverWidth = 0 //cover封面
    var coverUrl = ""
    var forwardType = 0 // 详情类型 0:图片 1:视频
    /**
     * Meaningful only when forwardType is 1 (video); otherwise it stays 0.
     */
    var duration = 0L   // 视频时长， 仅视频使用
    var title = ""
    var materialId = 0L
}
