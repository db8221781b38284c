/*
 * Gives an RxJava Observer whose four callbacks do nothing, so subclasses override only the
 * callbacks they need.
 */
package cn.daltefen.ipshanghai.utils

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

abstract class BaseObserver<T> : Observer<T> {
    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(body: T) {

    }

    override fun onError(e: Throwable) {

    }

    override fun onComplete() {
    }
}
