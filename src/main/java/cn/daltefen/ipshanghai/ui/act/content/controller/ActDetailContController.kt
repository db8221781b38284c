/*
 * Sends two activity requests through ActivityApi and hands each result to the caller's callbacks.
 * Every subscription's Disposable is added to the inherited disposables collection as soon as it
 * is created, so BaseController can dispose of requests that are still running. Only HttpException
 * failures reach the optional failure callback.
 */
package cn.daltefen.ipshanghai.ui.act.content.controller

import app.api.ActivityApi
import app.functions.Consumer1
import app.request.RequestParams
import cn.bratetia.http.exception.HttpException
import cn.daltefen.ipshanghai.data.ActDetailContBody
import cn.daltefen.ipshanghai.ui.controller.BaseController
import cn.daltefen.ipshanghai.utils.ObserverSubscriber
import io.reactivex.disposables.Disposable

class ActDetailContController : BaseController() {
    /**
     * 请求tab内容
     * */
    fun requestTabContent(
        tabId: Long,
        success: Consumer1<ActDetailContBody>,
        failure: Consumer1<Throwable>? = null
    ) {
        val requestParams =
            RequestParams.Builder().put("tabId", tabId).build()
        // The result may be null and is passed to success unchanged.
        ActivityApi.fetchActDetailCont(requestParams)
            .subscribe(object : ObserverSubscriber<ActDetailContBody>() {
                override fun onFailure(throwable: HttpException) {
                    failure?.accept(throwable)

                }

                override fun onSuccess(t: ActDetailContBody?) {
                    success.accept(t)

                }

                override fun onPreExecute(d: Disposable?) {
                    super.onPreExecute(d)
                    // The subscription is kept from the very start, so it can still be disposed of
                    // before any result arrives.
                    d?.let {
                        disposables.add(it)
                    }

                }
            })
    }
    /**
     * 请求卡片和节点内容
     * */
    fun requestCardContent(
        activityId:Long, cardType:Int, materialId:Long,
        success: Consumer1<Any>,
        failure: Consumer1<Throwable>? = null
    ) {
        // The body is sent through submitWorks with activityId, materialId and cardType. cardType
        // is added on every call.
        val builder=RequestParams.Builder()
            .put("activityId", activityId)
            .put("materialId",materialId)

            builder.put("cardType",cardType)
        val requestParams =builder.build()
        ActivityApi.submitWorks(requestParams)
            .subscribe(object : ObserverSubscriber<Any>() {
                override fun onFailure(throwable: HttpException) {
                    failure?.accept(throwable)

                }

                // The payload is untyped, and the caller receives it as Any, possibly null.
                override fun onSuccess(t: Any?) {
                    success.accept(t)
                }

                override fun onPreExecute(d: Disposable?) {
                    super.onPreExecute(d)
                    d?.let {
                        disposables.add(it)
                    }


                }
            })
    }
}
