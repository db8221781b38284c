package cn.daltefen.ipshanghai.ui.mine.helper

import android.os.Handler
import android.os.Looper

object MineHelper {

    /**
     * Posts work to the main thread, where permission requests and dialogs must run.
     */
    val taskRunner: Handler by lazy { Handler(Looper.getMainLooper()) }
}
