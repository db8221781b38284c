/*
 * Binds one item by building a DailyDetailPosterView offscreen and showing a captured bitmap of it
 * in the card's image. Each bind starts one coroutine in the caller's scope. It loads the item's
 * background image on the IO dispatcher, puts it into the poster, then captures the filled poster
 * on IO as well. If either step throws, the bundled daily_poster_default drawable is used instead.
 * Only the latest job is kept, so a rebind through bindView cancels the one before.
 */
package cn.daltefen.ipshanghai.ui.daily.adapter

import android.graphics.BitmapFactory
import android.view.View
import android.view.ViewGroup
import cn.bratetia.android.util.AppUtils
import cn.bratetia.android.widget.recyclerview.holder.ViewHolderViewBindingWrapper
import cn.daltefen.ipshanghai.ImageLoader
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.DailySignBody
import cn.daltefen.ipshanghai.databinding.ItemDailyCardHolderBinding
import cn.daltefen.ipshanghai.ui.daily.DailyDetailPosterView
import cn.daltefen.ipshanghai.utils.BitmapUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class DailyCardHolder(itemView: View) : ViewHolderViewBindingWrapper<ItemDailyCardHolderBinding, DailySignBody>(itemView) {

    /**
     * Job of the most recent bind; cancelling it at the next bind keeps an older item's poster
     * from being set once the old job reaches an await.
     */
    private var posterJob: Job? = null

    override fun getBindingClass(): Class<ItemDailyCardHolderBinding> {
        return ItemDailyCardHolderBinding::class.java
    }

    fun bindView(coroutineScope: CoroutineScope, data: DailySignBody?, position: Int) {
        super.bind(data, position)
        posterJob?.cancel()
        // For a null item the old job is still cancelled, but no new poster job starts.
        data?.let {
            posterJob = coroutineScope.launch {
                val dailyDetailPosterView = DailyDetailPosterView(itemView.context)
                dailyDetailPosterView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                dailyDetailPosterView.body = it
                val bgBitmap = async(Dispatchers.IO) {
                    try {
                        // submit().get() blocks until the load finishes, which is why it runs on
                        // Dispatchers.IO; any exception from the load falls back to the default
                        // drawable.
                        ImageLoader.with(AppUtils.app).asBitmap().load(it.bootImgMid).submit().get()
                    } catch (e: Exception) {
                        BitmapFactory.decodeResource(
                            itemView.context.resources,
                            R.drawable.daily_poster_default,
                        )
                    }
                }
                // The capture below needs the background already set, so it waits on this await
                // before starting.
                dailyDetailPosterView.setImageBitmap(bgBitmap.await())
                // 将海报视图绘制成图片
                val shareBitmap = async(Dispatchers.IO) {
                    try {
                        // Captures a view that was never attached to a window, passing the fixed
                        // arguments 852 and 1746; a failure falls back to the default drawable.
                        BitmapUtils.captureView(dailyDetailPosterView, 852, 1746)
                    } catch (e: Exception) {
                        BitmapFactory.decodeResource(
                            itemView.context.resources,
                            R.drawable.daily_poster_default,
                        )
                    }
                }
                // If getBinding() returns null, the captured bitmap is dropped.
                getBinding()?.image?.setImageBitmap(shareBitmap.await())
            }
        }
    }

}
