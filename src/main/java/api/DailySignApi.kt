package api

import cn.daltefen.ipshanghai.data.DailyDetailDateBody
import cn.daltefen.ipshanghai.data.DailySignBody
import cn.daltefen.ipshanghai.data.DailySignListBody
import cn.daltefen.ipshanghai.network.ResponseBody

import io.reactivex.b0_2

import k7.a_2
import k7.o_2

import okhttp3.RequestBody

/**
 * Daily sign-in calls. Each takes a request body. Signing in, the sign list and the calendar come
 * back as separate body types, all nullable.
 */
interface DailySignApi {
    /**
     * 每日签到
     */
    @o_2("/app/dailySign/getDailySign")
    fun dailySign(@a_2 requestBody: RequestBody): b0_2<ResponseBody<DailySignBody?>?>

    /**
     * 获取签到列表
     */
    @o_2("/app/dailySign/getDailySignList")
    fun dailySignList(@a_2 requestBody: RequestBody): b0_2<ResponseBody<DailySignListBody?>?>

    /**
     * 获取签到日历
     */
    @o_2("/app/dailySign/getDailySignCalendar")
    fun dailySignCalendar(@a_2 requestBody: RequestBody): b0_2<ResponseBody<DailyDetailDateBody?>?>
}
