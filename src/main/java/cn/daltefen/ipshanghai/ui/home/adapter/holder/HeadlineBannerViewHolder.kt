/*
 * Hosts an auto-looping headline banner whose items open their card when tapped. The holder
 * subscribes to the EventBus only while its view is attached, and ScrollBannerEvent codes then
 * start or stop looping. A user slide past the banner's threshold sets isDragging and turns
 * looping off. That flag keeps codes 3 and 4 from resuming, and only code 1 clears it.
 */
package cn.daltefen.ipshanghai.ui.home.adapter.holder

import android.view.View
import app.analytics.AnalyticsHelper
import cn.bratetia.android.library.banner2.indicator.RectangleIndicator
import cn.bratetia.android.logger.Logger
import cn.bratetia.android.widget.recyclerview.holder.ViewHolderViewBindingWrapper
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.databinding.ItemHomeHeadlinesHolderBinding
import cn.daltefen.ipshanghai.event.ScrollBannerEvent
import cn.daltefen.ipshanghai.ui.AppRouter
import cn.daltefen.ipshanghai.ui.home.adapter.HeadlineAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HeadlineBannerViewHolder(itemView: View) :
    ViewHolderViewBindingWrapper<ItemHomeHeadlinesHolderBinding, ArrayList<CardBody?>?>(
        itemView
    ) {
    private var isDragging = false
    override fun bindData(body: ArrayList<CardBody?>?, position: Int) {
        super.bindData(body, position)
        getBinding()?.let {
            // The adapter is created once in init with an empty list; each bind only hands it the
            // new list.
            it.banner?.setDatas(body)
        }
    }

    init {
        itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // The isRegistered checks matter because EventBus throws when a subscriber
                // registers twice, and attach and detach can repeat as the list scrolls.
                if (!EventBus.getDefault().isRegistered(this@HeadlineBannerViewHolder)) EventBus.getDefault().register(this@HeadlineBannerViewHolder)
            }

            override fun onViewDetachedFromWindow(v: View) {
                if (EventBus.getDefault().isRegistered(this@HeadlineBannerViewHolder)) EventBus.getDefault().unregister(this@HeadlineBannerViewHolder)
            }
        })
        val binding = getBinding()
        if (binding != null) {
            binding.banner.setAdapter(
                HeadlineAdapter(arrayListOf()).also { adapter ->
                    adapter.setOnBannerListener({ body, _ ->
                        body?.let {
                            AppRouter.openCard(body)
                            AnalyticsHelper.trackSimpleEvent("2")
                        }
                    })
                }
            )
            binding.banner.setIndicator(
                RectangleIndicator(
                    itemView.context
                )
            )
            binding.banner.setOnSlideListener { offset: Float, _: Float, isViewPager: Boolean, threshold: Float ->
                val isOverSlide = offset > threshold
                Logger.log("isViewPager:$isViewPager, $isOverSlide, isDrag:$isDragging")
                if (isViewPager && isOverSlide && !isDragging) {
                    isDragging = true
                    binding.banner.setAutoLoop(false)
                }
            }
        }
    }

    override fun getBindingClass(): Class<ItemHomeHeadlinesHolderBinding> {
        return ItemHomeHeadlinesHolderBinding::class.java
    }

    /**
     * Delivered on the main thread, so the banner views can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ScrollBannerEvent) {
        getBinding()?.let { binding ->
            // Codes 1, 4 and 3 resume auto-looping (4 and 3 only if the user has not dragged); the rest pause it
            when {
                event.event == 1 -> {
                    binding.banner.setAutoLoop(true)
                    binding.banner.start()
                    isDragging = false
                }

                event.event == 2 -> {
                    binding.banner.setAutoLoop(false)
                    binding.banner.stop()
                }

                event.event == 4 && isDragging.not() -> {
                    binding.banner.setAutoLoop(true)
                    binding.banner.start()
                }

                event.event == 5 -> {
                    binding.banner.setAutoLoop(false)
                    binding.banner.stop()
                }

                event.event == 3 && isDragging.not() -> {
                    binding.banner.setAutoLoop(true)
                    binding.banner.start()
                }

                else -> {
                    binding.banner.setAutoLoop(false)
                    binding.banner.stop()
                }
            }
        }
    }
}
