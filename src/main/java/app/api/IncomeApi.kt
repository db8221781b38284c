/*
 * Fetches two record lists from topicService, one for earnings and one for withdrawals. Each is an
 * Observable that subscribes on the io scheduler, passes the response through IdentityMapping to
 * its typed body and emits on the Android main thread.
 */
package app.api

import cn.bratetia.http.mapping.IdentityMapping
import cn.daltefen.ipshanghai.network.ApiClient
import cn.daltefen.ipshanghai.network.response.ResponseIncomeBody
import cn.daltefen.ipshanghai.network.response.ResponseWithdrawBody
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody

object IncomeApi {
  /**
   * Sends requestBody to topicService.earningsRecord and yields a ResponseIncomeBody.
   */
  fun fetchIncome(requestBody: RequestBody): Observable<ResponseIncomeBody> {
    return ApiClient.getInstance()
      .topicService
      .earningsRecord(requestBody)
      .subscribeOn(Schedulers.io())
      .map(IdentityMapping())
      .observeOn(AndroidSchedulers.mainThread())
  }

  /**
   * Sends requestBody to topicService.withdrawalRecord. An error thrown at any step, the mapping
   * included, arrives through onError on the main thread.
   */
  fun fetchWithdraw(requestBody: RequestBody): Observable<ResponseWithdrawBody> {
    return ApiClient.getInstance()
      .topicService
      .withdrawalRecord(requestBody)
      .subscribeOn(Schedulers.io())
      .map(IdentityMapping())
      .observeOn(AndroidSchedulers.mainThread())
  }
}
