package cn.bratetia.http.subscriber

import cn.bratetia.http.exception.HttpException
import io.reactivex.disposables.Disposable

/**
 * What a request's subscriber does around it: before it starts (with the handle that cancels it),
 * on its result, on its failure (already mapped to an HttpException) and after it completes.
 * Callers override the result and failure hooks under several names; each is called.
 */
interface ExecutionHooks<T> {

    fun onPreExecute(disposable: Disposable?) {}

    fun onPostExecute() {}

    fun onSuccess(t: T?) {}

    fun onResult(t: T?) {}

    fun onError(throwable: HttpException) {}

    fun onFailure(throwable: HttpException) {}

    fun onFail(throwable: HttpException) {}

    fun onFailed(throwable: HttpException) {}

    fun onError28(throwable: HttpException) {}

    fun handleSuccess(t: T?) {
        onSuccess(t)
        onResult(t)
    }

    fun handleError(throwable: HttpException) {
        onError(throwable)
        onFailure(throwable)
        onFail(throwable)
        onFailed(throwable)
        onError28(throwable)
    }
}
