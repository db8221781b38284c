/*
 * Drives the material upload flow: configuration and pricing lookups, group and label management,
 * video upload set-up through the /app/oss endpoints, and the final submit and reload of a
 * material for editing. Every call is a POST that returns an Observable of a ResponseBody
 * envelope. The group create, group edit, price and submit calls return only a String payload, and
 * both label calls return an ArrayList<String>.
 */
package api

import cn.daltefen.ipshanghai.data.ActivityBody
import cn.daltefen.ipshanghai.data.GroupBody
import cn.daltefen.ipshanghai.data.MaterialBody
import cn.daltefen.ipshanghai.data.UploadConfigBody
import cn.daltefen.ipshanghai.data.UploadVodToken
import cn.daltefen.ipshanghai.data.VideoInfoBody
import cn.daltefen.ipshanghai.network.PageBody
import cn.daltefen.ipshanghai.network.response.ResponseBody

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

import okhttp3.RequestBody

import java.util.ArrayList

interface UploadApi {

    /**
     * 获取上传配置项
     */
    @POST("/app/upload/getUploadSysConfig")
    fun uploadSysConfig(): Observable<ResponseBody<UploadConfigBody>?>

    /**
     * 价格信息
     */
    @POST("/app/upload/priceInfo")
    fun priceInfo(@Body requestBody: RequestBody): Observable<ResponseBody<String>?>

    /**
     * 编辑修改素材小组
     */
    @POST("/app/upload/editGroup")
    fun editUploadGroup(@Body requestBody: RequestBody): Observable<ResponseBody<String>?>

    /**
     * 参加活动列表
     */
    @POST("/app/joinActivity/joinActivityList")
    fun joinActivityList(): Observable<ResponseBody<PageBody<ActivityBody>>?>

    /**
     * 创建新小组
     */
    @POST("/app/upload/addGroup")
    fun addGroup(@Body requestBody: RequestBody): Observable<ResponseBody<String>?>

    /**
     * 我的小组列表
     */
    @POST("/app/upload/groupList")
    fun groupList(@Body requestBody: RequestBody): Observable<ResponseBody<PageBody<GroupBody>>?>

    /**
     * 关联标签
     */
    @POST("/app/label/associate")
    fun associateLabels(@Body requestBody: RequestBody): Observable<ResponseBody<ArrayList<String>>?>

    /**
     * 上传素材
     */
    @POST("app/upload/uploadMaterial")
    fun uploadMaterial(@Body requestBody: RequestBody): Observable<ResponseBody<String>?>

    /**
     * 初始化视频上传
     */
    @POST("/app/oss/createUploadVideo")
    fun createUploadVideo(@Body requestBody: RequestBody): Observable<ResponseBody<UploadVodToken>?>

    /**
     * 推荐标签
     */
    @POST("/app/label/recommend")
    fun recommendLabels(@Body requestBody: RequestBody): Observable<ResponseBody<ArrayList<String>>?>

    /**
     * 获取编辑的素材信息
     */
    @POST("/app/upload/getUploadMaterial")
    fun getUploadMaterial(@Body requestBody: RequestBody): Observable<ResponseBody<MaterialBody>?>

    /**
     * 获取视频信息
     */
    @POST("/app/oss/getVideoInfo")
    fun videoInfo(@Body requestBody: RequestBody): Observable<ResponseBody<VideoInfoBody>?>
}
