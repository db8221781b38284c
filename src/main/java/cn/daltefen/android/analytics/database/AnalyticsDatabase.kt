/*
 * A Room database with one table of stored log entries, reached through a single instance shared
 * across the process. getOrCreate returns the cached instance and builds it under the companion
 * lock only when none exists. Callers then run their queries through getDao.
 */
package cn.daltefen.android.analytics.database

import android.app.Application

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

@Database(entities = [DataLoggerTable::class], version = 1)
abstract class AnalyticsDatabase : RoomDatabase() {

    abstract fun getDao(): DataLoggerDao

    companion object {
        private const val DATABASE_NAME = "analytics_database_release.db"
        @Volatile
        private var instance: AnalyticsDatabase? = null

        // Creates the single database instance on first use, checked again under the lock
        @JvmStatic
        fun getOrCreate(applicationContext: Application): AnalyticsDatabase {
            return instance ?: synchronized(this) {
                instance ?: buildDatabase(applicationContext).also { instance = it }
            }
        }

        private fun buildDatabase(application: Application): AnalyticsDatabase {
            // Queries are allowed on the main thread. A database file whose schema version is
            // higher than 1 is wiped and recreated instead of failing.
            return Room
                .databaseBuilder(application, AnalyticsDatabase::class.java, DATABASE_NAME)
                .addCallback(object : Callback() {
                    // Only calls the base callback and adds no seed rows.
                    override fun onCreate(db: SupportSQLiteDatabase) {
                        super.onCreate(db)
                    }
                })
                .fallbackToDestructiveMigrationOnDowngrade()
                .allowMainThreadQueries()
                .build()
        }
    }
}
