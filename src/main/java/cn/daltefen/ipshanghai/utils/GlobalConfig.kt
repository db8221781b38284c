package cn.daltefen.ipshanghai.utils

import cn.daltefen.ipshanghai.App

/**
 * Process-wide switches set once at start: the preview channel is the debug build.
 */
object GlobalConfig {

    @JvmStatic
    fun init() {
        App.isDebug = ChannelUtil.isPreviewChannel()
    }
}
