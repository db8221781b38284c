/*
 * Mutable activity detail model extending Body. Several text fields have En-suffixed English
 * counterparts. Header, vote, upload and countdown data sit alongside tabList, and one tab's
 * content is held in tabInfo as an ActDetailContBody.
 */
package cn.daltefen.ipshanghai.data

import androidx.annotation.Keep
import cn.daltefen.ipshanghai.network.response.Body
import java.util.ArrayList

@Keep
class ActivityDetailBody : Body() {
    // 活动id
    var activityId: Long = 0

    // 活动标题
    var activityTitle: String = ""
    var activityTitleEn: String = ""

    // 副标题
    var activitySubTitle: String = ""
    var activitySubTitleEn: String = ""

    // Banner图片url
    var activityCover: String = ""

    // 分享封面图
    var shareImg: String = ""

    // 活动名称
    var activityName: String = ""
    var activityNameEn: String = ""

    // Banner图片高度
    var activityCoverHeight: Int = 0

    // Banner图片宽度
    var activityCoverWidth: Int = 0

    // 是否开启投票
    var openVote: String = ""

    // 是否开启上传
    var openUpload: String = ""

    // 是否显示倒计时，1.显示
    var showDeadLine: String = ""

    // 倒计时时间 是否过期
    var deadLineText: String = ""

    // 倒计时时间 是否过期
    var deadLineTextEn: String = ""

    // 剩余时间
    var deadLineTime: Long = 0

    // 是否活动结束，ture为活动结束，否则
    var activityEnd: Boolean = false
    /**
     * Nullable share data that stays null until it is assigned.
     */
    var shareInfo: ShareBody? = null

    /**
     * Tab entries that default to null, so check them before use.
     */
    var tabList: ArrayList<TabBody>? = null

    // 内容
    var tabInfo: ActDetailContBody? = null
}
