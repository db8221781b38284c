/*
 * Loads a paged card list from ContentApi.fetchCardPage, ten cards at a time, for a screen that
 * shows more as the user scrolls. The two public loaders each build a RequestParams body and pass
 * it with the caller's three callbacks to requestPage. requestPage remembers every successful
 * PageBody in page. loadNextPage reads its page number and startTime from that remembered page, so
 * its result depends on which request last succeeded.
 */
package cn.daltefen.ipshanghai.ui.mine.controller

import app.api.ContentApi
import cn.bratetia.http.exception.HttpException
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.network.PageBody
import cn.daltefen.ipshanghai.ui.controller.BaseController
import cn.daltefen.ipshanghai.utils.ErrorHandlingSubscriber
import params.RequestParams
import okhttp3.RequestBody
import consumer.Consumer1
import consumer.Consumer3

class MineDownloadsController : BaseController() {

    /**
     * Cursor state shared by both loaders; it is replaced only on success and stays null until the
     * first successful response.
     */
    private var page: PageBody<CardBody>? = null

    private fun requestPage(
        body: RequestBody,
        errorGoToLogin: Consumer1<String>,
        errorToast: Consumer3<String?, Boolean?, Int>,
        success: Consumer3<ArrayList<CardBody>?, Boolean?, Int>
    ) {
        ContentApi.fetchCardPage(body)
            .subscribe(object : ErrorHandlingSubscriber<PageBody<CardBody>?>() {
                override fun onSuccess(t: PageBody<CardBody>?) {
                    page = t
                    // A null response still reaches the success callback, with a null list and
                    // hasNext and a page number of 1.
                    success.accept(t?.list, t?.hasNext, t?.pageNum ?: 1)
                }

                override fun onApiError(throwable: HttpException) {
                    // Uses the previously loaded page's number, or 1, because the failed request
                    // produced no page of its own.
                    errorToast.accept(throwable.message, throwable.isApi, page?.pageNum ?: 1)
                    // 10304: the user is not logged in
                    if (throwable.code == 10304) {
                        // Runs in addition to the toast callback, and only for this one error
                        // code.
                        errorGoToLogin.accept("\u7528\u6237\u5c1a\u672a\u767b\u5f55")
                    }
                }
            })
    }

    fun loadNextPage(
        consumer1: Consumer1<String>,
        consumer3: Consumer3<String?, Boolean?, Int>,
        successConsumer: Consumer3<ArrayList<CardBody>?, Boolean?, Int>
    ) {
        // Before any successful load, page is null and this asks for page 1 with startTime 0;
        // after one, it uses that page's nextPageNum and startTime.
        val params = RequestParams.Builder()
            .put("pageSize", 10)
            .put("startTime", page?.startTime ?: 0L)
            .put("pageNum", page?.nextPageNum ?: 1)
            .build()
        requestPage(params, consumer1, consumer3, successConsumer)
    }

    fun loadFirstPage(
        consumer1: Consumer1<String>,
        consumer3: Consumer3<String?, Boolean?, Int>,
        successConsumer: Consumer3<ArrayList<CardBody>?, Boolean?, Int>
    ) {
        // Only pageSize and pageNum are sent, with no startTime, unlike the next-page request.
        val params = RequestParams.Builder()
            .put("pageSize", 10)
            .put("pageNum", 1)
            .build()
        requestPage(params, consumer1, consumer3, successConsumer)
    }

}
