/*
 * Records and looks up permission log rows through the database's DAO: inserts run on an RxJava IO
 * thread, while lookups block the caller until the query finishes.
 */
package cn.daltefen.ipshanghai.database

import android.annotation.SuppressLint
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

@SuppressLint("CheckResult")
object PermissionLogHelper {
    fun logPermission(body: PermissionLogTable) {
        // The Disposable returned by scheduleDirect is discarded, so the insert cannot be
        // cancelled or awaited.
        Schedulers.io().scheduleDirect {
            DatabaseHolder.INSTANCE.getPermissionLogDao().insert(body)
        }
    }

    fun hasPermissions(permissions: String): Boolean {
        // Blocks the calling thread until the IO query returns; true when at least one row
        // matches.
        return runBlocking(Dispatchers.IO) {
            DatabaseHolder.INSTANCE.getPermissionLogDao().query(permissions).isNotEmpty()
        }
    }
}
