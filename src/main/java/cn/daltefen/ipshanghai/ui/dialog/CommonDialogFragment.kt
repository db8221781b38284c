/*
 * Base class for centered dialog fragments built on the project's BottomSheetDialogFragment.
 * Subclasses tune behaviour through open hooks (outside-touch cancel, animations, window flags, a
 * custom Dialog), which are read during onCreateDialog and onStart. The content view is wrapped by
 * MaxHeightDelegate, and the margins and max height are written to the saved state and restored in
 * onActivityCreated. The margins are then reapplied in onStart. Showing and dismissing both
 * swallow exceptions, so lifecycle timing cannot crash the caller.
 */
package cn.daltefen.ipshanghai.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding

import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.ui.dialog.base.BottomSheetDialogFragment

import ext.ViewMarginUtils

/**
 * 弹窗的基类。
 *
 * 参考：[BottomSheetDialogFragment]
 *
 */
abstract class CommonDialogFragment<T : ViewBinding> : BottomSheetDialogFragment<T>() {
    companion object {
        /**
         * 不做设置。
         */
        const val NO_VALUE = -1

        /**
         * Bundle keys for the saved max height and margin array; they must not change between
         * saving and restoring.
         */
        private const val STATE_MAX_HEIGHT = "luxBaseDialogFragment:maxHeight"
        private const val STATE_MARGIN_ARRAY = "luxBaseDialogFragment:marginArray"
    }

    /**
     * [左, 上, 右, 下]
     */
    private val margins by lazy { intArrayOf(0, 0, 0, 0) }
    /**
     * Holds the max height that setMaxHeight sets, onSaveInstanceState reads and onActivityCreated
     * restores.
     */
    private val sheetHelper by lazy { MaxHeightDelegate(this) }

    /**
     * 点击外部区域是否允许取消
     *
     * @return 默认为不可以。
     */
    protected open fun allowCanceledOnTouchOutside(): Boolean = false

    /**
     * 窗口动画 ID
     *
     * @return 默认为关闭。
     */
    protected open fun getWindowAnimations(): Int = NO_VALUE

    /**
     * 窗口参数标识，可进行多个相加。
     *
     * @return 默认为修改为沉浸式。
     */
    protected open fun getWindowFlags() = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS

    /**
     * 创建自定义弹窗的视图。
     *
     * @return 默认为不做创建。
     */
    protected open fun createCustomDialog(): Dialog? = null

    /**
     * 设置弹窗视图的最大高度。
     */
    fun setMaxHeight(maxHeight: Int) {
        sheetHelper.setMaxHeight(maxHeight)
    }

    /**
     * 应用弹窗所需要的参数。
     */
    protected open fun applyDialogOptions(dialog: Dialog?) {
        dialog?.apply {
            if (!allowCanceledOnTouchOutside()) {
                setCanceledOnTouchOutside(false)
            } else {
                setCanceledOnTouchOutside(true)
            }
        }
    }

    /**
     * 弹窗未添加时才显示。
     */
    open fun showSafely(manager: FragmentManager?) {
        // Returns early when the fragment is already added, so calling this twice does not attach
        // it a second time.
        if (manager == null || isAdded) {
            return
        }
        showDialog(manager)
    }

    /**
     * 显示弹窗。
     */
    private fun showDialog(manager: FragmentManager) {
        try {
            // The class's canonical name is used as the fragment tag, so all instances of one
            // subclass share it. Any exception from show is swallowed, and the dialog then simply
            // stays hidden.
            show(manager, javaClass.canonicalName)
            // Runs the commit now so isAdded is already true when showSafely is called again.
            manager.executePendingTransactions()
        } catch (ignore: Exception) {
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        savedInstanceState?.apply {
            // Restored margins are only stored here; they take effect when onStart calls
            // applyMargins.
            getIntArray(STATE_MARGIN_ARRAY)?.apply { setMargin(get(0), get(1), get(2), get(3)) }
            sheetHelper.setMaxHeight(getInt(STATE_MAX_HEIGHT))
        }
    }

    /**
     * 修改风格为 [R.style.CommonDialogStyle]，并以弹窗形式显示。
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CommonDialogStyle)
        setShowsDialog(true)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A non-null custom dialog replaces the default one, and the cancel options are applied to
        // whichever dialog is used.
        val dialog = createCustomDialog() ?: super.onCreateDialog(savedInstanceState)
        applyDialogOptions(dialog)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = sheetHelper.wrapView(super.onCreateView(inflater, container, savedInstanceState), container, savedInstanceState)

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putIntArray(STATE_MARGIN_ARRAY, margins)
        outState.putInt(STATE_MAX_HEIGHT, sheetHelper.getMaxHeight())
    }

    /**
     * 展示到屏幕之前修改窗口的相关属性。
     */
    override fun onStart() {
        super.onStart()
        applyWindowParams(dialog?.window)
        // Runs on every start, after the window exists, so the window settings and margins are
        // reapplied after recreation too.
        applyMargins()
    }

    /**
     * 应用弹窗的边距。
     */
    private fun applyMargins() {
        view?.apply {
            ViewMarginUtils.setLeftMargin(this, margins[0])
            ViewMarginUtils.setTopMargin(this, margins[1])
            ViewMarginUtils.setRightMargin(this, margins[2])
            ViewMarginUtils.setBottomMargin(this, margins[3])
        }
    }

    /**
     * 应用弹窗的参数。
     */
    private fun applyWindowParams(window: Window?) {
        window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            // addFlags ORs the given flags in and never clears flags that are already set.
            addFlags(getWindowFlags())
            setWindowAnimations(getWindowAnimations())
            // Assigning attributes back is what makes the window apply the edited layout params.
            attributes = attributes?.apply { applyDialogLayout(this) }
        }
    }

    /**
     * 应用弹窗的布局。
     */
    private fun applyDialogLayout(attrs: WindowManager.LayoutParams) {
        attrs.apply {
            // Gives a full-width window over a half-dimmed backdrop. The margins set on the
            // content view then inset it from the screen edges.
            dimAmount = 0.5f
            gravity = Gravity.CENTER
            width =
                ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    /**
     * 设置弹窗边距
     *
     * @param left   [Int] 左边距。
     * @param top    [Int] 上边距。
     * @param right  [Int] 右边距。
     * @param bottom [Int] 下边距。
     */
    private fun setMargin(
        left: Int = 0,
        top: Int = 0,
        right: Int = 0,
        bottom: Int = 0,
    ) {
        margins[0] = left
        margins[1] = top
        margins[2] = right
        margins[3] = bottom
    }

    /**
     * 使用 dismissAllowingStateLoss 关闭，并忽略异常。
     */
    override fun dismiss() {
        try {
            // Allowing state loss lets dismiss run after the host's state has been saved instead
            // of throwing.
            dismissAllowingStateLoss()
        } catch (ignore: Exception) {
        }
    }
}
