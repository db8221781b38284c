package api

import cn.daltefen.ipshanghai.data.LikeBody
import cn.daltefen.ipshanghai.network.ResponseBody

import io.reactivex.b0_2

import k7.a_2
import k7.o_2

import okhttp3.RequestBody

/**
 * commentLike uses the materialComment path, not /app/like, yet returns the same LikeBody.
 */
interface LikeApi {
    /**
     * 作品点赞
     */
    @o_2("/app/like/materialLike")
    fun materialLike(@a_2 requestBody: RequestBody): b0_2<ResponseBody<LikeBody?>?>


    /**
     * 评论点赞
     */
    @o_2("/app/materialComment/like")
    fun commentLike(@a_2 requestBody: RequestBody): b0_2<ResponseBody<LikeBody?>?>
}
