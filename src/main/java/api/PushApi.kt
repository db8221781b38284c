/*
 * Registers the device push id with the server and pages the followed users as OrganizationBody
 * items. Both calls send a caller-built RequestBody and return a nullable ResponseBody envelope.
 */
package api

import cn.daltefen.ipshanghai.data.OrganizationBody
import cn.daltefen.ipshanghai.network.PageBody
import cn.daltefen.ipshanghai.network.response.ResponseBody

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

import okhttp3.RequestBody

interface PushApi {

    /**
     * 上传推送pushId
     */
    @POST("/app/msgPush/msgPushApn")
    fun msgPushApn(@Body requestBody: RequestBody): Observable<ResponseBody<String>?>

    /**
     * 关注用户列表
     */
    @POST("/app/follow/followUserList")
    fun followUserList(@Body requestBody: RequestBody): Observable<ResponseBody<PageBody<OrganizationBody>>?>
}
