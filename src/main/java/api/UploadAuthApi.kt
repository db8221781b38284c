package api

import cn.daltefen.ipshanghai.network.response.ResponseBody
import cn.daltefen.ipshanghai.network.response.ResponseAccreditOptionBody
import cn.daltefen.ipshanghai.network.response.ResponseHasUserAuthBody
import cn.daltefen.ipshanghai.network.response.ResponseSignAuthBody

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

import okhttp3.RequestBody

/**
 * 上传素材授权相关的接口
 */
interface UploadAuthApi {

    /**
     * 授权签署信息
     */
    @POST("/app/upload/signAuth")
    fun signAuth(@Body requestBody: RequestBody): Observable<ResponseBody<ResponseSignAuthBody>?>

    /**
     * 免费授权信息
     */
    @POST("/app/upload/freeAuthInfo")
    fun freeAuthInfo(@Body requestBody: RequestBody): Observable<ResponseBody<String>?>

    /**
     * 授权签署是否完成
     */
    @POST("/app/upload/hasSignFinish")
    fun hasSignFinish(@Body requestBody: RequestBody): Observable<ResponseBody<Boolean>>

    /**
     * 用户授权状态
     */
    @POST("/app/upload/hasUserAuth")
    fun hasUserAuth(@Body requestBody: RequestBody): Observable<ResponseBody<ResponseHasUserAuthBody>?>

    /**
     * 授权信息选项
     */
    @POST("/app/upload/authOptionList")
    fun authOptionList(@Body requestBody: RequestBody): Observable<ResponseBody<ResponseAccreditOptionBody>?>
}
