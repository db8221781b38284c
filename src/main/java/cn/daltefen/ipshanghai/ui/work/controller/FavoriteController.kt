/*
 * Sends a favorite or unfavorite request for a material and reports the outcome through callbacks.
 * setFavorite builds the params, subscribes an ErrorHandlingSubscriber to
 * FavoriteApi.materialFavorite and records its Disposable in the inherited disposables.
 */
package cn.daltefen.ipshanghai.ui.work.controller

import androidx.lifecycle.Lifecycle
import cn.bratetia.http.exception.HttpException
import cn.daltefen.ipshanghai.ui.controller.BaseController
import cn.daltefen.ipshanghai.utils.ErrorHandlingSubscriber
import app.api.FavoriteApi
import io.reactivex.disposables.Disposable
import request.RequestParams
import callback.Consumer1

class FavoriteController(lifecycle: Lifecycle? = null) : BaseController(lifecycle) {

    /**
     * 收藏/取消收藏
     *
     */
    fun setFavorite(
        materialId: Long,
        cardType: Int,
        cancel: Boolean,
        success: Consumer1<Any>,
        error: Consumer1<Throwable>
    ) {
        // cancel is sent as given next to materialId and cardType, so the same endpoint serves
        // both directions.
        val requestParams = RequestParams.Builder().add("materialId", materialId)
            .add("cardType", cardType).add("cancel", cancel).build()
        FavoriteApi.materialFavorite(requestParams)
            .subscribe(object : ErrorHandlingSubscriber<Any?>() {
                // Only onApiError is overridden, so any other failure handling stays with
                // ErrorHandlingSubscriber.
                override fun onApiError(throwable: HttpException) {
                    error.accept(throwable)
                }

                override fun onSuccess(t: Any?) {
                    success.accept(t)
                }

                override fun onPreExecute(d: Disposable?) {
                    super.onPreExecute(d)
                    d?.let { disposables.add(it) }
                }
            })
    }
}
