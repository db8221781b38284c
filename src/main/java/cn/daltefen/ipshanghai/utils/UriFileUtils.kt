package cn.daltefen.ipshanghai.utils

import android.content.Context
import android.net.Uri
import java.io.File

/**
 * Copies between content Uris and files: a picked image into the cache, a downloaded image into
 * the gallery.
 */
object UriFileUtils {

    /** Copies the content behind uri into a new file of the temp cache folder. */
    @JvmStatic
    fun copyUriToFile(context: Context, uri: Uri): File {
        val name = uri.lastPathSegment?.substringAfterLast('/')?.takeIf { it.isNotBlank() }
            ?: System.currentTimeMillis().toString()
        val target = File(FileHelper.getTempDirectory().apply { mkdirs() }, name)
        // A file already there (a crop's output) is its own copy: copying it onto itself would empty it.
        if (uri.scheme == "file" && File(uri.path.orEmpty()).canonicalFile == target.canonicalFile) return target
        context.contentResolver.openInputStream(uri)?.use { input ->
            target.outputStream().use { input.copyTo(it) }
        } ?: throw IllegalArgumentException("cannot open $uri")
        return target
    }

    /** A new gallery entry named fileName in the app's picture folder; null if none could be made. */
    @JvmStatic
    fun insertImage(context: Context, fileName: String?, savePath: String?): Uri? =
        MediaSaver.insertImageFile(context, fileName ?: System.currentTimeMillis().toString())

    /** True when the file at path was written into uri. */
    @JvmStatic
    fun copyFileToUri(path: String, uri: Uri?): Boolean =
        try {
            FileHelper.copyFileToUri(File(path), uri)
            true
        } catch (e: Exception) {
            false
        }
}
