/*
 * Renders a share poster for a ShareBody on the IO dispatcher. It loads the big cover picture,
 * sizes and center-crops it into an off-screen layout, and adds a QR code for the share URL. It
 * then captures the layout as a bitmap and saves it as a PNG in FileHelper's directory. There is
 * no fallback image, so a failed cover load ends in Result.Error.
 */
package cn.daltefen.ipshanghai.share.poster

import android.graphics.Bitmap
import android.view.LayoutInflater
import app.model.text.Result
import cn.bratetia.android.util.AppUtils
import cn.bratetia.android.util.QrCodeUtils
import cn.daltefen.ipshanghai.ImageLoader
import cn.daltefen.ipshanghai.data.ShareBody
import cn.daltefen.ipshanghai.databinding.ShareSmartMedaiAiPosterBinding
import cn.daltefen.ipshanghai.utils.BitmapUtils
import cn.daltefen.ipshanghai.utils.FileHelper
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ShareBody.getShareSmartMediaPoster() = withContext(
    Dispatchers.IO
) {
    var fileOutputStream: FileOutputStream? = null
    try {
        // The title, cover URL and QR URL are joined and later hashed, so identical inputs map to
        // the same file, which is overwritten on each call.
        var fileName = "normal${this@getShareSmartMediaPoster.title}"
            .plus(this@getShareSmartMediaPoster.bigPicCoverUrl)
            .plus(this@getShareSmartMediaPoster.qrCodeShareUrl)
        val bigPic = ImageLoader.with(AppUtils.getApp()).asBitmap()
            .load(this@getShareSmartMediaPoster.bigPicCoverUrl).submit().get()

        val binding =
            ShareSmartMedaiAiPosterBinding.inflate(LayoutInflater.from(AppUtils.getApp()))
        val ivLayoutParams = binding.ivShareCover.layoutParams
        //从图片的比例出发
        ivLayoutParams.height = ivLayoutParams.width * bigPic.height / bigPic.width
        //从服务器的比例出发
        if (this@getShareSmartMediaPoster.width > 0 && this@getShareSmartMediaPoster.height > 0) {
            ivLayoutParams.height =
                ivLayoutParams.width * this@getShareSmartMediaPoster.height / this@getShareSmartMediaPoster.width
        }
        binding.ivShareCover.layoutParams = ivLayoutParams
        //调整图片
        binding.ivShareCover.setImageBitmap(
            BitmapUtils.scaleCenterCrop(
                bigPic,
                ivLayoutParams.width,
                ivLayoutParams.height
            )
        )
        val qrLayoutParams = binding.ivQrCode.layoutParams
        binding.ivQrCode.setImageBitmap(
            QrCodeUtils.encodeQrBitmap(
                this@getShareSmartMediaPoster.qrCodeShareUrl,
                qrLayoutParams.width,
                qrLayoutParams.height
            )
        )
        val bitmap = BitmapUtils.captureView(binding.root, 1125, 0)
        //保存
        fileName = fileName.hashCode().toString()
        val posterFile =
            File(FileHelper.getOrCreateDir(), "$fileName.png")
        fileOutputStream = FileOutputStream(posterFile)
        // PNG is lossless and ignores the quality argument, so the 100 only matters for lossy
        // formats.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
        fileOutputStream.flush()
        fileOutputStream.close()
        return@withContext Result.Success(posterFile)
    } catch (e: Exception) {
        e.printStackTrace()

        try {
            // This only closes a stream that was opened before the failure; when the failure came
            // earlier, the stream is still null and nothing happens.
            fileOutputStream?.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return@withContext Result.Error(e)
    }
}
