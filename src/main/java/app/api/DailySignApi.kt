package app.api

import cn.bratetia.http.mapping.IdentityMapping
import cn.daltefen.ipshanghai.data.DailyDetailDateBody
import cn.daltefen.ipshanghai.data.DailySignBody
import cn.daltefen.ipshanghai.data.DailySignListBody
import cn.daltefen.ipshanghai.network.ApiClient
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.b0_2
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody

/**
 * 每日签到相关接口。
 */
object DailySignApi {

    /**
     * All three calls pass the caller's RequestBody as is and run the same steps: Schedulers.d(),
     * IdentityMapping, then the main-thread scheduler.
     */
    fun fetchDailySign(body: RequestBody): b0_2<DailySignBody> {
        return ApiClient.getInstance().getDailySignService().fetchDailySign(body)
            .I5(Schedulers.d()).z3(IdentityMapping()).a4(AndroidSchedulers.mainThread())
    }

    /**
     * Returns DailyDetailDateBody, a separate type from the DailySignBody of fetchDailySign.
     */
    fun fetchDailyDetail(body: RequestBody): b0_2<DailyDetailDateBody> {
        return ApiClient.getInstance().getDailySignService().fetchDailyDetail(body)
            .I5(Schedulers.d()).z3(IdentityMapping()).a4(AndroidSchedulers.mainThread())
    }

    fun fetchDailySignList(body: RequestBody): b0_2<DailySignListBody> {
        return ApiClient.getInstance().getDailySignService().fetchDailySignList(body)
            .I5(Schedulers.d()).z3(IdentityMapping()).a4(AndroidSchedulers.mainThread())
    }
}
