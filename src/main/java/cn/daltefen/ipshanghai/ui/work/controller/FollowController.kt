/*
 * Follows or unfollows a user through CommentApi2 and relays the result to callbacks. Both methods
 * send the same two parameters, subscribe, and store the subscription's Disposable in
 * BaseController's disposables. They differ in error reporting: follow uses ObserverSubscriber and
 * passes the HttpException together with its isApi flag. unfollow uses ErrorHandlingSubscriber and
 * forwards only what reaches onApiError. The controller uses BaseController's no-argument
 * constructor, so no Lifecycle is passed.
 */
package cn.daltefen.ipshanghai.ui.work.controller

import cn.bratetia.http.exception.HttpException
import cn.daltefen.ipshanghai.ui.controller.BaseController
import cn.daltefen.ipshanghai.utils.ErrorHandlingSubscriber
import cn.daltefen.ipshanghai.utils.ObserverSubscriber
import app.api.CommentApi2
import io.reactivex.disposables.Disposable
import request.RequestParams
import callback.Consumer1
import callback.Consumer2

class FollowController : BaseController() {

    fun follow(
        followUserId: Long,
        followType: Int,
        success: Consumer1<Any>,
        error: Consumer2<Throwable, Boolean>
    ) {
        // followType is sent under the key followUserType, e.g. followUserId=7 and
        // followUserType=1.
        val requestParams =
            RequestParams.Builder().add("followUserId", followUserId)
                .add("followUserType", followType).build()
        CommentApi2.submitComment(requestParams)
            .subscribe(object : ObserverSubscriber<Any>() {
                override fun onError(throwable: HttpException) {
                    // The exception's isApi flag is passed alongside it, so the caller can branch
                    // on it without inspecting the exception.
                    error.accept(throwable, throwable.isApi)
                }

                override fun onSuccess(t: Any?) {
                    success.accept(t)
                }

                override fun onPreExecute(d: Disposable?) {
                    super.onPreExecute(d)
                    d?.let { disposables.add(it) }
                }
            })
    }

    fun unfollow(
        followUserId: Long,
        followType: Int,
        success: Consumer1<Any>,
        error: Consumer1<Throwable>
    ) {
        // Same keys as follow, so one set of ids serves both directions.
        val requestParams =
            RequestParams.Builder().add("followUserId", followUserId)
                .add("followUserType", followType).build()
        CommentApi2.deleteComment(requestParams)
            .subscribe(object : ErrorHandlingSubscriber<Any?>() {
                override fun onApiError(throwable: HttpException) {
                    error.accept(throwable)
                }

                override fun onSuccess(t: Any?) {
                    success.accept(t)
                }

                override fun onPreExecute(d: Disposable?) {
                    super.onPreExecute(d)
                    d?.let { disposables.add(it) }
                }
            })
    }
}
