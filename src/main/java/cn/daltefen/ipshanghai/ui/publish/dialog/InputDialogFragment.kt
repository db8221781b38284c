/*
 * Shows a full-screen text-entry dialog whose title, hint, maximum length and optional starting
 * text come from the arguments packed by newInstance. onViewCreated copies these into the views,
 * adds a length filter plus TextInputFilter, keeps the counter and the confirm button's enabled
 * state in step with every edit, and asks for the keyboard after a delay. Confirm passes the text
 * to the listener given through setListener and then dismisses; cancel only dismisses. onDismiss
 * drops the listener, so it has to be set again before each new showing.
 */
package cn.daltefen.ipshanghai.ui.publish.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.fragment.app.FragmentManager
import cn.bratetia.android.utils.KeyboardUtils
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.databinding.PublishInputDialogBinding
import com.gyf.immersionbar.ImmersionBar

class InputDialogFragment : BaseDialogFragment() {

    /**
     * Assigned in onCreateView; any access before that throws.
     */
    private lateinit var binding: PublishInputDialogBinding
    private var listener: OnInputConfirmListener? = null

    private fun initViews() {
        binding.title.text = arguments?.getString(ARG_TITLE)
        binding.input.setText(arguments?.getString(ARG_CONTENT))
        binding.input.hint = arguments?.getString(ARG_HINT)
        // The cap comes from maxIndex, e.g. 50 limits the text to 50 chars; 20 is used only when
        // arguments is null, while a bundle without the key gives getInt's default of 0.
        binding.input.filters =
            arrayOf(
                InputFilter.LengthFilter(arguments?.getInt(ARG_MAX_INDEX) ?: 20),
                TextInputFilter()
            )
        // Runs once for the preset content, so the counter and button match it before any edit.
        updateCounter()
        binding.input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                updateCounter()
            }
        })
        binding.input.isFocusable = true
        binding.input.requestFocus()
        // The keyboard is requested 300 ms after focus, through the input's own message queue.
        binding.input.postDelayed({ KeyboardUtils.show(binding.input) }, 300)
    }

    private fun updateCounter() {
        // Confirm is enabled only for non-empty text, so the confirm path never hands an empty
        // string to the listener.
        binding.confirm.isEnabled = binding.input.text.isNotEmpty()
        // Length is the String length in UTF-16 units, the same measure LengthFilter uses; e.g.
        // "abc" with maxIndex 20 formats publish_input_counter with 3 and 20.
        binding.counter.text = context?.getString(
            R.string.publish_input_counter,
            binding.input.text.toString().length,
            arguments?.getInt(ARG_MAX_INDEX)
        )
    }

    private fun bindClickListeners() {
        binding.cancel.setOnClickListener {
            KeyboardUtils.hide(binding.input)
            dismiss()
        }
        binding.confirm.setOnClickListener {
            KeyboardUtils.hide(binding.input)
            // The listener is called before dismiss because onDismiss sets it to null.
            listener?.onConfirm(binding.input.text.toString())
            dismiss()
        }
    }

    fun setListener(l: OnInputConfirmListener): InputDialogFragment {
        listener = l
        return this
    }

    fun show(manager: FragmentManager) {
        // showNow commits the transaction at once, tagged with the class's simple name.
        super.showNow(manager, InputDialogFragment::class.java.simpleName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.RoundDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PublishInputDialogBinding.inflate(inflater)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener = null
    }

    @CallSuper
    override fun onStart() {
        super.onStart()
        // Runs after the base onStart has sized the sheet and posted the behavior setup, then
        // stretches the window itself to fill the screen.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .barColor(R.color.white)
            .init()
        initViews()
        bindClickListeners()
    }

    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_HINT = "hint"
        private const val ARG_MAX_INDEX = "maxIndex"
        private const val ARG_CONTENT = "content"

        /**
         * Leaving content null gives an empty field, since setText treats null as empty text.
         */
        fun newInstance(
            title: String,
            hint: String,
            maxIndex: Int,
            content: String? = null
        ): InputDialogFragment {
            return InputDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_TITLE, title)
                    putString(ARG_HINT, hint)
                    putInt(ARG_MAX_INDEX, maxIndex)
                    putString(ARG_CONTENT, content)
                }
            }
        }
    }

    interface OnInputConfirmListener {

        fun onConfirm(text: String)
    }
}
