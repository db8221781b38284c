/*
 * A Body subclass holding today's entry and the full history list, both read-only and initialised
 * to null.
 */
package cn.daltefen.ipshanghai.data

import androidx.annotation.Keep
import cn.daltefen.ipshanghai.network.response.Body

@Keep
class DailySignListBody : Body() {
    /**
     * 今天
     */
    val dailySignToday: DailySignBody? = null

    /**
     * 全部信息
     */
    val allHistoryDailySign: ArrayList<DailySignBody>? = null

}
