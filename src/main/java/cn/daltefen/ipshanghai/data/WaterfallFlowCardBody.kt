package cn.daltefen.ipshanghai.data

import androidx.annotation.Keep
import cn.daltefen.ipshanghai.network.response.Body
import java.util.ArrayList

/**
 * @Desc :瀑布流卡片 及查看更多入口 通用数据Body
 */
@Keep
class WaterfallFlowCardBody : Body() {

    /**
     * Every field has a default, so a body built with no arguments, as in createNoMoreBody, is
     * still fully usable.
     */
    var authorId: Int = 0
    var watermark: WatermarkBody? = null
    var recommend: Boolean? = false
    var auditStatus: Int = 0
    var auditMessage: String? = ""
    var likeCount: Int = 0
    var userInfo: UserBody? = null
    // 卡片模式  10000 资源展示Body  10001 推荐查看更多  10002 没有更多
    var cardMode: Int = 0
    // 资源id
    var materialId: Long = 0L
    //  1：纯文本（图片为null）  2：单图 3：多图  4：纯图片  5：视频 6：投票 7:话题clip暂时没有
    var materialType: Int = 0
    // materialType 类型为  1 2 3 4 时，此字段有值
    var title: String = ""
    var publishTime: Long = 0L
    //    model = 2 materialType = 2 or 4 /model  = 10000 materialType = 3  materialCount表示数量个数
    var materialCount: Int = 0
    //  materialType = 2 or 4 / model  = 10000 materialType = 3 / model = 10001 有用
    var images: ImageContainerBody? = null
    //  materialType = 5 /  model = 10001 有用
    var link: String = ""
    // model = 10001 materialType = 6 有用
    var hasVote: Boolean = false
    // model = 10001 materialType = 6 有用
    var openVote: Boolean = false
    //  model = 10000 有用，仅materialType 为 1 2 3 4 5 的 卡片
    var cardType: Int = 0
    //  model = 10000 有用，仅materialType 为 1 5 的 卡片
    var abstractInfo: String? = ""
    //  model = 10000 材料类型  材料类型：0和100工具，1:图片，2:短视频，3：大图，4：直播，5:组图，6:vr, 7:活动, 8:帖子, 9:问政, 10:大3图，11:微海报 12：短视频活动  13:H5环视图 14:H5 15:图集
    var forwardType: Int = 0
    //  model = 10000 有用，本期评论，分享信息
    var shareInfo: ShareBody? = null
    var hasLike: Boolean = false
    /**
     * Holds nested cards of the same type. Null and empty are different states, so callers must
     * handle both.
     */
    var childList: ArrayList<WaterfallFlowCardBody>? = null

    companion object {
        /**
         * Builds a placeholder card that only sets cardMode to 10002, the "no more" mode. Every
         * other field keeps its default, so the renderer must not rely on content fields for this
         * mode.
         */
        fun createNoMoreBody(): WaterfallFlowCardBody {
            return WaterfallFlowCardBody().apply {
                cardMode = 10002
            }
        }
    }
}
