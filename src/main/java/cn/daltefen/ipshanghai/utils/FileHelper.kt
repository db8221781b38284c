/*
 * Helpers that locate, create, measure and clear the app's cache and storage folders, and copy
 * image files into the shared media store. The internal cache (`cacheDir2`, `getOrCreateCacheDir`,
 * temp directory) and the external cache (`getExternalCacheDir2`, `getOrCreateDir`,
 * `getOrCreateExternalDir`) are separate trees; `clearCache` sizes both with `getDirSize` before
 * deleting them. Saving to the gallery runs in order: insert a media entry, `copyFileToUri` pours
 * the file into it through `copyStream`, then the entry is finalized. `formatSize` turns a byte
 * count into a readable string.
 */
package cn.daltefen.ipshanghai.utils

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import cn.bratetia.android.util.AppUtils
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 只需要存储当前进程的私有文件或者临时文件时推荐使用 cacheDir;
 *
 * 需要持久化保存某些文件且不希望它们出现在公共图库/下载中时使用 getExternalFilesDir/filesDir；
 *
 * 对于需要在系统范围共享或需要与第三方 App 共享并应出现在公共媒体库的文件，使用 MediaStore
 */
object FileHelper {

  const val FOLDER_NAME = "ipshanghai" // 文件夹名称
  const val CROP_FILE_NAME = "UCROP_NAME"

  // 缓存大小限制，4MB
  @JvmStatic
  val cacheSizeLimit: Long = (4 * 1024 * 1024).toLong() // 4MB

  /**
   * 获取缓存下的 temp 目录
   */
  @JvmStatic
  fun getTempDirectory(): File = getOrCreateCacheDir("temp")

  /**
   * 清除内部缓存和外部缓存，返回清除的缓存大小；删除失败时返回 0
   */
  suspend fun clearCache(): Long = withContext(Dispatchers.IO) {
    // Each tree is sized before deletion because its size can no longer be read afterwards.
    val internalCacheDir = cacheDir2
    val externalCacheFile = getExternalCacheDir2()

    // 确保在IO线程中计算大小
    var internalSize = getDirSize(internalCacheDir)
    var externalSize = getDirSize(externalCacheFile)

    // 计算总大小并删除缓存
    var isClearSuccess = internalCacheDir.deleteRecursively()
    // A missing external cache counts as deleted. Either deletion failing makes the whole call
    // report 0, even if the other tree was removed.
    isClearSuccess = (externalCacheFile?.deleteRecursively() ?: true) && isClearSuccess

    if (!isClearSuccess) {
      internalSize = 0L
      externalSize = 0L
    }

    internalSize + externalSize
  }

  fun copyFileToUri(sourceFile: File, insertUri: Uri?) {
    // A null target, a missing source, or a resolver that returns no stream each raise an
    // exception instead of silently writing nothing.
    insertUri ?: throw NullPointerException("insertUri is null")
    if (!sourceFile.exists()) {
      throw Exception("sourceFile is not found")
    }
    val contentResolver = AppUtils.getApp().contentResolver
    try {
      // `copyStream` closes both streams itself; the surrounding `use` blocks then close them
      // again.
      contentResolver.openOutputStream(insertUri)?.use { os ->
        sourceFile.inputStream().use { input ->
          copyStream(os, input)
        }
      } ?: throw NullPointerException("insertUri openOutputStream not found")
    } catch (e: Exception) {
      throw e
    }
  }

  /** Without a mimeType the picture is saved under its own type, as its header gives it. */
  fun saveImageToGallery(
    sourceFile: File,
    imageName: String,
    mimeType: String = BitmapFactory.Options().also {
      it.inJustDecodeBounds = true
      BitmapFactory.decodeFile(sourceFile.path, it)
    }.outMimeType ?: "image/*"
  ): Uri {
    val application = AppUtils.getApp()
    val insertUri = MediaSaver.insertImageFile(
      application,
      imageName,
      mimeType = mimeType
    )
    copyFileToUri(sourceFile, insertUri)
    // `copyFileToUri` has already thrown if `insertUri` was null, so the `!!` cannot fail here.
    MediaSaver.finalizeMedia(application,insertUri!!)
    return insertUri
  }

  fun scanMediaFile(context: Context = AppUtils.getApp(), uri: Uri?) {
    val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
    intent.data = uri
    context.sendBroadcast(intent)
  }

  /**
   * 获取内部缓存目录
   */
  val cacheDir2: File
    get() = AppUtils.getApp().cacheDir

  /**
   * 获取文件夹大小
   * @param file File
   * @return Long
   */
  fun getDirSize(file: File?): Long {
    var size: Long = 0
    // Only null, missing, or directory arguments enter the walk. An existing plain file, an empty
    // directory, or an unlistable directory all return 0.
    if (file == null || !file.exists() || file.isDirectory) {
      file?.listFiles()?.let {
        if (it.isEmpty()) {
          return size
        }
        for (f in it) {
          size += if (f.isDirectory) {
            // Subdirectories recurse, so the result is the total length of every file at any
            // depth.
            getDirSize(f)
          } else {
            f.length()
          }
        }
      }
    }
    return size
  }

  val downloadDir: File
    get() {
      // The app-specific folder is null when external storage is unavailable; the public Downloads
      // folder is used then.
      return AppUtils.getApp().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        ?: Environment.getExternalStoragePublicDirectory(
          Environment.DIRECTORY_DOWNLOADS
        )
    }

  /**
   * 获得外部缓存文件夹的路径
   * @return File?
   */
  fun getExternalCacheDir2(): File? {
    return AppUtils.getApp().externalCacheDir
  }

  /**
   * 获得外部缓存文件夹下 dirName（默认 temp）的文件夹的路径
   * @return File
   */
  fun getOrCreateDir(dirName: String = "temp"): File {
    // Subfolders are made under the external cache, unlike `getOrCreateCacheDir`, which uses the
    // internal one.
    val cacheDir = getExternalCacheDir2()
    val dir = File(cacheDir, dirName)
    if (!dir.exists()) {
      dir.mkdirs()
    }
    return dir
  }

  /**
   * 获得外部缓存 temp 文件夹下 filename 的文件夹的路径
   * @param filename String
   * @return File
   */
  fun getOrCreateExternalDir(filename: String): File {
    // Nests under the external temp folder, e.g. "abc" gives `<externalCache>/temp/abc`.
    val dir = File(getOrCreateDir(), filename)
    if (!dir.exists()) {
      dir.mkdirs()
    }
    return dir
  }

  fun formatSize(size: Double): String {
    val kiloByte = size / 1024
    // Anything under 1024 bytes reads as "0KB".
    if (kiloByte < 1) {
      return "0KB"
    }

    val megaByte = kiloByte / 1024
    if (megaByte < 1) {
      // Each unit is rounded half-up to two places, e.g. 1536 bytes gives 1.5 KB, shown as
      // "1.50KB"; 5,242,880 bytes gives "5.00MB".
      val result1 = BigDecimal(kiloByte.toString())
      return result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB"
    }

    val gigaByte = megaByte / 1024
    if (gigaByte < 1) {
      val result2 = BigDecimal(megaByte.toString())
      return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
        .toPlainString() + "MB"
    }

    val teraBytes = gigaByte / 1024
    if (teraBytes < 1) {
      val result3 = BigDecimal(gigaByte.toString())
      return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
        .toPlainString() + "GB"
    }
    val result4 = BigDecimal(teraBytes)
    return (result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB")
  }

  /**
   * Android 10+ 返回 Pictures 下的相对路径，否则返回外部存储下的绝对路径
   */
  val appFolderPath: String
    get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      // On Android 10+ this is a relative path of the kind the `RELATIVE_PATH` column takes, not a
      // filesystem location.
      Environment.DIRECTORY_PICTURES +
        File.separator + FOLDER_NAME
    } else {
      Environment.getExternalStorageDirectory().path + File.separator + FOLDER_NAME
    }

  val picturesDir: File
    get() = AppUtils.getApp().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
      ?: Environment.getExternalStoragePublicDirectory(
        Environment.DIRECTORY_PICTURES
      )

  fun getOrCreateCacheDir(dirName: String): File {
    val cacheDir = AppUtils.getApp().cacheDir
    val dir = File(cacheDir, dirName)
    if (!dir.exists()) {
      dir.mkdirs()
    }
    return dir
  }

  fun getOrCreateTempDir(filename: String): File {
    val tempDir = getTempDirectory()
    return File(tempDir, filename).apply {
      if (!exists()) {
        mkdirs()
      }
    }
  }

  /**
   * 获取图片的Uri
   *
   * @param context
   * @param imageName
   * @param relativePath
   * @param mimeType
   * @return
   */
  fun insertImageToMediaStore(
    context: Context,
    imageName: String,
    relativePath: String,
    mimeType: String,
  ): Uri? {
    // An empty path yields null, and no row is inserted.
    if (TextUtils.isEmpty(relativePath)) return null
    val resolver = context.contentResolver
    val contentValues = ContentValues()
    //设置显示名称
    contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, imageName)
    //媒体文件描述
    contentValues.put(MediaStore.Images.ImageColumns.DESCRIPTION, imageName)
    //添加mime类型
    contentValues.put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
    //存储路径以/分隔
    contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath)
    // The returned row is empty until something writes to it through the resolver.
    val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
    return uri
  }

  private fun copyStream(os: OutputStream?, inputStream: InputStream?) {
    if (os == null || inputStream == null) {
      throw NullPointerException("os is null or inputStream is null")
    }
    try {
      // Copies in 4 KB chunks until `read` returns -1, flushing after each write.
      ByteArray(1024 * 4).also {
        var length: Int
        while (true) {
          length = inputStream.read(it)
          if (length == -1) {
            break
          }
          os.write(it,0,length)
          os.flush()
        }
      }
    } finally {
      // Both streams are closed even when copying throws; close errors are only printed.
      try {
        os.close()
        inputStream.close()
      } catch (e: IOException) {
        e.printStackTrace()
      }
    }
  }
}
