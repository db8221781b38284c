/*
 * A Room row for one stored log entry, holding a generated sequence id, a log id, the JSON text in
 * column json_content, and an integer status flag.
 */
package cn.daltefen.android.analytics.database

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "table_log_history")
data class DataLoggerTable(
    // 主键id
    @PrimaryKey(autoGenerate = true) val sequenceId: Long = 0,
    // 一条数据的valueId
    @ColumnInfo(defaultValue = "") var logId: String? = "",
    // 一条数据的json
    @ColumnInfo(defaultValue = "{}", name = "json_content") var content: String? = "{}",
    // 这条数据可用上报状态的标识
    var status: Int = 0
) {
    /**
     * A no-arg constructor that Room ignores; it leaves sequenceId at 0, so an insert gets a
     * generated key.
     */
    @Ignore
    constructor() : this(0L)
}
