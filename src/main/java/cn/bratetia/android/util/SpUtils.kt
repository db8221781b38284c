/*
 * Wraps SharedPreferences files so that each file name maps to one cached instance, opened in
 * private mode from the application context given by AppUtils.getApp(). Getters fall back to fixed
 * defaults: false, -1 for numbers, an empty string or an empty set, unless the WithDefault variant
 * supplies its own. Each put or remove method builds a single-key edit, which by default is
 * applied asynchronously, or is committed synchronously when commit is true.
 */
package cn.bratetia.android.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import androidx.collection.SimpleArrayMap

@SuppressLint("ApplySharedPref")
class SpUtils private constructor(name: String) {

    companion object {

        /**
         * Keyed by the resolved file name, so a blank name and "the.paper" share one instance.
         */
        private val instances = SimpleArrayMap<String, SpUtils>()

        @JvmStatic
        val defaultInstance: SpUtils
            get() = getInstance("")

        /**
         * [spName] 为空白时使用默认文件名 "the.paper"
         */
        @JvmStatic
        fun getInstance(spName: String): SpUtils {
            @Suppress("NAME_SHADOWING")
            val spName = if (spName.isBlank()) "the.paper" else spName
            // The first call for a name creates the instance and caches it, and later calls return
            // the same object.
            return instances[spName] ?: SpUtils(spName).also {
                instances.put(spName, it)
            }
        }
    }

    /**
     * Opened once at construction, so this needs AppUtils.getApp() to return a context before the
     * first getInstance call.
     */
    private val mSp: SharedPreferences = AppUtils.getApp()
        .getSharedPreferences(name, Context.MODE_PRIVATE)

    fun contains(key: String) = mSp.contains(key)

    fun getAll2(): MutableMap<String, *> = mSp.all

    fun getBoolean(key: String): Boolean = getBooleanWithDefault(key, false)

    fun getBooleanWithDefault(key: String, defaultValue: Boolean): Boolean =
        mSp.getBoolean(key, defaultValue)

    /**
     * A stored -1 cannot be told apart from a missing key here; contains answers that question.
     */
    fun getFloat(key: String): Float = getFloatWithDefault(key, -1f)

    fun getFloatWithDefault(key: String, defaultValue: Float): Float =
        mSp.getFloat(key, defaultValue)

    fun getInt(key: String): Int = getIntWithDefault(key, -1)

    fun getIntWithDefault(key: String, defaultValue: Int): Int =
        mSp.getInt(key, defaultValue)

    fun getLong(key: String): Long = getLongWithDefault(key, -1L)

    /**
     * If anything is thrown, for example when the key holds a value that is not a long, the trace
     * is printed and -1 is returned whatever defaultValue is.
     */
    fun getLongWithDefault(key: String, defaultValue: Long): Long = try {
        mSp.getLong(key, defaultValue)
    } catch (e: Exception) {
        e.printStackTrace()
        -1L
    }

    /**
     * A missing key yields "", not null.
     */
    fun getString(key: String): String? = getStringWithDefault(key, "")

    fun getStringWithDefault(key: String, defaultValue: String): String? =
        mSp.getString(key, defaultValue)

    fun getStringSet(key: String): Set<String>? = getStringSetWithDefault(key, emptySet())

    fun getStringSetWithDefault(
        key: String,
        defaultValue: Set<String>
    ): Set<String>? = mSp.getStringSet(key, defaultValue)

    /**
     * With commit true the write reaches disk before returning, and its boolean result is
     * discarded; with false, apply updates memory at once and writes in the background.
     */
    @JvmOverloads
    fun putFloatWithCommit(key: String, value: Float, commit: Boolean = false) {
        if (commit) {
            mSp.edit().putFloat(key, value).commit()
        } else {
            mSp.edit().putFloat(key, value).apply()
        }
    }

    @JvmOverloads
    fun putIntWithCommit(key: String, value: Int, commit: Boolean = false) {
        if (commit) {
            mSp.edit().putInt(key, value).commit()
        } else {
            mSp.edit().putInt(key, value).apply()
        }
    }

    @JvmOverloads
    fun putLongWithCommit(key: String, value: Long, commit: Boolean = false) {
        if (commit) {
            mSp.edit().putLong(key, value).commit()
        } else {
            mSp.edit().putLong(key, value).apply()
        }
    }

    @JvmOverloads
    fun putStringWithCommit(key: String, value: String, commit: Boolean = false) {
        if (commit) {
            mSp.edit().putString(key, value).commit()
        } else {
            mSp.edit().putString(key, value).apply()
        }
    }

    @JvmOverloads
    fun putStringSetWithCommit(key: String, values: Set<String>, commit: Boolean = false) {
        if (commit) {
            mSp.edit().putStringSet(key, values).commit()
        } else {
            mSp.edit().putStringSet(key, values).apply()
        }
    }

    @JvmOverloads
    fun putBooleanWithCommit(key: String, value: Boolean, commit: Boolean = false) {
        if (commit) {
            mSp.edit().putBoolean(key, value).commit()
        } else {
            mSp.edit().putBoolean(key, value).apply()
        }
    }

    /**
     * Removing a missing key is not an error and leaves the file unchanged.
     */
    @JvmOverloads
    fun removeWithCommit(key: String, commit: Boolean = false) {
        if (commit) {
            mSp.edit().remove(key).commit()
        } else {
            mSp.edit().remove(key).apply()
        }
    }

    @JvmOverloads
    fun clearWithCommit(commit: Boolean = false) {
        // Removes every key in this one file only; other names from getInstance are untouched.
        if (commit) {
            mSp.edit().clear().commit()
        } else {
            mSp.edit().clear().apply()
        }
    }
}
