/*
 * Shows a daily sign card with a cover image, up to three abstract lines rendered as vertical
 * HTML, and a date block with calendar and lunar fields. When the abstract list is null or empty,
 * the lunar block takes the place of the text lines. Tapping opens the daily detail for the card's
 * dateInfo and logs an event, but only when dateInfo is present.
 */
package cn.daltefen.ipshanghai.ui.home.adapter.holder

import android.annotation.SuppressLint
import android.view.View
import androidx.core.text.HtmlCompat
import app.analytics.AnalyticsHelper
import cn.bratetia.android.widget.recyclerview.holder.ViewHolderViewBindingWrapper
import cn.daltefen.ipshanghai.data.DailySignBody
import cn.daltefen.ipshanghai.databinding.ItemDailySignChildBinding
import cn.daltefen.ipshanghai.ui.AppRouter
import cn.daltefen.ipshanghai.utils.ImageLoader
import cn.daltefen.ipshanghai.utils.StringUtils

class DailySignViewHolder(itemView: View) :
    ViewHolderViewBindingWrapper<ItemDailySignChildBinding, DailySignBody?>(
        itemView
    ) {
    @SuppressLint("SetTextI18n")
    override fun bindData(body: DailySignBody?, position: Int) {
        super.bindData(body, position)
        if (body == null) return
        val binding = getBinding()
        if (binding != null) {
            ImageLoader.loadWithOptions(
                body.discoverImg,
                binding.ivCover,
            )
            // Everything is hidden first so a recycled holder that showed three lines does not
            // keep stale ones when the new card has fewer.
            binding.tvFirst.visibility = View.GONE
            binding.tvSecond.visibility = View.GONE
            binding.tvThird.visibility = View.GONE
            binding.vSpace.visibility = View.GONE
            // The lunar block is shown only when there is no abstract text
            binding.llLunar.visibility =
                if (body.abstractInfo.isNullOrEmpty()) View.VISIBLE else View.GONE
            if (body.abstractInfo.isNullOrEmpty().not()) {
                binding.vSpace.visibility = View.VISIBLE
                binding.tvFirst.visibility = View.VISIBLE
                // Each entry goes through StringUtils.toVerticalHtml and is then parsed in legacy
                // HTML mode; a null entry becomes an empty string.
                binding.tvFirst.text = HtmlCompat.fromHtml(
                    StringUtils.toVerticalHtml(body.abstractInfo?.get(0) ?: "").toString(),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
                // Lines appear by list size: two entries show the first and second lines, and
                // entries past the third are never shown.
                if (body.abstractInfo!!.size > 1) {
                    binding.tvSecond.visibility = View.VISIBLE
                    binding.tvSecond.text = HtmlCompat.fromHtml(
                        StringUtils.toVerticalHtml(body.abstractInfo?.get(1) ?: "").toString(),
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                }
                if (body.abstractInfo!!.size > 2) {
                    binding.tvThird.visibility = View.VISIBLE
                    binding.tvThird.text = HtmlCompat.fromHtml(
                        StringUtils.toVerticalHtml(body.abstractInfo?.get(2) ?: "").toString(),
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                }
            }
            val dateInfo = body.dateInfo
            if (dateInfo != null) {
                // yearMonth joins year and month with a slash, eraMonth and eraDay are separated
                // by a space, and lunarMonth and lunarDay are joined with no separator.
                binding.yearMonth.text = "${dateInfo.year}/${dateInfo.month}"
                binding.dayText.text = dateInfo.day
                binding.weekText.text = dateInfo.week
                binding.lunarYear.text = dateInfo.eraYear
                binding.eraMonthDay.text = "${dateInfo.eraMonth} ${dateInfo.eraDay}"
                binding.lunarMonthDay.text = "${dateInfo.lunarMonth}${dateInfo.lunarDay}"
            }
        }
    }

    init {
        itemView.setOnClickListener {
            getData()?.let {
                // A card without dateInfo ignores the tap, since the detail screen is opened from
                // dateInfo alone.
                val dateInfo = it.dateInfo ?: return@let
                AppRouter.openDailyDetail(
                    dateInfo
                )
                AnalyticsHelper.trackSimpleEvent("9")
            }
        }
    }

    override fun getBindingClass(): Class<ItemDailySignChildBinding> {
        return ItemDailySignChildBinding::class.java
    }
}
