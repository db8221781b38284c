package cn.daltefen.ipshanghai.utils

/**
 * Download progress as a percentage of the total length.
 */
object ProgressUtils {

    fun getPercent(total: Long, current: Long): Float =
        if (total <= 0) 0f else PercentUtil.percentage(total, current)
}
