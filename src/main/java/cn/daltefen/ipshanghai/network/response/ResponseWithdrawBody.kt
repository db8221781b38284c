/*
 * Holds the balance and withdrawal page link as strings, plus a paged list of withdrawal records.
 */
package cn.daltefen.ipshanghai.network.response

import androidx.annotation.Keep
import cn.daltefen.ipshanghai.network.PageBody

@Keep
class ResponseWithdrawBody {

    /**
     * 余额
     */
    val balance: String? = null

    /**
     * 发起提现H5链接
     */
    val withdrawalWwwUrl: String? = null

    /**
     * 提现记录信息
     */
    var pageInfo: PageBody<ResponseWithdrawRecordBody>? = null
}
