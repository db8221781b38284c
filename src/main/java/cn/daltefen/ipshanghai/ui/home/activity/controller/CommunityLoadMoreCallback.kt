/*
 * Receives a load-more reply for CommunityController: it replaces the controller's stored page and
 * passes the page's cards and hasNext flag to the caller, or forwards the error.
 */
package cn.daltefen.ipshanghai.ui.home.activity.controller

import cn.bratetia.http.exception.HttpException
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.network.response.ResponseCommunityBody
import cn.daltefen.ipshanghai.utils.ObserverSubscriber
import consumer.Consumer2
import consumer.Consumer3
import java.util.ArrayList

class CommunityLoadMoreCallback(
    private val consumeError: Consumer3<String?, Boolean?, Int>,
    private val controller: CommunityController,
    private val consumeData: Consumer2<ArrayList<CardBody>?, Boolean?>
): ObserverSubscriber<ResponseCommunityBody>() {

    override fun onError(throwable: HttpException) {
        // The page number is that of the page held before this request, or 1 if none is held.
        consumeError.accept(
            throwable.message,
            throwable.isApi,
            controller.pageBody?.pageNum ?: 1
        )
    }

    override fun onSuccess(data: ResponseCommunityBody?) {
        // A null reply or pageInfo clears the stored page, so the next loadMore stops with an
        // error.
        controller.pageBody = data?.pageInfo

        consumeData.accept(
            data?.pageInfo?.list,
            data?.pageInfo?.hasNext
        )
    }

}
