package api

import cn.daltefen.ipshanghai.network.ResponseBody
import cn.daltefen.ipshanghai.network.response.ResponseIncomeBody
import cn.daltefen.ipshanghai.network.response.ResponseWithdrawBody

import io.reactivex.b0_2

import k7.a_2
import k7.o_2

import okhttp3.RequestBody

/**
 * Income and withdrawal histories. Each takes a request body and returns its own nullable record
 * type.
 */
interface WithdrawalApi {
    /**
     * 收益记录
     */
    @o_2("/app/withdrawal/earningsRecord")
    fun earningsRecord(@a_2 requestBody: RequestBody): b0_2<ResponseBody<ResponseIncomeBody?>?>

    /**
     * 提现记录
     */
    @o_2("/app/withdrawal/withdrawalRecord")
    fun withdrawalRecord(@a_2 requestBody: RequestBody): b0_2<ResponseBody<ResponseWithdrawBody?>?>
}
