/*
 * Gathers eight misc-service requests from ApiClient, covering activities, categories, community,
 * discovery, follows, search, tags and personal pages. Each is returned as an Observable that
 * subscribes on the io scheduler and delivers on the Android main thread. The object holds no
 * state. Every call invokes ApiClient.getInstance() anew and builds a new chain, so callers own
 * subscription and disposal.
 */
package app.api

import cn.bratetia.http.mapping.IdentityMapping
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.data.PersonalBody
import cn.daltefen.ipshanghai.network.ApiClient
import cn.daltefen.ipshanghai.network.PageBody
import cn.daltefen.ipshanghai.network.response.ResponseActivityBody
import cn.daltefen.ipshanghai.network.response.ResponseCategoryBody
import cn.daltefen.ipshanghai.network.response.ResponseCommunityBody
import cn.daltefen.ipshanghai.network.response.ResponseDiscoverBody
import cn.daltefen.ipshanghai.network.response.ResponseFollowBody
import cn.daltefen.ipshanghai.network.response.ResponseLabelBody
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody

/**
 * 活动、分类、关注、发现和个人主页相关接口。
 */
object MiscApi {

    /**
     * Every method in this object has the same shape. A caller-built RequestBody goes to
     * getMiscService(), then come Schedulers.io(), IdentityMapping and the main-thread scheduler,
     * in that order.
     */
    fun fetchActivity(requestBody: RequestBody): Observable<ResponseActivityBody> {
        // Because observeOn comes last, the IdentityMapping step runs on the emitting thread, not
        // the main thread. Only the subscriber's callbacks land on the main thread.
        return ApiClient.getInstance().getMiscService().activityList(requestBody)
            .subscribeOn(Schedulers.io()).map(IdentityMapping()).observeOn(AndroidSchedulers.mainThread())
    }

    fun fetchCategory(requestBody: RequestBody): Observable<ResponseCategoryBody> {
        return ApiClient.getInstance().getMiscService().categoryList(requestBody)
            .subscribeOn(Schedulers.io()).map(IdentityMapping()).observeOn(AndroidSchedulers.mainThread())
    }

    fun fetchCommunity(requestBody: RequestBody): Observable<ResponseCommunityBody> {
        return ApiClient.getInstance().getMiscService().community(requestBody)
            .subscribeOn(Schedulers.io()).map(IdentityMapping()).observeOn(AndroidSchedulers.mainThread())
    }

    fun fetchDiscover(requestBody: RequestBody): Observable<ResponseDiscoverBody> {
        return ApiClient.getInstance().getMiscService().discover(requestBody)
            .subscribeOn(Schedulers.io()).map(IdentityMapping()).observeOn(AndroidSchedulers.mainThread())
    }

    fun fetchFollow(requestBody: RequestBody): Observable<ResponseFollowBody> {
        return ApiClient.getInstance().getMiscService().follow(requestBody)
            .subscribeOn(Schedulers.io()).map(IdentityMapping()).observeOn(AndroidSchedulers.mainThread())
    }

    fun fetchPageCards(requestBody: RequestBody): Observable<PageBody<CardBody>> {
        // The search call's result is a PageBody<CardBody>, the same paged card type that
        // ContentApi returns from its card methods.
        return ApiClient.getInstance().getMiscService().search(requestBody)
            .subscribeOn(Schedulers.io()).map(IdentityMapping()).observeOn(AndroidSchedulers.mainThread())
    }

    fun fetchLabel(requestBody: RequestBody): Observable<ResponseLabelBody> {
        return ApiClient.getInstance().getMiscService().tagPage(requestBody)
            .subscribeOn(Schedulers.io()).map(IdentityMapping()).observeOn(AndroidSchedulers.mainThread())
    }

    fun fetchPersonal(requestBody: RequestBody): Observable<PersonalBody> {
        // PersonalBody comes from the data package rather than network.response, unlike most
        // result types in this object; the chain itself is unchanged.
        return ApiClient.getInstance().getMiscService().personalPage(requestBody)
            .subscribeOn(Schedulers.io()).map(IdentityMapping()).observeOn(AndroidSchedulers.mainThread())
    }
}
