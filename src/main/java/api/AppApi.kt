/*
 * Declares the Retrofit endpoints for app-wide calls: session end, feedback, home and launch data,
 * the storage token, and the user's download and favourite lists. Every method is a POST whose
 * result is an RxJava Observable wrapping a ResponseBody envelope around a typed payload. Methods
 * taking a RequestBody send it unchanged, so callers must encode the content themselves.
 */
package api

import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.data.LoadConfigBody
import cn.daltefen.ipshanghai.data.OssToken
import cn.daltefen.ipshanghai.network.PageBody
import cn.daltefen.ipshanghai.network.response.ResponseBody
import cn.daltefen.ipshanghai.network.response.ResponseHomeBody
import cn.daltefen.ipshanghai.network.response.ResponseNewsInformationBody
import cn.daltefen.ipshanghai.network.response.ResponseUserBody

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

import okhttp3.RequestBody

interface AppApi {

    /**
     * 登出
     */
    @POST("/app/user/logout")
    fun logout(): Observable<ResponseBody<Any?>?>

    /**
     * 意见反馈
     */
    @POST("/app/feedback/addFeedBack")
    fun addFeedback(@Body requestBody: RequestBody): Observable<ResponseBody<String>?>

    /**
     * 消息通知页列表
     */
    @POST("/app/informationList")
    fun informationList(@Body requestBody: RequestBody): Observable<ResponseBody<ResponseNewsInformationBody>?>

    /**
     * oss token获取
     */
    @POST("/app/oss/getOssToken")
    fun ossToken(): Observable<ResponseBody<OssToken>?>

    /**
     * 我下载的
     */
    @POST("/app/personal/myDownload")
    fun myDownload(@Body requestBody: RequestBody): Observable<ResponseBody<PageBody<CardBody>>?>

    /**
     * 首页数据
     */
    @POST("/app/index")
    fun index(@Body requestBody: RequestBody): Observable<ResponseBody<ResponseHomeBody>?>

    /**
     * 用户信息修改
     */
    @POST("/app/user/userEdit")
    fun userEdit(@Body requestBody: RequestBody): Observable<ResponseBody<ResponseUserBody>?>

    /**
     * 启动页
     */
    @POST("/app/loading")
    fun loading(): Observable<ResponseBody<LoadConfigBody>?>

    /**
     * 我收藏的
     */
    @POST("/app/personal/myFavorite")
    fun myFavorite(@Body requestBody: RequestBody): Observable<ResponseBody<PageBody<CardBody>>>
}
