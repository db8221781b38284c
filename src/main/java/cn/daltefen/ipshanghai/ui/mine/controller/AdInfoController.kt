/*
 * Asks the content API for ad info and passes the outcome to the caller's consumers. A failure
 * reaches the error consumer as the exception message plus its isApi flag. A success, possibly
 * null, reaches the success consumer.
 */
package cn.daltefen.ipshanghai.ui.mine.controller

import cn.bratetia.android.logger.Logger
import cn.bratetia.http.exception.HttpException
import cn.daltefen.ipshanghai.data.AdInfo
import cn.daltefen.ipshanghai.utils.EnterWorksTracker
import cn.daltefen.ipshanghai.utils.ObserverSubscriber
import r0.Consumer1
import r0.Consumer2
import app.api.ContentApi

class AdInfoController {

    fun fetchAdInfo(
        url: String,
        success: Consumer1<AdInfo?>,
        error: Consumer2<String, Boolean>
    ) {
        var adUrl = url
        val adId = EnterWorksTracker.INSTANCE.getWelcomeAdId()
        if (!adId.isNullOrBlank()) {
            // The welcome-ad id is joined with '&', so url should already carry a query string. A
            // null or blank id leaves url unchanged.
            adUrl += "&ad=$adId"
        }
        Logger.i("getAdInfo ,adUrl==$adUrl")
        ContentApi.fetchAdInfo(adUrl).subscribe(AdInfoCallback(error, success))
    }

    class AdInfoCallback(
        private val error: Consumer2<String, Boolean>,
        private val success: Consumer1<AdInfo?>
    ) : ObserverSubscriber<AdInfo>() {
        override fun onFailure(throwable: HttpException) {
            error.accept(throwable.message, throwable.isApi)
        }

        override fun onSuccess(adBody: AdInfo?) {
            success.accept(adBody)
        }
    }

}
