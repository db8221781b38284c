package cn.bratetia.android.library.banner2

import android.content.Context
import android.util.AttributeSet
import android.view.ViewConfiguration
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import cn.bratetia.android.library.banner2.adapter.BannerAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * The app's carousel: the youth banner with the calls the app adds — auto-loop on and off, a
 * ViewPager page listener, and a slide listener told of each drag offset.
 */
open class Banner<T, BA : BannerAdapter<T, out RecyclerView.ViewHolder>> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : com.youth.banner.Banner<T, BA>(context, attrs, defStyleAttr) {

    /** Told of each scroll of the pages while they move. */
    fun interface OnSlideListener {
        /**
         * @param offset pixels the current page has moved
         * @param positionOffset the same as a fraction of a page
         * @param isViewPager whether the user is dragging the pages
         * @param threshold the distance (touch slop) past which a move counts as a slide
         */
        fun onSlide(offset: Float, positionOffset: Float, isViewPager: Boolean, threshold: Float)
    }

    private var slideListener: OnSlideListener? = null
    private var dragging = false
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop.toFloat()

    init {
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                dragging = state == ViewPager2.SCROLL_STATE_DRAGGING
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                slideListener?.onSlide(positionOffsetPixels.toFloat(), positionOffset, dragging, touchSlop)
            }
        })
    }

    fun setAutoLoop(autoLoop: Boolean): Banner<T, BA> {
        isAutoLoop(autoLoop)
        return this
    }

    fun setOnSlideListener(listener: OnSlideListener?): Banner<T, BA> {
        slideListener = listener
        return this
    }

    /** Hears page changes as a ViewPager listener (positions count the data items). */
    fun addOnPageChangeListener(listener: ViewPager.OnPageChangeListener): Banner<T, BA> {
        addOnPageChangeListener(object : com.youth.banner.listener.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) =
                listener.onPageScrolled(position, positionOffset, positionOffsetPixels)

            override fun onPageSelected(position: Int) = listener.onPageSelected(position)

            override fun onPageScrollStateChanged(state: Int) = listener.onPageScrollStateChanged(state)
        })
        return this
    }
}
