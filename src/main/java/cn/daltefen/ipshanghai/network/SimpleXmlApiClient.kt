/*
 * Sets up the same client as the JSON one, but for XML: Retrofit converts bodies with the Simple
 * XML converter, and one cached proxy is handed out for the ad API. The companion holds the shared
 * interceptor, cookie jar, base URL, service cache and lazily built instance. The constructor is
 * public, so a directly constructed instance builds its own OkHttpClient and Retrofit yet shares
 * the companion's cookie jar and service cache.
 */
package cn.daltefen.ipshanghai.network

import androidx.collection.ArrayMap
import api.AdApi
import cn.daltefen.ipshanghai.network.helper.ApiBaseUrl
import com.facebook.stetho.okhttp3.StethoInterceptor
import cookie.PersistentCookieJar
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.simplexml.SimpleXmlConverterFactory

/**
 * API 客户端单例，统一管理 Retrofit 和 OkHttp 实例。
 */
class SimpleXmlApiClient {

    companion object {
        /**
         * No logger is passed, so OkHttp's default logger is used, at BODY level with full headers
         * and bodies.
         */
        private val loggingInterceptor = HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BODY
        }

        private val cookieJar = PersistentCookieJar()

        private val baseUrl: String by lazy {
            ApiBaseUrl.getBaseUrl()
        }

        // 用于缓存已创建的 Retrofit 服务
        private val serviceCache = ArrayMap<String, Any>()

        /**
         * JvmName avoids a clash between the delegate's getter and getInstance(). The lazy is
         * synchronized, so getInstance builds at most one instance itself.
         */
        @get:JvmName("lazyInstance") private val instance: SimpleXmlApiClient by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            SimpleXmlApiClient()
        }
        const val CONNECT_TIMEOUT_SECONDS = 15L
        const val READ_TIMEOUT_SECONDS = 30L
        const val WRITE_TIMEOUT_SECONDS = 60L

        fun getInstance(): SimpleXmlApiClient = instance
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

    // 构建 Retrofit 实例，并使用 SimpleXML 进行 XML 解析
    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(SimpleXmlConverterFactory.create())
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
        // Keyed by simple name, so AdApi is stored under "AdApi". A hit returns the stored proxy
        // cast unchecked to T; a miss creates one and stores it.
        val cacheKey = clazz.simpleName
        // 尝试从缓存中获取服务
        if (serviceCache.containsKey(cacheKey)) {
            return serviceCache[cacheKey] as T
        }
        // 如果缓存中没有，则创建新实例并缓存
        return retrofit.create(clazz).also { serviceCache[cacheKey] = it }
    }

    // 以下方法将 API 接口与 Retrofit 实例进行绑定
    fun getAdService(): AdApi = getCachedService(AdApi::class.java)


}
