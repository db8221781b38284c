package display

import app.display.ScreenUtils
import cn.bratetia.android.util.AppUtils

/** Width in pixels of the application's display. */
fun getScreenWidth(): Int = ScreenUtils.getScreenWidth(AppUtils.getApp())
