/*
 * Downloads an update APK through the system DownloadManager into the app's external Downloads
 * folder, then installs it when the download completes. downloadUpdate removes the last tracked
 * download, deletes any old file at the target path, enqueues a new request and registers a
 * completion receiver. The singleton shares two pieces of state: downloadId ties the broadcast to
 * the current request, and isRegistered stops the receiver from being registered or unregistered
 * twice.
 */
package cn.daltefen.ipshanghai.ui.upgrade

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Environment
import android.webkit.MimeTypeMap
import cn.bratetia.android.util.AppUtils
import java.io.File

/**
 * DataDesc: 发起升级
 *
 */
object DownloadService {
    private var isRegistered = false
    private const val APK_FILE_NAME = "ipshanghai.apk"
    private val downloadManager: DownloadManager by lazy {
        AppUtils.getApp().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    }
    /**
     * Starts at -1 before anything is enqueued; each startDownload overwrites it, so only the
     * latest request is checked.
     */
    private var downloadId: Long = -1
    private val downloadReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE == intent.action) {
                val query = DownloadManager.Query()
                // A completion broadcast can belong to another download, so the query is limited
                // to the tracked id.
                query.setFilterById(downloadId)
                
                downloadManager.query(query).use { cursor ->
                    if (cursor.moveToFirst()) {
                        val columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
                        
                        // If the status is not successful, nothing is installed and the receiver
                        // stays registered.
                        if (DownloadManager.STATUS_SUCCESSFUL == cursor.getInt(columnIndex)) {
                            installApk()
                            unregisterReceiver()
                        }
                    }
                }
            }
        }
    }

    fun downloadUpdate(url: String) {
        cancelPreviousDownload()
        startDownload(url)
    }

    private fun startDownload(url: String) {
        // installApk reads a fixed path built from APK_FILE_NAME, so an earlier file there is
        // removed before the new download is written to it.
        File(
            AppUtils.getApp().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
            APK_FILE_NAME
        ).delete()
        val request = DownloadManager.Request(Uri.parse(url)).apply {
            setAllowedOverRoaming(false)
            // The MIME type is looked up from the URL's extension and is null when the extension
            // is not recognised.
            val mimeString =
                MimeTypeMap.getSingleton()
                    .getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url))
            setMimeType(mimeString)
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
            setVisibleInDownloadsUi(true)
            // 保存到应用外部文件目录的 Download 子目录下
            setDestinationInExternalFilesDir(
                AppUtils.getApp(),
                Environment.DIRECTORY_DOWNLOADS,
                APK_FILE_NAME
            )
        }
        downloadId = downloadManager.enqueue(request)
        registerReceiver()
    }

    private fun installApk() {
        val apkFile = File(
            AppUtils.getApp().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
            APK_FILE_NAME
        )
        AppUtils.installApp(apkFile, "cn.daltefen.ipshanghai.fileProvider")
    }

    private fun registerReceiver() {
        if (isRegistered) return
        val intentFilter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        AppUtils.getApp().registerReceiver(downloadReceiver, intentFilter)
        isRegistered = true
    }

    private fun cancelPreviousDownload() {
        try {
            downloadManager.remove(downloadId)
        } catch (_: Exception) {
        }
    }

    private fun unregisterReceiver() {
        if (isRegistered) {
            AppUtils.getApp().unregisterReceiver(downloadReceiver)
            isRegistered = false
        }
    }
}
