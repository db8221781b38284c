/*
 * Fetches paged income and withdrawal records and remembers the last page info of each list, so
 * the next call asks for the page after it. A refresh clears that stored page so the request
 * starts at page 1, and each successful response replaces it. Results reach the caller through
 * doOn as the refresh flag, the body and a hasNext flag, and failures through doOnError.
 */
package cn.daltefen.ipshanghai.ui.mine.income

import app.api.IncomeApi
import cn.bratetia.http.exception.HttpException
import cn.daltefen.ipshanghai.network.PageBody
import cn.daltefen.ipshanghai.network.response.ResponseIncomeBody
import cn.daltefen.ipshanghai.network.response.ResponseIncomeRecordBody
import cn.daltefen.ipshanghai.network.response.ResponseWithdrawBody
import cn.daltefen.ipshanghai.network.response.ResponseWithdrawRecordBody
import cn.daltefen.ipshanghai.utils.ObserverSubscriber
import request.RequestParams

class WalletRepository {
    /**
     * Sent as the page size with every request of both lists.
     */
    private var pageSize:Int = 20

    /**
     * Page info from the latest income response; while null, the next income request asks for page
     * 1.
     */
    private var incomePage:PageBody<ResponseIncomeRecordBody>? = null
    private var withdrawPage:PageBody<ResponseWithdrawRecordBody>? = null

    fun fetchIncome(
        isRefresh: Boolean,
        doOn: (Boolean, ResponseIncomeBody, Boolean) -> Unit, // isRefresh, ResponseBody, hasNext
        doOnError: (HttpException) -> Unit
    ) {

        if (isRefresh) incomePage = null

        val params = RequestParams.Builder()
        params.put("pageSize", pageSize)
        // Example: after a response whose page info has nextPageNum 3, a non-refresh call sends
        // pageNum 3, while a refresh call sends 1.
        params.put("pageNum", incomePage?.nextPageNum ?: 1)

        IncomeApi.fetchIncome(params.build())
            .subscribe(object : ObserverSubscriber<ResponseIncomeBody>() {
                override fun onSuccess(body: ResponseIncomeBody?) {
                    // A null body returns here without calling either callback, and the stored
                    // page stays unchanged.
                    body ?: return
                    incomePage = body.pageInfo
                    // A response without page info reports hasNext as true.
                    doOn(isRefresh, body,body.pageInfo?.hasNext ?: true)
                }

                override fun onError(throwable: HttpException) {
                    doOnError(throwable)
                }
            })
    }

    fun fetchWithdraw(
        isRefresh: Boolean,
        doOn: (Boolean, ResponseWithdrawBody, Boolean) -> Unit, // isRefresh, ResponseBody, hasNext
        doOnError: (HttpException) -> Unit
    ) {

        // Same paging as the income list, kept in its own field so the two lists page
        // independently.
        if (isRefresh) withdrawPage = null

        val params = RequestParams.Builder()
        params.put("pageSize", pageSize)
        params.put("pageNum", withdrawPage?.nextPageNum ?: 1)

        IncomeApi.fetchWithdraw(params.build())
            .subscribe(object : ObserverSubscriber<ResponseWithdrawBody>() {
                override fun onSuccess(body: ResponseWithdrawBody?) {
                    body ?: return
                    withdrawPage = body.pageInfo
                    doOn(isRefresh, body,body.pageInfo?.hasNext ?: true)
                }

                override fun onError(throwable: HttpException) {
                    doOnError(throwable)
                }
            })
    }

}
