package api

import cn.daltefen.ipshanghai.network.ResponseBody

import io.reactivex.b0_2

import k7.a_2
import k7.o_2

import okhttp3.RequestBody

/**
 * Follow and unfollow are separate endpoints, not a toggle. Both return an Any? payload.
 */
interface FollowApi {

    /**
     * 取消关注
     */
    @o_2("/app/follow/unFollowUser")
    fun unfollowUser(@a_2 requestBody: RequestBody): b0_2<ResponseBody<Any?>?>

    /**
     * 关注用户
     */
    @o_2("/app/follow/followUser")
    fun followUser(@a_2 requestBody: RequestBody): b0_2<ResponseBody<Any?>?>


}
