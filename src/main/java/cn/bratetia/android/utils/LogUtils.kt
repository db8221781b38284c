package cn.bratetia.android.utils

import cn.bratetia.android.logger.Logger

/**
 * Debug log lines, through Logger.
 */
object LogUtils {

    @JvmStatic
    fun d(msg: String?) = Logger.d(msg)

    @JvmStatic
    fun log(msg: String?) = Logger.log(msg)
}
