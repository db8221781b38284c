package bitmap

/**
 * The same limit as imageutils.BitmapSizeUtils, under the name the photo dialog uses.
 */
object BitmapSizeUtils {

    @JvmStatic
    fun getMaxBitmapSize(): Int = imageutils.BitmapSizeUtils.getMaxSize()
}
