/*
 * Loads images into ImageViews with Glide through static companion functions. Each loader first
 * checks that the view's context is still alive. It then builds RequestOptions and hands Glide a
 * target: the view itself, an ImageLoadTarget that takes a callback, or a FitXyImageTarget.
 */
package cn.daltefen.ipshanghai.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.widget.ImageView
import androidx.annotation.DrawableRes
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.utils.imageloader.FitXyImageTarget
import cn.daltefen.ipshanghai.utils.imageloader.ImageLoadTarget
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

class ImageLoader private constructor() {

    companion object {
        /**
         * Created once, on first access to instance, under synchronized lazy initialization.
         */
        private val instanceLazy by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ImageLoader() }

        private fun requireInstance() = instanceLazy
        val instance get() = requireInstance()

        /**
         * glide加载图片是否需要中断
         */
        private fun isContextDestroyed(context: Context?): Boolean {
            // A missing context is treated as destroyed, so no load starts.
            context ?: return true
            if (context is Activity) {
                return context.isDestroyed
            }
            // Non-Activity contexts are never treated as destroyed.
            return false
        }

        fun load(url: String?, img: ImageView) {
            if (isContextDestroyed(img.context)) {
                return
            }

            // When the view already shows a drawable, that drawable becomes the placeholder, so
            // the old image stays visible until the new one arrives.
            val options = if (img.drawable == null) {
                RequestOptions().placeholder(R.mipmap.n)
            } else {
                RequestOptions().placeholder(img.drawable)
            }
            Glide.with(img.context).asDrawable().load(url)
                .apply(options).into(img)
        }

        fun loadWithCallback(url: String?, img: ImageView, callback: ImageLoadTarget.Callback) {
            if (isContextDestroyed(img.context)) {
                return
            }

            val options = if (img.drawable == null) {
                RequestOptions().placeholder(R.mipmap.n)
            } else {
                RequestOptions().placeholder(img.drawable)
            }
            // The target receives the view, the url and the callback.
            Glide.with(img.context).asDrawable().load(url)
                .apply(options).into(ImageLoadTarget(img, url, callback))
        }

        @SuppressLint("CheckResult")
        fun loadWithOptions(
            url: String?, img: ImageView,
            @DrawableRes defaultRes: Int = R.drawable.n1,
            @DrawableRes errorRes: Int = R.drawable.m1,
            width: Int = -1,
            height: Int = -1,
            diskCacheOnly: Int = 0
        ) {
            if (isContextDestroyed(img.context)) {
                return
            }

            val options = RequestOptions()
            // Passing -1 leaves out the placeholder or the error image.
            if (defaultRes != -1) {
                options.placeholder(defaultRes)
            }
            if (errorRes != -1) {
                options.error(errorRes)
            }
            // A value of 1 turns off both the memory cache and the disk cache for this request.
            // Any other value keeps Glide's defaults.
            if (diskCacheOnly == 1) {
                options.skipMemoryCache(true)
                options.diskCacheStrategy(DiskCacheStrategy.NONE)
            }
            options.override(width, height)
            Glide.with(img.context).asDrawable().load(url).apply(options).into(FitXyImageTarget(img, url))
        }

        /**
         * Turns null into -1, the value that loadWithOptions reads as no placeholder or no error
         * image.
         */
        fun Int?.intOrNegativeOne(): Int {
            return this ?: -1
        }
    }
}
