/*
 * Supplies a pull-down header for SmartRefreshLayout whose views come from
 * ItemMaterialHeaderBinding, inflated into this component in init. The refresh layout drives it
 * through callbacks. onInitialized passes false to the kernel's default-translation request for
 * this header, and onStateChanged shows the progress bar while pulling or refreshing and hides it
 * in several other states. onFinish returns a zero delay. getBinding exposes the inflated views to
 * callers.
 */
package cn.daltefen.ipshanghai.widget.smart

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import cn.daltefen.ipshanghai.databinding.ItemMaterialHeaderBinding
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.scwang.smart.refresh.layout.simple.SimpleComponent
import com.scwang.smart.refresh.layout.api.RefreshHeader as MaterialHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout as RefreshEvent
import com.scwang.smart.refresh.layout.api.RefreshKernel

class PaperHomeMaterialHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : SimpleComponent(
    context,
    attrs,
    defStyleAttr
), MaterialHeader {
    private val binding: ItemMaterialHeaderBinding
    /**
     * Becomes true in onFinish; nothing in this class resets it.
     */
    protected var mFinished: Boolean = false
    protected var mCircleDiameter: Int = 0
    /**
     * Only assigned in onInitialized, and only in the layout editor preview.
     */
    protected var mWaveHeight: Int = 0
    protected var mHeadHeight: Int = 0
    /**
     * Latest state from onStateChanged; null before the first state change.
     */
    protected var mState: RefreshState? = null
    protected var mShowBezierWave: Boolean = false
    protected var mScrollableWhenRefreshing: Boolean = true

    init {
        // Set in init so the refresh layout sees the MatchLayout style for this header from the
        // start.
        mSpinnerStyle = SpinnerStyle.MatchLayout
        // Keeps the header at least 100dp tall regardless of the inflated content.
        minimumHeight = com.scwang.smart.refresh.layout.util.SmartUtil.dp2px(100f)
        // Passing this with attachToParent true adds the inflated root as a child of this header.
        binding = ItemMaterialHeaderBinding.inflate(LayoutInflater.from(context), this, true)
        // Both stay hidden until onStateChanged runs; arrowView is hidden again on every state change.
        binding.progressBar.visibility = GONE
        binding.arrowView.visibility = GONE
    }

    /**
     * 完成刷新
     *
     * @param layout  刷新布局
     * @param success 数据是否成功刷新
     * @return 完成刷新延迟 数据是否刷新成功
     */
    override fun onFinish(layout: RefreshEvent, success: Boolean): Int {
        // A zero return means no extra delay is requested after finishing.
        mFinished = true
        return 0
    }

    /**
     * Returns the binding created in init, so callers can restyle the header's views.
     */
    fun getBinding(): ItemMaterialHeaderBinding {
        return binding
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val count = childCount
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Empty, so dragging gives no per-offset feedback and the visuals change only on state
     * changes.
     */
    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int,
    ) {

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
        newState: RefreshState,
    ) {
        mState = newState
        binding.arrowView.visibility = GONE
        // The progress bar shows only in PullDownToRefresh and Refreshing. None, Loading and
        // RefreshFinish hide it, and other states such as ReleaseToRefresh keep its current
        // visibility.
        when (newState) {
            RefreshState.None -> {
                binding.progressBar.visibility = GONE
            }
            RefreshState.PullDownToRefresh -> binding.progressBar.visibility = VISIBLE
            RefreshState.Loading -> binding.progressBar.visibility = GONE
            RefreshState.Refreshing -> binding.progressBar.visibility = VISIBLE
            RefreshState.RefreshFinish -> binding.progressBar.visibility = GONE
            else -> {}
        }
    }

    override fun onInitialized(
        kernel: RefreshKernel,
        height: Int,
        maxDragHeight: Int,
    ) {
        // mShowBezierWave starts false and no shown code sets it, so requestDefaultTranslationContentFor(this, false) runs on
        // every call.
        if (!this.mShowBezierWave) {
            kernel.requestDefaultTranslationContentFor(this, false)
        }
        if (isInEditMode) {
            // Example: a height of 200 gives 100 for both mHeadHeight and mWaveHeight.
            mHeadHeight = height / 2
            mWaveHeight = mHeadHeight
        }
    }

}
