package cn.daltefen.ipshanghai

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/**
 * The app's entry to Glide for background loads (posters, daily cards, saved images).
 */
object ImageLoader {

    @JvmStatic
    fun with(context: Context): RequestManager = Glide.with(context)
}
