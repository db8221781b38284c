package cn.daltefen.ipshanghai.utils

/**
 * The activity detail sends its switches (showDeadLine, openUpload...) as "1" for on.
 */
object ActUtil {

    fun isTrue(flag: String?): Boolean = flag == "1"
}
