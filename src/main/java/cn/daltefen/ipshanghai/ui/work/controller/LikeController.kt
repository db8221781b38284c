/*
 * Sends like requests for a comment or a work and reports results through callbacks held by
 * private ObserverSubscriber subclasses. LikeController keeps no state and does not extend
 * BaseController, so these subscriptions are not added to any disposables collection. A successful
 * comment like is also recorded locally through CommentLikeHelper.
 */
package cn.daltefen.ipshanghai.ui.work.controller

import cn.bratetia.http.exception.HttpException
import cn.daltefen.ipshanghai.data.LikeBody
import cn.daltefen.ipshanghai.database.CommentLikeHelper
import cn.daltefen.ipshanghai.utils.ObserverSubscriber
import app.api.LikeApi
import request.RequestParams
import callback.Consumer1

class LikeController {

    /**
     * 评论点赞
     *
     * @param success 成功回调
     * @param error 失败回调
     */
    fun likeComment(
        commentId: Long,
        success: Consumer1<LikeBody>,
        error: Consumer1<Throwable>? = null
    ) {
        val requestParams = RequestParams.Builder().add("commentId", commentId).build()
        LikeApi.addLike(requestParams).subscribe(LikeCommentCallback(error, success, commentId))
    }

    private class LikeCommentCallback(
        private val error: Consumer1<Throwable>?,
        private val success: Consumer1<LikeBody>,
        private val commentId: Long
    ) :
        ObserverSubscriber<LikeBody?>() {

        override fun onError(throwable: HttpException) {
            // error defaults to null; with no callback supplied, the failure is dropped.
            error?.accept(throwable)
        }

        override fun onSuccess(t: LikeBody?) {
            // success runs before the local insert, so if success throws, insertCommentLike is not
            // reached.
            success.accept(t)

            // Only successful likes reach the local store, using the commentId captured at
            // construction rather than anything from the response.
            CommentLikeHelper.insertCommentLike(commentId)
        }
    }

    /**
     * @param success 成功回调
     * @param error 失败回调
     */
    fun likeWork(
        materialId: Long,
        originLikeCount: Int,
        cardType: Int,
        success: Consumer1<LikeBody>,
        error: Consumer1<Throwable>? = null
    ) {
        // originLikeCount and cardType travel with materialId, e.g. materialId=12,
        // originLikeCount=5, cardType=2.
        val requestParams = RequestParams.Builder()
            .add("materialId", materialId)
            .add("originLikeCount", originLikeCount)
            .add("cardType", cardType)
            .build()

        // LikeWorkCallback only relays results and writes nothing locally, unlike
        // LikeCommentCallback.
        LikeApi.removeLike(requestParams).subscribe(LikeWorkCallback(error, success))
    }

    private class LikeWorkCallback(
        private val error: Consumer1<Throwable>?,
        private val success: Consumer1<LikeBody>
    ) :
        ObserverSubscriber<LikeBody?>() {

        override fun onError(throwable: HttpException) {
            error?.accept(throwable)
        }

        override fun onSuccess(t: LikeBody?) {
            success.accept(t)
        }
    }
}
