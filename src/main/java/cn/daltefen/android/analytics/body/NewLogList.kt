/*
 * A mutable holder for a list of log objects that starts empty.
 */
package cn.daltefen.android.analytics.body

import androidx.annotation.Keep

@Keep
class NewLogList {
    var logList: MutableList<NewLogObject> = mutableListOf()
}
