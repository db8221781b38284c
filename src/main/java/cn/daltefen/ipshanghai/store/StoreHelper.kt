package cn.daltefen.ipshanghai.store

import cn.bratetia.android.util.AppUtils

object StoreHelper {

    /**
     * The installed version name, "" when the package can't be read.
     */
    @JvmStatic
    fun getAppVersion(): String = AppUtils.getAppVersionName()
}
