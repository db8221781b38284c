/*
 * Holds the two string values used as on and off flags.
 */
package cn.daltefen.ipshanghai.paper.common

class SwitchFlags {

    companion object {
        const val ENABLED = "1"
        const val DISABLED = "0"
    }
}
