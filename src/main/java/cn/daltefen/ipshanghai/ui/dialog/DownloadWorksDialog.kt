/*
 * Presents a bottom sheet with two download choices and reports which one was tapped to an
 * optional listener. newInstance builds the fragment with an empty argument bundle. setListener
 * attaches the callback and returns the dialog for chaining, and showDialog adds it using the
 * class's simple name as the tag. Each option row reports OPTION_FIRST or OPTION_SECOND, then
 * dismisses the sheet.
 */
package cn.daltefen.ipshanghai.ui.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.databinding.DialogDownloadWorksBinding
import cn.daltefen.ipshanghai.ui.dialog.base.BottomSheetDialogFragment

class DownloadWorksDialog : BottomSheetDialogFragment<DialogDownloadWorksBinding>() {

    /**
     * Null until setListener is called. Taps then still dismiss the sheet but report nothing.
     */
    private var listener: OptionListener? = null

    interface OptionListener {

        fun onOptionSelected(option: Int)
    }

    fun setListener(listener: OptionListener): DownloadWorksDialog {
        this.listener = listener
        return this
    }

    private fun onFirstOptionClicked(view: View) {
        listener?.onOptionSelected(OPTION_FIRST)
        dismiss()
    }

    private fun onSecondOptionClicked(view: View) {
        listener?.onOptionSelected(OPTION_SECOND)
        dismiss()
    }

    fun showDialog(manager: FragmentManager) {
        super.show(manager, DownloadWorksDialog::class.java.simpleName)
    }

    override fun getLayoutResId(): Int {
        return R.layout.b0
    }

    override fun onAfterViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.run {
            // The original-download row maps to OPTION_FIRST (1) and the sample row to
            // OPTION_SECOND (2).
            downloadOriginalLayout.setOnClickListener { onFirstOptionClicked(it) }
            downloadSampleLayout.setOnClickListener { onSecondOptionClicked(it) }
        }
    }

    companion object {
        const val OPTION_FIRST = 1
        const val OPTION_SECOND = 2

        fun newInstance(): DownloadWorksDialog {
            val bundle = Bundle()
            val dialog = DownloadWorksDialog()
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun getGenericClass(): Class<DialogDownloadWorksBinding> {
        return DialogDownloadWorksBinding::class.java
    }
}
