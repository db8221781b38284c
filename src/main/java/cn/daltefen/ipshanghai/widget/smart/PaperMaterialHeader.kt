/*
 * Shows one spinning image for a pull-down refresh. The image starts just above the header's top
 * edge, then slides down and fades in as the user drags. The constructor starts the rotation at
 * once. onMeasure fixes the image to mCircleDiameter, onLayout parks it, and onMoving moves and
 * fades it. onFinish shrinks the image and sets mFinished, so onMoving stops moving it after
 * release until onStateChanged sees the next PullDownToRefresh. onStateChanged also records
 * mState, which makes onMoving ignore motion while refreshing.
 */
package cn.daltefen.ipshanghai.widget.smart

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.annotation.VisibleForTesting
import cn.daltefen.ipshanghai.R
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.scwang.smart.refresh.layout.simple.SimpleComponent
import com.scwang.smart.refresh.layout.util.SmartUtil
import kotlin.math.max
import kotlin.math.min

/**
 * 质感主题下拉刷新头
 */
class PaperMaterialHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SimpleComponent(context, attrs, defStyleAttr), RefreshHeader {

    //<editor-fold desc="view">
    protected var mBezierPaint: Paint
    //</editor-fold>
    //<editor-fold desc="main parameter">
    //布尔/数值参数
    /**
     * 头部高度与波浪高度
     */
    protected var mHeadHeight = 0
    protected var mWaveHeight = 0
    /**
     * Set by onFinish and cleared on the next PullDownToRefresh; while it is set and the user is
     * not dragging, onMoving leaves the image where the shrink animation left it.
     */
    protected var mFinished = false
    protected var mScrollableWhenRefreshing = true
    //普通模式的贝塞尔波浪效果
    protected var mShowBezierWave = false

    protected var mProgress: ImageView
    /**
     * Pixel size of the image, SMALL_CIRCLE_SIZE dp scaled by density: 40 dp at density 2 gives 80
     * px.
     */
    protected var mCircleDiameter: Int

    //图形参数
    /**
     * 贝塞尔图形区域
     */
    protected var mBezierPath: Path

    //</editor-fold>

    //<editor-fold desc="constructor">
    init {
        // With the Translate style the header moves down together with the pulled content.
        mSpinnerStyle = SpinnerStyle.Translate
        minimumHeight = SmartUtil.dp2px(100f)
        // These 10 dp sizes only seed the params; onMeasure always measures the image at exactly
        // mCircleDiameter.
        val lp = RelativeLayout.LayoutParams(SmartUtil.dp2px(10f), SmartUtil.dp2px(10f))
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL)

        mProgress = ImageView(context)
        mProgress.scaleType = ImageView.ScaleType.CENTER
        mProgress.setImageResource(R.mipmap.c0)
        //<editor-fold desc="漩涡的动画">
        val objectAnimator = ObjectAnimator.ofFloat(mProgress, "rotation", 0f, 360f)
        objectAnimator.interpolator = AccelerateInterpolator()
        objectAnimator.duration = 500
        objectAnimator.repeatCount = ValueAnimator.INFINITE
        // Started at construction and repeating forever, so the image rotates whether or not it is
        // visible.
        objectAnimator.start()
        //</editor-fold>

        addView(mProgress, lp)

        val metrics = resources.displayMetrics
        mCircleDiameter = (SMALL_CIRCLE_SIZE * metrics.density).toInt()
        mBezierPath = Path()
        mBezierPaint = Paint()
        mBezierPaint.isAntiAlias = true
        mBezierPaint.style = Paint.Style.FILL
    }
    //</editor-fold>

    //<editor-fold desc="RefreshHeader">
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        // Shrinks the image to nothing; returning 0 asks the layout for no extra finish time.
        mProgress.animate().scaleX(0f).scaleY(0f)
        mFinished = true
        return 0
    }

    /**
     * Without the wave, the kernel is asked not to translate the content by default; in edit mode
     * both heights get half the header height so onLayout has a preview position.
     */
    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
        if (!mShowBezierWave) {
            kernel.requestDefaultTranslationContentFor(this, false)
        }
        if (isInEditMode) {
            mWaveHeight = height / 2
            mHeadHeight = height / 2
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (childCount == 0) {
            return
        }
        //<editor-fold desc="布局">
        val width = measuredWidth
        val child = mProgress
        val dx: Int
        val dy: Int
        val childWidth = child.measuredWidth
        val childHeight = child.measuredHeight
        //</editor-fold>
        if (isInEditMode && mHeadHeight > 0) {
            // Preview only: the image is centred on mHeadHeight, so a 100 px header puts its
            // centre at 50.
            dx = width / 2 - childWidth / 2
            //默认不穿过下方波浪
            dy = mHeadHeight - childHeight / 2
            child.layout(dx, dy, width / 2 + childWidth / 2, dy + childHeight)
            child.alpha = 1.0f
            child.visibility = View.VISIBLE
        } else {
            dx = width / 2 - childWidth / 2
            //默认不穿过下方波浪
            dy = -childHeight
            // At runtime the image's bottom edge rests on the header's top edge, so it starts out
            // of view until onMoving's translationY brings it in.
            child.layout(dx, dy, width / 2 + childWidth / 2, dy + childHeight)
        }
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Takes the spec sizes whatever their mode, so the header fills exactly the space it is
        // given.
        super.setMeasuredDimension(
            MeasureSpec.getSize(widthMeasureSpec),
            MeasureSpec.getSize(heightMeasureSpec)
        )
        mProgress.measure(
            MeasureSpec.makeMeasureSpec(mCircleDiameter, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(mCircleDiameter, MeasureSpec.EXACTLY)
        )
    }

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {
        if (mState == RefreshState.Refreshing) {
            return
        }

        val progress = mProgress
        if (mShowBezierWave) {
            // Splits the drag between head and wave: with height 300 and offset 380, mHeadHeight
            // is 300 and mWaveHeight 80.
            mHeadHeight = min(offset, height)
            mWaveHeight = max(0, offset - height)
            postInvalidate()
        }
        //<editor-fold desc="旋涡移动和透明度">
        if (isDragging || !mFinished) {
            // Follows the finger one to one until the offset reaches the diameter, then at half
            // speed: with 80 px, offset 40 gives 40 and offset 200 gives min(200, 140) = 140.
            progress.translationY =
                min(offset.toFloat(), offset / 2f + mCircleDiameter / 2f)
            // Fades in over the first quarter of the diameter: with 80 px, offset 10 gives alpha
            // 0.5 and any offset from 20 up gives 1.
            progress.alpha = min(1f, offset * 4f / mCircleDiameter)
        }
        //</editor-fold>
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        val progress = mProgress
        mState = newState
        when (newState) {
            RefreshState.PullDownToRefresh -> {
                // Clearing mFinished lets onMoving move the image again, and the resets below undo
                // the zero scale from onFinish.
                mFinished = false
                progress.visibility = View.VISIBLE
                //重置被结束退场动画的参数
                progress.translationY = 0f
                progress.scaleX = 1f
                progress.scaleY = 1f
            }

            else -> {}
        }
    }
    //</editor-fold>

    //<editor-fold desc="状态">
    protected var mState: RefreshState? = null
    //</editor-fold>

    companion object {
        //<editor-fold desc="static variable">
        const val SIZE_MODE_LARGE = 0
        const val SIZE_MODE_SMALL = 1

        /**
         * 小圆的大小
         */
        @VisibleForTesting
        protected val SMALL_CIRCLE_SIZE = 40

        @VisibleForTesting
        protected val LARGE_CIRCLE_SIZE = 56

        protected const val BACKGROUND_COLOR = -0x50506

        /**
         * 波浪的行为比例
         */
        protected const val WAVE_RATIO = 0.8f
        //</editor-fold>
    }
}
