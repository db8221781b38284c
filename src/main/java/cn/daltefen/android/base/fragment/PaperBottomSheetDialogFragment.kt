package cn.daltefen.android.base.fragment

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the app's bottom-sheet dialogs.
 */
open class PaperBottomSheetDialogFragment : BottomSheetDialogFragment()
