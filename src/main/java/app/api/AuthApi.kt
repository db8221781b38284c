package app.api

import cn.bratetia.http.mapping.IdentityMapping
import cn.daltefen.ipshanghai.network.ApiClient
import cn.daltefen.ipshanghai.network.response.ResponseAccreditOptionBody
import cn.daltefen.ipshanghai.network.response.ResponseHasUserAuthBody
import cn.daltefen.ipshanghai.network.response.ResponseSignAuthBody
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.b0_2
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody
import params.RequestParams

/**
 * IP 认证与授权接口。
 */
object AuthApi {

    /**
     * Takes no arguments; the request is built from a RequestParams builder with nothing set.
     * fetchAccreditUrl and fetchUserAuth do the same.
     */
    fun fetchAccreditOptions(): b0_2<ResponseAccreditOptionBody> {
        return ApiClient.getInstance().getAuthService().fetchAccreditOptions(RequestParams.Builder().build())
            .I5(Schedulers.d()).z3(IdentityMapping()).a4(AndroidSchedulers.mainThread())
    }

    fun fetchAccreditUrl(): b0_2<String> {
        return ApiClient.getInstance().getAuthService().fetchAccreditUrl(RequestParams.Builder().build())
            .I5(Schedulers.d()).z3(IdentityMapping()).a4(AndroidSchedulers.mainThread())
    }

    /**
     * The caller builds the request body and it is passed to the service as is. Unlike the calls
     * with no arguments, nothing is built here.
     */
    fun checkAccredit(requestBody: RequestBody): b0_2<Boolean> {
        return ApiClient.getInstance().getAuthService().checkAccredit(requestBody).I5(Schedulers.d())
            .z3(IdentityMapping()).a4(AndroidSchedulers.mainThread())
    }

    fun fetchUserAuth(): b0_2<ResponseHasUserAuthBody> {
        return ApiClient.getInstance().getAuthService().fetchUserAuth(RequestParams.Builder().build())
            .I5(Schedulers.d()).z3(IdentityMapping()).a4(AndroidSchedulers.mainThread())
    }

    /**
     * Like checkAccredit, this sends the caller's body as is and adds nothing to it.
     */
    fun fetchSignAuth(requestBody: RequestBody): b0_2<ResponseSignAuthBody> {
        return ApiClient.getInstance().getAuthService().fetchSignAuth(requestBody).I5(Schedulers.d())
            .z3(IdentityMapping()).a4(AndroidSchedulers.mainThread())
    }
}
