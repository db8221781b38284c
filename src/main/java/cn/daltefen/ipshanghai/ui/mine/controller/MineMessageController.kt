/*
 * Fetches the user's messages page by page through WorksApi.fetchMessages, without sending a page
 * size. Both public loaders build their parameters and call requestPage, which subscribes with an
 * ObserverSubscriber. On success it stores the PageBody for the next request and on failure it
 * passes only the message and isApi flag. The next-page call depends on page holding the latest
 * successful response.
 */
package cn.daltefen.ipshanghai.ui.mine.controller

import app.api.WorksApi
import cn.bratetia.http.exception.HttpException
import cn.daltefen.ipshanghai.data.MessageBody
import cn.daltefen.ipshanghai.network.PageBody
import cn.daltefen.ipshanghai.ui.controller.BaseController
import cn.daltefen.ipshanghai.utils.ObserverSubscriber
import params.RequestParams
import okhttp3.RequestBody
import consumer.Consumer2
import consumer.Consumer3

class MineMessageController : BaseController() {

    /**
     * Last successful message page, used as the cursor; it stays null until a response arrives and
     * is kept when a request fails.
     */
    private var page: PageBody<MessageBody>? = null

    private fun requestPage(
        body: RequestBody,
        success: Consumer3<ArrayList<MessageBody>?, Boolean?, Int?>,
        error: Consumer2<String?, Boolean?>
    ) {
        WorksApi.fetchMessages(body)
            .subscribe(object : ObserverSubscriber<PageBody<MessageBody>?>() {
                override fun onFailure(throwable: HttpException) {
                    error.accept(throwable.message, throwable.isApi)
                }

                override fun onSuccess(t: PageBody<MessageBody>?) {
                    page = t
                    // The page number is passed through as it came and can be null, unlike the
                    // card controllers, which default it to 1.
                    success.accept(t?.list, t?.hasNext, t?.pageNum)
                }
            })
    }

    fun loadFirstPage(
        onConsumer3: Consumer3<ArrayList<MessageBody>?, Boolean?, Int?>,
        errorConsumer2: Consumer2<String?, Boolean?>
    ) {
        val params = RequestParams.Builder()
            .put("pageNum", 1)
            .build()
        requestPage(params, onConsumer3, errorConsumer2)
    }

    fun loadNextPage(
        onConsumer3: Consumer3<ArrayList<MessageBody>?, Boolean?, Int?>,
        errorConsumer2: Consumer2<String?, Boolean?>
    ) {
        val params = RequestParams.Builder()
            .put("pageNum", page?.nextPageNum ?: 1)
            .put("startTime", page?.startTime ?: 0L)
            .build()
        requestPage(params, onConsumer3, errorConsumer2)
    }

}
