package api

import cn.daltefen.ipshanghai.data.AboutUsBody
import cn.daltefen.ipshanghai.data.ResetAccountNoticeBody
import cn.daltefen.ipshanghai.network.ResponseBody
import cn.daltefen.ipshanghai.network.response.ResponseUserBody

import io.reactivex.b0_2

import k7.a_2
import k7.o_2

import okhttp3.RequestBody

/**
 * Account calls. Every login route, password reset and mobile binding return ResponseUserBody.
 * logoff, userInfo, checkCancellation, cancellationNotice and aboutUs send no request body.
 * checkCancellation and logoff return an Any? payload, so only the ResponseBody itself carries the
 * result. verifyCode returns a nullable String.
 */
interface UserApi {

    /**
     * 重置密码
     */
    @o_2("/app/user/resetPwd")
    fun resetPwd(@a_2 requestBody: RequestBody): b0_2<ResponseBody<ResponseUserBody?>?>

    /**
     * 验证码登录
     */
    @o_2("/app/user/loginByCode")
    fun loginByCode(@a_2 requestBody: RequestBody): b0_2<ResponseBody<ResponseUserBody?>?>

    /**
     * app注销账号
     */
    @o_2("/app/user/logoff")
    fun logoff(): b0_2<ResponseBody<Any?>?>

    /**
     * 绑定手机号
     */
    @o_2("/app/user/bindMobile")
    fun bindMobile(@a_2 requestBody: RequestBody): b0_2<ResponseBody<ResponseUserBody?>?>

    /**
     * 密码登录
     */
    @o_2("/app/user/loginByPwd")
    fun loginByPwd(@a_2 requestBody: RequestBody): b0_2<ResponseBody<ResponseUserBody?>?>

    /**
     * 发送验证码
     */
    @o_2("/app/user/verifyCode")
    fun verifyCode(@a_2 requestBody: RequestBody): b0_2<ResponseBody<String?>?>

    /**
     * 一键登录
     */
    @o_2("/app/user/loginByOneClick")
    fun loginByOneClick(@a_2 requestBody: RequestBody): b0_2<ResponseBody<ResponseUserBody?>?>

    /**
     * 基本信息
     */
    @o_2("/app/user/userInfo")
    fun userInfo(): b0_2<ResponseBody<ResponseUserBody?>?>

    /**
     * 判断是否可注销
     */
    @o_2("/app/user/checkCancellation")
    fun checkCancellation(): b0_2<ResponseBody<Any?>?>

    /**
     * 注销须知
     */
    @o_2("/app/user/cancellationNotice")
    fun cancellationNotice(): b0_2<ResponseBody<ResetAccountNoticeBody?>?>

    /**
     * 关于我们
     */
    @o_2("/app/user/aboutUsNew")
    fun aboutUs(): b0_2<ResponseBody<AboutUsBody?>?>
}
