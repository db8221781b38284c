/*
 * Declares the Room database at schema version 3 over the comment-like and permission-log entities
 * and hands out one DAO for each. It also keeps a migration that adds the permission-log table
 * when upgrading from version 1 to 2.
 */
package cn.daltefen.ipshanghai.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import cn.daltefen.ipshanghai.database.dao.CommentLikeBodyDao

@Database(
    entities = [CommentLikeBody::class, PermissionLogTable::class],
    exportSchema = false,
    version = 3
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun commentLikeDao(): CommentLikeBodyDao

    abstract fun permissionLogDao(): PermissionLogDao

    companion object {
        private val migrationFirst: Migration = object : Migration(1, 2) {

            override fun migrate(database: SupportSQLiteDatabase) {
                // The columns mirror the fields of PermissionLogTable: sequenceId, permission and
                // time.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `table_permission_log` (`sequenceId` INTEGER PRIMARY KEY AUTOINCREMENT, `permission` TEXT, `time` INTEGER)\n "
                )
            }
        }

        private val migrationAlias: Migration = migrationFirst

        val migrations: Array<Migration> = arrayOf(migrationAlias, migrationAlias)

    }
}
