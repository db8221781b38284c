/*
 * Pages through organizations: refresh clears pageBody and asks for page 1, and loadNextPage asks
 * for the page after the stored one. Both go through requestPage, whose FollowCollectionCallback
 * writes the reply back into pageBody, so each request depends on the previous reply having
 * arrived.
 */
package cn.daltefen.ipshanghai.ui.home.activity.controller

import app.api.OrganizationApi
import cn.daltefen.ipshanghai.data.OrganizationBody
import cn.daltefen.ipshanghai.network.PageBody
import cn.daltefen.ipshanghai.ui.controller.BaseController
import params.RequestParams
import okhttp3.RequestBody
import consumer.Consumer3
import java.util.ArrayList

class FollowCollectionController: BaseController() {

    internal var pageBody: PageBody<OrganizationBody>? = null

    private fun requestPage(
        requestBody: RequestBody,
        consumer: Consumer3<ArrayList<OrganizationBody>?, Boolean?, Int?>,
        consumeError: Consumer3<String?, Boolean?, Int>
    ) {
        OrganizationApi.fetchOrganizations(requestBody)
            .subscribe(FollowCollectionCallback(consumeError, this, consumer))
    }

    fun loadNextPage(
        consumer: Consumer3<ArrayList<OrganizationBody>?, Boolean?, Int?>,
        consumeError: Consumer3<String?, Boolean?, Int>
    ) {
        // With no stored page this asks for page 1 with startTime 0; otherwise it sends the stored
        // nextPageNum and startTime, and a nextPageNum of 0 is sent as is.
        val requestBody = RequestParams.Builder()
            .add("pageNum", pageBody?.nextPageNum ?: 1)
            .add("startTime", pageBody?.startTime ?: 0L)
            .build()
        requestPage(requestBody, consumer, consumeError)
    }

    fun refresh(
        consumer: Consumer3<ArrayList<OrganizationBody>?, Boolean?, Int?>,
        consumeError: Consumer3<String?, Boolean?, Int>
    ) {
        pageBody = null
        val requestBody = RequestParams.Builder()
            .add("pageNum", 1)
            .build()
        requestPage(requestBody, consumer, consumeError)
    }

}
