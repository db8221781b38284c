/*
 * Fetches the detail views for groups, activities and materials, plus the node list and tab
 * contents shown within them, and posts votes. Requests are caller-built RequestBody objects sent
 * as is. Every reply is wrapped in a nullable ResponseBody envelope, so this interface does no
 * parsing of its own.
 */
package api

import cn.daltefen.ipshanghai.data.ActDetailContBody
import cn.daltefen.ipshanghai.data.ActivityDetailBody
import cn.daltefen.ipshanghai.data.GroupDetailBody
import cn.daltefen.ipshanghai.data.NodeListBody
import cn.daltefen.ipshanghai.data.WorksDetailBody
import cn.daltefen.ipshanghai.network.response.ResponseBody

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

import okhttp3.RequestBody

/**
 * vote declares Any? as its payload, so callers can rely only on the envelope and get no typed
 * result.
 */
interface DetailApi {

    /**
     * 小组页详情
     */
    @POST("/app/detail/groupDetail")
    fun groupDetail(@Body requestBody: RequestBody): Observable<ResponseBody<GroupDetailBody>?>

    /**
     * 活动页详情
     */
    @POST("/app/detail/activityDetail")
    fun activityDetail(@Body requestBody: RequestBody): Observable<ResponseBody<ActivityDetailBody>?>

    /**
     * 素材页详情
     */
    @POST("/app/detail/materialDetail")
    fun materialDetail(@Body requestBody: RequestBody): Observable<ResponseBody<WorksDetailBody>?>

    /**
     * 获取节点列表
     */
    @POST("/app/detail/nodeMaterialList")
    fun nodeMaterialList(@Body requestBody: RequestBody): Observable<ResponseBody<NodeListBody>?>

    /**
     * 获取tab列表信息
     */
    @POST("/app/detail/tabDetail")
    fun tabDetail(@Body requestBody: RequestBody): Observable<ResponseBody<ActDetailContBody>?>

    /**
     * 投票
     */
    @POST("/app/detail/vote")
    fun vote(@Body requestBody: RequestBody): Observable<ResponseBody<Any?>?>
}
