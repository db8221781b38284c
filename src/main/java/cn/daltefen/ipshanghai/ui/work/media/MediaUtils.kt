/*
 * Exposes the player library's device support check as a static call for Java callers.
 */
package cn.daltefen.ipshanghai.ui.work.media

import android.content.Context
import com.bratetia.player.util.PlayerUtils

/**
 * 多媒体相关工具
 */
object MediaUtils {

    @JvmStatic
    fun isSupported(context: Context): Boolean = PlayerUtils.isSupported(context)

}
