/*
 * Requests download information for a material or one of its attachments and hands the resulting
 * DownloadBody or HttpException to caller-supplied callbacks. Each method builds RequestParams
 * from its ids and subscribes an anonymous ObserverSubscriber to a different DownloadApi call.
 * When onPreExecute fires, that subscriber records the subscription's Disposable in the
 * disposables inherited from BaseController. The optional Lifecycle is only forwarded to
 * BaseController.
 */
package cn.daltefen.ipshanghai.ui.work.controller

import androidx.lifecycle.Lifecycle
import cn.bratetia.http.exception.HttpException
import cn.daltefen.ipshanghai.data.DownloadBody
import cn.daltefen.ipshanghai.ui.controller.BaseController
import cn.daltefen.ipshanghai.utils.ObserverSubscriber
import app.api.DownloadApi
import io.reactivex.disposables.Disposable
import request.RequestParams
import callback.Consumer1

class DownLoadController(lifecycle: Lifecycle? = null) : BaseController(lifecycle) {

    fun downloadAttachment(
        materialId: Long,
        attachId: Long,
        success: Consumer1<DownloadBody>,
        error: Consumer1<Throwable>
    ) {
        // Both ids go under the keys materialId and attachId; for materialId 12 and attachId 3 the
        // request carries materialId=12 and attachId=3.
        val requestParams =
            RequestParams.Builder().add("materialId", materialId).add("attachId", attachId).build()
        DownloadApi.fetchDownload(requestParams)
            .subscribe(object : ObserverSubscriber<DownloadBody>() {
                override fun onError(throwable: HttpException) {
                    // The HttpException is passed on unchanged as a Throwable, with no mapping or
                    // retry here.
                    error.accept(throwable)
                }

                override fun onSuccess(body: DownloadBody?) {
                    // The body is nullable at this point and is handed over as it arrives, so
                    // success may receive null.
                    success.accept(body)
                }

                override fun onPreExecute(d: Disposable?) {
                    // super runs first so the base subscriber's own setup is kept before the
                    // Disposable is recorded; a null Disposable is skipped.
                    super.onPreExecute(d)
                    d?.let { disposables.add(it) }
                }
            })
    }

    fun downloadMaterial(
        materialId: Long,
        success: Consumer1<DownloadBody>,
        error: Consumer1<Throwable>
    ) {
        // Only materialId is sent here, unlike the attachment and original downloads.
        val requestParams =
            RequestParams.Builder().add("materialId", materialId).build()
        DownloadApi.fetchDownloadAlt(requestParams)
            .subscribe(object : ObserverSubscriber<DownloadBody>() {
                override fun onError(throwable: HttpException) {
                    error.accept(throwable)
                }

                override fun onSuccess(body: DownloadBody?) {
                    success.accept(body)
                }

                override fun onPreExecute(d: Disposable?) {
                    super.onPreExecute(d)
                    d?.let { disposables.add(it) }
                }
            })
    }

    fun downloadOriginal(
        materialId: Long,
        attachId: Long,
        success: Consumer1<DownloadBody>,
        error: Consumer1<Throwable>
    ) {
        val requestParams =
            RequestParams.Builder().add("materialId", materialId).add("attachId", attachId).build()
        // Same parameters as downloadAttachment, but sent to fetchDownloadRetry.
        DownloadApi.fetchDownloadRetry(requestParams)
            .subscribe(object : ObserverSubscriber<DownloadBody>() {
                override fun onError(throwable: HttpException) {
                    error.accept(throwable)
                }

                override fun onSuccess(body: DownloadBody?) {
                    success.accept(body)
                }

                override fun onPreExecute(d: Disposable?) {
                    super.onPreExecute(d)
                    d?.let { disposables.add(it) }
                }
            })
    }
}
