package cn.daltefen.ipshanghai.utils.imageloader

import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.request.target.ImageViewTarget

class ImageLoadTarget(
    imageView: ImageView,
    val url: String?,
    val callback: ImageLoadCallback2? = null
) :
    ImageViewTarget<Drawable>(imageView) {

    interface ImageLoadCallback2 {

        fun onStart()

        fun onFailure()

        fun onSuccess()
    }

    /**
     * This must stay above init so the scale type captured is the view's own, not FIT_XY.
     */
    private val originalScaleType = view.scaleType

    init {
        view.scaleType = ImageView.ScaleType.FIT_XY
    }

    override fun h(drawable: Drawable?) {
        if (drawable != null) {
            view.scaleType = ImageView.ScaleType.FIT_XY
        }
        super.h(drawable)
        // Callbacks fire after the super call, so the drawable is already set when they run.
        callback?.onFailure()
    }

    override fun n(drawable: Drawable?) {
        if (drawable != null) {
            view.scaleType = ImageView.ScaleType.FIT_XY
        }
        super.n(drawable)
        callback?.onStart()
    }

    override fun setResource(resource: Drawable?) {
        if (resource != null) {
            if (view.scaleType != originalScaleType) {
                view.scaleType = originalScaleType
            }
        }
        view.setImageDrawable(resource)
        // onSuccess is called even when resource is null.
        callback?.onSuccess()

    }


}
