/*
 * Holds one process-wide ExoPlayer SimpleCache, created on the first request. It lives in a
 * videoplayer folder under the external cache directory, or under the internal one when that is
 * null, and evicts least recently used content beyond cacheSize.
 */
package app.video.cache

import android.content.Context
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.io.File

object VideoCacheHolder {
    private var cache: Cache? = null

    /**
     * cacheSize is read only when the cache is first built; changing it later does not resize the
     * existing cache.
     */
    var cacheSize = 1_000L * 1_024L * 1_024L // 1GB cache

    @JvmStatic
    fun getOrCreateCache(context: Context): Cache {
        if (cache == null) {
            val cacheDirectory = File(context.externalCacheDir ?: context.cacheDir, "videoplayer")
            val cacheEvictor = LeastRecentlyUsedCacheEvictor(cacheSize)
            val databaseProvider = StandaloneDatabaseProvider(context)
            cache = SimpleCache(cacheDirectory, cacheEvictor, databaseProvider)
        }
        return cache!!
    }

}
