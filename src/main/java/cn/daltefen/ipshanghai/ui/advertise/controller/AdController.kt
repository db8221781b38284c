/*
 * Loads advertisement info from a content API as Rx streams and preloads the ad images on the IO
 * scheduler. Card ads get one observable per card link, and each one writes its result back onto
 * its card. These are then merged and collected into a single list for a listener. A single ad is
 * loaded and handed to a consumer. Each subscription is added to the inherited disposables.
 */
package cn.daltefen.ipshanghai.ui.advertise.controller

import androidx.lifecycle.Lifecycle

import cn.bratetia.android.logger.Logger
import cn.daltefen.ipshanghai.data.AdInfo
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.ui.controller.BaseController
import cn.daltefen.paper.lib.mediapicker.util.RxTransformers
import app.api.ContentApi
import app.cache.ad.AdImagePreloader

import listener.DebugListener

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import callback.Consumer1

class AdController(lifecycle: Lifecycle?) : BaseController(
    lifecycle
) {

    // 单条广告加载
    private fun fetchAd(url: String): Observable<AdInfo> {
        // Switching to the IO scheduler before the map means the image preload mapper runs off the
        // thread the API emits on.
        return ContentApi.fetchAdInfo(url)
            .observeOn(Schedulers.io())
            .map(AdImagePreloader.imageDownloadMapper())
            .compose(RxTransformers.defaultTransformer())
    }

    /*
       如果有回调的，是卡片的广告
     */
    private fun fetchAdWithCallback(url: String, callback: DebugListener<AdInfo>): Observable<AdInfo> {
        // The callback fires for each ad as it arrives, before the merged list exists.
        return ContentApi.fetchAdInfo(url)
            .observeOn(Schedulers.io())
            .map(AdImagePreloader.imageDownloadMapper())
            .doOnNext(callback::accept)//卡片广告，需要单条回调
            .compose(RxTransformers.defaultTransformer())
            .compose(RxTransformers.resultTransformer())
    }

    //合并广告集合
    private fun mergeAds(adsOb: ArrayList<Observable<AdInfo>>, resultObserver: DebugListener<List<AdInfo>>) {
        // The list is emitted only once every source completes, and the filter drops an empty
        // result, so the listener is not called at all.
        val d = Observable
            .merge(adsOb)
            .compose(RxTransformers.defaultTransformer())
            .compose(RxTransformers.resultTransformer())
            .toList()
            .filter { t: List<AdInfo> -> t.size > 0 }
            .subscribe(resultObserver::accept) { e: Throwable? ->
                Logger.error("mergeAdvertiseObservable ,error:" + e!!.message)
            }
        disposables.add(d)
    }

    /*
       -------------------------  cardbody ad -------------------------
     */
    //卡片广告加载
    fun requestCardAds(adList: List<CardBody>, consumer: DebugListener<List<AdInfo>>) {
        val adsOb = ArrayList<Observable<AdInfo>>()
        for (cardBody in adList) {

            // Cards without a link are skipped, so a list with no links yields no listener call.
            val link = cardBody.link ?: continue
            adsOb.add(
                fetchAdWithCallback(link) { adInfo: AdInfo ->
                    cardBody.adInfo = adInfo
                }
            )

        }
        mergeAds(adsOb, consumer)
    }

    // 加载单条广告并回调结果
    fun loadAd(url: String, consumer: Consumer1<AdInfo>) {
        // On failure the error is only logged and the consumer is never called.
        val d = fetchAd(url)
            .subscribe({ adInfo: AdInfo? -> consumer.accept(adInfo) }) { t: Throwable ->
                Logger.d(
                    "error:" + t.message
                )
            }
        disposables.add(d)
    }
}
