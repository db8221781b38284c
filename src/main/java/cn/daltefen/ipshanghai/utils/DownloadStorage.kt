package cn.daltefen.ipshanghai.utils

import android.net.Uri
import android.os.Environment
import cn.bratetia.android.util.AppUtils
import java.io.File

/**
 * Where downloads are written: the app's own download folder, or the public Downloads folder.
 */
object DownloadStorage {

    fun getDownloadDir(): File {
        val app = AppUtils.getApp()
        return (app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: File(app.filesDir, Environment.DIRECTORY_DOWNLOADS))
            .apply { if (!exists()) mkdirs() }
    }

    @Suppress("DEPRECATION")
    fun getPublicDownloadDir(): File =
        File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), MediaSaver.getDefaultFolder())
            .apply { if (!exists()) mkdirs() }

    /** Copies a finished download into the MediaStore entry made for it. */
    fun copyFileToUri(file: File, uri: Uri?) = FileHelper.copyFileToUri(file, uri)
}
