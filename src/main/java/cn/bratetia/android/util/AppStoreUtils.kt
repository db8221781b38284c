package cn.bratetia.android.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils

object AppStoreUtils {

    private const val SAMSUNG_BRAND = "samsung"

    /**
     * 调起应用商店对应应用的下载界面
     */
    fun openAppStore(context: Context, appId: String? = AppUtils.getAppName()) {
        try {
            // A null or blank id returns before any intent is built.
            if (appId.isNullOrBlank()) {
                return
            }
            val intent: Intent
            // TextUtils.equals is case-sensitive, so any other capitalisation of the brand takes
            // the generic branch.
            if (TextUtils.equals(Build.BRAND, SAMSUNG_BRAND)
                    && AppUtils.isAppInstalled("com.sec.android.app.samsungapps")
            ) {
                val uri = Uri.parse("http://www.samsungapps.com/appquery/appDetail.as?appId=" + appId)
                intent = Intent()
                intent.setClassName(
                        "com.sec.android.app.samsungapps",
                        "com.sec.android.app.samsungapps.Main"
                )
                intent.data = uri
            } else {
                val uri = Uri.parse("market://details?id=" + appId)
                intent = Intent(Intent.ACTION_VIEW, uri)
                // NEW_TASK is required when context is not an Activity, such as an application
                // context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        } catch (e: Exception) {
            // Any exception, such as ActivityNotFoundException, is printed and swallowed, so
            // callers see no failure.
            e.printStackTrace()
        }
    }
}
