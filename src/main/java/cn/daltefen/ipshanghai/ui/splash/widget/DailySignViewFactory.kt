/*
 * Builds the daily sign widget only when the loaded config holds today's sign, with the splash
 * activity as its listener, and otherwise returns null.
 */
package cn.daltefen.ipshanghai.ui.splash.widget

import cn.daltefen.ipshanghai.data.LoadConfigBody
import cn.daltefen.ipshanghai.ui.splash.SplashActivity

class DailySignViewFactory : SplashWidgetFactory {

  override fun create(activity: SplashActivity, body: LoadConfigBody): SplashWidget? {
    val dailySignInfo = body.dailySignInfo
    if (dailySignInfo?.dailySignToday != null) {
      return DailySignView(activity).apply {
        this.dailySignBody = body.dailySignInfo!!.dailySignToday
        this.sharePosterListener = activity
      }
    }
    return null
  }
}
