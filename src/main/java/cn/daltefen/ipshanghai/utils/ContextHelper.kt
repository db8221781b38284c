package cn.daltefen.ipshanghai.utils

import android.app.Application
import android.content.Context

/**
 * Holds the application context for code that runs outside any screen.
 */
object ContextHelper {

    @JvmStatic
    var context: Context? = null
        private set

    @JvmStatic
    fun init(app: Application) {
        context = app.applicationContext
    }
}
