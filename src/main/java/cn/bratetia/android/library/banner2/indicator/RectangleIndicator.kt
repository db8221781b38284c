package cn.bratetia.android.library.banner2.indicator

import android.content.Context
import android.util.AttributeSet

/**
 * The carousel's page indicator: one rectangle per page, the current one highlighted.
 */
class RectangleIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    com.youth.banner.indicator.RectangleIndicator(context, attrs)
