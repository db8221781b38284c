/*
 * Pages through news items from ContentApi.fetchNewsInformation: refresh clears pageBody and asks
 * for page 1, and loadNextPage asks for the page after the stored one. Both go through requestPage
 * to a NewsCollectionCallback, which writes the reply's page back into pageBody, so a next-page
 * request uses whichever page last arrived.
 */
package cn.daltefen.ipshanghai.ui.home.activity.controller

import app.api.ContentApi
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.network.PageBody
import cn.daltefen.ipshanghai.ui.controller.BaseController
import params.RequestParams
import okhttp3.RequestBody
import consumer.Consumer3
import java.util.ArrayList

/**
 * 收藏的资讯
 */
class NewsCollectionController : BaseController() {

    /**
     * Cleared when a refresh starts and replaced by every response. A null response or pageInfo leaves it null.
     */
    internal var pageBody: PageBody<CardBody>? = null

    /**
     * Subscribes a new callback for each request, bound to this controller.
     */
    private fun requestPage(
        requestBody: RequestBody,
        consumer: Consumer3<ArrayList<CardBody>?, Boolean?, Int?>,
        consumeError: Consumer3<String?, Boolean?, Int>
    ) {
        ContentApi.fetchNewsInformation(requestBody)
            .subscribe(NewsCollectionCallback(consumeError, this, consumer))
    }

    fun loadNextPage(
        consumer: Consumer3<ArrayList<CardBody>?, Boolean?, Int?>,
        consumeError: Consumer3<String?, Boolean?, Int>
    ) {
        // With no stored page, as before any reply, this sends page 1 with startTime 0, whereas
        // refresh sends only the page number.
        val requestBody = RequestParams.Builder()
            .add("pageNum", pageBody?.nextPageNum ?: 1)
            .add("startTime", pageBody?.startTime ?: 0L)
            .build()
        requestPage(requestBody, consumer, consumeError)
    }

    fun refresh(
        consumer: Consumer3<ArrayList<CardBody>?, Boolean?, Int?>,
        consumeError: Consumer3<String?, Boolean?, Int>
    ) {
        pageBody = null
        val requestBody = RequestParams.Builder()
            .add("pageNum", 1)
            .build()
        requestPage(requestBody, consumer, consumeError)
    }

}
