/*
 * Holds one withdrawal record read from a network response. Every field is nullable and starts as
 * null. Each setter is private, so code outside the class can only read the values.
 */
package cn.daltefen.ipshanghai.network.response

import androidx.annotation.Keep
import java.util.ArrayList

/**
 * Keep stops code shrinking from removing or renaming this class and its members, so their names
 * stay as written.
 */
@Keep
class ResponseWithdrawRecordBody {
    var atAmount: Double? = null // 余额
        private set
    var bankAccountName: String? = null // 银行开户户名
        private set
    var bankCardNo: String? = null // 银行卡号
        private set
    var bankName: String? = null // 银行名称
        private set
    var createTime: String? = null // 申请时间
        private set
    var id: String? = null // 提现记录id
        private set
    var institutionalBusinessLicenseImages: String? = null // 机构营业执照,多个图片使用逗号分割
        private set
    var institutionalInvoiceExpressageNo: String? = null // 机构发票快递单号
        private set
    var institutionalInvoiceFileUrl: String? = null // 机构发票文件地址
        private set
    var institutionalInvoiceType: Int? = null // 机构发票类型(1普通 2 专用)
        private set
    var institutionalSocialCreditCode: String? = null // 机构统一社会信用代码
        private set
    var optTime: String? = null // 修批准间
        private set
    var optUserId: Int? = null // 操作用户Id(总后台用户ID,驳回设置状态为0)
        private set
    var optUserName: String? = null // 操作用户名称
        private set
    var refusalReason: String? = null // 拒绝原因
        private set
    var userId: String? = null
        private set
    var userIdImages: String? = null // 身份证正反面,逗号分割
        private set
    /**
     * Holds the ID images as a list, while userIdImages holds them as one comma-separated string;
     * nothing in this class keeps the two in step.
     */
    var userIdImagesList: ArrayList<String>? = null // 身份证正反面
        private set
    var userIdNo: String? = null // 用户身份证号
        private set
    var userName: String? = null // 姓名
        private set
    var userPhoneNumber: String? = null // 用户手机号
        private set
    var withdrawalAmount: Double? = null // 提现金额
        private set
    /**
     * A null status matches none of the listed numbers, so callers must handle it on its own.
     */
    var withdrawalStatus: Int? = null // 审核状态(0待提交 1待审核 2已通过 3已驳回)
        private set
    var withdrawalStatusDesc: String? = null // 审核描述
        private set
    var withdrawalType: Int? = null // 提现类型(1个人 2机构)
        private set
}
