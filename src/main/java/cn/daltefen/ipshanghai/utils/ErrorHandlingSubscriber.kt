/*
 * Sends every HTTP failure from the subscriber base to one abstract hook, after handling one error
 * code against the stored login data.
 */
package cn.daltefen.ipshanghai.utils

import cn.bratetia.http.exception.HttpException
import cn.bratetia.http.subscriber.SimpleObserverSubscriber
import cn.daltefen.ipshanghai.store.UserBodyDataStore

/**
 * 错误统一处理类
 */
abstract class ErrorHandlingSubscriber<T> : SimpleObserverSubscriber<T>() {

    override fun onFailure(throwable: HttpException) {
        if (throwable.code == 10304) {
            // 错误码 10304：以 null 更新登录信息
            UserBodyDataStore.loginUpdate(null)
        }
        // Runs for every failure, 10304 included, after any login update above.
        onApiError(throwable)
    }

    abstract fun onApiError(throwable: HttpException)

}
