/*
 * Wraps one private SharedPreferences file with typed Int and String getters and setters. The file
 * is opened lazily from the application context on first use.
 */
package cn.daltefen.ipshanghai.utils

import android.content.Context
import cn.bratetia.android.util.AppUtils

object PrefsHelper {

    private const val prefsName = "ipshanghai"

    private val prefs by lazy { AppUtils.getApp().getSharedPreferences(prefsName, Context.MODE_PRIVATE) }

    /**
     * 写入 Int
     */
    fun putInt(key: String, value: Int) {
        // apply() writes to disk in the background. The new value is readable through getInt at
        // once.
        prefs.edit().putInt(key, value).apply()
    }

    /**
     * 读取 Int
     */
    fun getInt(key: String, defaultValue: Int): Int = prefs.getInt(key, defaultValue)

    /**
     * 写入 String
     */
    fun putString(key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }

    /**
     * 读取 String
     */
    fun getString(key: String, defaultValue: String?): String? = prefs.getString(key, defaultValue)
}
