/*
 * Builds a shareable daily-sign poster image on the IO dispatcher and returns it wrapped in a
 * Result. It loads the cover bitmap, or a bundled drawable if loading fails, and inflates the
 * poster layout off-screen. It then fills in the author, up to three abstract lines, the date
 * fields and a QR code from the DailySignBody. Finally it captures the layout as a bitmap and
 * writes it as a JPEG into FileHelper's directory, and any exception is printed and returned as
 * Result.Error rather than thrown.
 */
package cn.daltefen.ipshanghai.share.poster

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.core.text.HtmlCompat
import app.model.text.Result
import cn.bratetia.android.util.AppUtils
import cn.bratetia.android.util.QrCodeUtils
import cn.daltefen.ipshanghai.ImageLoader
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.DailySignBody
import cn.daltefen.ipshanghai.databinding.ShareScreenDailySignBinding
import cn.daltefen.ipshanghai.utils.BitmapUtils
import cn.daltefen.ipshanghai.utils.FileHelper
import cn.daltefen.ipshanghai.utils.StringUtils
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

suspend fun DailySignBody.getShareSplashScreenPoster() = withContext(Dispatchers.IO) {
    var fos: FileOutputStream? = null
    try {
        var fileName = "screen$${this@getShareSplashScreenPoster.bootImgMid}"

        // Falls back to the bundled drawable when the image cannot be loaded
        val defaultView = async(Dispatchers.IO) {
            // submit().get() blocks this IO thread until the bitmap is ready, and any exception
            // from the load is caught so the drawable is used instead.
            try {
                ImageLoader.with(AppUtils.getApp()).asBitmap()
                    .load(this@getShareSplashScreenPoster.bootImgMid).submit().get()
            } catch (e: Exception) {
                BitmapFactory.decodeResource(AppUtils.getApp().resources, R.drawable.m1)
            }
        }.await()

        val binding =
            ShareScreenDailySignBinding.inflate(LayoutInflater.from(AppUtils.getApp()))

        val layoutParams = binding.ivCover.layoutParams
        // The height follows the cover's aspect ratio from the layout width, using integer
        // division: a 1000 px wide view and a 750x1000 bitmap give 1000 * 1000 / 750 = 1333.
        layoutParams.height =
            layoutParams.width * defaultView.height / defaultView.width
        binding.ivCover.layoutParams = layoutParams
        binding.ivCover.setImageBitmap(defaultView)
        if (!this@getShareSplashScreenPoster.authorName.isNullOrEmpty()) {
            binding.tvAuthorName.text = "@${this@getShareSplashScreenPoster.authorName}"
        }

        // Every abstract row and divider starts hidden so that only rows with data are shown
        // below; a null or empty abstractInfo leaves them all gone.
        binding.tvFirst.visibility = View.GONE
        binding.vFirstLine.visibility = View.GONE
        binding.tvSecond.visibility = View.GONE
        binding.vSecondLine.visibility = View.GONE
        binding.tvThird.visibility = View.GONE

        this@getShareSplashScreenPoster.shareBtnColor?.let {
            binding.tvAuthorName.setTextColor(Color.parseColor(it))
        }

        this@getShareSplashScreenPoster.abstractInfo?.let {
            if (it.isNotEmpty()) {
                // Color.parseColor throws on a string it cannot parse, which lands in the outer
                // catch, so the whole poster fails.
                this@getShareSplashScreenPoster.abstractInfoColor?.let { color ->
                    val newColor = Color.parseColor(color)
                    val lineColor = ColorStateList.valueOf(newColor)
                    binding.tvFirst.setTextColor(newColor)
                    binding.tvSecond.setTextColor(newColor)
                    binding.tvThird.setTextColor(newColor)

                    // The dividers reuse the text color at alpha 190 of 255, so they look lighter
                    // than the text.
                    binding.vFirstLine.backgroundTintList = lineColor.withAlpha(190)
                    binding.vSecondLine.backgroundTintList = lineColor.withAlpha(190)
                }
                binding.tvFirst.visibility = View.VISIBLE
                // Each entry is turned into vertical HTML and parsed back into styled text. A null
                // entry becomes an empty string, and any entry past the third is ignored.
                binding.tvFirst.text = HtmlCompat.fromHtml(
                    StringUtils.toVerticalHtml(it[0] ?: "").toString(),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
                if (it.size > 1) {
                    binding.vFirstLine.visibility = View.VISIBLE
                    binding.tvSecond.visibility = View.VISIBLE
                    binding.tvSecond.text = HtmlCompat.fromHtml(
                        StringUtils.toVerticalHtml(it[1] ?: "").toString(),
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                }
                if (it.size > 2) {
                    binding.vSecondLine.visibility = View.VISIBLE
                    binding.tvThird.visibility = View.VISIBLE
                    binding.tvThird.text = HtmlCompat.fromHtml(
                        StringUtils.toVerticalHtml(it[2] ?: "").toString(),
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                }
            }
        }

        // When dateInfo is null, the date views keep whatever text the layout defines.
        this@getShareSplashScreenPoster.dateInfo?.run {
            binding.tvYearMonth.text = "$year/$month"
            binding.tvDay.text = day
            binding.tvWeek.text = week
            binding.tvLunarYear.text = eraYear
            binding.tvEraMonthDay.text = "$eraMonth $eraDay"
            binding.tvLunarMonthDay.text = "$lunarMonth$lunarDay"
        }

        val qrLayoutParams = binding.ivQrCode.layoutParams
        // The QR bitmap is sized to the ImageView's layout params. The !! throws when shareInfo is
        // null, and the catch below turns that into Result.Error.
        binding.ivQrCode.setImageBitmap(
            QrCodeUtils.encodeQrBitmap(
                this@getShareSplashScreenPoster.shareInfo!!.qrCodeShareUrl,
                qrLayoutParams.width,
                qrLayoutParams.height
            )
        )
        val bitmap = BitmapUtils.captureView(binding.root, 1125, 0)
        // The file name is the hash of the "screen" prefix plus bootImgMid, so the same image
        // address always maps to the same file, and a later call overwrites the earlier poster.
        fileName = fileName.hashCode().toString()
        val posterFile =
            File(FileHelper.getOrCreateDir(), "$fileName.jpg")
        fos = FileOutputStream(posterFile)
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
        fos.flush()
        fos.close()
        return@withContext Result.Success(posterFile)
    } catch (e: Exception) {
        e.printStackTrace()
        try {
            fos?.close()
        } catch (_: Exception) {
        }
        return@withContext Result.Error(e)
    }
}
