/*
 * Room access to table_log_history: AnalyticsPostHelper saves each event (logId holds its
 * log_time), finds it again by that time to mark it sent, and at start drops the sent rows and
 * reloads the rest.
 */
package cn.daltefen.android.analytics.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface DataLoggerDao {

    @Insert
    fun insert(table: DataLoggerTable): Long

    @Query("SELECT * FROM table_log_history WHERE logId = :logTime LIMIT 1")
    fun queryByLogTime(logTime: String): DataLoggerTable?

    @Update
    fun update(vararg tables: DataLoggerTable)

    /**
     * Deletes the rows already posted (status 1).
     */
    @Query("DELETE FROM table_log_history WHERE status = 1")
    fun cleanUp()

    @Query("SELECT * FROM table_log_history")
    fun queryAll(): List<DataLoggerTable>
}
