/*
 * Builds the shared poster for an activity detail by downloading the custom cover and filling an
 * off-screen layout with the cover, a blurred copy of it, the title, the subtitle and a QR code.
 * The result is then rendered and saved as a PNG in the temp directory. Everything runs under
 * Dispatchers.IO. Any exception yields Result.Error, and success returns Result.Success with the
 * file.
 */
package cn.daltefen.ipshanghai.share.poster

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import blur.BlurUtils
import cn.bratetia.android.util.AppUtils
import cn.bratetia.android.util.QrCodeUtils
import cn.daltefen.ipshanghai.ImageLoader
import cn.daltefen.ipshanghai.data.ShareBody
import cn.daltefen.ipshanghai.databinding.ShareActDetailPosterBinding
import cn.daltefen.ipshanghai.utils.BitmapUtils
import cn.daltefen.ipshanghai.utils.FileHelper
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.model.text.Result

/**
 * 生成我参加的活动详情分享海报
 * @param shareInfo ShareBody
 * @return Result
 */
suspend fun buildShareActDetailPoster(shareInfo: ShareBody): Result = withContext(Dispatchers.IO) {
    var fos: FileOutputStream? = null
    try {
        // 制作海报
        val posterKey =
            "act" + shareInfo.title + shareInfo.customCoverUrl + shareInfo.qrCodeShareUrl

        //bg image
        val target =
            ImageLoader.with(AppUtils.getApp()).downloadOnly().load(shareInfo.customCoverUrl)
                .submit()
        val bgFile = target.get()
        ImageLoader.with(AppUtils.getApp()).clear(target)

        val viewBind =
            ShareActDetailPosterBinding.inflate(LayoutInflater.from(AppUtils.getApp()))

        //设置海报背景图
        val bgLayoutParams: ViewGroup.LayoutParams = viewBind.cover.layoutParams
        // The cover is scaled to the width and height declared on the cover view in the layout,
        // and the same scaled bitmap then feeds the blurred backdrop.
        val bgBitmap = BitmapUtils.loadScaledBitmap(bgFile, bgLayoutParams.width, bgLayoutParams.height)
        viewBind.cover.setImageBitmap(bgBitmap)
        viewBind.blurCover.setImageBitmap(BlurUtils.blur(bgBitmap, 60, false))

        // 标题
        viewBind.title.text = shareInfo.customCoverTitle

        // 副标题
        viewBind.desc.text = shareInfo.customCoverAuthorName
        // The subtitle is hidden when the author name is null or empty, so it takes no space in
        // the captured image.
        viewBind.desc.visibility =
            if (shareInfo.customCoverAuthorName.isNullOrEmpty()) View.GONE else View.VISIBLE

        val qrCodeLayoutParams: ViewGroup.LayoutParams = viewBind.qrCode.layoutParams
        // 制作二维码
        val hotQrCodeBitmap =
            QrCodeUtils.createQrBitmap(
                shareInfo.qrCodeShareUrl,
                qrCodeLayoutParams.width,
                qrCodeLayoutParams.height
            )
        viewBind.qrCode.setImageBitmap(hotQrCodeBitmap)

        // 截取视图
        val bmp = BitmapUtils.captureView(viewBind.root, 1125, 1989)

        // 保存视图
        val file = File(FileHelper.getTempDirectory(), "${posterKey.hashCode()}.png")

        // The file name is the key's hash alone, with no prefix, so the same title, cover URL and
        // QR URL overwrite the same temp file.
        fos = FileOutputStream(file)
        bmp.compress(Bitmap.CompressFormat.PNG, 100, fos)
        fos.flush() // 刷新此缓冲区的输出流
        fos.close()
        Result.Success(file)
    } catch (e: Exception) {
        e.printStackTrace()
        try {
            fos?.close()
        } catch (ignore: Exception) {
        }
        Result.Error(e)
    }
}
