/*
 * Fetches one activity's detail through ActivityApi and passes the result to caller-supplied
 * callbacks. loadDetail builds request params holding only activityId, subscribes with an
 * ObserverSubscriber, and adds the subscription's Disposable to the disposables collection
 * inherited from BaseController.
 */
package cn.daltefen.ipshanghai.ui.act.controller

import app.api.ActivityApi
import callback.Consumer1
import cn.bratetia.http.exception.HttpException
import cn.daltefen.ipshanghai.data.ActivityDetailBody
import cn.daltefen.ipshanghai.ui.controller.BaseController
import cn.daltefen.ipshanghai.utils.ObserverSubscriber
import io.reactivex.disposables.Disposable
import request.RequestParams

class ActDetailController : BaseController() {
    fun loadDetail(
        activityId: Long,
        success: Consumer1<ActivityDetailBody?>,
        failure: Consumer1<HttpException?>? = null
    ) {
        ActivityApi.fetchActivityDetail(
            RequestParams.Builder()
                .add("activityId", activityId)
                .build()
        ).subscribe(
            object : ObserverSubscriber<ActivityDetailBody?>() {
                override fun onError(throwable: HttpException) {
                    // When no failure callback is given (the default null), the error goes
                    // nowhere.
                    failure?.accept(throwable)
                }

                override fun onSuccess(body: ActivityDetailBody?) {
                    // The body may be null and is handed on unchanged.
                    success.accept(body)
                }

                override fun onPreExecute(d: Disposable?) {
                    super.onPreExecute(d)
                    // A null Disposable is skipped; otherwise the request joins the controller's
                    // other tracked subscriptions.
                    d?.let { disposables.add(it) }
                }
            }
        )
    }
}
