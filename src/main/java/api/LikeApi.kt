/*
 * Sends like actions for materials and for comments, and both return a LikeBody payload. The
 * comment like posts under /app/materialComment, not /app/like.
 */
package api

import cn.daltefen.ipshanghai.data.LikeBody
import cn.daltefen.ipshanghai.network.response.ResponseBody

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

import okhttp3.RequestBody

interface LikeApi {
    /**
     * 作品点赞
     */
    @POST("/app/like/materialLike")
    fun materialLike(@Body requestBody: RequestBody): Observable<ResponseBody<LikeBody>?>


    /**
     * 评论点赞
     */
    @POST("/app/materialComment/like")
    fun commentLike(@Body requestBody: RequestBody): Observable<ResponseBody<LikeBody>?>
}
