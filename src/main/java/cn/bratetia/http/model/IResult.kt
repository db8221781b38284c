/*
 * Abstract response model read by mappers and subscribers; in ObservableSubscriber, isOk chooses
 * success or error handling.
 */
package cn.bratetia.http.model

import androidx.annotation.Keep

/**
 * 基本响应结果
 */
@Keep
abstract class IResult<T> internal constructor() {

    abstract val body: T?

    abstract val apiCode: Int

    abstract val displayMessage: String

    abstract val nanoTime: Long

    abstract val requestId: String

    abstract val isOk: Boolean
}
