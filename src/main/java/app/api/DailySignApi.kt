/*
 * Turns three daily-sign service calls from ApiClient into Observables whose results arrive on the
 * Android main thread. There is one method per response body type.
 */
package app.api

import cn.bratetia.http.mapping.IdentityMapping
import cn.daltefen.ipshanghai.data.DailyDetailDateBody
import cn.daltefen.ipshanghai.data.DailySignBody
import cn.daltefen.ipshanghai.data.DailySignListBody
import cn.daltefen.ipshanghai.network.ApiClient
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody

/**
 * 每日签到相关接口。
 */
object DailySignApi {

    /**
     * All three calls pass the caller's RequestBody as is and run the same steps: Schedulers.io(),
     * IdentityMapping, then the main-thread scheduler.
     */
    fun fetchDailySign(body: RequestBody): Observable<DailySignBody> {
        // Nothing is cached here. A second subscription to the returned Observable subscribes to
        // the service Observable again, and errors as well as results come back on the main
        // thread.
        return ApiClient.getInstance().getDailySignService().dailySign(body)
            .subscribeOn(Schedulers.io()).map(IdentityMapping()).observeOn(AndroidSchedulers.mainThread())
    }

    fun fetchDailyDetail(body: RequestBody): Observable<DailyDetailDateBody> {
        // The caller builds the whole calendar request; this method adds no date or other
        // parameter.
        return ApiClient.getInstance().getDailySignService().dailySignCalendar(body)
            .subscribeOn(Schedulers.io()).map(IdentityMapping()).observeOn(AndroidSchedulers.mainThread())
    }

    fun fetchDailySignList(body: RequestBody): Observable<DailySignListBody> {
        return ApiClient.getInstance().getDailySignService().dailySignList(body)
            .subscribeOn(Schedulers.io()).map(IdentityMapping()).observeOn(AndroidSchedulers.mainThread())
    }
}
