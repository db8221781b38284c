/*
 * Fetches home page data. loadFirstPage asks for page 1 and loadMore asks for the page after the
 * stored pageBody, both through requestHome. requestHome stores the returned pageInfo before
 * calling back, so loadMore depends on the last successful answer. Failures report the message,
 * whether the server answered, and the page number last stored.
 */
package cn.daltefen.ipshanghai.ui.home.controller

import androidx.lifecycle.Lifecycle
import app.api.ContentApi
import cn.bratetia.http.exception.HttpException
import cn.daltefen.ipshanghai.data.AdUrlBody
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.network.PageBody
import cn.daltefen.ipshanghai.network.response.ResponseHomeBody
import cn.daltefen.ipshanghai.ui.controller.BaseController
import cn.daltefen.ipshanghai.utils.ObserverSubscriber
import io.reactivex.disposables.Disposable
import okhttp3.RequestBody
import params.RequestParams
import r0.Consumer3
import r0.Consumer5
import r0.Consumer6

/**
 * 首页数据 (/app/index): page 1 brings the top news, the key points, the first cards and the ad
 * URLs; later pages continue from the stored page and bring cards only.
 */
class HomeController(lifecycle: Lifecycle?) : BaseController(lifecycle) {

    /**
     * The last page the server returned; the cursor for loadMore.
     */
    internal var pageBody: PageBody<CardBody>? = null

    private fun requestHome(
        requestBody: RequestBody,
        consumeError: Consumer3<String?, Boolean?, Int?>,
        consumer: (ResponseHomeBody?) -> Unit
    ) {
        ContentApi.fetchHome(requestBody)
            .subscribe(object : ObserverSubscriber<ResponseHomeBody>() {
                // Hands the subscription to addDisposable before the request runs.
                override fun onPreExecute(disposable: Disposable?) {
                    disposable?.addDisposable()
                }

                override fun onSuccess(t: ResponseHomeBody?) {
                    // Overwritten on every success, even with null: a body without pageInfo makes
                    // the next loadMore start over at page 1 with startTime 0.
                    pageBody = t?.pageInfo
                    consumer(t)
                }

                override fun onError(throwable: HttpException) {
                    // The page number is the last one stored, not the one requested. For example,
                    // if page 2 loaded and the request for page 3 fails, 2 is reported.
                    consumeError.accept(throwable.message, throwable.isApi, pageBody?.pageNum ?: 1)
                }
            })
    }

    fun loadFirstPage(
        consumeData: Consumer6<ArrayList<CardBody>?, ArrayList<CardBody>?, ArrayList<CardBody>?, Boolean?, Int?, AdUrlBody?>,
        consumeError: Consumer3<String?, Boolean?, Int?>
    ) {
        val params = RequestParams.Builder()
            .add("pageNum", 1)
            .build()
        requestHome(params, consumeError) {
            consumeData.accept(
                it?.topList,
                it?.keyPointList,
                it?.pageInfo?.list,
                it?.pageInfo?.hasNext,
                it?.pageInfo?.pageNum ?: 1,
                it?.adInfo
            )
        }
    }

    fun loadMore(
        consumeData: Consumer5<ArrayList<CardBody>?, ArrayList<CardBody>?, ArrayList<CardBody>?, Boolean?, Int?>,
        consumeError: Consumer3<String?, Boolean?, Int?>
    ) {
        // With no stored page (on the first call, or after a null body) this asks for page 1 with
        // startTime 0.
        val params = RequestParams.Builder()
            .add("pageNum", pageBody?.nextPageNum ?: 1)
            .add("startTime", pageBody?.startTime ?: 0L)
            .build()
        requestHome(params, consumeError) {
            consumeData.accept(
                it?.topList,
                it?.keyPointList,
                it?.pageInfo?.list,
                it?.pageInfo?.hasNext,
                it?.pageInfo?.pageNum ?: 1
            )
        }
    }
}
