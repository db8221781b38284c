/*
 * A like button that shows an icon and a count for one content item and sends a like request when
 * tapped. setData copies the liked flag, count, id and card type from a CardBody and redraws
 * without animation. A click goes through like(), which checks the id, the network and the current
 * state before calling LikeController.likeWork. On success the callback stores the new count,
 * marks the item liked and redraws with the animation. On failure ErrorToastConsumer shows a
 * toast.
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
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.databinding.LayoutCommunityLikeBinding
import cn.daltefen.ipshanghai.ui.work.controller.LikeController
import cn.daltefen.ipshanghai.utils.network.NetworkStateUtils
import functions.Consumer1

class CommunityLike @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), View.OnClickListener {

    /**
     * Blocks repeat requests in like(). It is set by setData and after a successful request.
     */
    var hasLike: Boolean = false
    var contId: Long = 0L
    var likeCount: Int = 0
    var cardType: Int = 0

    private var cardBody: CardBody? = null

    private val controller = LikeController()

    var ivLikeRes = R.mipmap.ic_like
    var ivLikedRes = R.mipmap.ic_liked

    val binding = LayoutCommunityLikeBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    init {
        setOnClickListener(this)
    }

    // The animation is only played when the new state comes from a like request.
    private fun updateView(hasLike: Boolean, likeCount: Int, isNet: Boolean = true) {
        binding.likeIcon.setImageResource(
            if (hasLike) ivLikedRes else ivLikeRes
        )
        // A count of zero or less shows as empty text, so 0 shows nothing while 3 shows "3".
        binding.likeCount.text = if (likeCount > 0) {
            likeCount.toString()
        } else {
            ""
        }
        binding.likeCount.setTextColor(
            ContextCompat.getColor(context, if (hasLike) R.color.like_count_liked else R.color.like_count_normal)
        )
        if (isNet) {
            playLikeAnimation()
        }
    }

    private fun playLikeAnimation() {
        // The static icon is hidden while the animation view plays. Both listener callbacks
        // restore it, so the view ends the same way whether the animation finishes or is
        // cancelled.
        binding.likeAnimation.visibility = View.VISIBLE
        binding.likeIcon.visibility = View.INVISIBLE
        binding.likeAnimation.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationCancel(animation: Animator) {
                binding.likeIcon.visibility = View.VISIBLE
                binding.likeAnimation.visibility = View.GONE
            }

            override fun onAnimationEnd(animation: Animator) {
                binding.likeIcon.visibility = View.VISIBLE
                binding.likeAnimation.visibility = View.GONE
            }
        })
        binding.likeAnimation.playAnimation()
    }

    fun like() {
        // 0 is the unset default, so a tap before an id has been set does nothing and shows no
        // toast.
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
            // Uses the count carried by the callback value when there is one, otherwise adds one
            // locally, e.g. 5 becomes 6.
            likeCount = it?.likeCount ?: (likeCount + 1)
            hasLike = true
            updateView(true, likeCount)
        }, ErrorToastConsumer())
    }

    override fun onClick(v: View?) {
        like()
    }

    fun setData(body: CardBody) {
        hasLike = body.hasLike
        // Redraws without animation because this state was loaded rather than produced by a tap.
        // The id, count and card type fields are assigned only after the redraw.
        updateView(body.hasLike, body.likeCount, false)
        contId = body.materialId
        likeCount = body.likeCount
        cardType = body.cardType
    }

    class ErrorToastConsumer : Consumer1<Throwable> {
        override fun accept(e: Throwable?) {
            ToastUtils.show(R.string.like_failed)
        }
    }
}
