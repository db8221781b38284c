/*
 * Minimal DisposableObserver that forwards lifecycle events to ExecutionHooks: start passes itself
 * to onPreExecute, items go to handleSuccess, errors go through ErrorMapper to handleError, and
 * completion calls onPostExecute.
 */
package cn.bratetia.http.subscriber

import androidx.annotation.CallSuper
import app.network.error.ErrorMapper
import io.reactivex.observers.DisposableObserver

/**
 * RxJava2 [DisposableObserver] 的简单封装，可以简化一些繁琐的订阅方式
 */
abstract class ObserverSubscriber<T> : DisposableObserver<T>(),
    ExecutionHooks<T> {

    @CallSuper
    override fun onStart() {
        super.onStart()
        onPreExecute(this)
    }

    @CallSuper
    override fun onComplete() {
        onPostExecute()
    }

    @CallSuper
    override fun onError(throwable: Throwable) {
        handleError(ErrorMapper.toApiError(throwable))
    }

    @CallSuper
    override fun onNext(body: T) {
        handleSuccess(body)
    }
}
