/*
 * Wraps five auth-service calls from ApiClient; each subscribes on the io scheduler, passes
 * through IdentityMapping and observes on the Android main thread. Three of them take no arguments
 * and build their own body from a fresh RequestParams.Builder with nothing set on it. The other
 * two forward a RequestBody built by the caller.
 */
package app.api

import cn.bratetia.http.mapping.IdentityMapping
import cn.daltefen.ipshanghai.network.ApiClient
import cn.daltefen.ipshanghai.network.response.ResponseAccreditOptionBody
import cn.daltefen.ipshanghai.network.response.ResponseHasUserAuthBody
import cn.daltefen.ipshanghai.network.response.ResponseSignAuthBody
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody
import params.RequestParams

/**
 * IP 认证与授权接口。
 */
object AuthApi {

    fun fetchAccreditOptions(): Observable<ResponseAccreditOptionBody> {
        // A new builder is made on each call, so no parameters carry over between requests;
        // whatever build() adds by itself makes up the whole body.
        return ApiClient.getInstance().getAuthService().authOptionList(RequestParams.Builder().build())
            .subscribeOn(Schedulers.io()).map(IdentityMapping()).observeOn(AndroidSchedulers.mainThread())
    }

    fun fetchAccreditUrl(): Observable<String> {
        return ApiClient.getInstance().getAuthService().freeAuthInfo(RequestParams.Builder().build())
            .subscribeOn(Schedulers.io()).map(IdentityMapping()).observeOn(AndroidSchedulers.mainThread())
    }

    fun checkAccredit(requestBody: RequestBody): Observable<Boolean> {
        // The steps are the same as in the other methods, only split across lines differently. The
        // result type is a plain Boolean rather than a response body.
        return ApiClient.getInstance().getAuthService().hasSignFinish(requestBody).subscribeOn(Schedulers.io())
            .map(IdentityMapping()).observeOn(AndroidSchedulers.mainThread())
    }

    fun fetchUserAuth(): Observable<ResponseHasUserAuthBody> {
        return ApiClient.getInstance().getAuthService().hasUserAuth(RequestParams.Builder().build())
            .subscribeOn(Schedulers.io()).map(IdentityMapping()).observeOn(AndroidSchedulers.mainThread())
    }

    fun fetchSignAuth(requestBody: RequestBody): Observable<ResponseSignAuthBody> {
        return ApiClient.getInstance().getAuthService().signAuth(requestBody).subscribeOn(Schedulers.io())
            .map(IdentityMapping()).observeOn(AndroidSchedulers.mainThread())
    }
}
