package cn.bratetia.android.util

import java.io.File

/**
 * File checks, copies and text reads/writes used across the app.
 */
object FileUtils {

    /** Asked before a copy replaces an existing target. */
    fun interface OnReplaceListener {
        fun onReplace(): Boolean
    }

    /** Asked before copyFile replaces an existing target. */
    fun interface FileCopyCallback {
        fun shouldOverwrite(): Boolean
    }

    @JvmStatic
    fun isFileExists(file: File?): Boolean = file != null && file.exists()

    @JvmStatic
    fun isFileExists(path: String?): Boolean = !path.isNullOrBlank() && File(path).exists()

    /** An existing file with content. */
    @JvmStatic
    fun isFileValid(path: String?): Boolean {
        if (path.isNullOrBlank()) return false
        val file = File(path)
        return file.isFile && file.length() > 0
    }

    /** Size in bytes, 0 when there is no such file. */
    @JvmStatic
    fun getFileSize(path: String?): Long {
        if (path.isNullOrBlank()) return 0
        val file = File(path)
        return if (file.isFile) file.length() else 0
    }

    /** The extension after the last dot of the file name, or "" when it has none. */
    @JvmStatic
    fun getFileExtension(path: String?): String {
        if (path.isNullOrBlank()) return ""
        val name = path.substringAfterLast(File.separatorChar)
        val dot = name.lastIndexOf('.')
        return if (dot == -1) "" else name.substring(dot + 1)
    }

    /** Makes the parent folder of a file to be written; false when it can't be made. */
    @JvmStatic
    fun prepareFile(file: File?): Boolean {
        val parent = file?.parentFile ?: return false
        return parent.isDirectory || parent.mkdirs()
    }

    @JvmStatic
    fun deleteDir(dir: File?): Boolean = dir != null && (!dir.exists() || dir.deleteRecursively())

    @JvmStatic
    fun copy(src: File?, dest: File?, listener: OnReplaceListener?): Boolean =
        copyInternal(src, dest) { listener == null || listener.onReplace() }

    @JvmStatic
    fun copyFile(src: File?, dest: File?, callback: FileCopyCallback?): Boolean =
        copyInternal(src, dest) { callback == null || callback.shouldOverwrite() }

    private fun copyInternal(src: File?, dest: File?, overwrite: () -> Boolean): Boolean {
        if (src == null || dest == null || !src.exists()) return false
        if (src.absolutePath == dest.absolutePath) return true
        if (dest.exists()) {
            // The target stays when the caller declines to replace it.
            if (!overwrite() || !dest.delete()) return false
        }
        if (!prepareFile(dest)) return false
        return try {
            src.copyRecursively(dest, true)
        } catch (e: Exception) {
            false
        }
    }

    /** The whole file as UTF-8 text, or null when it can't be read. */
    @JvmStatic
    fun readFileToString(file: File?): String? {
        if (file == null || !file.isFile) return null
        return try {
            file.readText()
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun writeStringToFile(file: File?, content: String?): Boolean {
        if (file == null || content == null || !prepareFile(file)) return false
        return try {
            file.writeText(content)
            true
        } catch (e: Exception) {
            false
        }
    }
}
