/*
 * Pages through the card list for one tag by requesting pages from MiscApi.fetchLabel, keeping the
 * last returned page body so the next request can continue from its page number and start time.
 * loadNextPage and reloadFirstPage both lead into loadPage, which builds the request parameters
 * and subscribes a LabelPageCallback. On success, the callback writes pageInfo, and shareInfo on
 * page 1 only, back into the controller before passing the list and tag info to the caller's
 * consumer. Each subscription is also added to the controller's disposables.
 */
package cn.daltefen.ipshanghai.ui.label.controller

import androidx.lifecycle.Lifecycle
import app.api.MiscApi
import callback.Consumer1
import callback.Consumer2
import cn.bratetia.http.exception.HttpException
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.data.ShareBody
import cn.daltefen.ipshanghai.data.TagBody
import cn.daltefen.ipshanghai.network.PageBody
import cn.daltefen.ipshanghai.network.response.ResponseLabelBody
import cn.daltefen.ipshanghai.ui.controller.BaseController
import cn.daltefen.ipshanghai.utils.ObserverSubscriber
import io.reactivex.disposables.Disposable
import request.RequestParams

class LabelController(lifecycle: Lifecycle) : BaseController(lifecycle) {
    private var pageInfo: PageBody<CardBody>? = null
    var shareInfo: ShareBody? = null

    /**
     * Returns false before any page has loaded, and after reloadFirstPage clears pageInfo until
     * its response arrives.
     */
    fun hasNextPage() = pageInfo?.hasNext ?: false

    fun loadNextPage(
        tagId: Long,
        success: Consumer2<ArrayList<CardBody>, TagBody>,
        error: Consumer1<Throwable>
    ) {
        // With no page loaded yet, this falls back to page 1 and start time 0, the same values
        // reloadFirstPage sends.
        loadPage(tagId, pageInfo?.nextPageNum ?: 1, pageInfo?.startTime ?: 0L, success, error)
    }

    fun reloadFirstPage(
        tagId: Long,
        success: Consumer2<ArrayList<CardBody>, TagBody>,
        error: Consumer1<Throwable>
    ) {
        // Cleared before the request, so the paging state of the previous list cannot be used
        // while page 1 is loading.
        pageInfo = null
        loadPage(tagId, 1, 0, success, error)
    }

    private fun loadPage(
        tagId: Long,
        pageNum: Int,
        startTime: Long,
        success: Consumer2<ArrayList<CardBody>, TagBody>,
        error: Consumer1<Throwable>
    ) {
        val params = RequestParams.Builder()
            .add("tagId", tagId)
            .add("pageNum", pageNum)
            .add("startTime", startTime)
            .build()
        MiscApi.fetchLabel(params).subscribe(LabelPageCallback(error, this, pageNum, success))
    }

    private class LabelPageCallback(
        private val error: Consumer1<Throwable>,
        private val controller: LabelController,
        private val pageNum: Int,
        private val success: Consumer2<ArrayList<CardBody>, TagBody>
    ) : ObserverSubscriber<ResponseLabelBody>() {
        override fun onError(throwable: HttpException) {
            error.accept(throwable)
        }

        override fun onSuccess(body: ResponseLabelBody?) {
            // Replaced on every success, so a null body or null pageInfo makes hasNextPage false.
            controller.pageInfo = body?.pageInfo
            // 仅在请求第一页时更新分享信息
            if (pageNum == 1) {
                controller.shareInfo = body?.shareInfo
            }
            // The list and tag info are passed on as they arrive and may be null when the body or
            // its pageInfo is null.
            success.accept(body?.pageInfo?.list, body?.tagInfo)
        }

        override fun onPreExecute(disposable: Disposable?) {
            super.onPreExecute(disposable)
            // Adding the disposable lets the pending request be disposed of together with the
            // controller's other subscriptions.
            disposable?.let { controller.disposables.add(it) }
        }
    }

}
