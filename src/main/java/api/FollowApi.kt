/*
 * Follows or unfollows a user by posting a caller-built RequestBody; both calls return a nullable
 * envelope with an untyped Any? payload.
 */
package api

import cn.daltefen.ipshanghai.network.response.ResponseBody

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

import okhttp3.RequestBody

interface FollowApi {

    /**
     * 取消关注
     */
    @POST("/app/follow/unFollowUser")
    fun unfollowUser(@Body requestBody: RequestBody): Observable<ResponseBody<Any?>?>

    /**
     * 关注用户
     */
    @POST("/app/follow/followUser")
    fun followUser(@Body requestBody: RequestBody): Observable<ResponseBody<Any?>?>


}
