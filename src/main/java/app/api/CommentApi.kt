package app.api

import cn.bratetia.http.mapping.IdentityMapping
import cn.daltefen.ipshanghai.data.CommentBody
import cn.daltefen.ipshanghai.network.ApiClient
import cn.daltefen.ipshanghai.network.PageBody
import cn.daltefen.ipshanghai.network.ResponseBody
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.b0_2
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody

/**
 * 评论相关接口。
 */
object CommentApi {

    /**
     * There is no mapping step here. The value stays in the ResponseBody<Any> form the service
     * emits, while the two fetch calls go through IdentityMapping.
     */
    fun postComment(body: RequestBody): b0_2<ResponseBody<Any>> {
        return ApiClient.getInstance().getCommentService().postComment(body)
            .I5(Schedulers.d()).a4(AndroidSchedulers.mainThread())
    }

    fun fetchComments(body: RequestBody): b0_2<PageBody<CommentBody>> {
        return ApiClient.getInstance().getCommentService().fetchComments(body)
            .I5(Schedulers.d()).z3(IdentityMapping()).a4(AndroidSchedulers.mainThread())
    }

    fun fetchCommentDetail(body: RequestBody): b0_2<CommentBody> {
        return ApiClient.getInstance().getCommentService().fetchCommentDetail(body)
            .I5(Schedulers.d()).z3(IdentityMapping()).a4(AndroidSchedulers.mainThread())
    }
}
