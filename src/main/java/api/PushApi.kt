package api

import cn.daltefen.ipshanghai.data.OrganizationBody
import cn.daltefen.ipshanghai.network.PageBody
import cn.daltefen.ipshanghai.network.ResponseBody

import io.reactivex.b0_2

import k7.a_2
import k7.o_2

import okhttp3.RequestBody

/**
 * followUserList sits in this interface though its path is under /app/follow. It pages
 * OrganizationBody.
 */
interface PushApi {

    /**
     * 上传推送pushId
     */
    @o_2("/app/msgPush/msgPushApn")
    fun msgPushApn(@a_2 requestBody: RequestBody): b0_2<ResponseBody<String?>?>

    /**
     * 关注用户列表
     */
    @o_2("/app/follow/followUserList")
    fun followUserList(@a_2 requestBody: RequestBody): b0_2<ResponseBody<PageBody<OrganizationBody>?>?>
}
