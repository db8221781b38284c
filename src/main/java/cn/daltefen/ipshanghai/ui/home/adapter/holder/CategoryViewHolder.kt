/*
 * Binds a channel card in a discover grid: English and native titles, a cover image with a
 * per-type placeholder, and a fixed-ratio size from the width given to the constructor. Tapping
 * routes by the bound forwardType: 12 opens a linear collection and 6 a staggered one, both
 * logging the channel title, and any other value shows the upgrade dialog. Sizing and the click
 * listener are set once in init, so getBinding must already return the binding at construction.
 */
package cn.daltefen.ipshanghai.ui.home.adapter.holder

import android.view.View
import androidx.collection.SimpleArrayMap
import app.analytics.AnalyticsHelper
import cn.bratetia.android.widget.recyclerview.holder.ViewHolderViewBindingWrapper
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.ChannelBody
import cn.daltefen.ipshanghai.databinding.ItemChannelCardHolderFromDiscoverBinding
import cn.daltefen.ipshanghai.ui.AppRouter
import cn.daltefen.ipshanghai.ui.home.activity.CategoryCollectionActivity
import cn.daltefen.ipshanghai.utils.ImageLoader
import java.util.HashMap

class CategoryViewHolder(itemView: View, private val width: Int) :
    ViewHolderViewBindingWrapper<ItemChannelCardHolderFromDiscoverBinding, ChannelBody?>(
        itemView
    ) {
    override fun bindData(body: ChannelBody?, position: Int) {
        super.bindData(body, position)
        if (body == null) return

        val binding = getBinding()
        if (binding != null) {
            binding.txtCategoryNameEnglish.text = body.titleEn
            binding.txtCategoryName.text = body.title

            // Unknown resource types fall back to a random placeholder
            val iconRes = if (iconResMap.containsKey(body.channelResType ?: 0)) {
                iconResMap.get(body.channelResType)!!
            } else {
                iconResMap[(1 until 7).random()]!!
            }
            // The chosen icon serves both while loading and on error, and a null picCard is passed
            // as an empty string.
            ImageLoader.loadWithOptions(
                body.picCard ?: "",
                binding.imgCategory,
                defaultRes = iconRes,
                errorRes = iconRes
            )
        }
    }

    init {
        itemView.setOnClickListener {
            // With no bound data a tap does nothing.
            getData()?.let { body ->
                val channelId = body.channelId
                when (getData()?.forwardType) {
                    12 -> {
                        AppRouter.openCategoryCollection(
                            channelId.toLong(),
                            CategoryCollectionActivity.linearType
                        )
                        val map = HashMap<String, String>()
                        map["channel"] = getData()?.title.orEmpty()
                        AnalyticsHelper.trackEvent("10", map)
                    }

                    6 -> {
                        AppRouter.openCategoryCollection(
                            channelId.toLong(),
                            CategoryCollectionActivity.staggeredType
                        )
                        val map = HashMap<String, String>()
                        map["channel"] = getData()?.title.orEmpty()
                        AnalyticsHelper.trackEvent("10", map)
                    }

                    else -> {
                        AppRouter.showUpgradeDialog()
                    }
                }
            }
        }
        getBinding()?.let { binding ->
            // Keep a 111:83 aspect ratio for the card
            val constraintLayoutParams = binding.constraintLayout.layoutParams
            constraintLayoutParams.width = width
            // Integer division rounds down: a width of 333 gives a height of 333 * 83 / 111 = 249.
            constraintLayoutParams.height = width * 83 / 111
            binding.constraintLayout.layoutParams = constraintLayoutParams
        }
    }

    override fun getBindingClass(): Class<ItemChannelCardHolderFromDiscoverBinding> {
        return ItemChannelCardHolderFromDiscoverBinding::class.java
    }

    companion object {
        /**
         * Shared by every holder; keys are matched against channelResType and map to placeholder
         * icons.
         */
        val iconResMap = SimpleArrayMap<Int, Int>().also {
            it.put(1, R.mipmap.M1)
            it.put(2, R.mipmap.L1)
            it.put(3, R.mipmap.J1)
            it.put(4, R.mipmap.K1)
            it.put(5, R.mipmap.I1)
            it.put(6, R.mipmap.N1)
        }
    }
}
