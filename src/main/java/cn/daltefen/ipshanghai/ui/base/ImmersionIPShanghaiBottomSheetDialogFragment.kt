/*
 * Gives bottom sheet dialogs a default dialog theme.
 */
package cn.daltefen.ipshanghai.ui.base

import android.os.Bundle
import cn.daltefen.android.base.fragment.immersion.ImmersionBottomSheetDialogFragment
import cn.daltefen.ipshanghai.R

/**
 * @className ImmersionIPShanghaiBottomSheetDialogFragment
 * 默认底部BottomSheetDialogFragment基类，设置了默认的样式
 */
open class ImmersionIPShanghaiBottomSheetDialogFragment : ImmersionBottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set in onCreate, before the dialog is built, so a subclass calling setStyle
        // after super.onCreate overrides this theme.
        super.onCreate(savedInstanceState)
        // 设置默认的样式
        setStyle(STYLE_NORMAL, R.style.IPSHanghaiNormalDialog)
    }
}
