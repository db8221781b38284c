package api

import cn.daltefen.ipshanghai.network.ResponseBody
import cn.daltefen.ipshanghai.network.response.ResponseRecommendBody

import io.reactivex.b0_2

import k7.a_2
import k7.o_2

import okhttp3.RequestBody

/**
 * Recommendation list. It takes a request body and returns a nullable ResponseRecommendBody.
 */
interface RecommendApi {

    /**
     * 获取推荐列表
     */
    @o_2("/app/recommend/recommendList")
    fun recommendList(@a_2 requestBody: RequestBody): b0_2<ResponseBody<ResponseRecommendBody?>?>
}
