/*
 * Checks runtime permissions and external storage state, and removes log files from an app-named
 * folder under the public Downloads directory. cleanLogsInBackground does its checks on the
 * calling thread, then starts a new thread that builds the folder path from getDownloadDir and
 * getAppDirName and hands it to deleteSameDayFiles. Permission and mount failures are reported
 * only through standard output.
 */
package cn.bratetia.android.logger

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Environment
import android.text.TextUtils
import androidx.annotation.IntRange
import androidx.core.content.ContextCompat
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Utils to manager your app permissions.
 */
object PermissionUtils {

    /**
     * SimpleDateFormat keeps mutable state, so each use below is synchronized on this shared
     * instance.
     */
    private val DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE)

    private fun File.deleteSameDayFiles(days: Int) {
        val files = this.listFiles()
        // listFiles returns null when the path is not a directory or cannot be read; in that case
        // the path itself is deleted.
        if (files == null) {
            this.delete()
            return
        }
        files.forEach { f ->
            f ?: return@forEach
            if (f.isDirectory) {
                f.deleteSameDayFiles(days)
            } else if (f.isFile) {
                // Files are compared by their yyyy-MM-dd string in the default time zone: one
                // modified at 09:00 today matches today's string and is deleted, one from
                // yesterday is kept; directories are recursed into but not removed.
                val date1 = synchronized(DATE_FORMAT) { DATE_FORMAT.format(Date(f.lastModified())) }
                val date2 = synchronized(DATE_FORMAT) { DATE_FORMAT.format(Date(System.currentTimeMillis())) }
                if (TextUtils.equals(date1, date2)) {
                    f.delete()
                }
            }
        }
    }

    /**
     * 是否有外部存储设备插了进来？
     */
    fun isExternalStorageMounted(): Boolean {
        return Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
    }

    /**
     * 是否已经有权限了？
     */
    fun isPermissionGranted(context: Context?, permission: String): Boolean {
        // A null context raises IllegalStateException rather than a NullPointerException.
        context ?: throw IllegalStateException("context is null")
        if (permission.isBlank()) {
            throw IllegalArgumentException("permission is blank")
        }
        return ContextCompat.checkSelfPermission(
            context, permission
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * 在子线程里清理下载目录下本应用日志目录中当天修改过的文件。
     *
     * @param days 小于1时不做清理
     * @param context 用于检查存储权限及获取包名
     */
    fun cleanLogsInBackground(@IntRange(from = 1L) days: Int, context: Context?) {
        context ?: throw IllegalStateException("context is null")
        // Non-positive days return silently, before any permission check.
        if (days < 1) return
        val permissionForRead = isPermissionGranted(context, Manifest.permission.READ_EXTERNAL_STORAGE)
        val permissionForWrite = isPermissionGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Both read and write storage permissions must be granted; if either is missing, only a
        // message is printed.
        if (permissionForRead && permissionForWrite) {
            if (!isExternalStorageMounted()) {
                println("Environment.MEDIA_MOUNTED != Environment.getExternalStorageState()")
                return
            }
            val runnable = Runnable {
                val appDirName = getAppDirName(context)
                val sep: String = File.separator
                // If no Downloads directory is available, or the app folder does not exist, the
                // thread ends without deleting anything.
                val downDir = getDownloadDir() ?: return@Runnable
                val logDir = File(downDir.absolutePath + sep + appDirName)
                val absolutePath = logDir.absolutePath
                println(absolutePath)
                if (!logDir.exists()) return@Runnable
                logDir.deleteSameDayFiles(days)
            }
            Thread(runnable).start()
        } else {
            println("Manifest.permission.PERMISSION_DENIED")
            return
        }
    }

    /**
     * 获取公共下载目录。
     */
    fun getDownloadDir(): File? {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
    }

    /**
     * 将包名转成一个日志目录名称，会将包名里的一些关键字剔除掉。
     */
    fun getAppDirName(context: Context): String {
        // Each key is removed anywhere, ignoring case: "cn.bratetia.news" loses "cn" and the dots,
        // giving "papernews", then "paper", giving "news".
        return context.packageName?.replace("com", "", true)
            ?.replace("cn", "", true)
            ?.replace(".", "", true)
            ?.replace("thepaper", "", true)
            ?.replace("paper", "", true) ?: "paper"
    }

}
