/*
 * Shows a bottom-sheet dialog for writing a comment, or a reply to a parent or quoted comment, on
 * one material. Callers call setData and setCallbacks, then showDialog. When the view is built,
 * any draft from inputListener is restored and the buttons are wired. Confirm passes through a
 * rapid-click filter, a login gate and a network check before CommentController sends the request.
 * Cancel, a tap on the container and a back-press cancel all return the current text to
 * inputListener as a draft before the field is cleared on dismissal.
 */
package cn.daltefen.ipshanghai.ui.comment

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.FragmentManager
import cn.bratetia.android.toast.ToastUtils
import cn.bratetia.android.util.KeyboardUtils
import cn.bratetia.android.util.NetworkUtils
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.CommentBody
import cn.daltefen.ipshanghai.databinding.DialogCommentInputBinding
import cn.daltefen.ipshanghai.ui.dialog.base.BottomSheetDialogFragment
import cn.daltefen.ipshanghai.ui.mine.helper.PendingLoginHelper
import cn.daltefen.ipshanghai.utils.click.ClickFilter

open class CommentBaseInputFragment : BottomSheetDialogFragment<DialogCommentInputBinding>() {

    /**
     * Built with the fragment's lifecycle, which is handed to BaseController along with the
     * request disposables collected by the controller.
     */
    private val controller = CommentController(lifecycle)

    companion object {
        fun newInstance(): CommentBaseInputFragment {
            val args = Bundle()
            val fragment = CommentBaseInputFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Filled by setData and setCallbacks before sending; if skipped, materialId stays 0 and the
     * null callbacks are simply not invoked.
     */
    private var materialId: Long = 0L
    private var parentComment: CommentBody? = null
    private var quoteComment: CommentBody? = null
    private var onSuccess: ((CommentBody) -> Unit)? = null
    private var onError: ((Throwable) -> Unit)? = null

    var floor: Int = 0

    private var hintText: String? = null
    /**
     * Draft store: its takeText seeds the input when the view is created, and its setText receives
     * the unsent text on every closing path except a successful send.
     */
    var inputListener: PendingCommentText? = null
    private var draftText: String? = null

    /**
     * An explicit hintText wins; otherwise the quoted comment's nickname is preferred over the
     * parent's. For example, with no quote and a parent whose nickname is set, the reply hint is
     * formatted with the parent's nickname; with neither, the generic input hint is used.
     */
    private fun buildHint(): String {
        return when {
            !TextUtils.isEmpty(hintText) -> hintText!!
            else -> {
                val name = quoteComment?.userInfo?.nickName ?: parentComment?.userInfo?.nickName
                if (name.isNullOrEmpty()) {
                    getString(R.string.comment_input_hint)
                } else {
                    getString(R.string.comment_reply_hint, name)
                }
            }
        }
    }

    private fun checkLoginAndSend(v: View?) {
        // Rapid clicks are filtered per view id; the keyboard is hidden before the login gate
        // runs.
        if (ClickFilter.isRapidClick(v?.id)) return
        v?.let { KeyboardUtils.hideKeyboardView(it) }

        // The fragment is captured so the lambda reads the binding as it is when the gate runs,
        // which may be after a login flow.
        val lifecycleContext = this
        PendingLoginHelper.getInstanceLazy().runWhenLoggedIn {
            if (NetworkUtils.isAvailable()) {
                val content =
                    lifecycleContext.binding?.input?.text?.toString()
                // Empty text sends nothing and leaves the button unchanged.
                if (!content.isNullOrEmpty()) {
                    lifecycleContext.sendComment(content)
                    // Disabled after dispatch so repeated taps cannot send twice; both result
                    // callbacks in sendComment re-enable it.
                    lifecycleContext.binding?.confirm?.isEnabled = false
                }
            } else {
                ToastUtils.showRes(R.string.network_error)
            }
        }
    }

    private fun sendComment(content: String) {
        // materialId and content are always sent; parentId and quoteId only when those comments
        // are set; commentFloor is the parent's childNum when present. For example, a reply to a
        // parent with childNum 3 and no quote sends materialId, parentId, content and
        // commentFloor=3.
        controller.sendComment(
            builder = {
                it.put("materialId", materialId)
                parentComment?.let { p -> it.put("parentId", p.commentId) }
                quoteComment?.let { q -> it.put("quoteId", q.commentId) }
                it.put("content", content)
                val builder = parentComment?.childNum
                if (builder != null) {
                    it.put("commentFloor", builder)
                }
            },
            onSuccess = {
                binding?.confirm?.isEnabled = true
                onSuccess?.invoke(it)
                ToastUtils.showRes(R.string.comment_send_success)
                dismiss()
            },
            onError = { e, f ->
                e.message?.let { ToastUtils.showText(it) }
                binding?.confirm?.isEnabled = true
                onError?.invoke(e)
            }
        )
    }

    fun setData(
        contId: Long,
        parent: CommentBody? = null,
        quote: CommentBody? = null
    ) {
        materialId = contId
        parentComment = parent
        quoteComment = quote
    }

    fun setCallbacks(
        onSuccess: (CommentBody) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        this.onSuccess = onSuccess
        this.onError = onError
    }

    fun showDialog(manager: FragmentManager) {
        show(manager, "comment")
    }

    override fun getLayoutResId(): Int = R.layout.dialog_comment_input

    override fun onAfterViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Without a binding nothing is wired.
        val binding = binding ?: return

        // Tapping the container saves the text as a draft, then closes the dialog.
        binding.container.setOnClickListener(
            { v: View ->
                inputListener?.setText(binding.input.text.toString())
                dismiss()
            }
        )

        // Starts disabled and is enabled here only for a non-empty draft, because the draft is set
        // before EnableTextWatcher is attached and so does not trigger it.
        binding.confirm.isEnabled = false

        draftText = inputListener?.takeText()

        if (!TextUtils.isEmpty(draftText)) {
            binding.input.setText(draftText)
            if (!TextUtils.isEmpty(draftText)) {
                binding.confirm.isEnabled = true
            }
        }

        binding.input.requestFocus()
        // The hint is computed from the data given to setData, so setData must come before the
        // view is created.
        binding.input.hint = buildHint()

        binding.input.addTextChangedListener(
            EnableTextWatcher(binding)
        )

        binding.confirm.setOnClickListener(
            { v: View -> checkLoginAndSend(v) }
        )

        binding.cancel.setOnClickListener(
            { v: View ->
                if (ClickFilter.isRapidClick(v.id)) return@setOnClickListener
                inputListener?.setText(
                    binding.input.text.toString()
                )
                dismiss()
            }
        )

        // Runs after the watcher is attached, so restored text also updates the confirm button;
        // the key matches onSaveInstanceState.
        if (savedInstanceState != null) {
            binding.input.setText(
                savedInstanceState.getString(EditText::class.java.simpleName)
            )
        }
    }

    override fun getGenericClass(): Class<DialogCommentInputBinding> {
        return DialogCommentInputBinding::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CommentInputDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The inflated binding is stored in the shared binding property that the other callbacks
        // read.
        binding = DialogCommentInputBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Clears the field on every dismissal; closing paths that keep a draft pass the text to
        // inputListener before dismiss() is called.
        binding?.input?.setText("")

        super.onDismiss(dialog)
    }

    override fun onPause() {
        super.onPause()
        binding?.input?.let {
            KeyboardUtils.hideKeyboardView(it)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding?.input?.text.toString().let {
            outState.putString(EditText::class.java.simpleName, it)
        }
    }

    override fun onStart() {
        super.onStart()

        // A transparent, full-screen window pinned to the bottom with 0.4 dimming and the bottom
        // animation style.
        dialog?.window?.apply {
            setDimAmount(0.4f)
            setWindowAnimations(R.style.BottomDialogAnimation)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setGravity(Gravity.BOTTOM)
        }
        binding?.input?.let {
            // The keyboard is shown again on every start, not only the first.
            KeyboardUtils.focusAndShowKeyboard(it)
        }
        // A cancel, such as back or an outside touch, saves the text as a draft like the cancel
        // button does.
        dialog?.setOnCancelListener(
            { dialog: android.content.DialogInterface? ->
                inputListener?.setText(
                    binding?.input?.text?.toString()
                )
            }
        )
    }
}

/**
 * After each edit, enables confirm only when the text is non-empty.
 */
internal class EnableTextWatcher(private val binding: DialogCommentInputBinding) :
    TextWatcher {
    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
    }

    override fun afterTextChanged(s: Editable?) {
        binding.confirm.isEnabled = !(s == null || s.isEmpty())
    }
}
