/*
 * Builds shared HTTP plumbing: a single process-wide OkHttpUtils, an OkHttpClient.Builder, a
 * Retrofit.Builder, and a cache of Retrofit service proxies that the caller owns.
 * newRetrofitBuilder calls newClientBuilder().build() whenever no client is passed, so both
 * builders usually work as one chain. The client builder receives the caller's interceptors, one
 * shared body-level logging interceptor, the three timeout values and a new StethoInterceptor.
 * getService expects a Retrofit from that chain and a map the caller keeps alive between calls, so
 * each interface is created only once per map.
 */
package cn.bratetia.http.utils

import androidx.collection.ArrayMap
import cn.bratetia.android.logger.Logger
import com.facebook.stetho.okhttp3.StethoInterceptor
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * 功能：Retrofit拦截器封装
 */
class OkHttpUtils {

    private val services = ConcurrentHashMap<String, Any>()

    companion object {
        // These apply in newClientBuilder with TimeUnit.SECONDS unless overridden, giving 30 s
        // connect, 30 s read and 60 s write.
        private const val DEFAULT_CONNECT_TIMEOUT = 30L
        private const val DEFAULT_READ_TIMEOUT = 30L
        private const val DEFAULT_WRITE_TIMEOUT = 60L

        @JvmStatic
        fun getInstance() = utilsInstance

        // SYNCHRONIZED mode means that concurrent first calls to getInstance still construct
        // exactly one OkHttpUtils.
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            OkHttpUtils()
        }
        private val utilsInstance
            get() = instanceLazy.value

        // One logging interceptor is created lazily and reused by every builder from
        // newClientBuilder; Level.BODY logs headers and full bodies through the "Okhttp" logger
        // tag.
        private val loggingInterceptorLazy = lazy {
            HttpLoggingInterceptor { message ->
                Logger.tag("Okhttp").log(message)
            }.apply {
                setLevel(HttpLoggingInterceptor.Level.BODY)
            }
        }
        private val loggingInterceptor
            get() = loggingInterceptorLazy.value


        // 配置okhttpClient builder
        @JvmOverloads
        fun newClientBuilder(
            connectTimeout: Long = DEFAULT_CONNECT_TIMEOUT,
            readTimeout: Long = DEFAULT_READ_TIMEOUT,
            writeTimeout: Long = DEFAULT_WRITE_TIMEOUT,
            timeUnit: TimeUnit = TimeUnit.SECONDS,
            addInterceptor: HashSet<Interceptor>? = null
        ): OkHttpClient.Builder = OkHttpClient.Builder()
            .apply {
                // Caller interceptors go to addInterceptor before the shared logging interceptor. A
                // HashSet has no defined iteration order, so the callers' interceptors are added in
                // an unspecified order among themselves.
                addInterceptor?.forEach {
                    this.addInterceptor(it)
                }
                addInterceptor(loggingInterceptor)
                connectTimeout(connectTimeout, timeUnit)
                readTimeout(readTimeout, timeUnit)
                writeTimeout(writeTimeout, timeUnit)
                // Unlike the logging interceptor, a fresh StethoInterceptor is made for every
                // builder.
                addNetworkInterceptor(StethoInterceptor())
            }


        // 配置Retrofit builder
        @JvmOverloads
        fun newRetrofitBuilder(
            baseUrl: String?,
            client: OkHttpClient? = newClientBuilder().build(),
            converterFactory: HashSet<Converter.Factory>? =
                HashSet<Converter.Factory>().apply {
                    // Gson is the default converter; passing a set replaces it, and passing null
                    // adds no converter at all. The same rule holds for the call adapter set
                    // below.
                    add(GsonConverterFactory.create())
                },
            callAdapterFactory: HashSet<CallAdapter.Factory>? =
                HashSet<CallAdapter.Factory>().apply {
                    add(RxJava2CallAdapterFactory.create())
                }
        ): Retrofit.Builder = checkNotNull(baseUrl) {
                "baseUrl is is null"
            }
            .let {
                // A null baseUrl or client throws IllegalStateException with these messages before
                // any Retrofit builder exists.
                checkNotNull(client) {
                    "OkHttpClient is is null"
                }.let {
                    Retrofit.Builder().baseUrl(baseUrl)
                        .apply {
                            converterFactory?.forEach {
                                addConverterFactory(it)
                            }
                            callAdapterFactory?.forEach {
                                addCallAdapterFactory(it)
                            }
                        }
                        .client(client)
                }
            }

        // 获取service
        @JvmStatic
        fun <T> getService(
            services: ArrayMap<String, Any>?,
            retrofit: Retrofit?,
            clazz: Class<T>?
        ): T {
            // A null argument throws IllegalStateException, and a class that is not an interface
            // throws IllegalArgumentException from require.
            checkNotNull(services) {
                "services cache is null, must initialization"
            }
            checkNotNull(retrofit) {
                "retrofit is null, must build, @see [method getRetrofit]"
            }
            checkNotNull(clazz) {
                "clazz is null"
            }
            require(clazz.isInterface) {
                "clazz must is interface"
            }

            // Keys are fully qualified names, so interfaces with the same simple name in different
            // packages map to separate entries.
            val key = clazz.name
            if (services.containsKey(key))
                // This is an unchecked cast of whatever proxy was stored under the key.
                return services[key] as T
            else
                return retrofit.create<T>(clazz).apply {
                    // Only the first call for a key uses retrofit.create; later calls return the
                    // stored proxy even when a different Retrofit is passed.
                    services[key] = this
                }
        }

    }

}
