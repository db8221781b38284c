/*
 * Maps the channel browsing screens onto POST endpoints under /app/channel. Each method takes a
 * caller-built RequestBody, which Retrofit sends as is. Each returns an Observable that sends
 * nothing until subscribed and then emits a ResponseBody envelope with a payload type specific to
 * the screen.
 */
package api

import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.data.PersonalBody
import cn.daltefen.ipshanghai.network.PageBody
import cn.daltefen.ipshanghai.network.response.ResponseBody
import cn.daltefen.ipshanghai.network.response.ResponseActivityBody
import cn.daltefen.ipshanghai.network.response.ResponseCategoryBody
import cn.daltefen.ipshanghai.network.response.ResponseCommunityBody
import cn.daltefen.ipshanghai.network.response.ResponseDiscoverBody
import cn.daltefen.ipshanghai.network.response.ResponseFollowBody
import cn.daltefen.ipshanghai.network.response.ResponseLabelBody

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

import okhttp3.RequestBody

/**
 * 频道相关
 */
interface ChannelApi {

    /**
     * 社区
     */
    @POST("/app/channel/community")
    fun community(@Body requestBody: RequestBody): Observable<ResponseBody<ResponseCommunityBody>?>

    /**
     * 发现（活动）
     */
    @POST("/app/channel/discover")
    fun discover(@Body requestBody: RequestBody): Observable<ResponseBody<ResponseDiscoverBody>?>

    /**
     * 标签详情作品
     */
    @POST("/app/channel/tagPage")
    fun tagPage(@Body requestBody: RequestBody): Observable<ResponseBody<ResponseLabelBody>?>

    /**
     * 分类列表
     */
    @POST("/app/channel/categoryList")
    fun categoryList(@Body requestBody: RequestBody): Observable<ResponseBody<ResponseCategoryBody>?>

    /**
     * 关注
     */
    @POST("/app/channel/follow")
    fun follow(@Body requestBody: RequestBody): Observable<ResponseBody<ResponseFollowBody>?>

    /**
     * Search shares the PageBody<CardBody> payload with the download, favourite, group and
     * material lists declared in the app and personal interfaces.
     */
    @POST("/app/channel/search")
    fun search(@Body requestBody: RequestBody): Observable<ResponseBody<PageBody<CardBody>>?>

    /**
     * Unlike search, the activity list payload is ResponseActivityBody and not a PageBody, so the
     * search result handling does not apply to it.
     */
    @POST("/app/channel/activityList")
    fun activityList(@Body requestBody: RequestBody): Observable<ResponseBody<ResponseActivityBody>?>

    /**
     * The personal page payload is PersonalBody from the data package; as with the other calls
     * here, the outer envelope is nullable, so Kotlin callers must handle a null ResponseBody.
     */
    @POST("/app/channel/personalPage")
    fun personalPage(@Body requestBody: RequestBody): Observable<ResponseBody<PersonalBody>?>
}
