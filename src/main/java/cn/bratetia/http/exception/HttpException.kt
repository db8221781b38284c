/*
 * Exception with an error code (default 0) and a mutable flag marking API-reported failures.
 */
package cn.bratetia.http.exception

/**
 * HTTP 异常
 */
class HttpException
@JvmOverloads
constructor(
    @HttpErrorCode val code: Int = 0,
    message: String? = null,
    cause: Throwable? = null,
    /**
     * 该异常是否由于 api 出错
     */
    var isApi: Boolean = false,
) : Exception(message, cause)
