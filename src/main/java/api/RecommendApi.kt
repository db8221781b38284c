/*
 * Fetches the recommendation list with one POST; the caller-built RequestBody is sent unchanged
 * and the payload arrives as ResponseRecommendBody.
 */
package api

import cn.daltefen.ipshanghai.network.response.ResponseBody
import cn.daltefen.ipshanghai.network.response.ResponseRecommendBody

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

import okhttp3.RequestBody

interface RecommendApi {

    /**
     * 获取推荐列表
     */
    @POST("/app/recommend/recommendList")
    fun recommendList(@Body requestBody: RequestBody): Observable<ResponseBody<ResponseRecommendBody>?>
}
