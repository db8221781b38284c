/*
 * Posts a batch of analytics events (a JSON body) to the log server. The server's address is a
 * setting: the system property analytics.url, else the API host (ApiBaseUrl).
 */
package network

import cn.daltefen.android.analytics.AnalyticsConfig
import cn.daltefen.ipshanghai.network.helper.ApiBaseUrl
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.POST

class AnalyticsApiClient(config: AnalyticsConfig?) {

    interface LogService {
        @POST("log/batch")
        fun postLogs(@Body body: RequestBody): Call<ResponseBody>
    }

    private val service: LogService = Retrofit.Builder()
        .baseUrl(System.getProperty("analytics.url") ?: ApiBaseUrl.getBaseUrl().trimEnd('/') + "/")
        .client(OkHttpClient())
        .build()
        .create(LogService::class.java)

    fun postLogs(body: RequestBody): Call<ResponseBody> = service.postLogs(body)
}
