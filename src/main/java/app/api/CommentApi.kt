/*
 * Wraps three comment-service calls from ApiClient. Each forwards the caller's RequestBody,
 * subscribes on the io scheduler and observes on the Android main thread.
 */
package app.api

import cn.bratetia.http.mapping.IdentityMapping
import cn.daltefen.ipshanghai.data.CommentBody
import cn.daltefen.ipshanghai.network.ApiClient
import cn.daltefen.ipshanghai.network.PageBody
import cn.daltefen.ipshanghai.network.response.ResponseBody
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody

/**
 * 评论相关接口。
 */
object CommentApi {

    fun postComment(body: RequestBody): Observable<ResponseBody<Any?>> {
        // Unlike the other two methods, this one has no mapping step. The subscriber receives the
        // service's ResponseBody<Any?> wrapper as it stands and reads its fields itself.
        return ApiClient.getInstance().getCommentService().deleteComment(body)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun fetchComments(body: RequestBody): Observable<PageBody<CommentBody>> {
        return ApiClient.getInstance().getCommentService().commentList(body)
            .subscribeOn(Schedulers.io()).map(IdentityMapping()).observeOn(AndroidSchedulers.mainThread())
    }

    fun fetchCommentDetail(body: RequestBody): Observable<CommentBody> {
        return ApiClient.getInstance().getCommentService().submit(body)
            .subscribeOn(Schedulers.io()).map(IdentityMapping()).observeOn(AndroidSchedulers.mainThread())
    }
}
