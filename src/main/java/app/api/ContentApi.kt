/*
 * Groups nine content-service calls through ApiClient and one ad request through
 * SimpleXmlApiClient, each returned as an Observable whose result reaches the Android main thread.
 * Most methods forward a caller-built RequestBody, three take no arguments, and fetchAdInfo takes
 * a URL string. The mapping step varies: IdentityMapping for typed bodies, ObjectMapper for the
 * Any result of checkStatus, NullToEmptyStringMapping for fetchText, and none at all for the ad
 * call.
 */
package app.api

import cn.bratetia.http.mapping.IdentityMapping
import cn.bratetia.http.mapping.NullToEmptyStringMapping
import cn.bratetia.http.mapping.ObjectMapper
import cn.daltefen.ipshanghai.data.AdInfo
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.data.LoadConfigBody
import cn.daltefen.ipshanghai.data.OssToken
import cn.daltefen.ipshanghai.network.ApiClient
import cn.daltefen.ipshanghai.network.PageBody
import cn.daltefen.ipshanghai.network.SimpleXmlApiClient
import cn.daltefen.ipshanghai.network.response.ResponseHomeBody
import cn.daltefen.ipshanghai.network.response.ResponseNewsInformationBody
import cn.daltefen.ipshanghai.network.response.ResponseUserBody
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody

/**
 * 新闻内容、用户基础、广告与配置接口。
 */
object ContentApi {

    /**
     * This is the only chain here where the mapping step runs before Schedulers.io(), and the only
     * one using NullToEmptyStringMapping. Swapping the two steps changes which step the mapping
     * runs after.
     */
    fun fetchText(requestBody: RequestBody): Observable<String> {
        // The String delivered to the subscriber is whatever NullToEmptyStringMapping produces.
        // The main-thread hop still comes last, so the subscriber runs on the main thread as it
        // does for every other method here.
        return ApiClient.getInstance().getContentService().addFeedback(requestBody)
            .map(NullToEmptyStringMapping()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun updateUser(requestBody: RequestBody): Observable<ResponseUserBody> {
        return ApiClient.getInstance().getContentService().userEdit(requestBody)
            .subscribeOn(Schedulers.io()).map(IdentityMapping()).observeOn(AndroidSchedulers.mainThread())
    }

    fun fetchAdInfo(url: String): Observable<AdInfo> {
        // Uses SimpleXmlApiClient instead of ApiClient and passes the URL straight to fetchAd.
        // With no mapping step, the AdInfo that the ad service emits reaches the subscriber
        // unchanged.
        return SimpleXmlApiClient.getInstance().getAdService().fetchAd(url)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun fetchOssToken(): Observable<OssToken> {
        // Takes no input: the service call is made without a body, unlike most calls in this
        // object.
        return ApiClient.getInstance().getContentService().ossToken()
            .subscribeOn(Schedulers.io()).map(IdentityMapping()).observeOn(AndroidSchedulers.mainThread())
    }

    fun fetchHome(requestBody: RequestBody): Observable<ResponseHomeBody> {
        return ApiClient.getInstance().getContentService().index(requestBody)
            .subscribeOn(Schedulers.io()).map(IdentityMapping()).observeOn(AndroidSchedulers.mainThread())
    }

    fun fetchLoadConfig(): Observable<LoadConfigBody> {
        return ApiClient.getInstance().getContentService().loading()
            .subscribeOn(Schedulers.io()).map(IdentityMapping()).observeOn(AndroidSchedulers.mainThread())
    }

    fun checkStatus(): Observable<Any> {
        // ObjectMapper makes the result an untyped Any, so the subscriber gets no typed body, only
        // the emitted value and the success or error signal.
        return ApiClient.getInstance().getContentService().logout()
            .subscribeOn(Schedulers.io()).map(ObjectMapper()).observeOn(AndroidSchedulers.mainThread())
    }

    fun fetchCardPage(requestBody: RequestBody): Observable<PageBody<CardBody>> {
        // Has the same result type as fetchCardList below; the only difference is the service
        // method called.
        return ApiClient.getInstance().getContentService().myDownload(requestBody)
            .subscribeOn(Schedulers.io()).map(IdentityMapping()).observeOn(AndroidSchedulers.mainThread())
    }

    fun fetchCardList(requestBody: RequestBody): Observable<PageBody<CardBody>> {
        return ApiClient.getInstance().getContentService().myFavorite(requestBody)
            .subscribeOn(Schedulers.io()).map(IdentityMapping()).observeOn(AndroidSchedulers.mainThread())
    }

    fun fetchNewsInformation(requestBody: RequestBody): Observable<ResponseNewsInformationBody> {
        return ApiClient.getInstance().getContentService().informationList(requestBody)
            .subscribeOn(Schedulers.io()).map(IdentityMapping()).observeOn(AndroidSchedulers.mainThread())
    }
}
