/*
 * Submits, lists and deletes material comments. submit returns the created CommentBody, and the
 * list pages CommentBody items that include replies. deleteComment declares a non-null envelope
 * with an Any? payload, so its callers skip the null check that the other two calls need.
 */
package api

import cn.daltefen.ipshanghai.data.CommentBody
import cn.daltefen.ipshanghai.network.PageBody
import cn.daltefen.ipshanghai.network.response.ResponseBody

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

import okhttp3.RequestBody

interface MaterialCommentApi {

    /**
     * 提交评论
     */
    @POST("/app/materialComment/submit")
    fun submit(@Body requestBody: RequestBody): Observable<ResponseBody<CommentBody>?>

    /**
     * 获取作品评论（含回复）
     */
    @POST("/app/materialComment/materialCommentList")
    fun commentList(@Body requestBody: RequestBody): Observable<ResponseBody<PageBody<CommentBody>>?>

    /**
     * 删除评论
     */
    @POST("/app/materialComment/del")
    fun deleteComment(@Body requestBody: RequestBody): Observable<ResponseBody<Any?>>
}
