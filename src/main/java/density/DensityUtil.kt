package density

import android.content.Context
import app.display.ScreenUtils

/** dp to whole pixels (app.display.ScreenUtils). */
object DensityUtil {
    @JvmStatic
    fun dp2px(dp: Float, context: Context): Int = ScreenUtils.dpToPx(dp, context)
}
