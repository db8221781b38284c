/*
 * Pages through a follow feed: refresh clears pageBody and asks for page 1, and loadNextPage asks
 * for the page after the stored one. Both pass through requestPage to a FollowCallback. That
 * callback stores the reply's pageInfo in pageBody and sends the organization lists, cards,
 * hasNext and page number to the caller.
 */
package cn.daltefen.ipshanghai.ui.home.activity.controller

import app.api.MiscApi
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.data.OrganizationBody
import cn.daltefen.ipshanghai.network.PageBody
import cn.daltefen.ipshanghai.ui.controller.BaseController
import params.RequestParams
import okhttp3.RequestBody
import consumer.Consumer3
import consumer.Consumer5
import java.util.ArrayList

class FollowController: BaseController() {

    /**
     * Read by loadNextPage and by FollowCallback.onError; it is null after refresh starts or when
     * a reply lacks pageInfo.
     */
    internal var pageBody: PageBody<CardBody>? = null

    private fun requestPage(
        requestBody: RequestBody,
        consumer: Consumer5<ArrayList<OrganizationBody>?, ArrayList<OrganizationBody>?, ArrayList<CardBody>?, Boolean?, Int>,
        consumeError: Consumer3<String?, Boolean?, Int>
    ) {
        MiscApi.fetchFollow(requestBody)
            .subscribe(FollowCallback(consumeError, this, consumer))
    }

    fun loadNextPage(
        consumer: Consumer5<ArrayList<OrganizationBody>?, ArrayList<OrganizationBody>?, ArrayList<CardBody>?, Boolean?, Int>,
        consumeError: Consumer3<String?, Boolean?, Int>
    ) {
        // With no stored page this requests page 1 with startTime 0, the same page number that
        // refresh uses.
        val requestBody = RequestParams.Builder()
            .add("pageNum", pageBody?.nextPageNum ?: 1)
            .add("startTime", pageBody?.startTime ?: 0L)
            .build()
        requestPage(requestBody, consumer, consumeError)
    }

    fun refresh(
        consumer: Consumer5<ArrayList<OrganizationBody>?, ArrayList<OrganizationBody>?, ArrayList<CardBody>?, Boolean?, Int>,
        consumeError: Consumer3<String?, Boolean?, Int>
    ) {
        pageBody = null
        val requestBody = RequestParams.Builder()
            .add("pageNum", 1)
            .build()
        requestPage(requestBody, consumer, consumeError)
    }
}
