/*
 * Wraps the user-account calls on ApiClient's adService in one repeated RxJava chain: the request
 * is subscribed on the io scheduler, its response is converted by a mapping object, and the result
 * is delivered on the Android main thread. No state is kept between calls, and each method or
 * getter builds a new Observable chain every time it is used. Three mappings appear:
 * IdentityMapping for the typed bodies, ObjectMapper for the results typed Any, and
 * NullToEmptyStringMapping for the one call whose result is a String.
 */
package app.api

import cn.bratetia.http.mapping.IdentityMapping
import cn.bratetia.http.mapping.NullToEmptyStringMapping
import cn.bratetia.http.mapping.ObjectMapper
import cn.daltefen.ipshanghai.data.AboutUsBody
import cn.daltefen.ipshanghai.data.ResetAccountNoticeBody
import cn.daltefen.ipshanghai.network.ApiClient
import cn.daltefen.ipshanghai.network.response.ResponseUserBody
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody

/**
 * User
 */
object UserApi {
    /**
     * 注册
     */
    fun register(body: RequestBody): Observable<ResponseUserBody> {
        // The map step sits before observeOn, so the response is converted before the switch to
        // the main thread, and only the mapped value reaches main-thread subscribers.
        return ApiClient.getInstance().adService
            .bindMobile(body)
            .subscribeOn(Schedulers.io())
            .map(IdentityMapping())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 注销账号
     */
    fun logout(): Observable<Any> {
        // The result is typed Any, so callers get no typed body and must cast the value or use
        // only the success or error signal.
        return ApiClient.getInstance().adService
            .checkCancellation()
            .subscribeOn(Schedulers.io())
            .map(ObjectMapper())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 关于我们
     */
    val aboutUs: Observable<AboutUsBody> get() {
        // As a property getter, every read of aboutUs builds a new chain, so two reads give two
        // separate Observables; keep the returned Observable in a variable to reuse one chain.
        return ApiClient.getInstance().adService
            .aboutUs()
            .subscribeOn(Schedulers.io())
            .map(IdentityMapping())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 账号注销说明
     */
    fun getResetAccountNotice(): Observable<ResetAccountNoticeBody> {
        return ApiClient.getInstance().adService
            .cancellationNotice()
            .subscribeOn(Schedulers.io())
            .map(IdentityMapping())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 获取用户信息
     */
    val userInfo: Observable<ResponseUserBody> get() {
        // Like aboutUs, each read of userInfo builds a fresh chain rather than returning a stored
        // one.
        return ApiClient.getInstance().adService
            .userInfo()
            .subscribeOn(Schedulers.io())
            .map(IdentityMapping())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 修改userBody
     */
    fun updateUser(body: RequestBody): Observable<ResponseUserBody> {
        return ApiClient.getInstance().adService
            .loginByPwd(body)
            .subscribeOn(Schedulers.io())
            .map(IdentityMapping())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 绑定手机号
     */
    fun bindPhone(body: RequestBody): Observable<ResponseUserBody> {
        return ApiClient.getInstance().adService
            .loginByCode(body)
            .subscribeOn(Schedulers.io())
            .map(IdentityMapping())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 设置密码
     */
    fun modifyPassword(body: RequestBody): Observable<ResponseUserBody> {
        return ApiClient.getInstance().adService
            .loginByOneClick(body)
            .subscribeOn(Schedulers.io())
            .map(IdentityMapping())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 查询设备
     */
    fun getDeviceList(): Observable<Any> {
        // Takes no request body and, like logout, yields Any through ObjectMapper.
        return ApiClient.getInstance().adService
            .logoff()
            .subscribeOn(Schedulers.io())
            .map(ObjectMapper())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 获取短信验证码
     */
    fun sendSmsCode(body: RequestBody): Observable<String> {
        // This is the only call here that yields a String and uses NullToEmptyStringMapping
        // instead of IdentityMapping.
        return ApiClient.getInstance().adService
            .verifyCode(body)
            .subscribeOn(Schedulers.io())
            .map(NullToEmptyStringMapping())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 登录
     */
    fun loginByPassword(body: RequestBody): Observable<ResponseUserBody> {
        return ApiClient.getInstance().adService
            .resetPwd(body)
            .subscribeOn(Schedulers.io())
            .map(IdentityMapping())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
