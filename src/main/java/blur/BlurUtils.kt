package blur

import android.graphics.Bitmap

/**
 * Blurs a bitmap: three box-blur passes of the given radius each way, close to a Gaussian blur.
 */
object BlurUtils {

    /**
     * @param canReuseInBitmap blur the given bitmap itself (it must be mutable) instead of a copy
     */
    @JvmStatic
    fun blur(source: Bitmap, radius: Int, canReuseInBitmap: Boolean): Bitmap {
        val bitmap = if (canReuseInBitmap && source.isMutable) source else source.copy(Bitmap.Config.ARGB_8888, true)
        if (radius < 1) return bitmap
        val w = bitmap.width
        val h = bitmap.height
        val pixels = IntArray(w * h)
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
        val buffer = IntArray(w * h)
        repeat(3) {
            boxBlur(pixels, buffer, w, h, radius, true)
            boxBlur(buffer, pixels, w, h, radius, false)
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h)
        return bitmap
    }

    /** One pass along rows (horizontal) or columns, averaging each pixel's window of 2r+1. */
    private fun boxBlur(src: IntArray, dst: IntArray, w: Int, h: Int, r: Int, horizontal: Boolean) {
        val lines = if (horizontal) h else w
        val length = if (horizontal) w else h
        val step = if (horizontal) 1 else w
        val window = 2 * r + 1
        for (line in 0 until lines) {
            val start = if (horizontal) line * w else line
            var a = 0; var red = 0; var green = 0; var blue = 0
            for (i in -r..r) {
                val p = src[start + i.coerceIn(0, length - 1) * step]
                a += p ushr 24; red += p shr 16 and 0xff; green += p shr 8 and 0xff; blue += p and 0xff
            }
            for (i in 0 until length) {
                dst[start + i * step] = (a / window shl 24) or (red / window shl 16) or (green / window shl 8) or (blue / window)
                val out = src[start + (i - r).coerceIn(0, length - 1) * step]
                val inp = src[start + (i + r + 1).coerceIn(0, length - 1) * step]
                a += (inp ushr 24) - (out ushr 24)
                red += (inp shr 16 and 0xff) - (out shr 16 and 0xff)
                green += (inp shr 8 and 0xff) - (out shr 8 and 0xff)
                blue += (inp and 0xff) - (out and 0xff)
            }
        }
    }
}
