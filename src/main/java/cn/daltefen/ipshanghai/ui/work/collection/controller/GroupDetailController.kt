/*
 * Loads one page of a group's detail from ActivityApi, always with a page size of 10.
 * loadFirstPage asks for page 1, and loadPage asks for any page number. Each response goes to a
 * new DetailCallback. On success it passes the body, which may be null, to the success consumer.
 * On error it passes the exception to the optional error consumer and then logs it.
 */
package cn.daltefen.ipshanghai.ui.work.collection.controller

import cn.bratetia.android.logger.Logger
import cn.bratetia.http.exception.HttpException
import cn.daltefen.ipshanghai.data.GroupDetailBody
import cn.daltefen.ipshanghai.utils.ObserverSubscriber

import request.RequestParams

import callback.Consumer

import app.api.ActivityApi

class GroupDetailController {
    private val pageSize = 10

    private fun requestPage(
        groupId: Long,
        page: Int,
        success: Consumer<GroupDetailBody?>,
        error: Consumer<HttpException?>? = null
    ) {
        // Page numbers start at 1, as loadFirstPage shows.
        RequestParams.Builder().put("groupId", groupId).put("pageNum", page)
            .put("pageSize", pageSize).build().run {
                ActivityApi.fetchGroupDetail(this)
                    .subscribe(DetailCallback(error, success))
            }

    }

    fun loadPage(
        groupId: Long,
        page: Int,
        success: Consumer<GroupDetailBody?>,
        error: Consumer<HttpException?>? = null
    ) {
        this.requestPage(groupId, page, success, error)
    }

    fun loadFirstPage(
        groupId: Long,
        success: Consumer<GroupDetailBody?>,
        error: Consumer<HttpException?>? = null
    ) {
        requestPage(groupId, 1, success, error)
    }

    class DetailCallback(
        private val errorCallback: Consumer<HttpException?>?,
        private val successCallback: Consumer<GroupDetailBody?>
    ) : ObserverSubscriber<GroupDetailBody?>() {
        public override fun onError(httpException: HttpException) {
            // With no error consumer the failure is only logged.
            errorCallback?.accept(httpException)
            Logger.d(httpException.message)
        }

        public override fun onSuccess(body: GroupDetailBody?) {
            // The body may be null, so the success consumer must handle null.
            successCallback.accept(body)
        }
    }
}
