package cn.bratetia.http.subscriber

import android.content.Context
import android.content.DialogInterface
import androidx.annotation.CallSuper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import io.reactivex.disposables.CompositeDisposable

/**
 * 带有[DialogFragment]的订阅者
 */
abstract class DialogSubscriber<T> @JvmOverloads constructor(
    context: Context?,
    private val fragmentManager: FragmentManager,
    private val tag: String,
    private val dialogFragment: DialogFragment,
    compositeDisposable: CompositeDisposable? = null,
) : BaseDisposableSubscriber<T>(context, compositeDisposable), ExecutionHooks<T>, DialogSubscribable {

    @CallSuper
    override fun onStart() {
        // showNow commits the transaction immediately, so the dialog exists and is on screen before
        // the first emission is handled, and before super's network check, which may close it again.
        dialogFragment.showNow(fragmentManager, tag)
        val dialog = dialogFragment.dialog
        dialog?.let { dia ->
            // The fragment's own dismiss handling runs first, so the fragment goes with its dialog.
            dia.setOnDismissListener { dialogFragment.onDismiss(it); onDismiss(it) }
        }
        super.onStart()
    }

    @CallSuper
    override fun onNetworkUnavailable(throwable: Throwable) {
        // Dismiss before super disposes, so the dialog does not outlive the request.
        dismissDialog()
        super.onNetworkUnavailable(throwable)
    }

    /**
     * Open so subclasses can change how the dialog is closed.
     */
    open fun dismissDialog() = dialogFragment.dismiss()

    @CallSuper
    override fun onComplete() {
        dismissDialog()
        super.onComplete()
    }

    /**
     * Closing the dialog cancels the request; the check skips an observer that is already
     * disposed.
     */
    override fun onDismiss(di: DialogInterface?) {
        if (!isDisposed) {
            dispose()
        }
    }

    @CallSuper
    override fun onError(throwable: Throwable) {
        dismissDialog()
        super<BaseDisposableSubscriber>.onError(throwable)
    }
}
