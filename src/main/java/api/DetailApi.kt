package api

import cn.daltefen.ipshanghai.data.ActDetailContBody
import cn.daltefen.ipshanghai.data.ActivityDetailBody
import cn.daltefen.ipshanghai.data.GroupDetailBody
import cn.daltefen.ipshanghai.data.NodeListBody
import cn.daltefen.ipshanghai.data.WorksDetailBody
import cn.daltefen.ipshanghai.network.ResponseBody

import io.reactivex.b0_2

import k7.a_2
import k7.o_2

import okhttp3.RequestBody

/**
 * Detail calls, one per page kind, each taking a request body. vote returns an Any? payload, so
 * only the ResponseBody itself is meaningful. The others return a nullable typed detail body.
 */
interface DetailApi {

    /**
     * 小组页详情
     */
    @o_2("/app/detail/groupDetail")
    fun groupDetail(@a_2 requestBody: RequestBody): b0_2<ResponseBody<GroupDetailBody?>?>

    /**
     * 活动页详情
     */
    @o_2("/app/detail/activityDetail")
    fun activityDetail(@a_2 requestBody: RequestBody): b0_2<ResponseBody<ActivityDetailBody?>?>

    /**
     * 素材页详情
     */
    @o_2("/app/detail/materialDetail")
    fun materialDetail(@a_2 requestBody: RequestBody): b0_2<ResponseBody<WorksDetailBody?>?>

    /**
     * 获取节点列表
     */
    @o_2("/app/detail/nodeMaterialList")
    fun nodeMaterialList(@a_2 requestBody: RequestBody): b0_2<ResponseBody<NodeListBody?>?>

    /**
     * 获取tab列表信息
     */
    @o_2("/app/detail/tabDetail")
    fun tabDetail(@a_2 requestBody: RequestBody): b0_2<ResponseBody<ActDetailContBody?>?>

    /**
     * 投票
     */
    @o_2("/app/detail/vote")
    fun vote(@a_2 requestBody: RequestBody): b0_2<ResponseBody<Any?>?>
}
