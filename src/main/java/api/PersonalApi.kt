package api

import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.data.DeleteWorksBody
import cn.daltefen.ipshanghai.data.MessageBody
import cn.daltefen.ipshanghai.network.PageBody
import cn.daltefen.ipshanghai.network.ResponseBody

import io.reactivex.b0_2

import k7.a_2
import k7.o_2

import okhttp3.RequestBody

/**
 * Calls behind the personal pages. editGroup lives under the channel path, not /app/personal.
 * redDotCount sends no body and returns a nullable Long.
 */
interface PersonalApi {

    /**
     * 普通小组编辑
     */
    @o_2("/app/channel/editGroup")
    fun editGroup(@a_2 requestBody: RequestBody): b0_2<ResponseBody<Any?>?>

    /**
     * 我创建的
     */
    @o_2("/app/personal/myGroup")
    fun myGroup(@a_2 requestBody: RequestBody): b0_2<ResponseBody<PageBody<CardBody>?>?>

    /**
     * Messages come back as a page of MessageBody, nullable at both levels.
     */
    @o_2("/app/personal/myMsg")
    fun myMsg(@a_2 requestBody: RequestBody): b0_2<ResponseBody<PageBody<MessageBody>?>?>

    /**
     * 删除我的小组
     */
    @o_2("/app/personal/deleteMyGroup")
    fun deleteMyGroup(@a_2 requestBody: RequestBody): b0_2<ResponseBody<Any?>?>

    /**
     * 获取我的消息总小红点数
     */
    @o_2("/app/personal/redDotCount")
    fun redDotCount(): b0_2<ResponseBody<Long?>?>

    /**
     * 删除我的素材(作品)
     */
    @o_2("/app/personal/deleteMyMaterial")
    fun deleteMyMaterial(@a_2 requestBody: RequestBody): b0_2<ResponseBody<Any?>?>

    /**
     * The New delete variants return a non-null DeleteWorksBody, unlike the older Any? versions
     * above.
     */
    @o_2("/app/personal/deleteMyGroupNew")
    fun deleteMyGroupNew(@a_2 requestBody: RequestBody): b0_2<ResponseBody<DeleteWorksBody>>

    @o_2("/app/personal/deleteMyMaterialNew")
    fun deleteMyMaterialNew(@a_2 requestBody: RequestBody): b0_2<ResponseBody<DeleteWorksBody>>

    /**
     * Returns the same DeleteWorksBody type as the New delete calls.
     */
    @o_2("/app/personal/confirmDelete")
    fun confirmDelete(@a_2 requestBody: RequestBody): b0_2<ResponseBody<DeleteWorksBody>>

    /**
     * 我的素材(作品)
     */
    @o_2("/app/personal/myMaterial")
    fun myMaterial(@a_2 requestBody: RequestBody): b0_2<ResponseBody<PageBody<CardBody>?>?>

}
