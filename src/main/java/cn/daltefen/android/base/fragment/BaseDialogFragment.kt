package cn.daltefen.android.base.fragment

import androidx.appcompat.app.AppCompatDialogFragment

/**
 * Base of the app's centred dialogs.
 */
open class BaseDialogFragment : AppCompatDialogFragment()
