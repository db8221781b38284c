/*
 * Slides a LinearLayout up out of view and back by changing only its own translationY, either
 * under the finger or with animations of up to 200 ms. Every position change goes through
 * applyTranslation. It takes an upward offset from 0 (fully shown) to height (fully hidden),
 * reports the shown fraction to the DimCallback and makes the view invisible at the top.
 * onTouchEvent turns vertical drags into offsets. On release it picks show or hide from fling
 * speed or from how far the view has moved, and a touch with no movement hides it. ToggleCallback
 * hears onShown and onHidden when the animations end and when a drag reaches either limit.
 */
package cn.daltefen.ipshanghai.ui.daily.calendar

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.widget.LinearLayout
import kotlin.math.abs

class CalenderContainerLayout :
    LinearLayout {
    /**
     * fractionShown is 1 when fully shown and 0 when fully hidden; 150 px hidden out of a 600 px
     * height gives 0.75.
     */
    fun interface DimCallback {
        fun onDimChanged(fractionShown: Float)
    }

    interface ToggleCallback {
        fun onHidden()
        fun onShown()
    }

    /**
     * No-op implementation, so a caller can override only the event it needs.
     */
    class ToggleCallbackAdapter :
        ToggleCallback {
        override fun onHidden() {
        }

        override fun onShown() {
        }
    }

    private var toggleCallback: ToggleCallback? = null
    private var dimCallback: DimCallback? = null

    /**
     * Raw screen coordinates of the last point used; raw values matter because changing
     * translationY moves the view and would shift view-local coordinates.
     */
    var lastX = 0
    var lastY = 0

    /**
     * Set true at ACTION_DOWN and false once any move changes x or y; a release while it is still
     * true hides the view.
     */
    var noMove = false

    /**
     * The single show or hide animation; starting either one cancels a running one first.
     */
    private var animator: ValueAnimator? = null

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
    ) : super(context, attrs, defStyle) {
        // Slop and fling limits come scaled for the device, so drag and fling thresholds match the
        // platform's scrolling views.
        val vc = ViewConfiguration.get(context)
        touchSlop = vc.scaledTouchSlop
        minFlingVelocity = vc.scaledMinimumFlingVelocity
        maxFlingVelocity = vc.scaledMaximumFlingVelocity
    }

    private var dragging = false
    private var velocityTracker: VelocityTracker? = null

    /**
     * Pointer id taken from index 0 at ACTION_DOWN; the release velocity is read for this pointer.
     */
    private var activePointerId = INVALID_POINTER_ID

    private val touchSlop: Int
    private val minFlingVelocity: Int
    private val maxFlingVelocity: Int

    //设置收起展开监听
    fun setToggleCallback(callback: ToggleCallback?) {
        toggleCallback = callback
    }

    //设置背景变暗回调
    fun setDimBackGroundCallback(dimBackGroundCallback: DimCallback?) {
        dimCallback = dimBackGroundCallback
    }

    //清除监听回调
    fun clearToggleCallback() {
        toggleCallback = null
    }

    //直接隐藏
    fun hideImmediately() {
        // Jumps straight to the fully hidden offset, with no animation and no ToggleCallback
        // event.
        val height = height
        applyTranslation(height.toFloat())
    }

    //带动画隐藏
    @JvmOverloads
    fun animateHide(animation: Boolean, onAnimationEnd: Animator.AnimatorListener? = null) {
        if (!animation) {
            hideImmediately()
            return
        }
        val animator = animator
        if (animator != null && animator.isRunning) {
            // Cancelling a running ValueAnimator also runs its onAnimationEnd listeners, so an
            // interrupted show still reports onShown.
            animator.cancel()
        }
        //exp:向上滑动  -120 -0    0---120
        val height = height
        // translationY is never positive here, so its absolute value is the current hidden offset.
        val startAnimTranslationY = abs(translationY)
        val endAnimTranslationY = height.toFloat()

        this.animator =
            ValueAnimator.ofFloat(
                startAnimTranslationY,
                endAnimTranslationY
            )
        this.animator?.apply {

            // Duration scales with the distance left: with height 600 and offset 150, (600 - 150)
            // / 600 * 200 gives 150 ms.
            duration =
                ((height - startAnimTranslationY) / height * ANIMATION_DURATION).toLong()
            addUpdateListener { valueAnimator: ValueAnimator ->
                this@CalenderContainerLayout.onHideUpdate(valueAnimator)
            }

            addListener(object :
                AnimatorListenerAdapter() {

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    toggleCallback?.onHidden()
                }
            })
            // The caller's listener is added after the internal one, so onHidden runs before it.
            if (onAnimationEnd != null) {
                addListener(onAnimationEnd)
            }

            start()
        }
    }

    // 带动画隐藏
    fun hideWithListener(onAnimationEnd: Animator.AnimatorListener?) {
        // With no listener the view hides at once, with no animation and no onHidden call.
        if (onAnimationEnd != null) {
            animateHide(
                true,
                onAnimationEnd
            )
        } else {
            hideImmediately()
        }
    }

    //立即显示
    fun showImmediately() {
        // Offset 0 puts the view fully in place with full dim fraction, and no onShown call.
        applyTranslation(0.0f)
    }

    //带动画显示
    @JvmOverloads
    fun animateShow(animation: Boolean, onAnimationEnd: Animator.AnimatorListener? = null) {
        if (!animation) {
            showImmediately()
            return
        }
        val animator = animator
        if (animator != null && animator.isRunning) {
            animator.cancel()
        }

        //exp:向下滑动  -120 -0    120---0
        val startAnimTranslationY = abs(translationY)
        val endAnimTranslationY = 0f

        this.animator =
            ValueAnimator.ofFloat(
                startAnimTranslationY,
                endAnimTranslationY
            )
        this.animator?.apply {//  height translationY ---0  120--0
            val height = height
            // height and translationY here are this layout's, not the animator's; the duration is
            // proportional to the offset still hidden: height 600 and translationY -300 give 100
            // ms.
            duration = (abs(translationY) / height * ANIMATION_DURATION).toLong()
            addUpdateListener { valueAnimator: ValueAnimator ->
                this@CalenderContainerLayout.onShowUpdate(valueAnimator)
            }
            addListener(object :
                AnimatorListenerAdapter() {

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    toggleCallback?.onShown()
                }
            })
            if (onAnimationEnd != null) {
                addListener(onAnimationEnd)
            }

            start()
        }
    }

    //带动画显示
    fun showWithListener(onAnimationEnd: Animator.AnimatorListener?) {
        // With no listener the view shows at once, with no animation and no onShown call.
        if (onAnimationEnd != null) {
            animateShow(
                true,
                onAnimationEnd
            )
        } else {
            showImmediately()
        }
    }

    //隐藏过程回调
    private fun onHideUpdate(valueAnimator: ValueAnimator) {
        //exp:向上滑动  -120 -0    0---120
        val translationY = valueAnimator.animatedValue as Float
        applyTranslation(translationY)
    }

    //显示过程回调
    private fun onShowUpdate(valueAnimator: ValueAnimator) {
        //exp:向下滑动  -120 -0    120---0
        val translationY = valueAnimator.animatedValue as Float
        applyTranslation(translationY)
    }

    /**
     * 拖动及动画过程中执行，设置偏移与可见性
     *
     * @param translation 属于：0---height
     */
    private fun applyTranslation(translation: Float) {
        val height = height.toFloat()
        // Dim fraction example: offset 150 of height 600 gives 0.75, and offset 0 gives 1. The
        // view is then moved up by the offset, and it turns INVISIBLE only at exactly height, so
        // any smaller offset stays visible during drags and animations.
        dimCallback?.onDimChanged((height - translation) * 1.0f / height)
        //本身不动，translationY变化实现偏移
        this.translationY = -translation


        /*
		以下为适配
		 */
        //显示--隐藏：如果完全移除或显示该view需置为GONE，然而动画执行时不能完全GONE
        visibility =
            if (translation == height) View.INVISIBLE else View.VISIBLE
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.rawX.toInt()
        val y = event.rawY.toInt()
        // One tracker is created lazily and reused across gestures; it is cleared on each release.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain()
        }

        velocityTracker!!.addMovement(event)
        //translationY 变化不会导致 x,y变化，但是会影响下面的计算---滑动后x,y相同

        //不接受事件,对下层view不影响
        if (abs(this.translationY) > height) {
            // If the offset ever exceeds the height, the event is not consumed.
            return false
        }

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                lastX = x
                lastY = y

                noMove = true
                //记录有效点的id
                activePointerId = event.getPointerId(0)
            }

            MotionEvent.ACTION_MOVE -> {
                val deltaY = (y - lastY)
                val deltaX = (x - lastX)
                if (deltaX != 0 || deltaY != 0) {
                    noMove = false
                }
                // A drag starts once vertical movement since the down point passes touchSlop and
                // is larger than horizontal movement; after that every move counts.
                if (dragging || abs(deltaY) > touchSlop && abs(deltaX) < abs(
                        deltaY
                    )
                ) {
                    dragging = true

                    // Example: translationY -100 and deltaY -30 give -130, applied as offset 130.
                    // Values below -height or above 0 are clamped to the limit, and each such move
                    // reports onHidden or onShown.
                    val currTranslation = (translationY + deltaY)
                    //exp 拖动过程中只关心类型
                    if (currTranslation < -height) {
                        //滑到顶部，隐藏
                        applyTranslation(abs((-height).toFloat()))
                        toggleCallback?.onHidden()
                    } else if (currTranslation > 0) {
                        //向下到不能再向下显示的范围（超过收缩高度后就只能显示收缩状态，不能继续向下展开）
                        applyTranslation(
                            abs(
                                0f
                            )
                        )
                        toggleCallback?.onShown()
                    } else {
                        //在收缩和展开过程中，持续回调偏移值
                        applyTranslation(
                            abs(
                                currTranslation
                            )
                        )
                    }
                    // Until the drag starts, the deltas count from the touch down, so a slow
                    // drag still passes touchSlop.
                    lastX = x
                    lastY = y
                }
            }

            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                //是否正在拖动（如果没有拖动和强制释放则自动复位）（上滑 手指向上距离y更小--符号为负）
                if (dragging) {
                    // Velocity in pixels per second, capped at maxFlingVelocity; a positive value
                    // means the finger moved down.
                    velocityTracker!!.computeCurrentVelocity(
                        1000,
                        maxFlingVelocity.toFloat()
                    )
                    val initialVelocity = velocityTracker!!.getYVelocity(
                        activePointerId
                    ).toInt()//初始速度---上滑 负值
                    val absInitialVelocity = abs(initialVelocity)
                    // A fast enough fling decides by direction alone: downward shows, upward
                    // hides.
                    if (absInitialVelocity > minFlingVelocity) {
                        //速度过大的话直接展开/收起
                        if (initialVelocity > 0) {
                            animateShow(true)
                        } else {
                            animateHide(true)
                        }
                    } else {
                        //速度没达到滑动条件的话看距离
                        if (abs(
                                translationY
                            ) < height / 2
                        ) {
                            // A slow release goes to the nearer end: with height 600 and offset
                            // 250, which is under 300, the view shows.
                            animateShow(true)
                        } else {
                            animateHide(true)
                        }
                    }
                }

                //释放手指
                activePointerId = INVALID_POINTER_ID
                // Together with the pointer id above, this resets the drag state on every up or
                // cancel, whether or not a drag happened.
                dragging = false

                velocityTracker!!.clear()

                // A touch with no movement at all hides the view with animation.
                if (noMove) {
                    animateHide(true)
                }
            }
        }
        // All events that get this far are consumed, so the rest of the gesture comes back here.
        return true
    }

    companion object {
        private const val INVALID_POINTER_ID = -1

        //动画执行时间
        private const val ANIMATION_DURATION = 200
    }
}
