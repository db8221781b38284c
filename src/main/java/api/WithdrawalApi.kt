/*
 * Reads the user's earnings and withdrawal records. Each call posts a caller-built RequestBody and
 * receives a nullable ResponseBody envelope carrying a ResponseIncomeBody or a
 * ResponseWithdrawBody payload respectively.
 */
package api

import cn.daltefen.ipshanghai.network.response.ResponseBody
import cn.daltefen.ipshanghai.network.response.ResponseIncomeBody
import cn.daltefen.ipshanghai.network.response.ResponseWithdrawBody

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

import okhttp3.RequestBody

interface WithdrawalApi {
    /**
     * 收益记录
     */
    @POST("/app/withdrawal/earningsRecord")
    fun earningsRecord(@Body requestBody: RequestBody): Observable<ResponseBody<ResponseIncomeBody>?>

    /**
     * 提现记录
     */
    @POST("/app/withdrawal/withdrawalRecord")
    fun withdrawalRecord(@Body requestBody: RequestBody): Observable<ResponseBody<ResponseWithdrawBody>?>
}
