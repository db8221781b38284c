/*
 * SingleObserver adapter that forwards to ExecutionHooks: the Disposable goes to onPreExecute, the
 * single value goes to handleSuccess, and mapped errors go to handleError. onPostExecute is empty,
 * and this class never calls it.
 */
package cn.bratetia.http.subscriber

import androidx.annotation.CallSuper
import cn.bratetia.android.logger.Logger
import app.network.error.ErrorMapper
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

/**
 * RxJava2 [SingleObserver] 的封装
 */
abstract class SingleObserverSubscriber<T> : SingleObserver<T>,
    ExecutionHooks<T> {

    @CallSuper
    override fun onError(e: Throwable) {
        Logger.d("onError")
        // ErrorMapper runs twice, once for logging and once for handleError.
        Logger.e(ErrorMapper.toApiError(e))
        handleError(ErrorMapper.toApiError(e))
    }

    @CallSuper
    override fun onSubscribe(disposable: Disposable) {
        Logger.i("onSubscribe")
        onPreExecute(disposable)
    }

    override fun onPostExecute() {}

    @CallSuper
    override fun onSuccess(t: T?) {
        Logger.i("onSuccess")
        handleSuccess(t)
    }
}
