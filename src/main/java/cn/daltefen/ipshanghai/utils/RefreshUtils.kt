package cn.daltefen.ipshanghai.utils

import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * Ends a pull-to-refresh, if the layout is still there.
 */
object RefreshUtils {

    fun finishRefresh(refreshLayout: RefreshLayout?) {
        refreshLayout?.finishRefresh()
    }
}
