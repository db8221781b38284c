/*
 * Models one application record as a network Body: ids tying it to an activity and an award tab,
 * the application's names and type, contact details, links to the application and stamped PDFs,
 * review messages, application and award status, and free-text effect descriptions. Every property
 * is a read-only nullable String initialised to null.
 */
package cn.daltefen.ipshanghai.data

import androidx.annotation.Keep
import cn.daltefen.ipshanghai.network.response.Body

@Keep
class DeclarationBody : Body() {
    /**
     * 申请单ID
     */
    val applyId: String? = null

    /**
     * 申请单编号
     */
    val applyNo: String? = null

    /**
     * 活动ID
     */
    val activityId: String? = null

    /**
     * 奖项ID
     */
    val tabId: String? = null

    /**
     * 申报名称
     */
    val applyName: String? = null

    /**
     * 申报名称英文
     */
    val applyNameEn: String? = null

    /**
     * 获奖状态
     */
    val awardStatus: String? = null

    /**
     * 单位名称
     */
    val copyright: String? = null

    /**
     * 联系人
     */
    val contact: String? = null

    /**
     * 电话
     */
    val contactPhone: String? = null

    /**
     * 电子邮箱
     */
    val email: String? = null

    /**
     * 申报单pdf
     */
    val pdf: String? = null

    /**
     * 盖章pdf
     */
    val stampPdf: String? = null

    /**
     * 通讯地址
     */
    val address: String? = null

    /**
     * 备用电话
     */
    val contactPhoneBackup: String? = null

    /**
     * 申报类别
     */
    val applyType: String? = null

    /**
     * 申报类别名称
     */
    val applyTypeName: String? = null

    /**
     * 申报状态
     */
    val applyStatus: String? = null

    /**
     * 审核信息
     */
    val auditMsg: String? = null

    /**
     * 新闻效果
     */
    val effectNews: String? = null

    /**
     * 效益影响
     */
    val effectImpact: String? = null

    /**
     * 社会反响
     */
    val effectSocial: String? = null

    /**
     * 填充内容
     */
    val effectFillContent: String? = null

    /**
     * 申报过的所在大赛标题
     */
    val applyCategory: String? = null
}
