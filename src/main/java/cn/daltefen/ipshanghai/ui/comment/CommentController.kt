/*
 * Wraps CommentApi calls for a paged comment list, sending a comment and reporting one. Each call
 * subscribes an ObserverSubscriber, adds its Disposable to BaseController's disposables and routes
 * an HttpException to a failure callback. Paging is stateful: loadFirstPage records materialId,
 * every page result replaces page, and hasNextPage and loadNextPage read that stored page. This
 * means loadFirstPage should run before loadNextPage.
 */
package cn.daltefen.ipshanghai.ui.comment

import androidx.lifecycle.Lifecycle
import app.api.CommentApi
import cn.bratetia.android.util.AppUtils
import cn.bratetia.http.exception.HttpException
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.CommentBody
import cn.daltefen.ipshanghai.network.PageBody
import cn.daltefen.ipshanghai.network.response.ResponseBody
import cn.daltefen.ipshanghai.ui.controller.BaseController
import cn.daltefen.ipshanghai.utils.ObserverSubscriber
import io.reactivex.disposables.Disposable
import request.RequestParams

class CommentController(lifecycle: Lifecycle?) : BaseController(lifecycle) {

    /**
     * Set by loadFirstPage and reused by every loadNextPage call.
     */
    var materialId = 0L

    /**
     * Holds only the most recent response; it is replaced rather than merged.
     */
    var page: PageBody<CommentBody>? = null

    /**
     * True when no page has arrived or its list is null or empty.
     */
    fun isListEmpty(): Boolean {
        return page?.list.isNullOrEmpty()
    }

    fun requestPage(
        materialId: Long,
        pageNum: Int,
        pageSize: Int,
        firstCommentId: Long,
        onSuccess: (PageBody<CommentBody>) -> Unit,
        onError: (Throwable, Boolean) -> Unit
    ) {
        val builder = RequestParams.Builder()
            .put("materialId", materialId)
        // Only a positive firstCommentId is sent; 0 omits the parameter.
        if (firstCommentId > 0) {
            builder.put("firstCommentId", firstCommentId)
        }
        val builder2 = builder.put("pageNum", pageNum)
            .put("pageSize", pageSize)
            .build()
        CommentApi.fetchComments(builder2)
            .subscribe(object : ObserverSubscriber<PageBody<CommentBody>>() {
                override fun onPreExecute(disposable: Disposable?) {
                    super.onPreExecute(disposable)
                    disposable?.let { disposables.add(it) }
                }

                override fun onFailed(t: HttpException) {
                    // The second argument reports isApi, separating server-reported errors from
                    // others.
                    onError(t, t.isApi)
                }

                override fun onResult(body: PageBody<CommentBody>?) {
                    // Overwritten even by a null body, while onSuccess fires only for a non-null
                    // one.
                    this@CommentController.page = body
                    body?.let { onSuccess(it) }
                }
            })
    }


    val hasNextPage: Boolean
        get() = page?.hasNext ?: false

    fun loadNextPage(
        onSuccess: (PageBody<CommentBody>) -> Unit,
        onError: (Throwable, Boolean) -> Unit
    ) {
        // Asks for the stored page's nextPageNum, or page 1 if none exists, at the fixed size of
        // 20, without firstCommentId.
        requestPage(
            materialId = materialId,
            pageNum = page?.nextPageNum ?: 1,
            pageSize = 20,
            firstCommentId = 0,
            onSuccess = onSuccess,
            onError = onError
        )
    }

    fun loadFirstPage(
        materialId: Long,
        firstCommentId: Long = 0,
        onSuccess: (PageBody<CommentBody>) -> Unit,
        onError: (Throwable, Boolean) -> Unit
    ) {
        this.materialId = materialId
        requestPage(
            materialId = materialId,
            pageNum = 1,
            pageSize = 20,
            firstCommentId = firstCommentId,
            onSuccess = onSuccess,
            onError = onError
        )
    }

    /**
     * The caller fills the parameters through the builder lambda; a null body invokes neither
     * callback.
     */
    fun sendComment(
        builder: (RequestParams.Builder) -> Unit,
        onSuccess: (CommentBody) -> Unit,
        onError: (Throwable, Boolean) -> Unit
    ) {
        val builder2 = RequestParams.Builder()
        builder(builder2)
        val build = builder2.build()
        CommentApi.fetchCommentDetail(build)
            .subscribe(object : ObserverSubscriber<CommentBody>() {
                override fun onPreExecute(disposable: Disposable?) {
                    super.onPreExecute(disposable)
                    disposable?.let { disposables.add(it) }
                }

                override fun onFailed(t: HttpException) {
                    onError(t, t.isApi)
                }

                override fun onResult(body: CommentBody?) {
                    body?.let { onSuccess(it) }
                }
            })
    }

    /**
     * onFinish receives success plus a message. On failure, an API error gives the server message
     * (or "") and any other error gives the network_error string. On a result, success is isOk and
     * the message is desc (or "").
     */
    fun reportComment(commentId: Long, onFinish: (Boolean, String) -> Unit) {
        val build = RequestParams.Builder()
            .put("commentId", commentId)
            .build()
        CommentApi.postComment(build)
            .subscribe(object : ObserverSubscriber<ResponseBody<Any?>>() {
                override fun onPreExecute(disposable: Disposable?) {
                    super.onPreExecute(disposable)
                    disposable?.let { disposables.add(it) }
                }

                override fun onFailed(t: HttpException) {
                    val error = if (t.isApi) t.message ?: "" else AppUtils.getApp()
                        .getString(R.string.network_error)
                    onFinish(false, error)
                }

                override fun onResult(body: ResponseBody<Any?>?) {
                    val success = body?.isOk ?: false
                    onFinish(success, body?.desc ?: "")
                }
            })
    }
}
