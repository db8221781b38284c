/*
 * Supplies OkHttp clients for download requests through a single lazily created helper instance;
 * each client takes its cookie jar and logging interceptor from ApiClient.
 */
package cn.daltefen.ipshanghai.network.download

import androidx.annotation.Keep
import cn.daltefen.ipshanghai.network.ApiClient
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

@Keep
class DownloadRequestHelper private constructor() {

    // A new client is built on every call
    fun getOkHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        // Timeouts are 15 seconds to connect, 30 seconds between reads and 60 seconds for writes.
        return builder.cookieJar(ApiClient.getCookieJar())
            .addInterceptor(ApiClient.getLoggingInterceptor())
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build()
    }

    companion object {
        /**
         * The constructor is private, so this lazy value is the only way to get a helper, and
         * SYNCHRONIZED creates it at most once even under concurrent first access.
         */
        val instance: DownloadRequestHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            DownloadRequestHelper()
        }
    }
}
