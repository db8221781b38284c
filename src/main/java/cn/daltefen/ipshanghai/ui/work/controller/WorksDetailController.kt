/*
 * Loads a work's detail and a list of recommended cards for it, delivering results through
 * callbacks. Both methods send contId under the key materialId and subscribe an
 * ObserverSubscriber. That subscriber keeps its Disposable in the inherited disposables once
 * onPreExecute runs. loadWorksDetail reports failures to an optional error callback, while
 * loadRecommendedCards has no error path.
 */
package cn.daltefen.ipshanghai.ui.work.controller

import androidx.lifecycle.Lifecycle
import cn.bratetia.http.exception.HttpException
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.data.WorksDetailBody
import cn.daltefen.ipshanghai.network.response.ResponseRecommendBody
import cn.daltefen.ipshanghai.ui.controller.BaseController
import cn.daltefen.ipshanghai.utils.ObserverSubscriber
import app.api.ActivityApi
import app.api.RecommendApi
import io.reactivex.disposables.Disposable
import java.util.ArrayList
import request.RequestParams
import callback.Consumer1

class WorksDetailController(lifecycle: Lifecycle? = null) : BaseController(lifecycle) {

    fun loadWorksDetail(
        contId: Long,
        success: Consumer1<WorksDetailBody?>,
        error: Consumer1<HttpException>? = null
    ) {
        // contId is sent under the key materialId, e.g. contId 12 becomes materialId=12.
        val requestParams = RequestParams.Builder().add("materialId", contId).build()
        ActivityApi.fetchWorksDetail(requestParams)
            .subscribe(object : ObserverSubscriber<WorksDetailBody?>() {
                override fun onError(throwable: HttpException) {
                    // error defaults to null, in which case failures are silently dropped.
                    error?.accept(throwable)
                }

                override fun onSuccess(t: WorksDetailBody?) {
                    success.accept(t)
                }

                override fun onPreExecute(d: Disposable?) {
                    super.onPreExecute(d)
                    d?.let { disposables.add(it) }
                }
            })
    }

    fun loadRecommendedCards(
        contId: Long,
        filterIds: ArrayList<Long>,
        success: Consumer1<ArrayList<CardBody>?>
    ) {
        // filterIds is added as one value next to materialId, e.g. materialId=12 with filterIds
        // [3, 4].
        val requestParams = RequestParams.Builder().add("materialId", contId)
            .add("filterIds", filterIds).build()
        RecommendApi.fetchRecommendations(requestParams)
            .subscribe(object : ObserverSubscriber<ResponseRecommendBody?>() {
                // success is never called on failure, so callers get no signal that loading
                // failed.
                override fun onError(throwable: HttpException) {
                    // 加载失败时不处理
                }

                override fun onSuccess(t: ResponseRecommendBody?) {
                    // Only the list is passed on; a null body yields null, so success must cope
                    // with null.
                    success.accept(t?.list)
                }

                override fun onPreExecute(d: Disposable?) {
                    super.onPreExecute(d)
                    d?.let { disposables.add(it) }
                }
            })
    }
}
