/*
 * Produces a local PNG file to share and wraps the outcome in Result.Success with the File, or
 * Result.Error with the exception. downloadShareImage chooses between fetching a remote image
 * through Glide and writing the bundled icon resource. Both writers run on Dispatchers.IO and save
 * into FileHelper.picturesDir. On failure they close the stream through closeQuietly.
 */
package cn.daltefen.ipshanghai.share.download

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.model.text.Result
import cn.bratetia.android.util.AppUtils
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.utils.FileHelper
import com.aliyun.vod.common.utils.MD5
import com.bumptech.glide.Glide
import com.bumptech.glide.request.FutureTarget
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A null or empty URL falls back to the bundled icon instead of failing.
 */
suspend fun downloadShareImage(imageUrl: String?): Result {
    return if (imageUrl.isNullOrEmpty()) downloadIcon() else downloadImageUrl(imageUrl)
}

/**
 * 下载图片
 */
suspend fun downloadImageUrl(
    imageUrl: String
): Result = withContext(Dispatchers.IO) {
    val folder = FileHelper.picturesDir
    // The file is named by the MD5 hex of the URL, so the same URL always maps to the same file,
    // and a repeat download overwrites it.
    val imageName = MD5.encryptToHexStr(imageUrl) + ".png"
    val imageFile = File(folder, imageName)
    var fos: FileOutputStream? = null
    var request: FutureTarget<Bitmap>? = null
    try {
        request = Glide.with(AppUtils.getApp())
            .asBitmap()
            .load(imageUrl)
            .submit()
        // get() blocks until Glide finishes, which is why the body runs on the IO dispatcher; a
        // load failure throws here and goes to the catch.
        val bitmap = request.get()
        fos = FileOutputStream(imageFile)
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
        fos.flush()
        fos.close()
        // Clearing the target lets Glide release the bitmap once it has been written.
        request?.let { Glide.with(AppUtils.getApp()).clear(it) }
        Result.Success(imageFile)
    } catch (e: Exception) {
        closeQuietly(fos)
        request?.let { Glide.with(AppUtils.getApp()).clear(it) }
        Result.Error(e)
    }
}

suspend fun downloadIcon(): Result = withContext(Dispatchers.IO) {
    var fos: FileOutputStream? = null
    try {
        val folder = FileHelper.picturesDir
        val iconName = R.mipmap.Q0.toString() + ".png"
        val iconFile = File(folder, iconName)
        // The icon is written once and reused on later calls without decoding it again.
        if (iconFile.exists()) {
            return@withContext Result.Success(iconFile)
        }
        val bitmap = BitmapFactory.decodeResource(AppUtils.getApp().resources, R.mipmap.Q0)
        fos = FileOutputStream(iconFile)
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
        fos.flush()
        fos.close()
        Result.Success(iconFile)
    } catch (e: Exception) {
        closeQuietly(fos)
        Result.Error(e)
    }

}

/**
 * A failure to close is only printed, so cleanup never replaces the error being returned.
 */
fun closeQuietly(fos: FileOutputStream?) {
    try {
        fos?.close()
    } catch (ignored: Exception) {
        ignored.printStackTrace()
    }

}
