/*
 * Pages through a community feed: refresh clears the stored page and asks for page 1, and loadMore
 * asks for the page after the one in pageBody. Each reply goes to a callback object. That object
 * stores the returned page back in pageBody and passes lists or errors to the caller's consumers,
 * so loadMore can only go on from a page that a successful response has stored.
 */
package cn.daltefen.ipshanghai.ui.home.activity.controller

import app.api.MiscApi
import cn.bratetia.android.logger.Logger
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.data.OrganizationBody
import cn.daltefen.ipshanghai.network.PageBody
import cn.daltefen.ipshanghai.ui.controller.BaseController
import params.RequestParams
import consumer.Consumer2
import consumer.Consumer3
import consumer.Consumer4
import java.util.ArrayList

class CommunityController : BaseController() {

    internal var pageBody: PageBody<CardBody>? = null

    fun refresh(
        consumeData: Consumer4<ArrayList<OrganizationBody>?, ArrayList<OrganizationBody>?, ArrayList<CardBody>?, Boolean?>,
        consumeError: Consumer3<String?, Boolean?, Int>
    ) {
        pageBody = null

        val params = RequestParams.Builder()
            .add("pageNum", 1)
            .build()

        MiscApi.fetchCommunity(params).subscribe(CommunityRefreshCallback(consumeError, this, consumeData))
    }

    fun loadMore(
        consumeData: Consumer2<ArrayList<CardBody>?, Boolean?>,
        consumeError: Consumer3<String?, Boolean?, Int>
    ) {
        // With no stored page, or a nextPageNum of 0, no request is sent and the error consumer
        // gets false and page 1.
        if (pageBody == null || pageBody?.nextPageNum == 0) {
            Logger.debug("loadMore, exception, sPageBody is null or sPageBody?.nextPageNum == 0")
            consumeError.accept("数据异常", false, 1)
            return
        }

        val requestBody = RequestParams.Builder()
            .add("pageNum", pageBody?.nextPageNum ?: 0)
            .add("startTime", pageBody?.startTime ?: 0L)
            .build()

        MiscApi.fetchCommunity(requestBody).subscribe(CommunityLoadMoreCallback(consumeError, this, consumeData))
    }

}
