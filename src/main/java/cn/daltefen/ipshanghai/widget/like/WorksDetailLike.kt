/*
 * A like control for a works detail screen: it shows an icon and a count and sends a like request
 * on tap. setData loads the liked flag, count, id and card type from a WorksDetailBody and redraws
 * without animation. A tap calls like(), which returns early on a missing id, no network or an
 * existing like, and otherwise calls LikeController.likeWork. Its success callback updates the
 * count and flag and redraws with animation. Failures go to ErrorToastConsumer.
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
import cn.daltefen.ipshanghai.databinding.LayoutWorksDetailLikeBinding
import cn.daltefen.ipshanghai.ui.work.controller.LikeController
import cn.daltefen.ipshanghai.utils.network.NetworkStateUtils
import functions.Consumer1

class WorksDetailLike @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), View.OnClickListener {

    /**
     * Checked in like() to reject a second request. It becomes true either from loaded data or
     * after a successful like.
     */
    var hasLike: Boolean = false
    var contId: Long = 0L
    var likeCount: Int = 0
    var cardType: Int = 0

    private var worksDetailBody: WorksDetailBody? = null

    private val controller = LikeController()

    var ivLikeRes = R.mipmap.ic_like
    var ivLikedRes = R.mipmap.ic_liked

    val binding = LayoutWorksDetailLikeBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    init {
        setOnClickListener(this)
    }

    // The animation is only played when the new state comes from a like request.
    private fun updateView(hasLike: Boolean, likeCount: Int, isNet: Boolean = true) {
        binding.ivLike.setImageResource(
            if (hasLike) ivLikedRes else ivLikeRes
        )
        // Counts of zero or below leave the number blank, e.g. 0 gives "" and 12 gives "12".
        binding.tvLikeNumber.text = if (likeCount > 0) {
            likeCount.toString()
        } else {
            ""
        }
        binding.tvLikeNumber.setTextColor(
            ContextCompat.getColor(context, if (hasLike) R.color.like_count_liked else R.color.like_count_normal)
        )
        if (isNet) {
            playLikeAnimation()
        }
    }

    private fun playLikeAnimation() {
        // ivLike is made INVISIBLE rather than GONE while lavLike plays. Both the end and cancel
        // callbacks bring the icon back and hide the animation again.
        binding.lavLike.visibility = View.VISIBLE
        binding.ivLike.visibility = View.INVISIBLE
        binding.lavLike.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationCancel(animation: Animator) {
                binding.ivLike.visibility = View.VISIBLE
                binding.lavLike.visibility = View.GONE
            }

            override fun onAnimationEnd(animation: Animator) {
                binding.ivLike.visibility = View.VISIBLE
                binding.lavLike.visibility = View.GONE
            }
        })
        binding.lavLike.playAnimation()
    }

    fun like() {
        // contId keeps its default of 0 until data is set, so a tap before that is ignored
        // silently.
        if (contId == 0L) {
            return
        }
        if (!NetworkStateUtils.isNetworkAvailable()) {
            ToastUtils.show(R.string.network_unavailable)
            return
        }
        if (hasLike) {
            ToastUtils.show(R.string.already_liked)
            return
        }
        controller.likeWork(contId, likeCount, cardType, {
            // Prefers the count carried by the callback value and falls back to the local count
            // plus one when that value is null, e.g. 7 becomes 8.
            likeCount = it?.likeCount ?: (likeCount + 1)
            hasLike = true
            updateView(true, likeCount)
        }, ErrorToastConsumer())
    }

    override fun onClick(v: View?) {
        like()
    }

    fun setData(body: WorksDetailBody) {
        hasLike = body.hasLike
        // No animation here because the state comes from bound data, not from a tap.
        updateView(body.hasLike, body.likeCount, false)
        contId = body.materialId
        likeCount = body.likeCount
        cardType = body.cardType
    }

    /**
     * Every failure shows the same toast, whatever the Throwable is, and the view state stays
     * unchanged.
     */
    class ErrorToastConsumer : Consumer1<Throwable> {
        override fun accept(e: Throwable?) {
            ToastUtils.show(R.string.like_failed)
        }
    }
}
