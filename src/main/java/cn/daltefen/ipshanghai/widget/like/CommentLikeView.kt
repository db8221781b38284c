/*
 * A like button for a comment. setData takes a CommentBody; if the body says the comment is not
 * liked, it asks CommentLikeHelper for a stored like and binds when HasLikeListener gets the
 * answer. like() runs the same checks as a work like, plus an isLiking flag that allows only one
 * request at a time. The liked id is captured before the request, so a result that arrives after
 * the view has been rebound is dropped. Both the view and the body receive the lookup result.
 */
package cn.daltefen.ipshanghai.widget.like

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import cn.bratetia.android.logger.Logger
import cn.bratetia.android.toast.ToastUtils
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.CommentBody
import cn.daltefen.ipshanghai.data.WorksDetailBody
import cn.daltefen.ipshanghai.database.CommentLikeHelper
import cn.daltefen.ipshanghai.databinding.LayoutCommentLikeBinding
import cn.daltefen.ipshanghai.ui.work.controller.LikeController
import cn.daltefen.ipshanghai.utils.network.NetworkStateUtils
import function.Consumer1

/**
 * 评论点赞布局
 */
class CommentLikeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), View.OnClickListener {

    private var data: WorksDetailBody? = null
    var hasLike = false
    var contId: Long = 0
    var likeCount = 0
    private val likeController = LikeController()
    /**
     * True from the start of a request until its success or error callback runs, and blocks a
     * second request in between.
     */
    private var isLiking = false

    var ivLikeRes = R.mipmap.J
    var ivLikedRes = R.mipmap.K

    val binding = LayoutCommentLikeBinding.inflate(LayoutInflater.from(context), this, true)

    private fun bindLike(hasLike: Boolean, likeCount: Int, isNet: Boolean) {
        binding.likeIcon.setImageResource(
            if (hasLike) {
                ivLikedRes
            } else {
                ivLikeRes
            }
        )
        // A count of 0 or less shows an empty label.
        binding.likeCount.text = if (likeCount > 0) {
            likeCount.toString()
        } else {
            ""
        }
        binding.likeCount.setTextColor(
            ContextCompat.getColor(
                context,
                if (hasLike) {
                    R.color.K
                } else {
                    R.color.L
                }
            )
        )
        //点赞改变结果，是来自于数据
        if (isNet) {
            playLikeAnimation()
        }
    }

    private fun playLikeAnimation() {
        // The icon is hidden while the animation plays. Ending or cancelling the animation shows
        // the icon again and removes the animation view from the layout.
        binding.likeAnimation.visibility = VISIBLE
        binding.likeIcon.visibility = INVISIBLE
        binding.likeAnimation.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationCancel(animation: Animator) {
                binding.likeIcon.visibility = VISIBLE
                binding.likeAnimation.visibility = GONE
            }

            override fun onAnimationEnd(animation: Animator) {
                binding.likeIcon.visibility = VISIBLE
                binding.likeAnimation.visibility = GONE

            }
        })
        binding.likeAnimation.playAnimation()
    }

    /**
     * Private, so it is reached only through a click.
     */
    private fun like() {
        // A contId of 0 means setData has not been called yet.
        if (contId == 0L) {
            return
        }
        if (!NetworkStateUtils.isNetworkAvailable()) {
            //无网络
            ToastUtils.show(R.string.j1)
            return
        }
        if (hasLike) {
            ToastUtils.show(R.string.A1)
            return
        }
        if (isLiking) {
            return
        }
        isLiking = true
        // The id is captured at request time so the callback can tell whether the view still shows
        // the same comment.
        val likedId = contId
        likeController.likeComment(contId, {
            // Cleared before the stale check, so a rebound view can still send its own like.
            isLiking = false
            // A view rebound to another comment while the request ran leaves that comment as it is.
            if (contId != likedId) return@likeComment
            // Uses the returned count if there is one, otherwise adds one; for example, 5 with a
            // null result gives 6.
            likeCount = it?.likeCount ?: (likeCount + 1)
            hasLike = true
            data?.hasLike = true
            bindLike(true, likeCount, true)
        }, object : Consumer1<Throwable> {
            override fun accept(t: Throwable?) {
                isLiking = false
                CommentLikeErrorHandler().accept(t)
            }
        })
    }

    override fun onClick(v: View?) {
        like()
    }

    class CommentLikeErrorHandler : Consumer1<Throwable> {
        override fun accept(t: Throwable?) {
            ToastUtils.show(R.string.N0)
        }
    }

    fun setData(body: CommentBody) {
        hasLike = body.hasLike
        likeCount = body.likeCount
        // When the body already says liked, the view binds at once. Otherwise the view keeps its
        // previous icon and count until the lookup answers.
        if (!hasLike) {
            //未点赞时，再查询一次点赞状态
            Logger.log("setData ,commentId:${body.commentId}")
            // The listener holds the body so it can write the looked-up state back into it.
            CommentLikeHelper.findCommentLike(body.commentId, HasLikeListener(body))
        } else {
            bindLike(hasLike, likeCount, false)
        }
        // Assigned after the lookup starts, and like() checks this value.
        contId = body.commentId
    }

    init {
        setOnClickListener(this)
    }

    /**
     * An inner class so it can update the view's fields. It is invoked with the lookup's Boolean
     * result.
     */
    private inner class HasLikeListener(val body: CommentBody) : (Boolean) -> Unit {
        override fun invoke(p1: Boolean) {
            onHasLikeSet(p1)
        }

        fun onHasLikeSet(hasLike: Boolean) {
            // The result overrides hasLike, and the redraw uses the view's current likeCount
            // without animation.
            this@CommentLikeView.hasLike = hasLike
            body.hasLike = hasLike
            bindLike(this@CommentLikeView.hasLike, likeCount, false)
        }
    }
}
