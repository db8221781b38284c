/*
 * Plain Observer that logs each callback and forwards it to ExecutionHooks: the Disposable goes to
 * onPreExecute, items go to handleSuccess, mapped errors go to handleError, and completion calls
 * onPostExecute.
 */
package cn.bratetia.http.subscriber

import androidx.annotation.CallSuper
import androidx.annotation.Keep
import cn.bratetia.android.logger.Logger
import app.network.error.ErrorMapper
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * RxJava2 [io.reactivex.Observer] 的简单封装，可以简化一些繁琐的订阅方式
 */
@Keep
abstract class SimpleObserverSubscriber<T> : Observer<T>, ExecutionHooks<T> {
    @CallSuper
    override fun onComplete() {
        Logger.i("onComplete")
        onPostExecute()
    }

    @CallSuper
    override fun onError(throwable: Throwable) {
        // The error is mapped once, and the same mapped value is both logged and handed to
        // handleError.
        val apiError = ErrorMapper.toApiError(throwable)
        Logger.e(apiError)
        handleError(apiError)
    }

    @CallSuper
    override fun onNext(body: T) {
        Logger.i("onNext")
        handleSuccess(body)
    }

    override fun onPostExecute() {
        Logger.i("onPostExecute")
    }

    @CallSuper
    override fun onSubscribe(disposable: Disposable) {
        Logger.i("onSubscribe")
        onPreExecute(disposable = disposable)
    }
}
