/*
 * Bottom sheet that collects a new group's title and optional description and hands both to a
 * confirm listener. newInstance stores title, content and desc in the arguments, and initViews
 * reads them to fill the header and prefill both inputs. Text watchers then keep the confirm
 * button and the two length counters in step with each edit. Cancel and confirm both hide the
 * keyboard and dismiss, and confirm first passes the raw text of both fields to the listener given
 * through setListener, which onDismiss clears.
 */
package cn.daltefen.ipshanghai.ui.publish.dialog

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.content.DialogInterface
import android.view.View
import androidx.fragment.app.FragmentManager
import cn.bratetia.android.util.KeyboardUtils
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.databinding.PublishNewGroupDialogBinding
import cn.daltefen.ipshanghai.ui.dialog.base.BottomSheetDialogFragment
import com.gyf.immersionbar.ImmersionBar

/**
 * 创建新组Dialog.
 */
class NewGroupSheetDialogFragment :
    BottomSheetDialogFragment<PublishNewGroupDialogBinding>() {

    companion object {

        /**
         * @param title 标题
         * @param content 内容
         * @param desc 描述
         */
        fun newInstance(
            title: String,
            content: String? = "",
            desc: String? = "",
        ): NewGroupSheetDialogFragment =
            NewGroupSheetDialogFragment().apply {
                // These keys are the ones initTitle and initDesc read back; a null content or desc
                // is stored as-is and leaves the matching input empty.
                arguments = Bundle().apply {
                    putString("title", title)
                    putString("content", content)
                    putString("desc", desc)
                }
            }
    }

    /**
     * Set by setListener and nulled in onDismiss, so a dismissed sheet keeps no reference to its
     * caller.
     */
    private var listener: OnConfirmListener? = null

    override fun getLayoutResId(): Int = R.layout.S3

    override fun getGenericClass(): Class<PublishNewGroupDialogBinding> =
        PublishNewGroupDialogBinding::class.java

    override fun onAfterViewCreated(view: View, savedInstanceState: Bundle?) {
        ImmersionBar.with(this).statusBarDarkFont(true).barColor(R.color.N).init()
        // Order matters only inside initViews; the click listeners do not depend on it.
        binding?.initViews()
        binding?.bindClickListeners()
    }

    private fun PublishNewGroupDialogBinding.bindClickListeners() {
        cancel.setOnClickListener {
            KeyboardUtils.hideKeyboardView(input)
            dismiss()
        }
        confirm.setOnClickListener {
            KeyboardUtils.hideKeyboardView(input)
            // Called before dismiss because onDismiss clears the listener, so the callback goes
            // out first; the text is passed untrimmed.
            listener?.onConfirm(input.text.toString(), descInput.text.toString())
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.e)
    }

    private fun PublishNewGroupDialogBinding.updateTitleState() {
        // Confirm is enabled only while the title has at least one character; a description alone
        // never enables it.
        confirm.isEnabled = (input.text.isNotEmpty())
        // The current length and the cap of 48 fill the G1 format, e.g. "abcde" gives the
        // arguments 5 and 48, matching the LengthFilter in initTitle.
        counter.text = context?.getString(R.string.G1, input.text.toString().length, 48)
    }

    private fun PublishNewGroupDialogBinding.initDesc() {
        descInput.setText(arguments?.getString("desc"))
        // Run once after prefilling so the counter is right before any edit fires the watcher.
        updateDescCounter()
        descInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                updateDescCounter()
            }
        })

    }

    private fun PublishNewGroupDialogBinding.updateDescCounter() {
        // Same G1 format as the title counter, with 600 as the second argument, e.g. 120 typed
        // characters give 120 and 600.
        descCounter.text = context?.getString(
            R.string.G1,
            descInput.text.toString().length,
            600
        )
    }

    private fun PublishNewGroupDialogBinding.initTitle() {
        title.text = arguments?.getString("title")
        input.setText(arguments?.getString("content"))
        // Assigning the array replaces any filters set in the layout; LengthFilter drops input
        // past 48 characters before TextInputFilter runs on it.
        input.filters =
            arrayOf(
                InputFilter.LengthFilter(48),
                TextInputFilter()
            )
        // Called after prefilling so a non-empty content argument starts with confirm enabled and
        // the counter filled.
        updateTitleState()
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                updateTitleState()
            }
        })
        input.isFocusable = true
        input.requestFocus()
        // The 300 ms delay gives the sheet time to appear before the keyboard is requested;
        // requestFocus alone does not show it.
        input.postDelayed({ KeyboardUtils.focusAndShowKeyboard(input) }, 300)
    }

    private fun PublishNewGroupDialogBinding.initViews() {
        initTitle()
        initDesc()
    }

    fun setListener(listener: OnConfirmListener): NewGroupSheetDialogFragment {
        this.listener = listener
        return this
    }

    fun show(manager: FragmentManager) {
        // showNow commits the transaction at once, so the sheet is attached when this returns; the
        // tag is the simple class name.
        showNow(manager, NewGroupSheetDialogFragment::class.java.simpleName)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener = null
    }

    interface OnConfirmListener {
        fun onConfirm(title: String, desc: String)
    }
}
