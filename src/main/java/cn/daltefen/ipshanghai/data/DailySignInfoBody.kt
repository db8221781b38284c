/*
 * Pairs today's DailySignBody with a mutable list of future entries; both may be null.
 */
package cn.daltefen.ipshanghai.data

import androidx.annotation.Keep

@Keep
class DailySignInfoBody {
    /**
     * 今天的数据
     */
    var dailySignToday: DailySignBody? = null

    /**
     * 将来的数据
     */
    var dailySignFuture: ArrayList<DailySignBody>? = null

}
