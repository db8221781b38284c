/*
 * Creates shared-storage entries for downloads, audio, images and video, and finishes them once
 * the caller has written the bytes. Each insert function branches on API level. On Q and above it
 * inserts a row with DISPLAY_NAME, RELATIVE_PATH and IS_PENDING=1 into the matching collection.
 * Below Q it builds a path under a public directory and, except for downloads, inserts a row whose
 * DATA column holds that path. The caller writes to the returned Uri and then passes it to
 * finalizeMedia. Only the image path renames on a name clash, via findMediaUriByPath, and reports
 * the chosen file through FileHolder.
 */
package cn.daltefen.ipshanghai.utils

import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import cn.bratetia.android.logger.Logger
import java.io.File

object MediaSaver {

    /**
     * Used both as the RELATIVE_PATH root on Q and above and as the public-directory type below Q,
     * so images land in the same Pictures folder either way.
     */
    private val PICTURES_DIRECTORY = Environment.DIRECTORY_PICTURES
    /**
     * Default subFolder for every insert function; passing null (or, on Q and above, an empty
     * string) writes straight into the top-level directory.
     */
    private val DEFAULT_FOLDER = "mediaapp"

    /**
     * 查询是否存在已存在相同 DATA 路径的媒体文件
     */
    private fun findMediaUriByPath(context: Context, path: String): Uri? {
        // Q 及以上不做查询
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // On Q and above no lookup is done, so every path counts as free.
            return null
        }
        val file = File(path)
        // A readable file already on disk counts as taken even without a MediaStore row; the only
        // caller checks just for a non-null result.
        if (file.canRead() && file.exists()) {
            Logger.info("query: path: $path exists")
            return Uri.fromFile(file)
        }
        // 查询列
        val columns = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA
        )
        // 查询指定 DATA 路径（绝对路径）
        val selection = "${MediaStore.Images.Media.DATA} == ?"
        // Exact match on the absolute DATA path, passed as a bound argument rather than spliced
        // into the selection text.
        val selectionArgs = arrayOf(path)
        // 确认查询哪个表
        // MediaStore.Images.Media.EXTERNAL_CONTENT_URI - 共享媒体文件中整个外部图像媒体集的表的内容 URI
        val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        // 父 Uri
        val baseUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

        // The first matching row's Uri is returned at once; use closes the cursor on that early
        // return too, and a null cursor or no match falls through to null.
        context.contentResolver.query(uri, columns, selection, selectionArgs, null)?.use {
            while (it.moveToNext()) {
                // _ID 列的索引
                val columnIndex = it.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                // 获取对应列索引的值，这里是 id
                val id = it.getLong(columnIndex)
                // 根据父 uri 与 id 生成 uri
                val appendedUri = ContentUris.withAppendedId(baseUri, id)
                Logger.info("query: path: $path exists uri: $appendedUri")
                return appendedUri
            }
        }
        return null
    }

    /**
     * 完成写入：Q 以下更新文件大小并通知媒体扫描，Q 及以上解除独占状态
     *
     * @param context 上下文
     * @param uri 要更新的文件 Uri
     * @param pendingFile 已写入的文件
     */
    fun finalizeMedia(context: Context, uri: Uri, pendingFile: File? = null) {
        // Call only after the content has been written to a Uri from an insert function; on Q and
        // above the row stays hidden from other apps until IS_PENDING is cleared.
        val values = ContentValues()
        // Below Q, SIZE is updated only when pendingFile is given and the Uri is a content Uri,
        // but the scan broadcast is always sent.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            pendingFile?.let {
                values.put(MediaStore.MediaColumns.SIZE, it.length())
                if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
                    context.contentResolver.update(uri, values, null, null)
                }
            }
            // For a file Uri from insertDownloadFile below Q the update is skipped, so this
            // broadcast is the only thing that registers the file.
            context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
        } else {
            values.put(MediaStore.MediaColumns.IS_PENDING, 0)
            context.contentResolver.update(uri, values, null, null)
        }
    }

    fun getPicturesDirectory(): String {
        return PICTURES_DIRECTORY
    }

    fun getDefaultFolder(): String {
        return DEFAULT_FOLDER
    }

    /**
     * Returns a content Uri for a pending Downloads row on Q and above, or below Q a file Uri
     * under the public Downloads folder with no MediaStore row; null only when the Q+ insert
     * returns null.
     */
    fun insertDownloadFile(context: Context, fileName: String, subFolder: String? = DEFAULT_FOLDER): Uri? {
        val values = ContentValues().also {
            it.put(MediaStore.MediaColumns.MIME_TYPE, MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileName.substringAfterLast('.')) ?: "*/*")
            // DATE_ADDED and DATE_MODIFIED are in seconds, so milliseconds are divided down, e.g.
            // 1234567 ms becomes 1234.
            val currentSeconds = System.currentTimeMillis() / 1000
            it.put(
                MediaStore.MediaColumns.DATE_ADDED,
                currentSeconds
            ) // 添加到媒体库（默认值为当前时间）
            it.put(
                MediaStore.MediaColumns.DATE_MODIFIED,
                currentSeconds
            ) // 上次修改时间（默认值为当前时间）
        }
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            // Null or empty subFolder puts the file directly in Download; the default gives
            // Download/mediaapp.
            values.put(
                MediaStore.MediaColumns.RELATIVE_PATH,
                if (subFolder.isNullOrEmpty()) {
                    Environment.DIRECTORY_DOWNLOADS
                } else {
                    Environment.DIRECTORY_DOWNLOADS + File.separator + subFolder
                }
            )
            values.put(MediaStore.MediaColumns.IS_PENDING, 1) // 独占式访问
            val collection = MediaStore.Downloads.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
            context.contentResolver.insert(collection, values)
        } else {
            // Below Q only a null subFolder skips the subfolder, and the caller writes through the
            // returned file Uri.
            @Suppress("DEPRECATION")
            val downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                .let { if (subFolder == null) it else File(it, subFolder) }
                .apply {
                    if (!exists()) {
                        mkdirs()
                    }
                }
            Uri.fromFile(File(downloadDir, fileName))
        }
    }

    fun insertAudioFile(context: Context, fileName: String, subFolder: String? = DEFAULT_FOLDER): Uri? {
        val values = ContentValues().also {
            it.put(MediaStore.MediaColumns.MIME_TYPE, MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileName.substringAfterLast('.')) ?: "audio/*")
            val currentSeconds = System.currentTimeMillis() / 1000
            it.put(
                MediaStore.MediaColumns.DATE_ADDED,
                currentSeconds
            )//添加到媒体库（默认值为当前时间）
            it.put(
                MediaStore.MediaColumns.DATE_MODIFIED,
                currentSeconds
            )//上次修改时间（默认值为当前时间）
        }
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            // Q and above places the file under Music, or Music/subFolder.
            values.put(
                MediaStore.MediaColumns.RELATIVE_PATH,
                if (subFolder.isNullOrEmpty()) {
                    Environment.DIRECTORY_MUSIC
                } else {
                    Environment.DIRECTORY_MUSIC + File.separator + subFolder
                }
            )
            values.put(MediaStore.MediaColumns.IS_PENDING, 1)//独占式访问
            val collection = MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
            context.contentResolver.insert(collection, values)
        } else {
            // Below Q the folder is built under the DCIM public directory, not Music, and an
            // existing file of the same name is not renamed.
            @Suppress("DEPRECATION")
            val file = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).let {
                    if (subFolder == null) it else File(it, subFolder)
                }.apply {
                    if (!exists()) mkdirs()
                },
                fileName
            )
            values.put(MediaStore.Audio.Media.DISPLAY_NAME, fileName)
            Logger.info("save file: ${file.absolutePath}")
            // Below Q the DATA column holding the absolute path is what ties the row to the file
            // the caller will write.
            values.put(MediaStore.Audio.Media.DATA, file.absolutePath)
            context.contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values)
        }
    }

    /**
     * 向媒体库插入图片条目，获取待写入文件的 Uri
     *
     * @param context 上下文
     * @param fileName 文件名
     * @param subFolder 子目录
     * @param mimeType 媒体类型
     * @param fileHolder 用于传递待写入文件
     */
    fun insertImageFile(
        context: Context,
        fileName: String,
        subFolder: String? = DEFAULT_FOLDER,
        mimeType: String = "image/*",
        fileHolder: FileHolder? = null
    ): Uri? {
        // mimeType is used as given, not derived from the file name.
        val values = ContentValues().also {
            it.put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
            val currentSeconds = System.currentTimeMillis() / 1000
            it.put(MediaStore.MediaColumns.DATE_ADDED, currentSeconds) // 添加到媒体库（默认值为当前时间）
            it.put(MediaStore.MediaColumns.DATE_MODIFIED, currentSeconds) // 上次修改时间（默认值为当前时间）
        }
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            // 多级目录使用 File.separator 代替 /
            values.put(
                MediaStore.MediaColumns.RELATIVE_PATH,
                if (subFolder.isNullOrEmpty()) PICTURES_DIRECTORY else "$PICTURES_DIRECTORY${File.separator}$subFolder"
            )
            // Stays set until finalizeMedia puts it back to 0.
            values.put(MediaStore.MediaColumns.IS_PENDING, 1) // 独占式访问
            val collection = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
            context.contentResolver.insert(collection, values)
        } else {
            @Suppress("DEPRECATION")
            val parentDir = Environment.getExternalStoragePublicDirectory(PICTURES_DIRECTORY)
            // 检查父文件夹是否存在
            (if (subFolder == null) parentDir else File(parentDir, subFolder)).apply {
                // Returns null from insertImageFile when the folder is missing and cannot be
                // created, before any row is inserted.
                if (!exists() && !mkdirs()) {
                    return null
                }
            }.let {
                // 创建指定文件的确认路径
                // 1、文件不存在则创建
                // 2、文件存在则以 ({INT}) 作为后缀
                // 确保文件名不重复
                var ensureFile = File(it, fileName)
                // For "a.png" the prefix is "a" and the suffix "png"; if a.png is taken, a(1).png
                // then a(2).png are tried until findMediaUriByPath finds neither a readable file
                // nor a row for the path.
                val fileLengthPrefix = ensureFile.nameWithoutExtension
                val fileLengthSuffix = ensureFile.extension
                val absolutePath = ensureFile.absolutePath
                var isFileExist: Uri? = findMediaUriByPath(context, absolutePath)
                var suffix = 1
                while (isFileExist != null) {
                    val name = "$fileLengthPrefix($suffix).$fileLengthSuffix"
                    ensureFile = File(it, name)
                    isFileExist = findMediaUriByPath(context, ensureFile.absolutePath)
                    suffix++
                }
                values.put(MediaStore.Images.Media.DISPLAY_NAME, ensureFile.name)
                Logger.info("save file: ${ensureFile.absolutePath}")
                values.put(MediaStore.Images.Media.DATA, ensureFile.absolutePath)
                // The possibly renamed file goes back to the caller, who can write it and pass it
                // to finalizeMedia as pendingFile for the SIZE update.
                fileHolder?.file = ensureFile
            }
            val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            context.contentResolver.insert(collection, values)
        }
    }

    fun insertVideoFile(
        context: Context,
        fileName: String,
        subFolder: String? = DEFAULT_FOLDER
    ): Uri? {
        val values = ContentValues().also {
            it.put(MediaStore.MediaColumns.MIME_TYPE, MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileName.substringAfterLast('.')) ?: "video/*")
            val currentSeconds = System.currentTimeMillis() / 1000
            it.put(MediaStore.MediaColumns.DATE_ADDED, currentSeconds) // 添加到媒体库（默认值为当前时间）
            it.put(MediaStore.MediaColumns.DATE_MODIFIED, currentSeconds) // 上次修改时间（默认值为当前时间）
        }
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            // 多级目录使用 File.separator 代替 /
            values.put(
                MediaStore.MediaColumns.RELATIVE_PATH,
                if (subFolder.isNullOrEmpty()) {
                    Environment.DIRECTORY_DCIM
                } else {
                    Environment.DIRECTORY_DCIM + File.separator + subFolder
                }
            )
            values.put(MediaStore.MediaColumns.IS_PENDING, 1) // 独占式访问
            val collection = MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
            context.contentResolver.insert(collection, values)
        } else {
            @Suppress("DEPRECATION")
            val file = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).let {
                    if (subFolder == null) it else File(it, subFolder)
                }.apply {
                    if (!exists()) mkdirs()
                },
                fileName
            )
            values.put(MediaStore.Video.Media.DISPLAY_NAME, fileName)
            Logger.info("save file: ${file.absolutePath}")
            values.put(MediaStore.Video.Media.DATA, file.absolutePath)
            val baseUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            context.contentResolver.insert(baseUri, values)
        }
    }
}
