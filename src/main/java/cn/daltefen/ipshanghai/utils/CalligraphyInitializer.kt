/*
 * Installs a global ViewPump configuration whose only interceptor applies Calligraphy font
 * handling to views as they are inflated.
 */
package cn.daltefen.ipshanghai.utils

import cn.bratetia.android.library.calligraphy3.CalligraphyConfig
import cn.bratetia.android.library.calligraphy3.CalligraphyInterceptor
import cn.bratetia.android.widget.R
import io.github.inflationx.viewpump.ViewPump

object CalligraphyInitializer {

    /**
     * Call this before inflating the views it should affect.
     */
    @JvmStatic
    fun initCalligraphy() {
        // init viewPump
        ViewPump.init(
            ViewPump.builder().addInterceptor(
                CalligraphyInterceptor(
                    CalligraphyConfig.Builder()
                        .setFontAttrId(R.attr.G)
                        .build()
                )
            ).build()
        )
    }
}
