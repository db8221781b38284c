/*
 * Glide ImageView target that stretches placeholder and error drawables with FIT_XY, then switches
 * back to the view's own scale type once a real image arrives.
 */
package cn.daltefen.ipshanghai.utils.imageloader

import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.request.target.ImageViewTarget

class FitXyImageTarget(imageView: ImageView, val url: String?) :
    ImageViewTarget<Drawable>(imageView) {

    /**
     * Captured before the init block runs, because initializers run in declaration order. It
     * therefore holds the scale type the view had before this target changed it.
     */
    private val originalScaleType = view.scaleType

    init {
        view.scaleType = ImageView.ScaleType.FIT_XY
    }

    override fun onLoadFailed(drawable: Drawable?) {
        if (drawable != null) {
            view.scaleType = ImageView.ScaleType.FIT_XY
        }
        super.onLoadFailed(drawable)
    }

    override fun onLoadStarted(drawable: Drawable?) {
        if (drawable != null) {
            view.scaleType = ImageView.ScaleType.FIT_XY
        }
        super.onLoadStarted(drawable)
    }

    override fun setResource(resource: Drawable?) {
        // A null resource leaves the current scale type unchanged and clears the view's drawable.
        if (resource != null) {
            if (view.scaleType != originalScaleType) {
                view.scaleType = originalScaleType
            }
        }
        view.setImageDrawable(resource)
    }
}
