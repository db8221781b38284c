/*
 * A like button for a work's detail page. setData copies the like state, id, count and card type
 * from a WorksDetailBody and draws it without animation. A click calls like(), which checks the
 * id, the network and the current like state before asking LikeController to like the work. On
 * success the count and flag are updated and the view is redrawn with the animation. setData must
 * run first, because a contId of 0 makes like() do nothing.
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
import cn.bratetia.android.toast.ToastUtils
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.WorksDetailBody
import cn.daltefen.ipshanghai.databinding.LayoutAmericanLikeBinding
import cn.daltefen.ipshanghai.ui.work.controller.LikeController
import cn.daltefen.ipshanghai.utils.network.NetworkStateUtils
import function.Consumer1

class AmericanDetailLike @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), View.OnClickListener {

    private var data: WorksDetailBody? = null
    /**
     * Set by setData and after a successful like, and never reset to false here. Once it is true,
     * later clicks only show a toast.
     */
    var hasLike = false

    var contId: Long = 0
    var likeCount = 0
    var cardType = 0
    private val likeController = LikeController()

    /**
     * Icon resources for the unliked and liked states. They are read on each bind, so changing
     * them takes effect at the next bind.
     */
    var ivLikeRes = R.mipmap.r1
    var ivLikedRes = R.mipmap.q

    val binding = LayoutAmericanLikeBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Draws only from its parameters. isNet is true only from the success callback, and only then
     * does the animation play.
     */
    private fun bindLike(hasLike: Boolean, likeCount: Int, isNet: Boolean) {
        binding.ivLike.setImageResource(
            if (hasLike) {
                ivLikedRes
            } else {
                ivLikeRes
            }
        )
        // A count of 0 or less shows an empty label instead of a number.
        binding.tvLikeNumber.text = if (likeCount > 0) {
            likeCount.toString()
        } else {
            ""
        }

        val textId = if (hasLike) {
            R.color.K
        } else {
            R.color.L
        }
        binding.tvLikeNumber.setTextColor(ContextCompat.getColor(context, textId))
        //点赞改变结果，是来自于数据
        if (isNet) {
            playLikeAnimation()
        }
    }

    private fun playLikeAnimation() {
        // INVISIBLE keeps the icon's space in the layout during the animation. Ending or
        // cancelling the animation shows the icon again and removes the animation view from the
        // layout.
        binding.lavLike.visibility = VISIBLE
        binding.ivLike.visibility = INVISIBLE
        binding.lavLike.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationCancel(animation: Animator) {
                binding.ivLike.visibility = VISIBLE
                binding.lavLike.visibility = GONE
            }

            override fun onAnimationEnd(animation: Animator) {
                binding.ivLike.visibility = VISIBLE
                binding.lavLike.visibility = GONE

            }
        })
        binding.lavLike.playAnimation()
    }

    fun like() {
        // A contId of 0 means no data has been set, so the click is ignored without a toast.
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
        // The request sends the current count and card type with the id. The success lambda runs
        // with the result.
        likeController.likeWork(contId, likeCount, cardType, {
            // Uses the returned count if there is one, otherwise adds one locally; for example, 41
            // with a null result gives 42.
            likeCount = it?.likeCount ?: (likeCount + 1)
            hasLike = true
            bindLike(true, likeCount, true)
        }, AmericanLikeErrorHandler())
    }

    override fun onClick(v: View?) {
        like()
    }

    /**
     * Only shows a toast, so hasLike stays false and the user can try again.
     */
    class AmericanLikeErrorHandler : Consumer1<Throwable> {
        override fun accept(t: Throwable?) {
            ToastUtils.show(R.string.N0)
        }
    }

    fun setData(body: WorksDetailBody) {
        hasLike = body.hasLike
        // bindLike uses the body's values rather than the fields, so assigning the fields
        // afterwards does not change what is drawn.
        bindLike(body.hasLike, body.likeCount, false)
        contId = body.materialId
        likeCount = body.likeCount
        cardType = body.cardType
    }

    init {
        setOnClickListener(this)
    }
}
