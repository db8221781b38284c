/*
 * Covers account access and lifecycle: several ways to log in, password reset, mobile binding,
 * verification codes, profile info, the account cancellation check and notice, and the about page.
 * Every call is a POST that returns an Observable of a ResponseBody envelope. The login, reset and
 * binding calls all return a ResponseUserBody payload.
 */
package api

import cn.daltefen.ipshanghai.data.AboutUsBody
import cn.daltefen.ipshanghai.data.ResetAccountNoticeBody
import cn.daltefen.ipshanghai.network.response.ResponseBody
import cn.daltefen.ipshanghai.network.response.ResponseUserBody

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

import okhttp3.RequestBody

/**
 * Calls without a RequestBody parameter, such as userInfo, logoff and aboutUs, are sent by
 * Retrofit as a POST with an empty body. checkCancellation and logoff return only an Any? payload,
 * so callers get the envelope and no typed result.
 */
interface UserApi {

    /**
     * 重置密码
     */
    @POST("/app/user/resetPwd")
    fun resetPwd(@Body requestBody: RequestBody): Observable<ResponseBody<ResponseUserBody>?>

    /**
     * 验证码登录
     */
    @POST("/app/user/loginByCode")
    fun loginByCode(@Body requestBody: RequestBody): Observable<ResponseBody<ResponseUserBody>?>

    /**
     * app注销账号
     */
    @POST("/app/user/logoff")
    fun logoff(): Observable<ResponseBody<Any?>?>

    /**
     * 绑定手机号
     */
    @POST("/app/user/bindMobile")
    fun bindMobile(@Body requestBody: RequestBody): Observable<ResponseBody<ResponseUserBody>?>

    /**
     * 密码登录
     */
    @POST("/app/user/loginByPwd")
    fun loginByPwd(@Body requestBody: RequestBody): Observable<ResponseBody<ResponseUserBody>?>

    /**
     * 发送验证码
     */
    @POST("/app/user/verifyCode")
    fun verifyCode(@Body requestBody: RequestBody): Observable<ResponseBody<String>?>

    /**
     * 一键登录
     */
    @POST("/app/user/loginByOneClick")
    fun loginByOneClick(@Body requestBody: RequestBody): Observable<ResponseBody<ResponseUserBody>?>

    /**
     * 基本信息
     */
    @POST("/app/user/userInfo")
    fun userInfo(): Observable<ResponseBody<ResponseUserBody>?>

    /**
     * 判断是否可注销
     */
    @POST("/app/user/checkCancellation")
    fun checkCancellation(): Observable<ResponseBody<Any?>?>

    /**
     * 注销须知
     */
    @POST("/app/user/cancellationNotice")
    fun cancellationNotice(): Observable<ResponseBody<ResetAccountNoticeBody>?>

    /**
     * 关于我们
     */
    @POST("/app/user/aboutUsNew")
    fun aboutUs(): Observable<ResponseBody<AboutUsBody>?>
}
