/*
 * Builds two share posters by inflating a layout off-screen, filling it from a ShareBody,
 * rendering it to a bitmap and writing that bitmap out as a PNG file. Both functions run the whole
 * sequence inside withContext(Dispatchers.IO), so the blocking avatar download and the file write
 * can happen inline. Each one shows a default avatar first, replaces it with the downloaded,
 * circle-cropped image when a URL exists, sets the text, draws a QR code, captures the view and
 * saves it. Any exception gives Result.Error, and success gives Result.Success with the saved
 * File.
 */
package cn.daltefen.ipshanghai.share.poster

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.ViewGroup
import cn.bratetia.android.util.AppUtils
import cn.bratetia.android.util.QrCodeUtils
import cn.daltefen.ipshanghai.ImageLoader
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.ShareBody
import cn.daltefen.ipshanghai.databinding.LayoutPersonalPosterBinding
import cn.daltefen.ipshanghai.databinding.LayoutPersonalUserPosterBinding
import cn.daltefen.ipshanghai.utils.BitmapUtils
import cn.daltefen.ipshanghai.utils.FileHelper
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.model.text.Result

/**
 * 生成我的海报
 * @param shareBody ShareBody
 * @return Result
 */
suspend fun obtainPersonalPoster(shareBody: ShareBody): Result = withContext(Dispatchers.IO) {
    var fos: FileOutputStream? = null
    try {

        // The key joins the prefix, title, avatar URL and QR URL, and its hashCode names the
        // output file, so identical inputs reuse one file name and a repeat call overwrites the
        // earlier PNG; a negative hash just puts a minus sign into the name.
        val posterKey =
            "PersonalPoster" + shareBody.title + shareBody.authorHeadImg + shareBody.qrCodeShareUrl

        // 初始化海报
        val viewBind = LayoutPersonalPosterBinding.inflate(LayoutInflater.from(AppUtils.getApp()))
        //初始化头像默认值
        val defaultBgImage =
            BitmapFactory.decodeResource(AppUtils.getApp().resources, R.mipmap.ic_default_avatar)
        defaultBgImage.setHasAlpha(true)
        // The bundled default stays when authorHeadImg is null or empty, but a failed download
        // does not fall back to it; it ends in Result.Error.
        viewBind.imgUserHead.setImageBitmap(defaultBgImage)
        if (!shareBody.authorHeadImg.isNullOrEmpty()) {
            val target =
                ImageLoader.with(AppUtils.getApp()).downloadOnly().load(shareBody.authorHeadImg)
                    .submit()
            // This waits on the submitted request on the IO thread, and the target is cleared as
            // soon as the local file is in hand.
            val bgFile = target.get()
            ImageLoader.with(AppUtils.getApp()).clear(target)
            val newBg = BitmapUtils.loadScaledBitmap(bgFile, 213, 213)
            val roundedBitmap = BitmapUtils.circleCrop(newBg)
            roundedBitmap.setHasAlpha(true)
            viewBind.imgUserHead.setImageBitmap(roundedBitmap)
        }

        // 作者名
        viewBind.textAuthor.text = shareBody.authorName

        // The inflated view has never been measured, so the QR bitmap is drawn at the width and
        // height declared for imgQrCode in the layout.
        val qrCodeLayoutParams: ViewGroup.LayoutParams = viewBind.imgQrCode.layoutParams
        // 制作二维码
        val qrCodeBitmap =
            QrCodeUtils.createQrBitmap(
                shareBody.qrCodeShareUrl, qrCodeLayoutParams.width, qrCodeLayoutParams.height
            )
        viewBind.imgQrCode.setImageBitmap(qrCodeBitmap)

        // 截取视图
        val bmp = BitmapUtils.captureView(viewBind.root, 1125, 2001)

        // 保存视图
        val file =
            File(
                FileHelper.getOrCreateDir(), "PersonalPoster${posterKey.hashCode()}.png"
            )
        fos = FileOutputStream(file)
        // PNG is lossless, so the quality argument of 100 does not change the output.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, fos)
        fos.flush() // 刷新此缓冲区的输出流
        fos.close()
        Result.Success(file)
    } catch (e: Exception) {
        e.printStackTrace()
        try {
            // This closes the stream if the failure came after it was opened; if nothing was
            // opened yet, fos is still null and nothing happens.
            fos?.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        Result.Error(e)
    }
}

/**
 * 生成用户分享的我的海报
 * @param shareBody ShareBody
 * @return Result
 */
suspend fun obtainPersonalUserPoster(shareBody: ShareBody): Result = withContext(Dispatchers.IO) {
    var fos: FileOutputStream? = null
    try {

        // The different prefix gives this poster a different key, and so a different hash in the
        // file name, from the first poster's, even though both file names start with
        // PersonalPoster.
        val posterKey =
            "PersonalUserPoster" + shareBody.title + shareBody.authorHeadImg + shareBody.qrCodeShareUrl

        // 初始化海报
        val viewBind =
            LayoutPersonalUserPosterBinding.inflate(LayoutInflater.from(AppUtils.getApp()))
        //初始化头像默认值
        val defaultBgImage =
            BitmapFactory.decodeResource(AppUtils.getApp().resources, R.mipmap.ic_default_avatar)
        defaultBgImage.setHasAlpha(true)
        viewBind.ivAvatar.setImageBitmap(defaultBgImage)
        if (!shareBody.authorHeadImg.isNullOrEmpty()) {
            val target =
                ImageLoader.with(AppUtils.getApp()).downloadOnly().load(shareBody.authorHeadImg)
                    .submit()
            val bgFile = target.get()
            ImageLoader.with(AppUtils.getApp()).clear(target)
            // The avatar is scaled to 90 by 90 here, compared with 213 by 213 in the first poster,
            // and this layout also shows the author profile.
            val newBg = BitmapUtils.loadScaledBitmap(bgFile, 90, 90)
            val roundedBitmap = BitmapUtils.circleCrop(newBg)
            roundedBitmap.setHasAlpha(true)
            viewBind.ivAvatar.setImageBitmap(roundedBitmap)
        }

        // 作者名与简介
        viewBind.tvName.text = shareBody.authorName
        viewBind.tvMessage.text = shareBody.authorProfile

        val qrCodeLayoutParams: ViewGroup.LayoutParams = viewBind.ivQrCode.layoutParams
        // 制作二维码
        val qrCodeBitmap =
            QrCodeUtils.createQrBitmap(
                shareBody.qrCodeShareUrl, qrCodeLayoutParams.width, qrCodeLayoutParams.height
            )
        viewBind.ivQrCode.setImageBitmap(qrCodeBitmap)

        // 截取视图
        val bmp = BitmapUtils.captureView(viewBind.root, 1125, 2001)

        // 保存视图
        val file =
            File(
                FileHelper.getOrCreateDir(), "PersonalPoster${posterKey.hashCode()}.png"
            )
        fos = FileOutputStream(file)
        bmp.compress(Bitmap.CompressFormat.PNG, 100, fos)
        fos.flush() // 刷新此缓冲区的输出流
        fos.close()
        Result.Success(file)
    } catch (e: Exception) {
        e.printStackTrace()
        try {
            fos?.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        Result.Error(e)
    }
}
