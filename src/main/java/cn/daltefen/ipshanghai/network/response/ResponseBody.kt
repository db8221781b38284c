package cn.daltefen.ipshanghai.network.response

import androidx.annotation.Keep
import androidx.collection.ArrayMap

@Keep
class ResponseBody<T> {

    var code: Int? = null

    // 错误描述
    var desc: String? = null

    var data: T? = null

    // 系统时间戳
    var time: Long? = null

    // 状态标识
    val obj = ArrayMap<String, Any>()

    var requestId: String? = ""

    /**
     * Only code 200 counts as success; a missing code is a failure.
     */
    fun isSuccess(): Boolean = code != null && code == 200
}
