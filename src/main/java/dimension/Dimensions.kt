package dimension

import android.content.Context
import app.display.ScreenUtils

/** dp to whole pixels (app.display.ScreenUtils). */
fun dpToPx(dp: Float, context: Context): Int = ScreenUtils.dpToPx(dp, context)
