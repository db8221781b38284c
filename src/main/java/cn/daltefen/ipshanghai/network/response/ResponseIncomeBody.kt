/*
 * Holds the previous quarter's estimated earnings, the balance and a withdrawal page link as
 * strings, plus a paged list of per-quarter income records.
 */
package cn.daltefen.ipshanghai.network.response

import androidx.annotation.Keep
import cn.daltefen.ipshanghai.network.PageBody

@Keep
class ResponseIncomeBody {

    /**
     * 上一季度预估收益
     */
    val preQuarterEarnings: String? = null

    /**
     * 历史收益余额
     */
    val balance: String? = null

    /**
     * 发起提现H5链接
     */
    val withdrawalWwwUrl: String? = null

    /**
     * 历史收益信息
     */
    var pageInfo: PageBody<ResponseIncomeRecordBody>? = null
}
