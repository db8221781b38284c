/*
 * DisposableObserver base that, on start, registers itself in an optional CompositeDisposable,
 * checks connectivity, then calls onPreExecute. Emissions go to handleSuccess, errors are
 * converted by ErrorMapper and passed to handleError, and completion calls onPostExecute. If no
 * network is available, onNetworkUnavailable disposes the observer, and onPreExecute still runs
 * after that.
 */
package cn.bratetia.http.subscriber

import android.content.Context
import android.net.ConnectivityManager
import androidx.annotation.CallSuper
import cn.bratetia.android.logger.Logger
import cn.bratetia.http.exception.HttpException
import cn.bratetia.http.utils.HttpUtils
import app.network.error.ErrorMapper
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import java.lang.ref.WeakReference

/**
 * 带有额外功能的 RxJava2 [DisposableObserver]，可做到如下的能力：
 *
 *  * 网络检查
 *  * 分发响应结果
 */
abstract class BaseDisposableSubscriber<T> @JvmOverloads constructor(
    context: Context?,
    private val compositeDisposable: CompositeDisposable? = null,
) : DisposableObserver<T>(), ExecutionHooks<T> {
    companion object {
        /**
         * Returns false when the connectivity service is missing or no network is active, since a
         * null at either step fails the comparison with true.
         */
        fun isNetworkAvailable(context: Context): Boolean {
            val cm =
                context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            return cm?.activeNetworkInfo?.isAvailable == true
        }
    }

    /**
     * Held weakly so the subscriber does not keep the Context alive; when it is null or already
     * collected, the network check is skipped.
     */
    private val contextRef = context?.let { WeakReference(it) }

    @CallSuper
    override fun onStart() {
        super.onStart()
        Logger.i("---------------- onStart ----------------")
        compositeDisposable?.add(this)
        contextRef?.get()?.let { ctx ->
            // 无可用网络时以错误码 4107 回调
            if (!isNetworkAvailable(ctx)) {
                onNetworkUnavailable(
                    HttpException(
                        4107,
                        HttpUtils.errorMessages[4107],
                        RuntimeException(HttpUtils.errorMessages[4107]),
                        false
                    )
                )
            }
        }
        onPreExecute(this)
    }

    @CallSuper
    open fun onNetworkUnavailable(throwable: Throwable) {
        Logger.i("---------------- onNetworkAvailableClosed ----------------")
        // Disposing cancels the upstream subscription, so no further events are delivered.
        dispose()
    }

    @CallSuper
    override fun onComplete() {
        Logger.i("---------------- onComplete ----------------")
        onPostExecute()
    }

    @CallSuper
    override fun onError(throwable: Throwable) {
        Logger.i("---------------- onError ----------------")
        handleError(ErrorMapper.toApiError(throwable))
    }

    @CallSuper
    override fun onNext(value: T) {
        Logger.i("---------------- onNext ----------------")
        handleSuccess(value)
    }

    override fun onPostExecute() {
        Logger.i("---------------- onPostExecute ----------------")
    }
}
