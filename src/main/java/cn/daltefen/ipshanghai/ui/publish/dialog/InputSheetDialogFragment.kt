/*
 * Shows a bottom-sheet text input whose title, hint, maximum length and optional initial text come
 * from the arguments set in newInstance. setupInput fills the views, installs a length filter and
 * SpaceFilter, and reruns updateCounter after every edit, so the counter and the confirm button's
 * enabled state follow the text. Confirm hides the keyboard, passes the current text to the
 * listener and dismisses, while cancel only hides the keyboard and dismisses. The listener is
 * cleared on dismiss, so it must be set again before each show.
 */
package cn.daltefen.ipshanghai.ui.publish.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.FragmentManager
import cn.bratetia.android.util.KeyboardUtils
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.databinding.PublishInputDialogBinding
import cn.daltefen.ipshanghai.ui.dialog.base.BottomSheetDialogFragment
import com.gyf.immersionbar.ImmersionBar

class InputSheetDialogFragment : BottomSheetDialogFragment<PublishInputDialogBinding>() {

    private var listener: OnInputConfirmListener? = null

    fun interface OnInputConfirmListener {
        fun onConfirm(value: String)
    }

    companion object {
        /**
         * content may be null, and setText then leaves the field empty.
         */
        fun newInstance(title: String, hint: String, maxIndex: Int, content: String? = null): InputSheetDialogFragment {
            val fragment = InputSheetDialogFragment()

            val args = Bundle()
            args.putString("title", title)
            args.putString("hint", hint)
            args.putInt("maxIndex", maxIndex)
            args.putString("content", content)

            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.InputSheetDialogStyle)
    }

    override fun onAfterViewCreated(view: View, savedInstanceState: Bundle?) {
        ImmersionBar.with(this).statusBarDarkFont(true).barColor(R.color.input_sheet_bar).init()
        setupInput()
        setupClicks()
    }

    private fun setupClicks() {
        binding?.run {
            cancel.setOnClickListener {
                KeyboardUtils.hideKeyboardView(input)
                dismiss()
            }
            confirm.setOnClickListener {
                KeyboardUtils.hideKeyboardView(input)
                listener?.onConfirm(input.text.toString())
                dismiss()
            }
        }

    }

    private fun updateCounter() {
        binding?.apply {
            // Confirm is enabled only while there is at least one character, so an empty value
            // cannot be submitted.
            confirm.isEnabled = input.text.isNotEmpty()
            counter.text = this@InputSheetDialogFragment.context?.getString(R.string.input_length_count, input.text.toString().length, arguments?.getInt("maxIndex"))
        }
    }

    private fun setupInput() {
        binding?.run {
            title.text = arguments?.getString("title")
            // The initial content is set before the filters are installed, so it is not cut to
            // maxIndex.
            input.setText(arguments?.getString("content"))
            input.hint = arguments?.getString("hint")
            // Bundle.getInt returns 0 for a missing key, so 20 is used only when there is no
            // arguments bundle at all. newInstance always stores maxIndex.
            val maxIndex = arguments?.getInt("maxIndex") ?: 20

            input.filters = arrayOf(InputFilter.LengthFilter(maxIndex), SpaceFilter())

            // Runs once up front, so the counter and confirm state reflect the initial content
            // before any edit.
            updateCounter()
            input.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(sequence: CharSequence?, i: Int, i2: Int, i3: Int) {
                }

                override fun onTextChanged(sequence: CharSequence?, i: Int, i2: Int, i3: Int) {
                }

                override fun afterTextChanged(editable: Editable?) {
                    updateCounter()
                }
            })

            input.isFocusable = true
            input.requestFocus()
            // Showing the keyboard is deferred by 300 ms through the view's message queue, after
            // focus has been requested.
            input.postDelayed({ KeyboardUtils.focusAndShowKeyboard(input) }, 300)
        }

    }

    override fun getLayoutResId(): Int = R.layout.publish_input_dialog

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clearing the listener lets the dismissed sheet drop its reference to the caller.
        listener = null
    }

    fun setListener(listener: OnInputConfirmListener): InputSheetDialogFragment {
        this.listener = listener
        return this
    }

    fun show(manager: FragmentManager) {
        super.showNow(manager, InputSheetDialogFragment::class.java.simpleName)
    }

    override fun getGenericClass(): Class<PublishInputDialogBinding> = PublishInputDialogBinding::class.java

}
