package cn.daltefen.ipshanghai.utils

import cn.daltefen.ipshanghai.App

object DebugUtils {

    /**
     * True on the preview channel, as GlobalConfig sets it at start.
     */
    @JvmStatic
    fun isDebug(): Boolean = App.isDebug
}
