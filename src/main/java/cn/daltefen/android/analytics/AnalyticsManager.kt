/*
 * A process-wide singleton that turns log collection on and passes each entry to a post helper.
 * Nothing is accepted until init turns logging on, stores the Application and config, and starts
 * the helper. The DAO and the helper are built lazily on first use, so init must run before log or
 * getDao.
 */
package cn.daltefen.android.analytics

import android.app.Application

import cn.daltefen.android.analytics.body.NewLogObject
import cn.daltefen.android.analytics.database.AnalyticsDatabase
import cn.daltefen.android.analytics.database.DataLoggerDao

object AnalyticsManager {

    private var application: Application? = null
    private var config: AnalyticsConfig? = null

    /**
     * Resolved on first access, which needs the Application that init stores.
     */
    private val database: DataLoggerDao by lazy {
        AnalyticsDatabase.getOrCreate(application!!).getDao()
    }

    private val logger: AnalyticsPostHelper by lazy {
        AnalyticsPostHelper(getDao(), config)
    }

    private var enabled = false

    /**
     * Synchronized so concurrent callers hand entries to the helper one at a time; calls made
     * before init return without logging.
     */
    @Synchronized
    fun log(logObject: NewLogObject, isFront: Boolean = false) {
        if (!enabled) {
            return
        }
        logger.collectLog(logObject, isFront)
    }

    /**
     * 数据库
     */
    fun getDao(): DataLoggerDao {
        return database
    }

    /**
     * @param application 必填
     * @param config Nullable
     */
    fun init(application: Application, config: AnalyticsConfig? = null) {
        enabled = true
        // A null config leaves the verbose logger off.
        AnalyticsLogger.enabled = config?.openLog ?: false
        this.application = application
        // Config is set before logger is first touched below, so the lazily built helper receives
        // it; a later init does not rebuild the helper.
        this.config = config

        logger.initLog()
    }
}
