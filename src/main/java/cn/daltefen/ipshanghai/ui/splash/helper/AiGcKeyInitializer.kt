/*
 * On construction, copies a non-empty aiGcKey from the config body into App.channel; a null body
 * or empty key leaves it unchanged.
 */
package cn.daltefen.ipshanghai.ui.splash.helper

import cn.daltefen.ipshanghai.App
import cn.daltefen.ipshanghai.data.LoadConfigBody

/**
 * aigc key初始化
 *
 */
class AiGcKeyInitializer(body: LoadConfigBody?) {
    init {
        body?.let {
            if (it.aiGcKey?.isNotEmpty() == true) {
                App.channel = it.aiGcKey!!
            }
        }
    }
}
