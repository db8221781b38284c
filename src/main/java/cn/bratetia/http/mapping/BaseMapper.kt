package cn.bratetia.http.mapping

import androidx.annotation.CallSuper
import cn.bratetia.android.logger.Logger
import cn.bratetia.http.exception.HttpException
import cn.bratetia.http.model.IResult
import cn.bratetia.http.utils.HttpUtils
import functions.Transform

/**
 * 基本 Mapping
 */
abstract class BaseMapper<T, R> : Transform<IResult<T>, R> {
    /**
     * Order matters: a failed result throws before its body is looked at, so isValid and map only
     * ever see successful results.
     */
    @Throws(Exception::class)
    override fun apply(iResult: IResult<T>): R? {
        logResult(iResult)
        // 如果不是成功的结果，抛出异常
        if (!HttpUtils.isSuccess(iResult)) {
            // isApi is true to mark the failure as coming from the API result, not from transport.
            throw HttpException(
                iResult.apiCode, iResult.displayMessage,
                RuntimeException(iResult.displayMessage), true
            )
        }
        // 检查数据是否有效
        if (isValid(iResult.body)) {
            // map is reached only after isValid has accepted the body.
            return map(iResult.body)
        }
        if (!isValid(iResult.body)) {
            throw HttpException(
                iResult.apiCode, iResult.displayMessage,
                RuntimeException(iResult.displayMessage), true
            )
        }
        // Reached only if isValid changes its answer between calls; the body is then returned unmapped,
        // and because the cast to R is erased, a type mismatch shows up at the caller's use.
        val body = iResult.body
        @Suppress("UNCHECKED_CAST")
        return if (body == null) null else (body as R)
    }

    @CallSuper
    fun logResult(iResult: IResult<T>) {
        Logger.i("apply, keep responseBody IResult<T> data")
    }

    /**
     * 是否包含有效的响应数据
     *
     * @param value [IResult.body]
     * @return true 包含有效数据，否则返回 false
     */
    abstract fun isValid(value: T?): Boolean

    /**
     * 在 [isValid] 返回 true 的前提下返回一个正常的返回值，实现类可以对该值进行操作
     *
     * @param value [IResult.body]
     * @return 范型返回值
     */
    @Throws(Exception::class)
    abstract fun map(value: T?): R?
}
