package display

import android.content.Context
import app.display.ScreenUtils
import cn.bratetia.android.util.AppUtils

/** Width in pixels of the application's display. */
fun getScreenWidth(): Int = ScreenUtils.getScreenWidth(AppUtils.getApp())

/** Width in pixels of this context's display. */
fun Context.getScreenWidth(): Int = ScreenUtils.getScreenWidth(this)
