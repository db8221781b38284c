/*
 * Observer of IResult emissions that dispatches to ExecutionHooks. onResult sees every result
 * first, then isOk chooses between handleSuccess with the body and handleError with an API
 * HttpException. Stream errors pass through ErrorMapper, and completion calls onPostExecute.
 */
package cn.bratetia.http.subscriber

import androidx.annotation.CallSuper
import cn.bratetia.http.exception.HttpException
import cn.bratetia.http.model.IResult
import app.network.error.ErrorMapper
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * 针对 [IResult] 业务定制化的订阅者
 */
abstract class ObservableSubscriber<T> @JvmOverloads constructor(
    private val compositeDisposable: CompositeDisposable? = null,
) : Observer<IResult<T>>, ExecutionHooks<T> {

    @CallSuper
    override fun onNext(iResult: IResult<T>) {
        onResult(iResult)
        // A non-OK result becomes an HttpException with isApi set to true, carrying apiCode and
        // displayMessage, without ending the subscription here.
        if (iResult.isOk) {
            handleSuccess(iResult.body)
        } else {
            handleError(
                HttpException(
                    iResult.apiCode, iResult.displayMessage,
                    RuntimeException(iResult.displayMessage), true
                )
            )
        }
    }

    @CallSuper
    open fun onResult(iResult: IResult<T>) {
    }

    @CallSuper
    override fun onComplete() {
        onPostExecute()
    }

    @CallSuper
    override fun onError(e: Throwable) {
        handleError(ErrorMapper.toApiError(e))
    }

    /**
     * The disposable is added to the optional container before onPreExecute runs.
     */
    override fun onSubscribe(disposable: Disposable) {
        compositeDisposable?.add(disposable)
        onPreExecute(disposable)
    }

    @CallSuper
    override fun onPostExecute() {
    }
}
