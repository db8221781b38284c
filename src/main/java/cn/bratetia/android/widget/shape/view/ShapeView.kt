/*
 * A plain View whose attributes from R.styleable.resourceIdsNc are read into a
 * StyleIdSourceExtended at construction, backed by a default config shared by every instance, and
 * applied once.
 */
package cn.bratetia.android.widget.shape.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import builder.StyleIdSourceExtended
import cn.bratetia.android.widget.R
import app.style.StyleIdsSeptenary

/**
 * base view, support shape drawable
 */
open class ShapeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    val shapeDrawableBuilder: StyleIdSourceExtended

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.resourceIdsNc)
        shapeDrawableBuilder = StyleIdSourceExtended(this, array, defaultConfig)
        // The array is recycled before apply(), so the builder has to take what it needs from the
        // array in its constructor.
        array.recycle()
        shapeDrawableBuilder.apply()
    }

    companion object {

        /**
         * Lives in the companion object, so one instance serves all ShapeViews.
         */
        private val defaultConfig = StyleIdsSeptenary()

    }

}
