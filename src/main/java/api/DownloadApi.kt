package api

import cn.daltefen.ipshanghai.data.DownloadBody
import cn.daltefen.ipshanghai.network.response.ResponseBody

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

import okhttp3.RequestBody

/**
 * 作品下载相关
 */
interface DownloadApi {

    /**
     * 查询是否购买
     */
    @POST("/app/download/hasBuy")
    fun hasBuy(@Body requestBody: RequestBody): Observable<ResponseBody<DownloadBody>?>

    /**
     * 下载试看
     */
    @POST("/app/download/downloadDemo")
    fun downloadDemo(@Body requestBody: RequestBody): Observable<ResponseBody<DownloadBody>?>

    /**
     * 下载完整素材
     */
    @POST("/app/download/downloadMaterial")
    fun downloadMaterial(@Body requestBody: RequestBody): Observable<ResponseBody<DownloadBody>?>
}
