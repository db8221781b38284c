package cn.daltefen.android.base.fragment.immersion

import android.graphics.Color
import cn.daltefen.android.base.fragment.PaperBottomSheetDialogFragment

/**
 * Bottom sheet whose window lets the screen behind show through the status bar.
 */
open class ImmersionBottomSheetDialogFragment : PaperBottomSheetDialogFragment() {

    override fun onStart() {
        super.onStart()
        dialog?.window?.statusBarColor = Color.TRANSPARENT
    }
}
