package cn.daltefen.android.base.glide.module

import android.annotation.SuppressLint
import android.content.Context

import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions

@GlideModule
class PaperGlideModule : AppGlideModule() {

    /**
     * The RequestOptions built below is set as the builder's default.
     */
    @SuppressLint("CheckResult")
    override fun applyOptions(
        context: Context,
        builder: GlideBuilder
    ) {
        super.applyOptions(context, builder)
        // The built options are applied to the builder as defaults
        builder.setDefaultRequestOptions(
            RequestOptions()
                .a1(true)
                .diskCacheStrategy(DiskCacheStrategy.a)
        )

    }

}
