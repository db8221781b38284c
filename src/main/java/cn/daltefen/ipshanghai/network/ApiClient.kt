/*
 * Builds one shared Retrofit client for JSON APIs and hands out a cached proxy for each API
 * interface. The companion object holds the shared state: the logging interceptor, the persistent
 * cookie jar, the lazily read base URL, the service cache and the lazily built singleton. Building
 * the singleton creates an OkHttpClient from the jar and interceptor, then a Retrofit over it with
 * Gson conversion and RxJava2 call adapters. Every accessor then goes through getCachedService.
 */
package cn.daltefen.ipshanghai.network

import android.util.Log
import androidx.collection.ArrayMap
import api.AppApi
import api.ChannelApi
import api.DailySignApi
import api.DeclarationApi
import api.DetailApi
import api.DownloadApi
import api.FavoriteApi
import api.FollowApi
import api.LikeApi
import api.LiveApi
import api.MaterialCommentApi
import api.PersonalApi
import api.PushApi
import api.RecommendApi
import api.UploadApi
import api.UploadAuthApi
import api.UserApi
import api.WithdrawalApi
import cn.daltefen.ipshanghai.network.helper.ApiBaseUrl
import com.facebook.stetho.okhttp3.StethoInterceptor
import cookie.PersistentCookieJar
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * API 客户端单例，统一管理 Retrofit 和 OkHttp 实例。
 */
class ApiClient private constructor() {

    companion object {
        /**
         * Logs at BODY level, which writes request and response lines, headers and full bodies to
         * logcat under the tag okhttp.
         */
        private val loggingInterceptor = HttpLoggingInterceptor(
            object : HttpLoggingInterceptor.Logger {
                override fun log(message: String) {
                    Log.d("okhttp", message)
                }
            }
        ).apply {
            level = HttpLoggingInterceptor.Level.BODY
        }

        private val cookieJar = PersistentCookieJar()

        /**
         * Read once, on first use. The Retrofit below reads it while the singleton is being built,
         * so later results of getBaseUrl are not seen by this client.
         */
        private val baseUrl: String by lazy {
            ApiBaseUrl.getBaseUrl()
        }

        // 用于缓存已创建的 Retrofit 服务
        private val serviceCache = ArrayMap<String, Any>()

        /**
         * The SYNCHRONIZED lazy makes concurrent first callers of getInstance receive one
         * ApiClient. The JvmName keeps the delegate's generated getter from clashing with
         * getInstance() on the JVM.
         */
        @get:JvmName("lazyInstance") private val instance: ApiClient by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ApiClient()
        }
        const val CONNECT_TIMEOUT_SECONDS = 15L
        const val READ_TIMEOUT_SECONDS = 30L
        const val WRITE_TIMEOUT_SECONDS = 60L

        fun getInstance(): ApiClient = instance
        fun getCookieJar(): PersistentCookieJar = cookieJar
        fun getLoggingInterceptor(): HttpLoggingInterceptor = loggingInterceptor
    }

    // 构建 OkHttpClient 实例
    private val okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .cookieJar(cookieJar)
        .addInterceptor(loggingInterceptor)
        .addNetworkInterceptor(StethoInterceptor())
        .connectTimeout(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .readTimeout(READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .writeTimeout(WRITE_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .build()

    // 构建 Retrofit 实例，并使用 Gson 进行 JSON 解析
    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .client(okHttpClient)
        .build()

    /**
     * 获取指定 API 接口的 Retrofit 服务，使用缓存机制避免重复创建实例。
     *
     * @param clazz API 接口的 Class
     * @return 对应 API 服务实例
     */
    private fun <T> getCachedService(clazz: Class<T>): T {
        // Keyed by simple name only, so api.LiveApi is stored under "LiveApi".
        val cacheKey = clazz.simpleName
        // The lock on serviceCache makes the check and the insert one step, so two threads asking
        // for a new interface get the same proxy. The early return inside the inline synchronized
        // block leaves the method and still releases the lock.
        return synchronized(serviceCache) {
        // 尝试从缓存中获取服务
        if (serviceCache.containsKey(cacheKey)) {
            // The entry was stored by retrofit.create for a class with this simple name, and it is
            // cast back to T without a check.
            return serviceCache[cacheKey] as T
        }
        // 如果缓存中没有，则创建新实例并缓存
        retrofit.create(clazz).also { serviceCache[cacheKey] = it }
        }
    }

    // 以下方法将 API 接口与 Retrofit 实例进行绑定
    fun getActivityService(): DetailApi = getCachedService(DetailApi::class.java)

    fun getLiveService(): LiveApi =
        getCachedService(LiveApi::class.java)

    fun getDailySignService(): DailySignApi = getCachedService(DailySignApi::class.java)

    fun getDeclarationService(): DeclarationApi = getCachedService(DeclarationApi::class.java)

    /**
     * Property getters run getCachedService on each read, yet return the cached proxy after the
     * first read.
     */
    val videoService: PersonalApi get() = getCachedService(PersonalApi::class.java)

    val newsService: DownloadApi get() = getCachedService(DownloadApi::class.java)

    val organizationService: PushApi get() = getCachedService(PushApi::class.java)

    fun getMiscService(): ChannelApi = getCachedService(ChannelApi::class.java)

    val topicService: WithdrawalApi get() = getCachedService(WithdrawalApi::class.java)

    fun getContentService(): AppApi = getCachedService(AppApi::class.java)

    val communityService: RecommendApi get() = getCachedService(RecommendApi::class.java)

    val userService: LikeApi get() = getCachedService(LikeApi::class.java)

    fun getCommentService(): MaterialCommentApi = getCachedService(MaterialCommentApi::class.java)

    val pushService: FavoriteApi get() = getCachedService(FavoriteApi::class.java)

    fun getAuthService(): UploadAuthApi = getCachedService(UploadAuthApi::class.java)

    val searchService: FollowApi get() = getCachedService(FollowApi::class.java)

    val walletService: UploadApi get() = getCachedService(UploadApi::class.java)

    val adService: UserApi get() = getCachedService(UserApi::class.java)
}
