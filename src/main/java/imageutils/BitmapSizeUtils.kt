package imageutils

import android.content.res.Resources
import kotlin.math.sqrt

/**
 * The largest bitmap side worth decoding for cropping: the screen diagonal, at most 4096 px (the
 * texture size every GPU takes).
 */
object BitmapSizeUtils {

    private const val MAX_TEXTURE_SIZE = 4096

    @JvmStatic
    fun getMaxSize(): Int {
        val metrics = Resources.getSystem().displayMetrics
        val w = metrics.widthPixels.toDouble()
        val h = metrics.heightPixels.toDouble()
        return sqrt(w * w + h * h).toInt().coerceAtMost(MAX_TEXTURE_SIZE)
    }
}
