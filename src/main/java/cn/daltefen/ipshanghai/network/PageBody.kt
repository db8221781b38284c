/*
 * Paged list response extending Body: list holds one page's items, alongside page numbers, size,
 * totals, a next-page flag, a start time and filter ids.
 */
package cn.daltefen.ipshanghai.network

import androidx.annotation.Keep
import cn.daltefen.ipshanghai.network.response.Body
import java.util.ArrayList

@Keep
class PageBody<T> : Body() {

    var list: ArrayList<T>? = null
    var prevPageNum: Int = 0
    var pageNum: Int = 0
    var pageSize: Int = 0
    var total: Long = 0
    var pages: Int = 0
    var nextPageNum: Int = 0
    var hasNext: Boolean = false

    var startTime: Long = 0

    var filterIds: String? = ""


}
