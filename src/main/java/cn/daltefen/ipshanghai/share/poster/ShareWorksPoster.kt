/*
 * Builds shareable poster images off the main thread: each function loads a cover image through
 * ImageLoader, inflates a poster layout with no parent, fills in cover, title, author, a share
 * icon and a QR code of the share URL, renders the view with BitmapUtils.captureView and writes it
 * as a PNG into the temp directory. The file name is the hash code of a key built from the poster
 * kind and its inputs, so the same inputs map to the same file. Both return Result.Success with
 * the file, or Result.Error after any exception.
 */
package cn.daltefen.ipshanghai.share.poster

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import blur.BlurUtils
import cn.bratetia.android.util.AppUtils
import cn.bratetia.android.util.QrCodeUtils
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.ShareBody
import cn.daltefen.ipshanghai.databinding.ShareNormWorksDetailPosterBinding
import cn.daltefen.ipshanghai.databinding.ShareWorksDetailPosterBinding
import cn.daltefen.ipshanghai.ImageLoader
import cn.daltefen.ipshanghai.utils.BitmapUtils
import cn.daltefen.ipshanghai.utils.FileHelper
import com.bumptech.glide.request.FutureTarget
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.model.text.Result

suspend fun getShareNormalWorksDetailPoster(shareBody: ShareBody) = withContext(Dispatchers.IO) {
    var outputStream: FileOutputStream? = null
    try {
        // The "normal" prefix keeps this key apart from the special poster's key when the
        // remaining fields are equal.
        val key = "normal${shareBody.title}${shareBody.bigPicCoverUrl}${shareBody.qrCodeShareUrl}"

        val futureTarget: FutureTarget<Bitmap> =
            ImageLoader.with(AppUtils.getApp()).asBitmap().load(shareBody.bigPicCoverUrl).submit()
        // Blocks until the cover has loaded; withContext(Dispatchers.IO) keeps this wait off the
        // main thread.
        val bitmap: Bitmap = futureTarget.get()
        val binding =
            ShareNormWorksDetailPosterBinding.inflate(LayoutInflater.from(AppUtils.getApp()))
        // The view is never attached or measured, so these params hold the sizes declared in the
        // layout; the height maths expects width to be a positive pixel size.
        var ivCoveredHeightParam = binding.shareCover.layoutParams

        // Keeps the image's aspect ratio at the layout width, multiplying before dividing to limit
        // integer truncation: an 800x600 bitmap at width 1000 gives 600*1000/800 = 750.
        var ivCoverHeight = bitmap.height * ivCoveredHeightParam.width / bitmap.width
        val businessType = shareBody.width
        val workType = shareBody.height
        // When both shareBody dimensions are positive they replace the bitmap's ratio: width 1080,
        // height 1920 at layout width 1000 gives 1920000/1080 = 1777.
        if (businessType > 0 && workType > 0) {
            ivCoverHeight = workType * ivCoveredHeightParam.width / businessType
        }
        binding.shareIcon.visibility = View.VISIBLE
        when (shareBody.shareType) {
            2 -> {
                binding.shareIcon.setImageResource(R.drawable.V0)
            }

            3 -> {
                binding.shareIcon.setImageResource(R.drawable.P0)
            }

            4 -> {
                binding.shareIcon.setImageResource(R.drawable.O0)

            }

            6 -> {
                binding.shareIcon.setImageResource(R.drawable.V0)

            }

            7 -> {
                binding.shareIcon.setImageResource(R.drawable.P0)

            }

            else -> {
                binding.shareIcon.visibility = View.GONE
            }

        }
        ivCoveredHeightParam.height = ivCoverHeight
        binding.shareCover.layoutParams = ivCoveredHeightParam
        // The bitmap is cropped to exactly the computed box so the captured view shows the cover
        // at the new height.
        val coverBitmap = BitmapUtils.scaleCenterCrop(
            bitmap,
            ivCoveredHeightParam.width,
            ivCoveredHeightParam.height
        )
        binding.shareCover.setImageBitmap(coverBitmap)
        binding.shareTitle.text = shareBody.title
        // Falls back to authorName when the custom name is null or empty.
        binding.authorName.text = shareBody.customCoverAuthorName.takeIf { !it.isNullOrEmpty() }
            ?: shareBody.authorName
        var qrCodeParam = binding.qrCode.layoutParams
        val qrBitmap = QrCodeUtils.createQrBitmap(
            shareBody.qrCodeShareUrl, qrCodeParam.width, qrCodeParam.height
        )
        binding.qrCode.setImageBitmap(qrBitmap)
        // Passes 0 as the third argument, whereas the special poster passes 1989.
        val coverViewBitmap = BitmapUtils.captureView(binding.root, 1125, 0)
        // Same key, same file name, so a later call with equal inputs overwrites this PNG.
        val file = File(FileHelper.getTempDirectory(), "${key.hashCode()}.png")
        outputStream = FileOutputStream(file)
        coverViewBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
        outputStream.flush() // Ensure all data is written to the file
        outputStream.close() // Close the stream

        Result.Success(file)

    } catch (e: Exception) {
        e.printStackTrace()
        try {
            // Only non-null if the failure happened after the stream was opened.
            outputStream?.close() // Close the stream even if an exception occurs
        } catch (ignored: Exception) {
        }
        Result.Error(e)
    }
}

suspend fun getShareSpecialWorksDetailPoster(shareBody: ShareBody) = withContext(Dispatchers.IO) {
    var outputStream: FileOutputStream? = null
    try {
        val key = "special${shareBody.title}${shareBody.customCoverUrl}${shareBody.qrCodeShareUrl}"

        // Deleting first means a failed run leaves no earlier poster under this name.
        val file = File(FileHelper.getTempDirectory(), "${key.hashCode()}.png")
        if (file.exists()) {
            file.delete()
        }

        val futureTarget: FutureTarget<File> =
            ImageLoader.with(AppUtils.getApp()).downloadOnly().load(shareBody.customCoverUrl).submit()
        val originFile: File = futureTarget.get()
        // Releases the Glide target once the downloaded file is in hand.
        ImageLoader.with(AppUtils.getApp()).clear(futureTarget)
        val binding = ShareWorksDetailPosterBinding.inflate(LayoutInflater.from(AppUtils.getApp()))
        // 构建虚化背景图片
        val ivCoverParam = binding.ivCover.layoutParams
        // The view's layout size decides the decode size, and the blurred background below is made
        // from this scaled bitmap rather than the original file.
        val ivCoverBitmap = BitmapUtils.loadScaledBitmap(originFile, ivCoverParam.width, ivCoverParam.height)
        binding.ivCover.setImageBitmap(ivCoverBitmap)
        val ivBlurCoverBitmap = BlurUtils.blur(ivCoverBitmap, 60, false)
        binding.ivBlurCover.setImageBitmap(ivBlurCoverBitmap)

        // 构建标题内容
        binding.tvTitle.text = shareBody.customCoverTitle
        binding.tvAuthorName.text = shareBody.customCoverAuthorName
        binding.ivShareIcon.visibility = View.VISIBLE
        when (shareBody.shareType) {
            2 -> {
                binding.ivShareIcon.setImageResource(R.drawable.V0)
            }

            3 -> {
                binding.ivShareIcon.setImageResource(R.drawable.P0)
            }

            4 -> {
                binding.ivShareIcon.setImageResource(R.drawable.O0)
            }

            6 -> {
                binding.ivShareIcon.setImageResource(R.drawable.V0)
            }

            7 -> {
                binding.ivShareIcon.setImageResource(R.drawable.P0)
            }

            else -> {
                binding.ivShareIcon.visibility = View.GONE
                // The username row's visibility is set only in this branch; for types 2, 3, 4, 6
                // and 7 it keeps whatever the layout declares.
                binding.llUsername.visibility = if (shareBody.customCoverAuthorName.isNullOrEmpty()){
                    View.GONE
                }else{
                    View.VISIBLE
                }
            }

        }
        // 构建二维码
        var qrCodeParam = binding.ivQrCode.layoutParams
        val qrBitmap = QrCodeUtils.createQrBitmap(
            shareBody.qrCodeShareUrl, qrCodeParam.width, qrCodeParam.height
        )
        binding.ivQrCode.setImageBitmap(qrBitmap)

        // Both dimensions are fixed here, unlike the normal poster.
        val coverViewBitmap = BitmapUtils.captureView(binding.root, 1125, 1989)
        // Resolves to the same path as file above, since both use the same key hash.
        val outputFile = File(FileHelper.getTempDirectory(), "${key.hashCode()}.png")
        outputStream = FileOutputStream(outputFile)
        coverViewBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
        outputStream.flush() // Ensure all data is written to the file
        outputStream.close() // Close the stream
        Result.Success(outputFile)

    } catch (e: Exception) {
        e.printStackTrace()
        try {
            outputStream?.close() // Close the stream even if an exception occurs
        } catch (ignored: Exception) {
        }
        Result.Error(e)
    }
}
