/*
 * Generic response envelope wrapping a payload of type T with a status code, description and
 * timestamp. It maps those nullable fields onto the IResult members, so code working through
 * IResult sees defaults rather than nulls.
 */
package cn.daltefen.ipshanghai.network.response

import androidx.annotation.Keep
import androidx.collection.ArrayMap
import cn.bratetia.http.model.IResult

@Keep
class ResponseBody<T> : IResult<T>() {

    var code: Int? = null

    // 错误描述
    var desc: String? = null

    var data: T? = null

    // 系统时间戳
    var time: Long? = null

    // 状态标识
    val obj = ArrayMap<String, Any>()

    override var requestId: String = ""

    /**
     * Success means the code is exactly 200; a null code counts as failure.
     */
    fun isSuccess(): Boolean = code != null && code == 200

    override val body: T? get() = data
    /**
     * Missing fields give defaults: apiCode 0, an empty message and nanoTime 0, which is the time
     * field when present.
     */
    override val apiCode: Int get() = code ?: 0
    override val displayMessage: String get() = desc ?: ""
    override val nanoTime: Long get() = time ?: 0L
    override val isOk: Boolean get() = isSuccess()
}
