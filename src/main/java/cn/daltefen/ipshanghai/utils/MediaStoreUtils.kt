package cn.daltefen.ipshanghai.utils

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import java.io.File

/**
 * MediaStore entries for downloaded files, made through MediaSaver in the app's default folder.
 */
object MediaStoreUtils {

    /** The entry carries the picture's own type, from its name: the media store refuses a wildcard type. */
    fun insertImage(context: Context, fileName: String): Uri? = MediaSaver.insertImageFile(
        context, fileName, mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileName.substringAfterLast('.')) ?: "image/*"
    )

    fun insertVideo(context: Context, fileName: String): Uri? = MediaSaver.insertVideoFile(context, fileName)

    fun insertAudio(context: Context, fileName: String): Uri? = MediaSaver.insertAudioFile(context, fileName)

    fun insertDownload(context: Context, fileName: String): Uri? = MediaSaver.insertDownloadFile(context, fileName)

    /** Makes an entry written through its Uri visible to other apps. */
    fun finishPending(context: Context, uri: Uri) = MediaSaver.finalizeMedia(context, uri)

    /** Asks the media scanner to index a file. */
    fun scanFile(context: Context, file: File?) {
        file ?: return
        FileHelper.scanMediaFile(context, Uri.fromFile(file))
    }
}
