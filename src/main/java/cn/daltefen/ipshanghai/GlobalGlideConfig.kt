/*
 * A Glide AppGlideModule subclass, marked with the GlideModule annotation. Its applyOptions override runs
 * the base setup and then builds a RequestOptions value with a disk cache strategy.
 */
package cn.daltefen.ipshanghai

import android.annotation.SuppressLint
import android.content.Context

import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions

import com.bumptech.glide.annotation.GlideModule

//全局glide配置类
@GlideModule
class GlobalGlideConfig : AppGlideModule() {

    /**
     * CheckResult lint flags ignored return values; this suppresses that warning for the
     * RequestOptions chain below.
     */
    @SuppressLint("CheckResult")
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        super.applyOptions(context, builder)
        builder.setDefaultRequestOptions(RequestOptions()
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.ALL))
    }
}
