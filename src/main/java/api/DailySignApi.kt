/*
 * Declares the daily sign-in endpoints: the sign action, its list and its calendar. Each is a POST
 * whose caller-built RequestBody goes out unchanged, and its payload arrives in a nullable
 * ResponseBody envelope.
 */
package api

import cn.daltefen.ipshanghai.data.DailyDetailDateBody
import cn.daltefen.ipshanghai.data.DailySignBody
import cn.daltefen.ipshanghai.data.DailySignListBody
import cn.daltefen.ipshanghai.network.response.ResponseBody

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

import okhttp3.RequestBody

interface DailySignApi {
    /**
     * 每日签到
     */
    @POST("/app/dailySign/getDailySign")
    fun dailySign(@Body requestBody: RequestBody): Observable<ResponseBody<DailySignBody>?>

    /**
     * 获取签到列表
     */
    @POST("/app/dailySign/getDailySignList")
    fun dailySignList(@Body requestBody: RequestBody): Observable<ResponseBody<DailySignListBody>?>

    /**
     * 获取签到日历
     */
    @POST("/app/dailySign/getDailySignCalendar")
    fun dailySignCalendar(@Body requestBody: RequestBody): Observable<ResponseBody<DailyDetailDateBody>?>
}
