package cn.bratetia.android.util

import android.webkit.MimeTypeMap

/**
 * MIME types from file names.
 */
object MimeUtils {

    /** The type its extension names, e.g. "image/jpeg" for a.jpg; "" when unknown. */
    @JvmStatic
    fun getMimeType(path: String?): String {
        val extension = FileUtils.getFileExtension(path).lowercase()
        if (extension.isEmpty()) return ""
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: ""
    }
}
