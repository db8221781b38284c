/*
 * Same scale-type handling as FitXyImageTarget, plus an optional Callback notified at each stage.
 * Every callback call is null-safe, so passing no callback simply skips them.
 */
package cn.daltefen.ipshanghai.utils.imageloader

import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.request.target.ImageViewTarget

class ImageLoadTarget(
    imageView: ImageView,
    val url: String?,
    val callback: Callback? = null
) :
    ImageViewTarget<Drawable>(imageView) {

    /**
     * Each method is called after the target's own handling: onStart and onFailure after the
     * superclass call, onSuccess after setImageDrawable.
     */
    interface Callback {

        fun onStart()

        fun onFailure()

        fun onSuccess()
    }

    private val originalScaleType = view.scaleType

    init {
        view.scaleType = ImageView.ScaleType.FIT_XY
    }

    override fun onLoadFailed(drawable: Drawable?) {
        if (drawable != null) {
            view.scaleType = ImageView.ScaleType.FIT_XY
        }
        super.onLoadFailed(drawable)
        callback?.onFailure()
    }

    override fun onLoadStarted(drawable: Drawable?) {
        if (drawable != null) {
            view.scaleType = ImageView.ScaleType.FIT_XY
        }
        super.onLoadStarted(drawable)
        callback?.onStart()
    }

    override fun setResource(resource: Drawable?) {
        if (resource != null) {
            if (view.scaleType != originalScaleType) {
                view.scaleType = originalScaleType
            }
        }
        view.setImageDrawable(resource)
        // Runs on every setResource call, including one with a null resource, since nothing here
        // checks the value first.
        callback?.onSuccess()

    }


}
