/*
 * Builds a refresh header as a centred vertical column holding two views with the same image. The
 * arrow view shows while pulling, the rotating progress view shows while refreshing, and both are
 * hidden during Loading. initViews builds the column and reads styled attributes for the views'
 * sizes, the finish duration, the last-time flag and the colors. It also stores the top and bottom
 * padding, putting 6 dp in place of a zero; onMeasure reapplies that padding unless the height is
 * exact. The header's own params default to full width by 50 dp, and onInitialized keeps the
 * kernel. Several callbacks just call SimpleComponent's.
 */
package cn.daltefen.ipshanghai.widget.smart

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import cn.bratetia.android.logger.Logger
import cn.daltefen.ipshanghai.R
import com.scwang.smart.refresh.header.classics.R as ClassicsR
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.scwang.smart.refresh.layout.simple.SimpleComponent
import com.scwang.smart.refresh.layout.util.SmartUtil
import app.display.ScreenUtils

class PaperRefreshHeader @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SimpleComponent(context, attrs, defStyleAttr), RefreshHeader {

    //<editor-fold desc="variants">
    //<editor-fold desc="region">
    protected var mRefreshKernel: RefreshKernel? = null
    /**
     * Nullable, but both views are set in initViews during construction, which is why the reads
     * there use !!.
     */
    var mArrowView: ImageView? = null
    var mProgressView: ImageView? = null

    //</editor-fold>

    //<editor-fold desc="参数">
    protected var mFinishDuration = 0
    protected var mBackgroundColor = 0
    /**
     * Defaults only; initViews always overwrites both with the padding it settles on.
     */
    protected var mPaddingTop = 20
    protected var mPaddingBottom = 20
    protected var mEnableLastTime = true

    /**
     * 是否第一次使用
     */
    protected var mFirstFlag = true

    /**
     * initViews appends the host context's class name, so each context class gets its own key,
     * such as the base key followed by an activity's fully qualified name.
     */
    protected var KEY_LAST_UPDATE_TIME = "LAST_UPDATE_TIME"
    var MILLI_SECONDS = 1000L
    var SECONDS_IN_MINUTE = 60L
    var MINUTES_IN_HOUR = 60L
    /**
     * Computed once at construction as 60 × 60 = 3600; later changes to the two fields above do
     * not update it.
     */
    var SECONDS_IN_HOUR = SECONDS_IN_MINUTE * MINUTES_IN_HOUR

    //</editor-fold>
    //</editor-fold>

    //<editor-fold desc="Life">
    init {
        // Runs after the property initializers above because they are declared first. A field with
        // an initializer declared below this block would overwrite whatever initViews stored in
        // it.
        initViews()
    }

    //<editor-fold desc="初期化">
    private fun initViews() {
        // The header's own layout params are set before any child is added.
        setDefaultLayoutParams(this)
        //<editor-fold desc="External">
        val layout = LinearLayout(getContext())
        layout.id = R.id.Kc
        layout.gravity = Gravity.CENTER_HORIZONTAL
        layout.orientation = LinearLayout.VERTICAL
        //px=dp*(dpi/160),dpi为屏幕像素密度
        val lpHeader = RelativeLayout.LayoutParams(
            SmartUtil.dp2px(20f),
            SmartUtil.dp2px(20f)
        )
        lpHeader.addRule(RelativeLayout.CENTER_HORIZONTAL)
        val arrowView = ImageView(getContext())
        arrowView.setImageResource(R.mipmap.c0)
        mArrowView = arrowView
        layout.addView(arrowView, lpHeader)

        // Copies lpHeader's 20 dp width and height but not its rules, so the centring rule is
        // added again below.
        val lpProgress = RelativeLayout.LayoutParams(lpHeader as ViewGroup.LayoutParams)
        lpProgress.addRule(RelativeLayout.CENTER_HORIZONTAL)
        val progressView = ImageView(getContext())
        progressView.setImageResource(R.mipmap.c0)
        mProgressView = progressView
        //<editor-fold desc="动画效果">
        val objectAnimator = ObjectAnimator.ofFloat(progressView, "rotation", 0f, 360f)
        //加速变化
        objectAnimator.interpolator = AccelerateInterpolator()
        objectAnimator.duration = 500
        //无限循环
        objectAnimator.repeatCount = -1
        objectAnimator.start()
        //</editor-fold>
        layout.addView(mProgressView, lpProgress)

        val lpText = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        //直接按照内容居中布局
        lpText.addRule(RelativeLayout.CENTER_IN_PARENT)
        // The column is sized to its content and centred both ways in the header.
        addView(layout, lpText)
        //</editor-fold>
        //<editor-fold desc="预览">
        if (isInEditMode) {
            // The preview shows the rotating view, while at runtime the arrow is shown first and
            // the progress view stays hidden until Refreshing.
            mArrowView!!.visibility = GONE
        } else {
            mProgressView!!.visibility = GONE
        }
        //</editor-fold>
        val ta =
            getContext().obtainStyledAttributes(attrs, ClassicsR.styleable.t)
        //默认存在,进行覆盖
        val pxDrawableRight = ta.getDimensionPixelSize(
            ClassicsR.styleable.f,
            SmartUtil.dp2px(20f)
        )
        lpHeader.rightMargin = pxDrawableRight
        lpProgress.rightMargin = pxDrawableRight
        //<editor-fold desc="显示物的大小:箭头,进度">
        lpHeader.width =
            ta.getLayoutDimension(ClassicsR.styleable.x, lpHeader.width)
        lpHeader.height =
            ta.getLayoutDimension(ClassicsR.styleable.x, lpHeader.height)
        lpProgress.width =
            ta.getLayoutDimension(ClassicsR.styleable.A, lpProgress.width)
        lpProgress.height =
            ta.getLayoutDimension(ClassicsR.styleable.A, lpProgress.height)
        // Read after the x and A attributes, so when B is present it gives both views one size,
        // overriding the separate ones.
        lpHeader.width =
            ta.getLayoutDimension(ClassicsR.styleable.B, lpHeader.width)
        lpHeader.height =
            ta.getLayoutDimension(ClassicsR.styleable.B, lpHeader.height)
        lpProgress.width =
            ta.getLayoutDimension(ClassicsR.styleable.B, lpProgress.width)
        lpProgress.height =
            ta.getLayoutDimension(ClassicsR.styleable.B, lpProgress.height)
        //</editor-fold>
        // The layout copied the params when the views were added: the styled sizes are handed on,
        // the margins stay out of the centred column.
        mArrowView!!.layoutParams.width = lpHeader.width
        mArrowView!!.layoutParams.height = lpHeader.height
        mProgressView!!.layoutParams.width = lpProgress.width
        mProgressView!!.layoutParams.height = lpProgress.height
        // Both keep their field defaults, 0 and true, when the attributes are absent.
        mFinishDuration = ta.getInt(ClassicsR.styleable.D, mFinishDuration)
        mEnableLastTime = ta.getBoolean(ClassicsR.styleable.C, mEnableLastTime)
        val accentColor = ta.getColor(ClassicsR.styleable.E, 0)
        val primaryColor = ta.getColor(ClassicsR.styleable.u, 0)
        // A color of 0 counts as unset, so an attribute set to fully transparent black is ignored.
        // With only a primary color, 0 fills the accent's place to keep the argument order.
        if (accentColor != 0) {
            if (primaryColor != 0) {
                setPrimaryColors(accentColor, primaryColor)
            } else {
                setPrimaryColors(accentColor)
            }
        } else {
            if (primaryColor != 0) {
                setPrimaryColors(0, primaryColor)
            }
        }
        // Recycled only after the last attribute read.
        ta.recycle()
        //<editor-fold desc="保存原始padding">
        if (getPaddingTop() == 0) {
            if (getPaddingBottom() == 0) {
                setPadding(getPaddingLeft(), SmartUtil.dp2px(6f).also {
                    mPaddingTop = it
                }, getPaddingRight(), SmartUtil.dp2px(6f).also {
                    mPaddingBottom = it
                })
            } else {
                setPadding(
                    getPaddingLeft(),
                    SmartUtil.dp2px(6f).also { mPaddingTop = it },
                    getPaddingRight(),
                    getPaddingBottom().also { mPaddingBottom = it })
            }
        } else {
            if (getPaddingBottom() == 0) {
                setPadding(
                    getPaddingLeft(),
                    getPaddingTop().also { mPaddingTop = it },
                    getPaddingRight(),
                    SmartUtil.dp2px(6f).also { mPaddingBottom = it })
            } else {
                mPaddingTop = getPaddingTop()
                mPaddingBottom = getPaddingBottom()
            }
        }
        //</editor-fold>

        KEY_LAST_UPDATE_TIME += context.javaClass.name
    }

    private fun setDefaultLayoutParams(view: View) {
        //默认头部高度 50 dp
        val headerHeight = ScreenUtils.dpToPx(50f, getContext())
        // Full width and 50 dp high, converted through ScreenUtils.
        view.layoutParams = SmartRefreshLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            headerHeight
        )
    }
    //</editor-fold>
    //</editor-fold>

    //<editor-fold desc="RefreshHeader">
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        return super.onFinish(refreshLayout, success)
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        return super.getSpinnerStyle()
    }

    override fun getView(): View {
        //真实的视图就是自己
        return this
    }

    /**
     * Keeps the kernel in mRefreshKernel; extendHeight is not used.
     */
    override fun onInitialized(kernel: RefreshKernel, height: Int, extendHeight: Int) {
        this.mRefreshKernel = kernel
    }

    //<editor-fold desc="RefreshListener">
    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        super.onStartAnimator(refreshLayout, height, maxDragHeight)
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {}

    /**
     * Reports no horizontal drag support, in line with the empty onHorizontalDrag above.
     */
    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int
    ) {
        // With an exact height the vertical padding is dropped so the column gets the whole
        // height; otherwise the padding stored by initViews comes back. This must precede
        // super.onMeasure, which measures with the current padding.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            setPadding(getPaddingLeft(), 0, getPaddingRight(), 0)
        } else {
            //还原padding设置
            setPadding(
                getPaddingLeft(),
                mPaddingTop,
                getPaddingRight(),
                mPaddingBottom
            )
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        // SimpleComponent handles the change before the visibility switch below.
        super.onStateChanged(refreshLayout, oldState, newState)
        // Only these three states change visibility; any other keeps what the last one set, so
        // after Refreshing the progress view stays visible until the next pull.
        when (newState) {
            RefreshState.PullDownToRefresh -> {//下拉开始刷新
                mArrowView?.visibility = VISIBLE
                mProgressView?.visibility = GONE
            }

            RefreshState.Refreshing -> {
                mProgressView?.visibility = VISIBLE
                mArrowView?.visibility = GONE
                Logger.log("Refreshing")
            }

            RefreshState.Loading -> {
                mArrowView?.visibility = GONE
                mProgressView?.visibility = GONE
                Logger.log("Loading")
            }

            else -> {}
        }
    }
    //</editor-fold>
    //</editor-fold>
}
