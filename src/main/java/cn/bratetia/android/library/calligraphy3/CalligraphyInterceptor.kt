package cn.bratetia.android.library.calligraphy3

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.TextView
import io.github.inflationx.viewpump.InflateResult
import io.github.inflationx.viewpump.Interceptor

/**
 * Gives each inflated text view the font its layout names through the configured attribute;
 * fonts are loaded from assets once and reused.
 */
class CalligraphyInterceptor(private val config: CalligraphyConfig) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): InflateResult {
        val result = chain.proceed(chain.request())
        val view = result.view()
        if (view is TextView && config.fontAttrId != 0) {
            fontPath(result.context(), result.attrs())?.let { path ->
                typeface(result.context(), path)?.let { view.typeface = it }
            }
        }
        return result
    }

    private fun fontPath(context: Context, attrs: AttributeSet?): String? {
        val array = context.obtainStyledAttributes(attrs, intArrayOf(config.fontAttrId))
        try {
            return array.getString(0)?.takeIf { it.isNotBlank() }
        } finally {
            array.recycle()
        }
    }

    private fun typeface(context: Context, path: String): Typeface? = synchronized(cache) {
        cache.getOrPut(path) {
            try {
                Typeface.createFromAsset(context.assets, path)
            } catch (e: RuntimeException) {
                null
            }
        }
    }

    companion object {
        private val cache = HashMap<String, Typeface?>()
    }
}
