/*
 * Builds a load-more footer for SmartRefreshLayout that shows a looping Lottie animation centred
 * in a 50dp-high strip. The constructor calls initView. initView sets default layout params and
 * nests the animation in a vertical LinearLayout. It then reads size, finish-duration, last-time
 * and colour attributes and settles the vertical padding. The refresh layout drives the footer
 * from there: onInitialized stores the kernel, onStartAnimator starts playback, and onStateChanged
 * toggles the animation's visibility by state.
 */
package cn.daltefen.ipshanghai.widget.smart

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import cn.daltefen.ipshanghai.R
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.scwang.smart.refresh.layout.simple.SimpleComponent
import com.scwang.smart.refresh.layout.util.SmartUtil
import app.display.ScreenUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout as RefreshEvent
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshFooter as StyleIdSourceExtended

/**
 * 经典风格页脚
 */
class PaperClassicsFooter : SimpleComponent, StyleIdSourceExtended {
    /**
     * Kept from onInitialized; it stays null until the refresh layout initializes this footer.
     */
    protected var mRefreshKernel: RefreshKernel? = null
    /**
     * Filled from the styled attributes in initView, and stays 0 when the attribute is absent.
     */
    protected var mFinishDuration = 0
    protected var mBackgroundColor = 0
    /**
     * Assigned in the constructor and then suffixed with the context's class name in initView, so
     * each host class gets its own key.
     */
    protected var KEY_LAST_UPDATE_TIME: String
    /**
     * Vertical padding in pixels as settled by initView, which overwrites both 20 defaults in
     * every branch; onMeasure reapplies these when the height is not exact.
     */
    protected var mPaddingTop = 20
    protected var mPaddingBottom = 20
    protected var mEnableLastTime = true
    protected var mFirstFlag = true

    /**
     * Stored before initView runs because initView reads the styled attributes through this
     * property.
     */
    val attrs: AttributeSet?

    private var lottieView: LottieAnimationView? = null

    /**
     * Generates the one-, two- and three-argument constructors for Java callers, including the
     * (Context, AttributeSet) form used when inflating from XML.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        this.attrs = attrs
        // Must be set before initView, which appends to it.
        KEY_LAST_UPDATE_TIME = "LAST_UPDATE_TIME"
        initView()
    }


    private fun initView() {
        setDefaultLayoutParams(this)

        //<RelativeLayout>
        //<MaterialProgressDrawable>
        val materialProgressDrawable = LinearLayout(context)
        val lottie = LottieAnimationView(context)
        materialProgressDrawable.id = R.id.Kc
        materialProgressDrawable.gravity = Gravity.CENTER_HORIZONTAL
        materialProgressDrawable.orientation = LinearLayout.VERTICAL

        // Starts at 137dp by 16dp; the attribute reads below may replace either size, and this
        // same object becomes the lottie view's params once added.
        val lpProgress = LayoutParams(
            SmartUtil.dp2px(137f), SmartUtil.dp2px(16f)
        ).apply {
            addRule(CENTER_HORIZONTAL)
        }

        lottie.setAnimation(R.raw.a)
        // Loops indefinitely once played; playback itself only begins in onStartAnimator.
        lottie.repeatCount = LottieDrawable.INFINITE
        lottieView = lottie

        materialProgressDrawable.addView(lottie, lpProgress)

        //</RelativeLayout>
        var lpHeader = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            // The wrap-content container is centred in this RelativeLayout-based component, so the
            // animation sits in the middle of the footer strip.
            addRule(CENTER_IN_PARENT)
        }
        addView(materialProgressDrawable, lpHeader)

        //end View
        if (isInEditMode) {
            // Hidden only in the layout editor preview.
            lottieView!!.visibility = GONE
        }

        //<attr>
        val ta = context.obtainStyledAttributes(attrs, com.scwang.smart.refresh.header.classics.R.styleable.t)

        // Each read falls back to the current value, so a later styleable entry overrides an
        // earlier one only when that attribute is present; with none set the size stays 137dp by
        // 16dp.
        lpProgress.width =
            ta.getLayoutDimension(com.scwang.smart.refresh.header.classics.R.styleable.x, lpProgress.width)
        lpProgress.height =
            ta.getLayoutDimension(com.scwang.smart.refresh.header.classics.R.styleable.x, lpProgress.height)
        lpProgress.width =
            ta.getLayoutDimension(com.scwang.smart.refresh.header.classics.R.styleable.B, lpProgress.width)
        lpProgress.height =
            ta.getLayoutDimension(com.scwang.smart.refresh.header.classics.R.styleable.B, lpProgress.height)
        lottie.layoutParams.width = lpProgress.width
        lottie.layoutParams.height = lpProgress.height

        mFinishDuration = ta.getInt(com.scwang.smart.refresh.header.classics.R.styleable.D, mFinishDuration)
        mEnableLastTime = ta.getBoolean(com.scwang.smart.refresh.header.classics.R.styleable.C, mEnableLastTime)
        val accentColor = ta.getColor(com.scwang.smart.refresh.header.classics.R.styleable.E, 0)
        val primaryColor = ta.getColor(com.scwang.smart.refresh.header.classics.R.styleable.u, 0)
        // A colour of 0 counts as unset. Both non-zero passes both colours, accent alone passes
        // one, primary alone passes 0 then primary, and both zero leaves the colours untouched.
        if (accentColor != 0) {
            if (primaryColor != 0) {
                setPrimaryColors(accentColor, primaryColor)
            } else {
                setPrimaryColors(accentColor)
            }
        } else if (primaryColor != 0) {
            setPrimaryColors(0, primaryColor)
        }
        // Returns the TypedArray to its pool, so no attribute reads may follow this line.
        ta.recycle()

        //</attr>

        //<padding>
        if (paddingTop == 0) {
            if (paddingBottom == 0) {
                setPadding(paddingLeft, SmartUtil.dp2px(6f).also { mPaddingTop = it }, paddingRight, SmartUtil.dp2px(6f).also { mPaddingBottom = it })
            } else {
                setPadding(paddingLeft, SmartUtil.dp2px(6f).also { mPaddingTop = it }, paddingRight, paddingBottom.also { mPaddingBottom = it })
            }
        } else {
            if (paddingBottom == 0) {
                setPadding(paddingLeft, paddingTop.also { mPaddingTop = it }, paddingRight, SmartUtil.dp2px(6f).also { mPaddingBottom = it })
            } else {
                mPaddingTop = paddingTop
                mPaddingBottom = paddingBottom
            }
        }

        // Example: a host context of class a.b.Main yields the key LAST_UPDATE_TIMEa.b.Main.
        KEY_LAST_UPDATE_TIME += context.javaClass.name
    }

    /**
     * Applies a full-width, 50dp-tall SmartRefreshLayout.LayoutParams to the given view, giving
     * the footer its height before any child is added.
     */
    private fun setDefaultLayoutParams(view: View) {
        val context: Context = getContext()
        val height: Int = ScreenUtils.dpToPx(50f, context)
        val lp: SmartRefreshLayout.LayoutParams = SmartRefreshLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            height
        )
        view.layoutParams = lp
    }



    var MILLI_SECONDS: Long = 1000
    var SECONDS_IN_MINUTE: Long = 60
    var MINUTES_IN_HOUR: Long = 60
    var SECONDS_IN_HOUR: Long = 60L * 60

    /**
     * 完成刷新
     *
     * @param refreshLayout  刷新布局
     * @param success 数据是否成功刷新
     * @return 完成刷新延迟
     */
    override fun onFinish(refreshLayout: RefreshEvent, success: Boolean): Int {
        // Returns whatever delay the superclass computes.
        return super.onFinish(refreshLayout, success)
    }

    override fun onStartAnimator(refreshLayout: RefreshEvent, height: Int, maxDragHeight: Int) {
        super.onStartAnimator(refreshLayout, height, maxDragHeight)
        // Runs after super.onStartAnimator, on every call.
        lottieView?.playAnimation()
    }

    /**
     * Horizontal drag is ignored, matching isSupportHorizontalDrag below, which returns false.
     */
    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {}

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Reads the mode of the height spec. An exact height drops the vertical padding; otherwise
        // the padding saved by initView is reapplied. Padding is reset this way before every
        // super.onMeasure.
        val widthSpecMode = MeasureSpec.getMode(heightMeasureSpec)
        // 这里重写 高度 相关数值
        if (widthSpecMode == MeasureSpec.EXACTLY) {
            setPadding(paddingLeft, 0, paddingRight, 0)
        } else {
            setPadding(paddingLeft, mPaddingTop, paddingRight, mPaddingBottom)
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * 状态改变事件
     *
     * @param refreshLayout 刷新布局
     * @param oldState      改变之前的状态
     * @param newState      改变之后的状态
     */
    override fun onStateChanged(
        refreshLayout: RefreshEvent,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        super.onStateChanged(refreshLayout, oldState, newState)
        // Visibility changes in four states only: hidden while Refreshing, shown for None,
        // PullUpToLoad and Loading; any other state leaves it as it was.
        when (newState) {
            RefreshState.None, RefreshState.PullUpToLoad -> {
                lottieView?.visibility = VISIBLE
            }
            RefreshState.Refreshing -> {
                lottieView?.visibility = GONE
            }
            RefreshState.Loading -> lottieView?.visibility = VISIBLE
            else -> {}
        }
    }

    /**
     * 获取真实视图
     *
     * @return 视图
     */
    override fun getView(): View {
        return this //真实的视图就是自己，不能返回null
    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, extendHeight: Int) {
        // Stored for later use; the height arguments are not kept.
        mRefreshKernel = kernel
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        // Passes on the superclass's style unchanged, since this footer never assigns
        // mSpinnerStyle itself.
        return super.getSpinnerStyle()
    }
}
