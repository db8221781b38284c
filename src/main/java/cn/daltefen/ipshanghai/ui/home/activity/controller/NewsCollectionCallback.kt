/*
 * Handles a news-information reply for NewsCollectionController: the reply's pageInfo replaces the
 * controller's pageBody, which the next loadNextPage reads, and its cards, hasNext flag and page
 * number reach the caller.
 */
package cn.daltefen.ipshanghai.ui.home.activity.controller

import cn.bratetia.http.exception.HttpException
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.network.response.ResponseNewsInformationBody
import cn.daltefen.ipshanghai.utils.ObserverSubscriber
import consumer.Consumer3
import java.util.ArrayList

class NewsCollectionCallback(
    private val consumeError: Consumer3<String?, Boolean?, Int>,
    private val controller: NewsCollectionController,
    private val consumer: Consumer3<ArrayList<CardBody>?, Boolean?, Int?>
) : ObserverSubscriber<ResponseNewsInformationBody>() {

    override fun onError(throwable: HttpException) {
        consumeError.accept(
            throwable.message,
            throwable.isApi,
            controller.pageBody?.pageNum ?: 1
        )
    }

    override fun onSuccess(data: ResponseNewsInformationBody?) {
        controller.pageBody = data?.pageInfo

        // A missing reply or pageInfo still reaches the caller, as a null list and flag with page
        // number 1.
        consumer.accept(
            data?.pageInfo?.list,
            data?.pageInfo?.hasNext,
            data?.pageInfo?.pageNum ?: 1
        )
    }

}
