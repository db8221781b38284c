/*
 * Handles a page of organizations from OrganizationApi.fetchOrganizations for
 * FollowCollectionController: it stores the whole reply as the controller's pageBody and passes
 * its list, hasNext and pageNum to the caller.
 */
package cn.daltefen.ipshanghai.ui.home.activity.controller

import cn.bratetia.http.exception.HttpException
import cn.daltefen.ipshanghai.data.OrganizationBody
import cn.daltefen.ipshanghai.network.PageBody
import cn.daltefen.ipshanghai.utils.ErrorHandlingSubscriber
import consumer.Consumer3
import java.util.ArrayList

class FollowCollectionCallback(
    private val consumeError: Consumer3<String?, Boolean?, Int>,
    private val controller: FollowCollectionController,
    private val consumer: Consumer3<ArrayList<OrganizationBody>?, Boolean?, Int?>
) : ErrorHandlingSubscriber<PageBody<OrganizationBody>>() {

    /**
     * Errors go to the caller with the stored page's number, or 1 when no page is held.
     */
    override fun onApiError(throwable: HttpException) {
        consumeError.accept(
            throwable.message,
            throwable.isApi,
            controller.pageBody?.pageNum ?: 1
        )
    }

    override fun onSuccess(data: PageBody<OrganizationBody>?) {
        controller.pageBody = data
        consumer.accept(data?.list, data?.hasNext, data?.pageNum)
    }

}
