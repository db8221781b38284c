package api

import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.data.PersonalBody
import cn.daltefen.ipshanghai.network.PageBody
import cn.daltefen.ipshanghai.network.ResponseBody
import cn.daltefen.ipshanghai.network.response.ResponseActivityBody
import cn.daltefen.ipshanghai.network.response.ResponseCategoryBody
import cn.daltefen.ipshanghai.network.response.ResponseCommunityBody
import cn.daltefen.ipshanghai.network.response.ResponseDiscoverBody
import cn.daltefen.ipshanghai.network.response.ResponseFollowBody
import cn.daltefen.ipshanghai.network.response.ResponseLabelBody

import io.reactivex.b0_2

import k7.a_2
import k7.o_2

import okhttp3.RequestBody

/**
 * 频道相关
 */
interface ChannelApi {

    /**
     * 社区
     */
    @o_2("/app/channel/community")
    fun community(@a_2 requestBody: RequestBody): b0_2<ResponseBody<ResponseCommunityBody>?>

    /**
     * 发现（活动）
     */
    @o_2("/app/channel/discover")
    fun discover(@a_2 requestBody: RequestBody): b0_2<ResponseBody<ResponseDiscoverBody>?>

    /**
     * 标签详情作品
     */
    @o_2("/app/channel/tagPage")
    fun tagPage(@a_2 requestBody: RequestBody): b0_2<ResponseBody<ResponseLabelBody>?>

    /**
     * 分类列表
     */
    @o_2("/app/channel/categoryList")
    fun categoryList(@a_2 requestBody: RequestBody): b0_2<ResponseBody<ResponseCategoryBody>?>

    /**
     * 关注
     */
    @o_2("/app/channel/follow")
    fun follow(@a_2 requestBody: RequestBody): b0_2<ResponseBody<ResponseFollowBody>?>

    /**
     * Search results come back as a plain page of CardBody, not a channel-specific body. Both the
     * ResponseBody and the page may be null.
     */
    @o_2("/app/channel/search")
    fun search(@a_2 requestBody: RequestBody): b0_2<ResponseBody<PageBody<CardBody>?>?>

    /**
     * Unlike the channel calls above, both the ResponseBody and its payload are nullable here.
     */
    @o_2("/app/channel/activityList")
    fun activityList(@a_2 requestBody: RequestBody): b0_2<ResponseBody<ResponseActivityBody?>?>

    /**
     * Personal page data uses PersonalBody, with the same two-level nullability.
     */
    @o_2("/app/channel/personalPage")
    fun personalPage(@a_2 requestBody: RequestBody): b0_2<ResponseBody<PersonalBody?>?>
}
