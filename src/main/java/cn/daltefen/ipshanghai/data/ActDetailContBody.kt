/*
 * Mutable content model for one activity tab, extending Body. Text fields default to empty strings
 * and times to zero. All four lists default to null, so readers must null-check them before
 * iterating.
 */
package cn.daltefen.ipshanghai.data

import androidx.annotation.Keep
import cn.daltefen.ipshanghai.network.response.Body
import java.util.ArrayList

@Keep
class ActDetailContBody : Body() {
    // 是否开启投票
    var openVote: String = ""

    // tab_block的容器id
    var activityId: Long = 0

    // tab_block的id
    var tabId: Long = 0

    // 文本类型
    var tabType: String = ""

    // 文本title
    var tabTitle: String = ""
    var tabTitleEn: String = ""

    // 文本正文内容
    var tabContent: String? = ""

    // 文本英文正文内容
    var tabContentEn: String = ""

    // 是否展示本文
    var showContent = 1

    // 开始时间
    var beginTime: Long = 0

    // 结束时间
    var endTime: Long = 0
    /**
     * Nullable node list that stays null until assigned.
     */
    var nodeList: ArrayList<NodeBody>? = null

    // 可下载附件集合
    var attachList: ArrayList<AttachBody>? = null

    // 图片列表
    var images: ArrayList<WebUrlBody>? = null

    // 视频列表
    var videos: ArrayList<WebUrlBody>? = null

    // 申报截止时间与申报是否关闭 (申报类 tabType "5")
    var applyEndTime: String? = null
    /**
     * Null keeps an unset flag apart from false.
     */
    var applyOff: Boolean? = null
}
