/*
 * Handles a reply from MiscApi.fetchFollow for FollowController, for refresh and next-page alike.
 * The returned page replaces the controller's pageBody, which the next loadNextPage reads, and the
 * lists go to the caller.
 */
package cn.daltefen.ipshanghai.ui.home.activity.controller

import cn.bratetia.http.exception.HttpException
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.data.OrganizationBody
import cn.daltefen.ipshanghai.network.response.ResponseFollowBody
import cn.daltefen.ipshanghai.utils.ObserverSubscriber
import consumer.Consumer3
import consumer.Consumer5
import java.util.ArrayList

class FollowCallback(
    private val consumeError: Consumer3<String?, Boolean?, Int>,
    private val controller: FollowController,
    private val consumer: Consumer5<ArrayList<OrganizationBody>?, ArrayList<OrganizationBody>?, ArrayList<CardBody>?, Boolean?, Int>
): ObserverSubscriber<ResponseFollowBody>() {

    override fun onError(throwable: HttpException) {
        consumeError.accept(throwable.message, throwable.isApi, controller.pageBody?.pageNum ?: 1)
    }

    override fun onSuccess(data: ResponseFollowBody?) {
        controller.pageBody = data?.pageInfo

        // myFollows and recommends come first, in the consumer's order; the last argument falls
        // back to 1 when the reply or its pageInfo is missing.
        consumer.accept(
            data?.myFollows,
            data?.recommends,
            data?.pageInfo?.list,
            data?.pageInfo?.hasNext,
            data?.pageInfo?.pageNum ?: 1
        )
    }

}
