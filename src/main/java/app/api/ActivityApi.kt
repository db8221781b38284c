/*
 * Wraps six activity-service calls from ApiClient as Observables. Each one runs its subscription
 * on the RxJava io scheduler and delivers its result to the Android main thread. Every method
 * forwards its RequestBody unchanged, so the caller builds all request parameters. Five methods
 * pass the response through IdentityMapping and keep their typed body; submitWorks alone uses
 * ObjectMapper and yields Any.
 */
package app.api

import cn.bratetia.http.mapping.IdentityMapping
import cn.bratetia.http.mapping.ObjectMapper
import cn.daltefen.ipshanghai.data.ActDetailContBody
import cn.daltefen.ipshanghai.data.ActivityDetailBody
import cn.daltefen.ipshanghai.data.GroupDetailBody
import cn.daltefen.ipshanghai.data.NodeListBody
import cn.daltefen.ipshanghai.data.WorksDetailBody
import cn.daltefen.ipshanghai.network.ApiClient
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody

/**
 * 活动详情与作品相关接口。
 */
object ActivityApi {

    /**
     * The order of steps matters. subscribeOn moves the subscription off the caller's thread, and
     * map runs on whichever thread emits. observeOn comes last, so both onNext and onError reach
     * the subscriber on the main thread.
     */
    fun fetchActivityDetail(body: RequestBody): Observable<ActivityDetailBody> {
        return ApiClient.getInstance().getActivityService().activityDetail(body)
            .subscribeOn(Schedulers.io()).map(IdentityMapping()).observeOn(AndroidSchedulers.mainThread())
    }

    fun fetchGroupDetail(body: RequestBody): Observable<GroupDetailBody> {
        return ApiClient.getInstance().getActivityService().groupDetail(body)
            .subscribeOn(Schedulers.io()).map(IdentityMapping()).observeOn(AndroidSchedulers.mainThread())
    }

    fun fetchWorksDetail(body: RequestBody): Observable<WorksDetailBody> {
        return ApiClient.getInstance().getActivityService().materialDetail(body)
            .subscribeOn(Schedulers.io()).map(IdentityMapping()).observeOn(AndroidSchedulers.mainThread())
    }

    fun fetchNodeList(requestBody: RequestBody): Observable<NodeListBody> {
        return ApiClient.getInstance().getActivityService().nodeMaterialList(requestBody)
            .subscribeOn(Schedulers.io()).map(IdentityMapping()).observeOn(AndroidSchedulers.mainThread())
    }

    fun fetchActDetailCont(requestBody: RequestBody): Observable<ActDetailContBody> {
        return ApiClient.getInstance().getActivityService().tabDetail(requestBody)
            .subscribeOn(Schedulers.io()).map(IdentityMapping()).observeOn(AndroidSchedulers.mainThread())
    }

    fun submitWorks(requestBody: RequestBody): Observable<Any> {
        // ObjectMapper takes the place of IdentityMapping here, so the subscriber gets an untyped
        // Any rather than a response body type.
        return ApiClient.getInstance().getActivityService().vote(requestBody)
            .subscribeOn(Schedulers.io()).map(ObjectMapper()).observeOn(AndroidSchedulers.mainThread())
    }
}
