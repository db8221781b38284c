/*
 * Builds ExoPlayer MediaSource objects from a URL, optional request headers and a stream type,
 * optionally reading through a disk cache. getInstance hands out one instance per process.
 * createMediaSource picks the DASH, SmoothStreaming, HLS or progressive factory and gives it
 * either a plain data source or a cache-backed one wrapping it. The cache is created on the first
 * cached request and kept for later ones.
 */
package cn.daltefen.android.core

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.Util

class ExoSourceManager private constructor(val context: Context) {

    /**
     * Set once by getOrCreateCache and reused after that. Because the manager is a singleton,
     * every player shares this cache.
     */
    var cache: Cache? = null
    /**
     * 512 * 1024 * 1024 = 536,870,912 bytes, which fits in an Int before the conversion. Once the
     * cache grows past this, the evictor drops the least recently used content.
     */
    private val maxCacheBytes = (512 * 1024 * 1024).toLong()

    fun getOrCreateCache(): Cache {
        if (cache == null) {
            // externalCacheDir is null when external storage is unavailable, so the internal cache
            // directory is the fallback.
            val cacheDir = context.externalCacheDir ?: context.cacheDir
            cache = SimpleCache(
                cacheDir,
                LeastRecentlyUsedCacheEvictor(maxCacheBytes),
                StandaloneDatabaseProvider(context)
            )
        }
        return cache!!
    }

    fun createMediaSource(
        url: String,
        headers: Map<String, String>?,
        contentType: Int,
        isCache: Boolean
    ): MediaSource {
        val uri = Uri.parse(url)
        val mediaItem = MediaItem.fromUri(uri)
        // -1 means the type is unknown, and Util.inferContentType reads it from the URI. A path
        // ending in .m3u8 gives CONTENT_TYPE_HLS and .mpd gives CONTENT_TYPE_DASH; anything it
        // cannot identify falls to the progressive branch.
        val type = if (contentType == -1) {
            Util.inferContentType(uri)
        } else {
            contentType
        }
        val factory =
            if (isCache) createCacheDataSourceFactory(headers) else createDefaultDataSourceFactory(headers)
        return when (type) {
            // For DASH and SmoothStreaming, the chosen factory (cached or not) serves only the
            // media chunks. The manifest always loads through the uncached default factory.
            C.CONTENT_TYPE_DASH -> DashMediaSource.Factory(
                DefaultDashChunkSource.Factory(factory),
                createDefaultDataSourceFactory(headers)
            )
                .createMediaSource(mediaItem)

            C.CONTENT_TYPE_SS -> SsMediaSource.Factory(
                DefaultSsChunkSource.Factory(factory),
                createDefaultDataSourceFactory(headers)
            )
                .createMediaSource(mediaItem)

            // HLS uses one factory for both playlists and segments. Chunkless preparation lets it
            // prepare from playlist data without loading a segment first.
            C.CONTENT_TYPE_HLS -> HlsMediaSource.Factory(factory)
                .setAllowChunklessPreparation(true)
                .createMediaSource(mediaItem)

            else -> ProgressiveMediaSource.Factory(factory).createMediaSource(MediaItem.fromUri(url))

        }


    }

    // The headers go with every HTTP request of the source.
    fun createDefaultDataSourceFactory(headers: Map<String, String>? = null): DataSource.Factory {
        // DefaultDataSource reads file, asset and content URIs itself and hands http and https to
        // DefaultHttpDataSource. A null header map becomes an empty one.
        return DefaultDataSource.Factory(
            context,
            DefaultHttpDataSource.Factory().setDefaultRequestProperties(headers.orEmpty())
        )
    }

    private fun createCacheDataSourceFactory(headers: Map<String, String>?): DataSource.Factory {
        // Called for its side effect of filling cache, so the cache!! below is non-null.
        getOrCreateCache()

        // With FLAG_IGNORE_CACHE_ON_ERROR, a read that hits a cache error continues from upstream
        // for the rest of that request.
        return CacheDataSource.Factory()
            .setCache(cache!!)
            .setUpstreamDataSourceFactory(createDefaultDataSourceFactory(headers))
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
    }

    companion object {
        private var sharedCache: Cache? = null

        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: ExoSourceManager? = null

        @JvmStatic
        fun getInstance(context: Context): ExoSourceManager {
            // Double-checked locking: the @Volatile read skips the lock once an instance exists,
            // and the second check inside synchronized stops two threads from each building one.
            // Only the application context is stored, so this static field holds no Activity.
            return instance ?: synchronized(this) {
                instance ?: ExoSourceManager(
                    context.applicationContext,
                ).also {
                    instance = it
                }
            }
        }
    }
}
