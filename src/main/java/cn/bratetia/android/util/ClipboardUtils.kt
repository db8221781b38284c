/*
 * Places text on the clipboard through the application's ClipboardManager. copyText,
 * copyToClipboard and setText all forward to copy, which does nothing when the service is missing
 * and copies null as empty text.
 */
package cn.bratetia.android.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/**
 * Puts plain text on the system clipboard.
 */
object ClipboardUtils {

    @JvmStatic
    fun copy(text: CharSequence?) {
        val manager = AppUtils.getApp().getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        manager.setPrimaryClip(ClipData.newPlainText(null, text ?: ""))
    }

    @JvmStatic
    fun copyText(text: CharSequence?) = copy(text)

    @JvmStatic
    fun copyToClipboard(text: CharSequence?) = copy(text)

    @JvmStatic
    fun setText(text: CharSequence?) = copy(text)
}
