/*
 * Backs the personal centre: editing and deleting the user's groups and materials, paging their
 * groups, materials and messages, and reading the total count for the unread red dot. Each call is
 * a POST that returns an Observable of a ResponseBody envelope.
 */
package api

import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.data.DeleteWorksBody
import cn.daltefen.ipshanghai.data.MessageBody
import cn.daltefen.ipshanghai.network.PageBody
import cn.daltefen.ipshanghai.network.response.ResponseBody

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

import okhttp3.RequestBody

interface PersonalApi {

    /**
     * 普通小组编辑
     */
    @POST("/app/channel/editGroup")
    fun editGroup(@Body requestBody: RequestBody): Observable<ResponseBody<Any?>?>

    /**
     * 我创建的
     */
    @POST("/app/personal/myGroup")
    fun myGroup(@Body requestBody: RequestBody): Observable<ResponseBody<PageBody<CardBody>>?>

    /**
     * Messages are paged as PageBody<MessageBody>, the same wrapper that the group and material
     * lists use with CardBody.
     */
    @POST("/app/personal/myMsg")
    fun myMsg(@Body requestBody: RequestBody): Observable<ResponseBody<PageBody<MessageBody>>?>

    /**
     * 删除我的小组
     */
    @POST("/app/personal/deleteMyGroup")
    fun deleteMyGroup(@Body requestBody: RequestBody): Observable<ResponseBody<Any?>?>

    /**
     * 获取我的消息总小红点数
     */
    @POST("/app/personal/redDotCount")
    fun redDotCount(): Observable<ResponseBody<Long>?>

    /**
     * 删除我的素材(作品)
     */
    @POST("/app/personal/deleteMyMaterial")
    fun deleteMyMaterial(@Body requestBody: RequestBody): Observable<ResponseBody<Any?>?>

    /**
     * Unlike deleteMyGroup, this variant returns a DeleteWorksBody payload inside a non-null
     * envelope.
     */
    @POST("/app/personal/deleteMyGroupNew")
    fun deleteMyGroupNew(@Body requestBody: RequestBody): Observable<ResponseBody<DeleteWorksBody?>>

    /**
     * Mirrors deleteMyGroupNew for materials, with the same DeleteWorksBody payload.
     */
    @POST("/app/personal/deleteMyMaterialNew")
    fun deleteMyMaterialNew(@Body requestBody: RequestBody): Observable<ResponseBody<DeleteWorksBody?>>

    /**
     * confirmDelete returns the same DeleteWorksBody type as the two New delete calls.
     */
    @POST("/app/personal/confirmDelete")
    fun confirmDelete(@Body requestBody: RequestBody): Observable<ResponseBody<DeleteWorksBody?>>

    /**
     * 我的素材(作品)
     */
    @POST("/app/personal/myMaterial")
    fun myMaterial(@Body requestBody: RequestBody): Observable<ResponseBody<PageBody<CardBody>>?>

}
