/*
 * Subscriber that shows a progress dialog from the provider while the request runs and dismisses
 * it on completion, on error, or when there is no network. Cancelling the dialog disposes the
 * subscriber and ends the request.
 */
package cn.bratetia.http.subscriber

import android.content.Context
import android.content.DialogInterface
import androidx.annotation.CallSuper
import io.reactivex.disposables.CompositeDisposable

abstract class ProgressDialogSubscriber<T> @JvmOverloads constructor(
    context: Context?,
    mProgressDialog: ProgressDialogProvider,
    cancelable: Boolean = false,
    compositeDisposable: CompositeDisposable? = null,
) : BaseDisposableSubscriber<T>(
    context, compositeDisposable
), DialogSubscribable {

    /**
     * Created at construction, before onStart shows it.
     */
    private val progressDialog = mProgressDialog.createDialog()

    init {
        progressDialog.setCancelable(cancelable)
        // A user cancel disposes the subscriber through onDismiss, which stops delivery of further
        // events.
        progressDialog.setOnCancelListener { onDismiss(it) }
    }

    private fun dismissDialog() = progressDialog.dismiss()

    @CallSuper
    override fun onStart() {
        // Shown first, so a missing network (handled in super) can close it again.
        progressDialog.show()
        super.onStart()
    }

    @CallSuper
    override fun onNetworkUnavailable(throwable: Throwable) {
        dismissDialog()
        super.onNetworkUnavailable(throwable)
    }

    @CallSuper
    override fun onComplete() {
        dismissDialog()
        super.onComplete()
    }

    override fun onDismiss(di: DialogInterface?) {
        // Guarded so that a cancel after the subscriber is already disposed does not dispose it
        // again.
        if (!isDisposed) {
            dispose()
        }
    }

    @CallSuper
    override fun onError(throwable: Throwable) {
        dismissDialog()
        super.onError(throwable)
    }
}
