/*
 * Renders one daily sign entry as a poster. Assigning body rebinds the date texts, the cover image
 * load and up to three vertical abstract texts, or clears the date texts and hides the abstract
 * texts when body is null. The second and third abstract texts and their separator lines appear
 * only when the list holds more than one or two items. setImageBitmap lets a caller replace the
 * cover directly, falling back to the error drawable when the bitmap is null.
 */
package cn.daltefen.ipshanghai.ui.daily

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.text.HtmlCompat
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.DailySignBody
import cn.daltefen.ipshanghai.databinding.LayoutDailyDetailPosterBinding
import cn.daltefen.ipshanghai.ui.photo.utils.ImageLoadManager
import cn.daltefen.ipshanghai.ui.photo.utils.ImageLoadOptions
import cn.daltefen.ipshanghai.utils.StringUtils

class DailyDetailPosterView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : CoordinatorLayout(context, attrs) {

    /**
     * Inflated and attached to this view at construction, so every child view exists before the
     * first body assignment.
     */
    private val binding = LayoutDailyDetailPosterBinding.inflate(LayoutInflater.from(context), this, true)
    var body: DailySignBody? = null
        set(value) {
            // Rebinding happens only when the new value differs under equals. Reassigning an equal
            // body leaves the views untouched, including any bitmap set through setImageBitmap.
            if (field != value) {
                field = value
                bindSign(field)
            }
        }

    @SuppressLint("SetTextI18n")
    private fun bindSign(dailySignBody: DailySignBody?) {
        dailySignBody?.let {
            it.dateInfo?.let { dateInfo ->
                binding.yearMonthText.text = dateInfo.year.toString() + "/" + dateInfo.month
                binding.dayText.text = dateInfo.day
                binding.weekText.text = dateInfo.week
                binding.lunarYearText.text = dateInfo.eraYear
                binding.eraMonthDayText.text = dateInfo.eraMonth + " " + dateInfo.eraDay
                binding.lunarMonthDayText.text = dateInfo.lunarMonth + dateInfo.lunarDay
            }
            // Scale is reset to 1 on each bind, undoing any scaling applied to the root elsewhere.
            binding.root.scaleX = 1.0f
            binding.root.scaleY = 1.0f
            // A missing image URL is passed as an empty string. The placeholder and error
            // drawables are set on the same options, along with center-crop scaling.
            ImageLoadManager.getInstance().displayUrlWithOptions(
                it.bootImgMid ?: "",
                binding.coverImage,
                ImageLoadOptions()
                    .setForceShow(true).setDot9Png(true)
                    .placeholder(R.drawable.n1)
                    .error(R.drawable.m1)
                    .setScaleType(ImageView.ScaleType.CENTER_CROP)
            )
            val abstractInfoList = it.abstractInfo
            // Only an empty, non-null list hides the whole abstract area. A null list falls into
            // the else branch, where tvFirst is shown with text built from an empty string.
            if (abstractInfoList != null && abstractInfoList.isEmpty()) {
                binding.tvFirst.visibility = GONE
                binding.vFirstLine.visibility = GONE
                binding.tvSecond.visibility = GONE
                binding.vSecondLine.visibility = GONE
                binding.tvThird.visibility = GONE
            } else {
                it.abstractInfoColor?.let { color ->
                    val realColor = Color.parseColor(color)
                    val colorState = ColorStateList.valueOf(realColor)
                    binding.tvFirst.setTextColor(realColor)
                    binding.tvSecond.setTextColor(realColor)
                    binding.tvThird.setTextColor(realColor)
                    // Separator tint keeps the text color at alpha 60 of 255, so the lines appear
                    // as a faint version of it.
                    binding.vFirstLine.backgroundTintList = colorState.withAlpha(60)
                    binding.vSecondLine.backgroundTintList = colorState.withAlpha(60)
                }
                binding.tvFirst.visibility = VISIBLE
                binding.tvFirst.text = HtmlCompat.fromHtml(
                    StringUtils.toVerticalHtml(it.abstractInfo?.get(0) ?: "").toString(), HtmlCompat.FROM_HTML_MODE_LEGACY)
                // With size 1 only tvFirst is set. Size 2 also shows the first line and tvSecond,
                // and size 3 or more adds the second line and tvThird. Entries after the third are
                // ignored.
                val size = it.abstractInfo?.size ?: 0
                if (size > 1) {
                    binding.vFirstLine.visibility = VISIBLE
                    binding.tvSecond.visibility = VISIBLE
                    binding.tvSecond.text =
                        HtmlCompat.fromHtml(StringUtils.toVerticalHtml(it.abstractInfo?.get(1) ?: "").toString(),
                            HtmlCompat.FROM_HTML_MODE_LEGACY)
                } else {
                    binding.vFirstLine.visibility = GONE
                }
                if (size > 2) {
                    binding.vSecondLine.visibility = VISIBLE
                    binding.tvThird.visibility = VISIBLE
                    binding.tvThird.text =
                        HtmlCompat.fromHtml(StringUtils.toVerticalHtml(it.abstractInfo?.get(2) ?: "").toString(),
                            HtmlCompat.FROM_HTML_MODE_LEGACY)
                } else {
                    binding.vSecondLine.visibility = GONE
                }
            }
        } ?: run {
            binding.yearMonthText.text = ""
            binding.dayText.text = ""
            binding.weekText.text = ""
            binding.lunarYearText.text = ""
            binding.eraMonthDayText.text = ""
            binding.lunarMonthDayText.text = ""
            binding.tvFirst.visibility = GONE
            binding.vFirstLine.visibility = GONE
            binding.tvSecond.visibility = GONE
            binding.vSecondLine.visibility = GONE
            binding.tvThird.visibility = GONE
        }
    }

    /**
     * A null bitmap shows the same drawable used as the image load's error fallback.
     */
    fun setImageBitmap(bitmap: Bitmap?) {
        bitmap?.let {
            binding.coverImage.setImageBitmap(it)
        } ?: run {
            binding.coverImage.setImageResource(R.drawable.m1)
        }
    }
}
