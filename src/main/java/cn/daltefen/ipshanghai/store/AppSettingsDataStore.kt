/*
 * Wraps the app's settings DataStore in blocking calls so callers can read and write the push
 * token, uuid, flavor, environment, user token and user id synchronously. Every getter blocks on
 * the first value of the data flow, and every setter blocks until updateData has finished. Because
 * of this, a read that follows a write on the same thread sees the new value. Each setter copies
 * the stored message through its builder and changes only one field. Setters turn null inputs into
 * an empty string or 0.
 */
package cn.daltefen.ipshanghai.store

import android.annotation.SuppressLint
import cn.bratetia.android.util.AppUtils
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * DataStore 并不是万能的，其在保存数据时候是异步的。这个兼容类用于保证原有逻辑能不受影响
 */
@SuppressLint("StaticFieldLeak")
object AppSettingsDataStore {

    fun isCurrentUser(userId: Long): Boolean {
        // 0 is the value updateUserID stores for a null id, so it is rejected before any DataStore
        // read.
        if (userId == 0L) return false
        val uid = getUserId() ?: return false
        return uid == userId
    }

    /**
     * 只有 token 非空且为空白时才返回 false
     */
    fun hasUserToken(): Boolean {
        val token = getUserToken()
        return token == null || token.isBlank().not()
    }

    fun getPushToken(): String {
        return runBlocking {
            AppUtils.getApp().settingDataStore.data.first()
        }.umengToken.orEmpty()
    }

    fun getUuid(): String {
        return runBlocking {
            AppUtils.getApp().settingDataStore.data.first()
        }.uuid
    }

    fun getFlavor(): String {
        return runBlocking {
            AppUtils.getApp().settingDataStore.data.first()
        }.flavor.orEmpty()
    }

    fun getEvn(): Int {
        return runBlocking {
            AppUtils.getApp().settingDataStore.data.first()
        }.env
    }

    /**
     * runBlocking rethrows InterruptedException if the calling thread is interrupted while it
     * waits for the write.
     */
    @Throws(InterruptedException::class)
    fun pushToken(token: String?) {
        runBlocking {
            AppUtils.getApp().settingDataStore.updateData {
                // A null token is stored as an empty string, so getPushToken then returns ""
                // rather than null.
                it.toBuilder()
                    .setUmengToken(token.orEmpty())
                    .build()
            }
        }
    }

    fun putFlavor(flavor: String?) {
        runBlocking {
            AppUtils.getApp().settingDataStore.updateData {
                it.toBuilder()
                    .setFlavor(flavor.orEmpty())
                    .build()
            }
        }
    }

    fun putUuid(uuid: String) {
        runBlocking {
            AppUtils.getApp().settingDataStore.updateData {
                it.toBuilder()
                    .setUuid(uuid)
                    .build()
            }
        }
    }

    fun updateEvn(evn: Int) {
        runBlocking {
            AppUtils.getApp().settingDataStore.updateData {
                it.toBuilder()
                    .setEnv(evn)
                    .build()
            }
        }
    }

    /**
     * 用户 token
     */
    fun getUserToken(): String? {
        return runBlocking {
            AppUtils.getApp().settingDataStore.data.first()
        }.token
    }

    fun updateToken(token: String?) {
        runBlocking {
            AppUtils.getApp().settingDataStore.updateData {
                it.toBuilder()
                    .setToken(token.orEmpty())
                    .build()
            }
        }
    }

    fun updateUserID(userId: Long?) {
        runBlocking {
            AppUtils.getApp().settingDataStore.updateData {
                // A null id is stored as 0, which isCurrentUser treats as no user; for example,
                // updateUserID(null) makes isCurrentUser(x) false for every x.
                it.toBuilder()
                    .setUserId(userId ?: 0L)
                    .build()
            }
        }
    }

    /**
     * 用户 id
     */
    fun getUserId(): Long? {
        return runBlocking {
            AppUtils.getApp().settingDataStore.data.first()
        }.userId
    }
}
