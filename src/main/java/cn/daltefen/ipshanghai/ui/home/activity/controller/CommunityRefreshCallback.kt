/*
 * Receives the reply to CommunityController.refresh. It stores the reply's page in the controller
 * so later loadMore calls go on from it, then passes users, organization, the page's cards and the
 * hasNext flag to the caller, in that order.
 */
package cn.daltefen.ipshanghai.ui.home.activity.controller

import cn.bratetia.http.exception.HttpException
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.data.OrganizationBody
import cn.daltefen.ipshanghai.network.response.ResponseCommunityBody
import cn.daltefen.ipshanghai.utils.ObserverSubscriber
import consumer.Consumer3
import consumer.Consumer4
import java.util.ArrayList

class CommunityRefreshCallback(
    private val consumeError: Consumer3<String?, Boolean?, Int>,
    private val controller: CommunityController,
    private val consumeData: Consumer4<ArrayList<OrganizationBody>?, ArrayList<OrganizationBody>?, ArrayList<CardBody>?, Boolean?>
): ObserverSubscriber<ResponseCommunityBody>() {

    override fun onError(throwable: HttpException) {
        // Since refresh clears pageBody before sending, this reports page 1 unless another
        // response has stored a page in between.
        consumeError.accept(
            throwable.message,
            throwable.isApi,
            controller.pageBody?.pageNum ?: 1
        )
    }

    override fun onSuccess(data: ResponseCommunityBody?) {
        controller.pageBody = data?.pageInfo

        consumeData.accept(
            data?.users,
            data?.organization,
            data?.pageInfo?.list,
            data?.pageInfo?.hasNext
        )
    }

}
