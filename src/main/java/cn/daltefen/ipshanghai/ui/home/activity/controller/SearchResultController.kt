/*
 * Runs a paged card search: refresh drops the stored page and asks for page 1, and loadNextPage
 * asks for the page after the last one received. Both build their parameters and pass them to
 * requestPage, which sends them through MiscApi.fetchPageCards. Each success stores the page in
 * pageBody, then hands its list, hasNext flag and page number to the caller's success consumer. An
 * error hands its message, its isApi flag and the last stored page number to the error consumer.
 */
package cn.daltefen.ipshanghai.ui.home.activity.controller

import app.api.MiscApi
import callback.Consumer3
import cn.bratetia.http.exception.HttpException
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.network.PageBody
import cn.daltefen.ipshanghai.ui.controller.BaseController
import cn.daltefen.ipshanghai.utils.ObserverSubscriber
import okhttp3.RequestBody
import request.RequestParams

class SearchResultController : BaseController() {
    // Last page received; cleared when a new search starts
    private var pageBody: PageBody<CardBody>? = null

    /**
     * The success path overwrites pageBody, even with null, so the next loadNextPage starts from
     * whatever page arrived last.
     */
    private fun requestPage(
        requestBody: RequestBody,
        successConsumer: Consumer3<ArrayList<CardBody>?, Boolean?, Int?>,
        errorConsumer: Consumer3<String?, Boolean?, Int?>
    ) {
        MiscApi.fetchPageCards(requestBody).subscribe(object :
            ObserverSubscriber<PageBody<CardBody>>() {
            override fun onSuccess(t: PageBody<CardBody>?) {
                pageBody = t
                successConsumer.accept(t?.list, t?.hasNext, t?.pageNum)
            }

            override fun onError(e: HttpException) {
                // Reports the number of the last page that succeeded, not the one that failed;
                // right after refresh clears pageBody, a failed first page reports null here.
                errorConsumer.accept(e.message, e.isApi, pageBody?.pageNum)
            }

        })
    }

    fun refresh(
        searchWord: String,
        searchType: Int,
        successConsumer: Consumer3<ArrayList<CardBody>?, Boolean?, Int?>,
        errorConsumer: Consumer3<String?, Boolean?, Int?>
    ) {
        // Cleared first so that, until this search succeeds, errors report a null page and
        // loadNextPage falls back to page 1 with startTime 0.
        pageBody = null
        requestPage(
            RequestParams.Builder()
                .put("pageNum", 1)
                .put("searchKey", searchWord)
                .put("searchType", searchType).build(),
            successConsumer, errorConsumer
        )
    }

    fun loadNextPage(
        searchWord: String,
        searchType: Int,
        successConsumer: Consumer3<ArrayList<CardBody>?, Boolean?, Int?>,
        errorConsumer: Consumer3<String?, Boolean?, Int?>
    ) {
        requestPage(
            RequestParams.Builder()
                .put("pageNum", pageBody?.nextPageNum ?: 1)
                .put("searchKey", searchWord)
                .put("searchType", searchType)
                .put("startTime", pageBody?.startTime ?: 0L).build(),
            successConsumer, errorConsumer
        )
    }
}
