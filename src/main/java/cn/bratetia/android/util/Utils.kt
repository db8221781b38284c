package cn.bratetia.android.util

/** The name some utilities use for AppUtils (the application and its activities). */
typealias Utils = AppUtils
